/*
 * Adapter for homepage shortcuts, in which titles and iconPaths are parallel lists set by setData,
 * and one extra last cell shows an add tile. setData must be called before the adapter is used,
 * because getCount reads titles.size(). Icons are loaded on every render through loadBitmap,
 * either from the app's assets when the path starts with "file" or from a file on disk. A few
 * fixed titles get their icon drawn as the cell background, and all other titles show the icon in
 * the image view over a standard background.
 */
package com.garralia.search.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.privateweb.browser_pro.R;

public final class HomepageAdapter extends BaseAdapter
{
    private Context context;
    private List<String> titles;
    private List<String> iconPaths;
    private boolean compactLayout;

    public HomepageAdapter(Context context, boolean compactLayout)
    {
        this.context = context;
        this.compactLayout = compactLayout;
    }

    private Bitmap loadBitmap(String path)
    {
        if(path.startsWith("file")) {
	        Bitmap bitmap = null;
	        AssetManager assetManager = context.getResources().getAssets();
	        try
	        {
	            InputStream inputStream = assetManager.open(path.split("/")[4]);
	            bitmap = BitmapFactory.decodeStream(inputStream);
	            inputStream.close();
	        }
	        catch(IOException e)
	        {
	            e.printStackTrace();
	        }
	        return bitmap;
        }
        else {
        	
        	// For any other path, a missing file or any exception thrown during decoding gives
        	// null.
        	Bitmap bitmap = null; 
        	try{ 
        	if(new File(path).exists()){ 
        	bitmap = BitmapFactory.decodeFile(path); 
        	} 
        	} catch (Exception e) 
        	{ 
        	} 
        	return bitmap;
        	
        }
    }

    public final void setData(List titles, List iconPaths, List urls)
    {
        // The lists are kept by reference. iconPaths may be null or shorter than titles, and the
        // cells it does not cover show the no-picture background.
        this.titles = titles;
        this.iconPaths = iconPaths;
    }

    @Override
    public final int getCount()
    {
        // Adds one cell after the titles for the add tile; for example, with three titles,
        // positions 0 to 2 are shortcuts and position 3 is the add tile.
        return 1 + titles.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return titles.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup)
    {
    	HomepageViewHolder viewholder;
        if (view == null)
        {
            viewholder = new HomepageViewHolder(this);
            if (compactLayout)
                view = LayoutInflater.from(context).inflate(R.layout.test_item, null);
            else
                view = LayoutInflater.from(context).inflate(R.layout.test_item_xl, null);
            viewholder.titleText = (TextView)view.findViewById(R.id.text);
            viewholder.thumbnail = (ImageView)view.findViewById(R.id.image);
            viewholder.thumbnailLayout = (RelativeLayout)view.findViewById(R.id.image_layout);
            view.setTag(viewholder);
        } else
        {
            viewholder = (HomepageViewHolder)view.getTag();
        }
        // The last position is the add tile, which has no title and its own background.
        if (position != getCount() - 1)
        {
        	
            viewholder.titleText.setTextColor(context.getResources().getColor(R.color.font_color));
            viewholder.titleText.setText(titles.get(position));

            if (iconPaths != null && iconPaths.size() > position)
            {
                // A null bitmap, or one with no height, shows the no-picture background instead of
                // an icon.
                if (loadBitmap(iconPaths.get(position)) == null || loadBitmap(iconPaths.get(position)).getHeight() <= 0) {
                    viewholder.thumbnail.setImageBitmap(null);
                    viewholder.thumbnailLayout.setBackgroundResource(R.drawable.homepage_nopic);
                }
                else
                {
	                // The comparison reads the text that was just set, so only these exact title
	                // strings select the background style, and any other title uses the image
	                // view.
	                if (viewholder.titleText.getText().toString().equals("Top Apps") || viewholder.titleText.getText().toString().equals("Google") || 
	                		viewholder.titleText.getText().toString().equals("Facebook") || viewholder.titleText.getText().toString().equals("Twitter") 
	                		|| viewholder.titleText.getText().toString().equals("YouTube") || viewholder.titleText.getText().toString().equals("Amazon")
	                		) {
	                	
	                    BitmapDrawable background = new BitmapDrawable(loadBitmap(iconPaths.get(position)));
	                    viewholder.thumbnailLayout.setBackground(background);
	                    viewholder.thumbnail.setImageBitmap(null);
	                } else
	                {
	                    Bitmap bitmap = loadBitmap(iconPaths.get(position));
	                    viewholder.thumbnail.setImageBitmap(bitmap);
	
	                    viewholder.thumbnailLayout.setBackground(context.getResources().getDrawable(R.drawable.homepage_item_background));
	                    
	                }
                }
                
            } else
            {
                viewholder.thumbnail.setImageBitmap(null);
                viewholder.thumbnailLayout.setBackgroundResource(R.drawable.homepage_nopic);
            }
        } else
        {
            // The image and text are reset because a recycled view may still hold a shortcut's
            // content.
            viewholder.titleText.setText("");
            viewholder.thumbnail.setImageBitmap(null);
            viewholder.thumbnailLayout.setBackgroundResource(R.drawable.add_homepage_item_img);
        }
        view.setVisibility(View.VISIBLE);
        
        return view;
    }
}
