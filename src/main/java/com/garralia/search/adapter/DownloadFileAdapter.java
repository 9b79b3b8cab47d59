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

/**
 * Backs a list of download entries, each a map holding "url", "id", "isDownload" and "maxSize"
 * strings. Check state is kept per row position, not per entry.
 */
public final class DownloadFileAdapter extends BaseAdapter
{
    private DownloadFileActivity activity;
    private int selectedPosition;
    private List<HashMap<String, String>> items;
    private List<HashMap<String, DownloadController>> progressMaps = new ArrayList<HashMap<String, DownloadController>>();
    private DownloadManager downloadManager;
    private boolean selectMode = false;
    public HashMap checkedItems = new HashMap();
    private boolean pending = false;

    /**
     * A null list is replaced by an empty one, so getCount never sees null. A non-null list is
     * used as given, not copied.
     */
    public DownloadFileAdapter(DownloadFileActivity downloadfileactivity, List list)
    {
    	activity = downloadfileactivity;
        selectedPosition = -1;
        
        if (list == null)
            items = new ArrayList<HashMap<String, String>>();
        else
            items = list;
        
        progressMaps = new ArrayList<HashMap<String, DownloadController>>();
        downloadManager = (DownloadManager)activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns the controller cached for this download id, or creates and caches one. The id must
     * parse as a long, or this throws NumberFormatException. Each cached controller sits in its
     * own single-entry map, so a lookup scans every map.
     */
    public final DownloadController getDownloadProgress(String s)
    {
        Log.i("getDownloadProgress",s);
        DownloadController downloadcontroller;
        for (int i = 0; i < progressMaps.size(); i++)
        {
            downloadcontroller = (DownloadController)((HashMap)progressMaps.get(i)).get(s);
            if (downloadcontroller != null)
                return downloadcontroller;
        }
        Log.i("getDownloadProgress", "3");
        downloadcontroller = new DownloadController(activity, downloadManager, Long.parseLong(s));
        HashMap hashmap = new HashMap();
        hashmap.put(s, downloadcontroller);
        progressMaps.add(hashmap);
        return downloadcontroller;
    }

    /**
     * Empties the current list before swapping in a new one, so a list handed in by the caller is
     * cleared too.
     */
    public final void clearItems()
    {
        items.clear();
        items = null;
        items = new ArrayList();
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    /**
     * Every row reports id 0, so item ids cannot tell rows apart.
     */
    @Override
    public final long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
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
        
        Log.i("devlog-adapter-position", (new StringBuilder(String.valueOf(i))).toString());
        String url = (String)((HashMap)items.get(i)).get("url");
        TextView textview = holder.nameText;
        String[] as = url.split("/");
        textview.setText(as[-1 + as.length]);
        items.get(i);
        String id = (String)((HashMap)items.get(i)).get("id");
        Log.i("devlog-dabai", id);
        String isDownload = (String)((HashMap)items.get(i)).get("isDownload");
        String maxSize = (String)((HashMap)items.get(i)).get("maxSize");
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
		// Only entries marked "true" and not yet complete get a live controller bound to this
		// row's views. All others hide the progress widgets and show the stored size.
		if (isDownload != null && isDownload.equals("true"))
		{
			if (!DownloadHelper.isDownloadComplete(activity, Long.parseLong(id)))
		    {
		        DownloadController downloadcontroller = getDownloadProgress(id);
		        
		        downloadcontroller.bindViews(holder.progressBar, holder.sizeText, holder.statusText, holder.removeButton);
		        downloadcontroller.start();
		    } else
		    {
		        holder.progressBar.setVisibility(8);
		        holder.removeButton.setVisibility(8);
		        holder.statusText.setVisibility(8);
		        holder.sizeText.setText(maxSize);
		    }
		}else
		{
		    holder.progressBar.setVisibility(8);
		    holder.removeButton.setVisibility(8);
		    holder.statusText.setVisibility(8);
		    holder.sizeText.setText(maxSize);
		}
		
		if (selectMode)
		    holder.checkBox.setVisibility(View.VISIBLE);
		else
		    holder.checkBox.setVisibility(View.GONE);
		
		// A recycled row view keeps the check it showed before, so it is set from this position's state.
		holder.checkBox.setChecked(Boolean.TRUE.equals(checkedItems.get((new StringBuilder(String.valueOf(i))).toString())));
		// Rendering the selected row flips its check state, so every redraw of that row toggles it
		// again. An unseen position starts as checked.
		if (i == selectedPosition)
		{
			if (checkedItems.get((new StringBuilder(String.valueOf(i))).toString()) != null)
			{
			    if (((Boolean)checkedItems.get((new StringBuilder(String.valueOf(i))).toString())).booleanValue())
			    {
			        checkedItems.put((new StringBuilder(String.valueOf(i))).toString(), Boolean.valueOf(false));
			        holder.checkBox.setChecked(false);
			    } else
			    {
			        checkedItems.put((new StringBuilder(String.valueOf(i))).toString(), Boolean.valueOf(true));
			        holder.checkBox.setChecked(true);
			    }
			} else
			{
			    checkedItems.put((new StringBuilder(String.valueOf(i))).toString(), Boolean.valueOf(true));
			    holder.checkBox.setChecked(true);
			}
		}
		  // A new listener is attached on every bind, so the recycled view always reports its
		  // current position.
		  holder.checkBox.setOnClickListener(new DownloadClickListener(this, i, holder));
        return view;
    }

    public final void setSelectedPosition(int i)
    {
        selectedPosition = i;
    }

    public final void setItems(List list)
    {
        if (list == null)
            items = new ArrayList<HashMap<String, String>>();
        else
            items = list;
    }

    public final void setSelectMode(boolean flag)
    {
        selectMode = flag;
    }

    /**
     * Lists the positions whose stored state is true, in ascending order. Only indexes below the
     * current item count are checked.
     */
    public final List getCheckedPositions()
    {
        ArrayList arraylist = new ArrayList();
        for (int i = 0; i < items.size(); i++)
        {
            if (checkedItems.get((new StringBuilder(String.valueOf(i))).toString()) != null && ((Boolean)checkedItems.get((new StringBuilder(String.valueOf(i))).toString())).booleanValue())
                arraylist.add(Integer.valueOf(i));
        }

        return arraylist;
    }


}
