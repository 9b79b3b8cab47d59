/*
 * Backs a list of downloads in which each item is a String map with url, id, isDownload and
 * maxSize keys. Each item is drawn as a row with a name, a type icon, progress views and a radio
 * button. When isDownload is "true" and the download is not complete, the row gets a
 * DownloadController: getDownloadProgress caches it per id, and it is bound to the row's progress,
 * size, status and remove views and started each time the row is rendered. Selection lives in
 * checkedItems, keyed by position string, and getView, DownloadClickListener and
 * getCheckedPositions all read or write it; setSelectMode only decides whether the radio buttons
 * are visible.
 */
package com.garralia.search.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garralia.search.activities.DownloadFileActivity;
import com.garralia.search.util.DownloadController;
import com.garralia.search.util.DownloadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.privateweb.browser_pro.R;

public final class DownloadFileAdapter extends BaseAdapter
{
    private DownloadFileActivity activity;
    private int selectedPosition;
    private List<HashMap<String, String>> items;
    /**
     * Each entry is a one-key map from a download id to its controller, and getDownloadProgress
     * scans the entries in order, so a lookup takes longer as more controllers are made.
     */
    private List<HashMap<String, DownloadController>> progressMaps = new ArrayList<HashMap<String, DownloadController>>();
    private DownloadManager downloadManager;
    private boolean selectMode = false;
    /**
     * Maps a position, as a decimal String, to a Boolean checked state. It is public so
     * DownloadClickListener can update it, and an absent key counts as unchecked.
     */
    public HashMap checkedItems = new HashMap();
    private boolean pending = false;

    public DownloadFileAdapter(DownloadFileActivity activity, List downloads)
    {
    	this.activity = activity;
        selectedPosition = -1;
        
        // The caller's list is kept by reference, not copied, so changes the caller makes to it
        // show in the rows after notifyDataSetChanged.
        if (downloads == null)
            items = new ArrayList<HashMap<String, String>>();
        else
            items = downloads;
        
        progressMaps = new ArrayList<HashMap<String, DownloadController>>();
        downloadManager = (DownloadManager)activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns the cached controller for downloadId, or else creates, caches and returns a new one,
     * so a row shown again for the same download reuses one controller instead of getting a new
     * one on each render. downloadId must parse as a long, or Long.parseLong throws
     * NumberFormatException.
     */
    public final DownloadController getDownloadProgress(String downloadId)
    {
        Log.i("getDownloadProgress",downloadId);
        DownloadController controller;
        for (int i = 0; i < progressMaps.size(); i++)
        {
            controller = progressMaps.get(i).get(downloadId);
            if (controller != null)
                return controller;
        }
        Log.i("getDownloadProgress", "3");
        controller = new DownloadController(activity, downloadManager, Long.parseLong(downloadId));
        HashMap map = new HashMap();
        map.put(downloadId, controller);
        progressMaps.add(map);
        return controller;
    }

    public final void clearItems()
    {
        // Because the list is held by reference, clear() also empties the list the caller passed
        // in; items then points to a fresh empty list.
        items.clear();
        items = new ArrayList();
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
        final DownloadViewHolder holder;
        if (view == null)
        {
            holder = new DownloadViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.file_list_item, null);
            holder.nameText = (TextView)view.findViewById(R.id.text);
            holder.iconView = (ImageView)view.findViewById(R.id.icon);
            holder.checkBox = (RadioButton)view.findViewById(R.id.radio_btn);
            holder.checkBox.setChecked(false);

            DownloadHelper.applyRadioStyle(activity, holder.checkBox);

            holder.progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
            DownloadHelper.applyProgressBarStyle(activity, holder.progressBar);

            holder.sizeText = (TextView)view.findViewById(R.id.bottom_left_text);
            holder.statusText = (TextView)view.findViewById(R.id.bottom_right_text);
            holder.removeButton = (ImageView)view.findViewById(R.id.remove);
            view.setTag(holder);
        } else {
            holder = (DownloadViewHolder)view.getTag();
        }
        
        Log.i("devlog-adapter-position", String.valueOf(position));
        String url = items.get(position).get("url");
        String[] segments = url.split("/");
        holder.nameText.setText(segments[segments.length - 1]);
        String id = items.get(position).get("id");
        Log.i("devlog-dabai", id);
        String isDownload = items.get(position).get("isDownload");
        String maxSize = items.get(position).get("maxSize");
        // Type 4 (images) has no icon of its own and uses the generic one. Any other type leaves
        // the icon from the recycled row.
        switch (DownloadHelper.getFileType(url))
        {
	        case 4:
	            holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.file_other));
	            break;

	        default:
	            break;
	
	        case 5:
	            holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.file_other));
	            break;
	
	        case 0:
	            holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.file_txt));
	            break;
	
	        case 2:
	            holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.file_video));
	            break;
	
	        case 1:
	            holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.file_audio));
	            break;
	
	        case 3:
	            holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.file_apk));
	            break;
        }
		if (isDownload != null && isDownload.equals("true"))
		{
			// id must parse as a long here, and only downloads that are not complete get a live
			// controller.
			if (!DownloadHelper.isDownloadComplete(activity, Long.parseLong(id)))
		    {
		        // bindViews is handed this row's views, so when a recycled row shows a different
		        // download, that download's controller receives the views on this render.
		        DownloadController downloadcontroller = getDownloadProgress(id);
		        
		        downloadcontroller.bindViews(holder.progressBar, holder.sizeText, holder.statusText, holder.removeButton);
		        downloadcontroller.start();
		    } else
		    {
		        // Completed downloads, like rows not marked as downloads, show only the size text,
		        // which is set from maxSize.
		        holder.progressBar.setVisibility(View.GONE);
		        holder.removeButton.setVisibility(View.GONE);
		        holder.statusText.setVisibility(View.GONE);
		        holder.sizeText.setText(maxSize);
		    }
		}else
		{
		    holder.progressBar.setVisibility(View.GONE);
		    holder.removeButton.setVisibility(View.GONE);
		    holder.statusText.setVisibility(View.GONE);
		    holder.sizeText.setText(maxSize);
		}
		
		if (selectMode)
		    holder.checkBox.setVisibility(View.VISIBLE);
		else
		    holder.checkBox.setVisibility(View.GONE);
		
		// A recycled row view keeps the check it showed before, so it is set from this position's state.
		holder.checkBox.setChecked(Boolean.TRUE.equals(checkedItems.get(String.valueOf(position))));
		// Each getView call for the selected position flips its stored check, the same toggle
		// DownloadClickListener makes on a click. While selectedPosition is -1, no row matches.
		if (position == selectedPosition)
		{
			if (checkedItems.get(String.valueOf(position)) != null)
			{
			    if (((Boolean)checkedItems.get(String.valueOf(position))).booleanValue())
			    {
			        checkedItems.put(String.valueOf(position), Boolean.valueOf(false));
			        holder.checkBox.setChecked(false);
			    } else
			    {
			        checkedItems.put(String.valueOf(position), Boolean.valueOf(true));
			        holder.checkBox.setChecked(true);
			    }
			} else
			{
			    checkedItems.put(String.valueOf(position), Boolean.valueOf(true));
			    holder.checkBox.setChecked(true);
			}
		}
		  // A new listener is bound on every render, so a click updates this position's entry and
		  // not the one the recycled view showed before.
		  holder.checkBox.setOnClickListener(new DownloadClickListener(this, position, holder));
        return view;
    }

    public final void setSelectedPosition(int position)
    {
        selectedPosition = position;
    }

    public final void setItems(List downloads)
    {
        if (downloads == null)
            items = new ArrayList<HashMap<String, String>>();
        else
            items = downloads;
    }

    public final void setSelectMode(boolean enabled)
    {
        selectMode = enabled;
    }

    /**
     * Scans positions 0 to getCount()-1 and collects, in ascending order, those whose entry is
     * true. Entries at or beyond the current item count are ignored.
     */
    public final List getCheckedPositions()
    {
        ArrayList positions = new ArrayList();
        for (int i = 0; i < items.size(); i++)
        {
            if (checkedItems.get(String.valueOf(i)) != null && ((Boolean)checkedItems.get(String.valueOf(i))).booleanValue())
                positions.add(Integer.valueOf(i));
        }

        return positions;
    }


}
