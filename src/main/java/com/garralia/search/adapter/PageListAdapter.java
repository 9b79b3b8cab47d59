/*
 * List adapter over pages, where each item is a String array with the url at index 0 and the title
 * at index 1, shown beside a fixed earth drawable. Checked state is kept in checkedStates by
 * position string and is toggled by PageListClickListener. getView hides the radio button but
 * still restores its check and binds the listener.
 */
package com.garralia.search.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garralia.search.activities.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.privateweb.browser_pro.R;

public final class PageListAdapter extends BaseAdapter
{
    HashMap checkedStates = new HashMap();
    private Context context;
    private int selectedPosition;
    private List items = new ArrayList();
    private boolean checkable = false;

    public PageListAdapter(MainActivity activity, List pages)
    {
        context = activity;
        // The list is kept by reference, so getCount follows any changes the caller makes to it.
        items = pages;
        selectedPosition = -1;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup)
    {
        
    	PageListViewHolder viewholder;
        if (view == null)
        {
            viewholder = new PageListViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.viewpager_list_item, null);
            viewholder.title = (TextView)view.findViewById(R.id.text);
            viewholder.icon = (ImageView)view.findViewById(R.id.icon);
            viewholder.url = (TextView)view.findViewById(R.id.url);
            viewholder.checkBox = (RadioButton)view.findViewById(R.id.radio_btn);
            view.setTag(viewholder);
        } else
        {
            viewholder = (PageListViewHolder)view.getTag();
        }
        // Each item must be a String array of length at least 2, or the cast or the index fails.
        String[] item = (String[]) items.get(position);
        viewholder.title.setText(item[1]);
        viewholder.url.setText(item[0]);
        Drawable drawable = context.getResources().getDrawable(R.drawable.earth);
        
        viewholder.icon.setImageDrawable(drawable);

        // The radio button is hidden here, yet its check is still set from checkedStates so that a
        // recycled row does not keep another position's state.
        viewholder.checkBox.setVisibility(View.GONE);
        
        Log.i("devlog-ppp1", String.valueOf(position));
        Log.i("devlog-ppp2", String.valueOf(selectedPosition));
        
        if (checkedStates.get(String.valueOf(position)) != null)
        {
            if (((Boolean)checkedStates.get(String.valueOf(position))).booleanValue())
                viewholder.checkBox.setChecked(true);
            else
                viewholder.checkBox.setChecked(false);
        } else
        {
            viewholder.checkBox.setChecked(false);
        }
        // The listener is bound on each render, so a click toggles this position's entry.
        viewholder.checkBox.setOnClickListener(new PageListClickListener(this, position, viewholder));
        return view;
    }
}
