/*
 * Lists the open tabs, each an IjoysoftWebView, with its title, a thumbnail cut from its drawing
 * cache, and a close button. The current tab, matched against MainActivity.currentWebViewId, gets
 * the close icon and title color from DownloadHelper, while other tabs get the plain icon and
 * white text. Close clicks reach tabListener through TabCloseClickListener.
 */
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

public final class TabListAdapter extends BaseAdapter
{
    private MainActivity activity;
    private List tabs;
    OnTabSelectedListener tabListener;

    public TabListAdapter(MainActivity mainActivity, ListView listView, IjoysoftWebView webView, List openTabs)
    {
    	activity = mainActivity;
        // The tab list is kept by reference, so getCount follows tabs the caller adds or removes.
        tabs = openTabs;
    }

    /**
     * Removes the tab and closes the web view at the same index in MainActivity.tabIds. This
     * assumes both lists share index order. noTabsLeft tells closeWebView whether no tabs are left.
     */
    public final void removeTab(int position)
    {
        // An out-of-range position leaves the list unchanged, but tabIds is still checked and the
        // list is still refreshed.
        if (tabs.size() > position)
            tabs.remove(position);
        
        // This is computed after the removal, so removing the last remaining tab passes true.
        boolean noTabsLeft;
        if (tabs.size() <= 0)
            noTabsLeft = true;
        else
            noTabsLeft = false;
        
        if (MainActivity.tabIds.size() > position)
            activity.closeWebView(MainActivity.tabIds.get(position), noTabsLeft);
        
        notifyDataSetChanged();
    }

    public final void setTabListener(OnTabSelectedListener listener)
    {
        tabListener = listener;
    }

    @Override
    public final int getCount()
    {
        return tabs.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return tabs.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The web view's View id is used as the row id.
        return ((IjoysoftWebView)tabs.get(position)).getId();
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup)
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
        
        // Both branches set a style because rows are recycled and may still carry the other style.
        if (MainActivity.currentWebViewId == ((IjoysoftWebView)tabs.get(position)).getId()) {
            DownloadHelper.applyCloseIconStyle(activity, viewholder.closeButton);
            DownloadHelper.applyTextColor(activity, viewholder.titleText);
        }else {
        	viewholder.closeButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.pop_list_item_close));
        	viewholder.titleText.setTextColor(Color.WHITE);
        }
        
        if (tabs.size() > position)
        {
            if (tabs.get(position) != null)
            {
                if (((IjoysoftWebView)tabs.get(position)).getTitle() != null && !((IjoysoftWebView)tabs.get(position)).getTitle().equals(""))
                    viewholder.titleText.setText(((IjoysoftWebView)tabs.get(position)).getTitle());
                else
                    viewholder.titleText.setText("about:blank");
                if (((IjoysoftWebView)tabs.get(position)).getDrawingCache() != null && ((IjoysoftWebView)tabs.get(position)).getDrawingCache().getHeight() > 0)
                {
                	// For a 720 x 1280 snapshot, 720 / 2.38 truncates to 302, and 100 + 302 = 402
                	// fits, so the 302 rows from row 100 are kept. For a 720 x 350 snapshot, 402
                	// exceeds 350, so the crop is the 250 rows from row 100 down.
                	Bitmap snapshot = ((IjoysoftWebView)tabs.get(position)).getDrawingCache();
                    Bitmap thumbnail = null;
                    int width = snapshot.getWidth();
                    int height = snapshot.getHeight();
                    
                    // skip the top 100 px and crop to a width/2.38 thumbnail, or to what is left
                    if (100 + (int)(width / 2.38) > height)
                        thumbnail = Bitmap.createBitmap(snapshot, 0, 100, width, height - 100);
                    else
                        thumbnail = Bitmap.createBitmap(snapshot, 0, 100, width, (int)(width / 2.38));
                    viewholder.thumbnail.setImageBitmap(thumbnail);
                } else
                {
                    viewholder.thumbnail.setImageResource(R.drawable.tab_white);
                }
                
                // This runs after the thumbnail is set, so a tab titled exactly "New Tab" shows
                // the no-picture image whatever its cache holds.
                if (tabs != null && tabs.get(position) != null && ((IjoysoftWebView)tabs.get(position)).getTitle() != null && ((IjoysoftWebView)tabs.get(position)).getTitle().equals("New Tab"))
                    viewholder.thumbnail.setImageResource(R.drawable.tab_nopic);
            }
            
            // The listener is bound on each render, so a click reports this row's current
            // position.
            viewholder.closeButton.setOnClickListener(new TabCloseClickListener(this, position));
        }
        
        return view;
    }
}
