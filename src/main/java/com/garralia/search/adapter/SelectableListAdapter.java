/*
 * List adapter for items stored as String[][] rows, showing cell [0][0] as title and [0][1] as URL
 * beside a fixed icon. Checked state lives in checkedStates keyed by position string; getView
 * reads it to set each row's button, ItemCheckListener and toggleChecked flip it, and
 * getCheckedPositions collects the true entries in order. setSelectionMode shows or hides the
 * buttons on the next redraw and clears every check when leaving the mode.
 */
package com.garralia.search.adapter;

import android.content.Context;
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

public final class SelectableListAdapter extends BaseAdapter {

	private boolean selectionMode = false;

	private Context context;
	private List items;
	private int selectedPosition;
	/**
	 * Maps position strings such as "3" to Boolean; a missing key means unchecked. Package access
	 * lets ItemCheckListener update it.
	 */
	HashMap checkedStates = new HashMap();
	public SelectableListAdapter(final MainActivity context, final List items) {
		super();
		this.context = context;
		this.items = items;
		selectedPosition = -1;
	}

	/**
	 * 返回选中的CheckBox position
	 */
	public List getCheckedPositions() {
		// Scans 0 to size-1 only; e.g. with {"0": true, "2": false, "5": true} and three items the
		// result is [0].
		List<Integer> checkedPositions = new ArrayList<Integer>();
		for (int i = 0; i < items.size(); i++) {
			if (checkedStates.get(""+i) != null) {				
				if((Boolean) checkedStates
						.get(""+i) == true){
					checkedPositions.add(i);
				}
			}
		}
		return checkedPositions;
	}

	/**
	 * 反转选中状态
	 */
	public void toggleChecked(int position) {
		// A missing entry counts as unchecked, so the first toggle sets it true.
		if (checkedStates.get(""+position) != null) {
			if((Boolean) checkedStates.get(""+position) == true){
				checkedStates.put(""+position, false);
			}else{
				checkedStates.put(""+position, true);
			}
		}else{
			checkedStates.put(""+position, true);
		}
	}

	/**
	 * 设置为CheckBox选择模式
	 */
	public void setSelectionMode(boolean mode) {
		this.selectionMode = mode;
		// Leaving selection mode drops the checks, so none is shown or deleted next time.
		if (!mode) {
			checkedStates.clear();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchItemViewHolder holder;
		// Rows are recycled: a new view gets a holder stored as its tag, a reused one hands back
		// its holder, so every holder field is reset below rather than left from another position.
		if (convertView == null) {
			holder = new SearchItemViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.viewpager_list_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.text);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.url = (TextView) convertView.findViewById(R.id.url);
			holder.checkBox = (RadioButton) convertView
					.findViewById(R.id.radio_btn);
			convertView.setTag(holder);
		} else {
			holder = (SearchItemViewHolder) convertView.getTag();
		}
		// 取列表的项信息
		String[][] item = (String[][]) items.get(position);
		holder.title.setText(item[0][0]);
		holder.url.setText(item[0][1]);
		holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.earth));
		// Visibility follows selectionMode at each bind, so a mode change appears only once the
		// list redraws.
		if (selectionMode){
			holder.checkBox.setVisibility(View.VISIBLE);
		}else{
			holder.checkBox.setVisibility(View.GONE);
		}
		
		Log.i("devlog-ppp1",""+position);
		Log.i("devlog-ppp2",""+selectedPosition);
		// The button state is set explicitly on every path, since a recycled button may still
		// carry another row's check.
		if (checkedStates.get(""+position) != null) {

			if ((Boolean) checkedStates.get(""+position) == true) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		}else{
			holder.checkBox.setChecked(false);
		}
		// A fresh listener is bound each time so a click updates the position currently shown in
		// this reused view.
		holder.checkBox.setOnClickListener(new ItemCheckListener(this,
				position, holder));
		return convertView;
	}

}
