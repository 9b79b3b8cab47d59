/*
 * Provides the cells for the theme colour list. Each cell shows a localized colour label and a
 * background that DownloadHelper.applyThemeBackground draws for its position. The cell at
 * selectedIndex also shows a current-choice marker, and every cell shows a delete icon while
 * deleteMode is on. Subviews are cached in a ColorViewHolder stored as the view's tag. Changes to
 * selectedIndex or deleteMode show only in cells drawn afterwards, so the list has to be redrawn
 * to reflect them.
 */
package com.garralia.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralia.search.activities.MainActivity;
import com.garralia.search.util.DownloadHelper;

import java.util.List;

import org.privateweb.browser_pro.R;

/**
 * 主题颜色项显示使用的Adapter
 */
public final class ColorAdapter extends BaseAdapter {

    private List colors;
    private Context context;
    private int selectedIndex; // 对应的是主题的所有颜色列表的index
    /**
     * Starts false and is changed only by toggleDeleteMode.
     */
    private boolean deleteMode = false;

    /**主题颜色项显示使用的Adapter
	 * @param context Context
	 * @param colors List
	 * @param selectedTheme 选择中的主题
     * @param deleteMode 未使用
	 */
    public ColorAdapter(final Context context, final List colors, final int selectedTheme, boolean deleteMode) {
        super();
        this.context = context;
        this.colors = colors;
        this.selectedIndex = selectedTheme;
    }

    /**
     * Flips delete mode; delete icons appear or vanish when cells are next drawn.
     */
    public final void toggleDeleteMode() {
        this.deleteMode = !this.deleteMode;
    }

    /**
     * Marks the first colour, the default, again and stores it as the chosen colour.
     */
    public final void resetSelection() {
        // Takes the index from DownloadHelper.getDefaultStyle and also passes it to
        // DownloadHelper.setStyle.
        this.selectedIndex = DownloadHelper.getDefaultStyle();
        DownloadHelper.setStyle(this.selectedIndex);
    }

    /**
     * 设定选择的index
     * @param selectedIndex int
     */
    public final void setSelectedIndex(final int selectedIndex) {
        // Moves the marker only; unlike resetSelection, nothing is passed to DownloadHelper.
        this.selectedIndex = selectedIndex;
    }

    /**
     * 主题的所有颜色列表的个数
     * {@inheritDoc}
     *
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        return colors.size();
	}

    /**
     * 获取指定位置的主题颜色
     * {@inheritDoc}
     *
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int position) {
        return colors.get(position);
	}

    /**
     * 获取Item ID
     * {@inheritDoc}
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * 获取View
     * {@inheritDoc}
     *
     * @see android.widget.Adapter#getView (int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		ColorViewHolder holder;
		// A holder is created only for a fresh view; a recycled convertView already carries one as
		// its tag, so the findViewById lookups happen once per view.
		if (convertView == null) {
			holder = new ColorViewHolder(this);
			View view = null;
            // Either layout must define the text, image, current, delete and bottom_layout ids,
            // because the holder reads all five and getView uses them on every call.
            if (MainActivity.smallScreen) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.change_color_item, null);
            } else {
                view = LayoutInflater.from(context).inflate(
                        R.layout.change_color_item_large, null);
			}
            holder.label = (TextView)view.findViewById(R.id.text);
            holder.image = (ImageView)view.findViewById(R.id.image);
            holder.currentIcon = (ImageView)view.findViewById(R.id.current);
            holder.deleteIcon = (ImageView)view.findViewById(R.id.delete);
            holder.bottomLayout = (RelativeLayout)view.findViewById(R.id.bottom_layout);

			view.setTag(holder);
			convertView = view;
		} else {
			holder = (ColorViewHolder) convertView.getTag();
		}
        // Each icon's visibility is set in both directions because a recycled view may still show
        // the previous row's state.
        if (this.deleteMode) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }
		// 选择图层
        if (position == selectedIndex) {
            holder.currentIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currentIcon.setVisibility(View.GONE);
        }

        // Labels are matched on the colour's English key; a key outside these six leaves the label
        // as it was, which on a recycled view is the previous row's text.
        if (colors.get(position).equals("Blue")) {
            holder.label.setText(context.getResources().getString(
                    R.string.blue));
        } else if (colors.get(position).equals("Black")) {
            holder.label.setText(context.getResources().getString(
                    R.string.black));
        }else if(colors.get(position).equals("Pink")){
            holder.label.setText(context.getResources().getString(
                    R.string.pink));
        } else if (colors.get(position).equals("Green")) {
            holder.label.setText(context.getResources().getString(
                    R.string.green));
        }  else if (colors.get(position).equals("Orange")) {
            holder.label.setText(context.getResources().getString(
                    R.string.orange));
        } else if (colors.get(position).equals("Cyan")) {
            holder.label.setText(context.getResources().getString(
                    R.string.cyan));
        }

        // The background comes from the position, not the colour name, so row order decides which
        // theme background is drawn.
        DownloadHelper.applyThemeBackground(holder.image, position);
        holder.bottomLayout.setVisibility(View.VISIBLE);
		return convertView;
	}

}
