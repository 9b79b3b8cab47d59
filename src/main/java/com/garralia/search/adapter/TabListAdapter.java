package com.garralia.search.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garralia.search.activities.MainActivity;
import com.garralia.search.activities.OnTabSelectedListener;
import com.garralia.search.ijoysoftwebview.IjoysoftWebView;
import com.garralia.search.util.DownloadHelper;

import java.util.List;

import org.privateweb.browser_pro.R;

/**
 * Lists open tabs as IjoysoftWebView objects. The ListView and web view arguments are ignored.
 */
public final class TabListAdapter extends BaseAdapter
{
    private MainActivity activity;
    private List tabs;
    OnTabSelectedListener tabListener;

    public TabListAdapter(MainActivity mainactivity, ListView listview, IjoysoftWebView ijoysoftwebview, List list)
    {
    	activity = mainactivity;
        tabs = list;
    }

    /**
     * Removes the tab and closes the web view at the same index in MainActivity.tabIds. This
     * assumes both lists share index order. The flag tells closeWebView whether no tabs are left.
     */
    public final void removeTab(int i)
    {
        if (tabs.size() > i)
            tabs.remove(i);
        
        boolean flag;
        if (tabs.size() <= 0)
            flag = true;
        else
            flag = false;
        
        if (MainActivity.tabIds.size() > i)
            activity.closeWebView(((Integer)MainActivity.tabIds.get(i)).intValue(), flag);
        
        notifyDataSetChanged();
    }

    public final void setTabListener(OnTabSelectedListener ontabselectedlistener)
    {
        tabListener = ontabselectedlistener;
    }

    @Override
    public final int getCount()
    {
        return tabs.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return tabs.get(i);
    }

    /**
     * The row id is the web view's view id.
     */
    @Override
    public final long getItemId(int i)
    {
        return (long)((IjoysoftWebView)tabs.get(i)).getId();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	WindowListViewHolder viewholder;
        
        if (view == null)
        {
            viewholder = new WindowListViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.new_pop_list_item, null);
            viewholder.titleText = (TextView)view.findViewById(R.id.pop_list_item_text);
            viewholder.thumbnail = (ImageView)view.findViewById(R.id.pop_list_item_icon);
            viewholder.closeButton = (ImageView)view.findViewById(R.id.pop_list_item_close);

            view.setTag(viewholder);
        } else
        {
            viewholder = (WindowListViewHolder)view.getTag();
        }
        
        // The current tab gets the themed close icon and text colour. Other tabs get the plain
        // icon and white text.
        if (MainActivity.currentWebViewId == ((IjoysoftWebView)tabs.get(i)).getId()) {
            DownloadHelper.applyCloseIconStyle(activity, viewholder.closeButton);
            DownloadHelper.applyTextColor(activity, viewholder.titleText);
        }else {
        	viewholder.closeButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.pop_list_item_close));
        	viewholder.titleText.setTextColor(Color.parseColor("#ffffff"));
        }
        
        // The close listener is bound only when the index is still inside the list.
        if (tabs.size() > i)
        {
            if (tabs.get(i) != null)
            {
                if (((IjoysoftWebView)tabs.get(i)).getTitle() != null && !((IjoysoftWebView)tabs.get(i)).getTitle().equals(""))
                    viewholder.titleText.setText(((IjoysoftWebView)tabs.get(i)).getTitle());
                else
                    viewholder.titleText.setText("about:blank");
                if (((IjoysoftWebView)tabs.get(i)).getDrawingCache() != null && ((IjoysoftWebView)tabs.get(i)).getDrawingCache().getHeight() > 0)
                {
                	Bitmap bitmap1 = ((IjoysoftWebView)tabs.get(i)).getDrawingCache();
                    Bitmap bitmap = null;
                    int j = bitmap1.getWidth();
                    int k = bitmap1.getHeight();
                    
                    // skip the top 100 px and crop to a width/2.38 thumbnail, or to what is left
                    if (100 + (int)(1.0d * (double)j / 2.3799999999999999D) > k)
                        bitmap = Bitmap.createBitmap(bitmap1, 0, 100, j, k - 100);
                    else
                        bitmap = Bitmap.createBitmap(bitmap1, 0, 100, j, (int)(1.0d * (double)j / 2.3799999999999999D));
                    viewholder.thumbnail.setImageBitmap(bitmap);
                } else
                {
                    viewholder.thumbnail.setImageResource(R.drawable.tab_white);
                }
                
                // A "New Tab" title always overrides the captured thumbnail.
                if (tabs != null && tabs.get(i) != null && ((IjoysoftWebView)tabs.get(i)).getTitle() != null && ((IjoysoftWebView)tabs.get(i)).getTitle().equals("New Tab"))
                    viewholder.thumbnail.setImageResource(R.drawable.tab_nopic);
            }
            
            viewholder.closeButton.setOnClickListener(new TabClickListener(this, i));
        }
        
        return view;
    }
}
