/*
 * Shows String[] rows with a checkbox and a fixed earth icon, using element 0 as the title and
 * element 1 as the URL. One Boolean per row lives in checkedStates. SwappedEditCheckListener
 * writes those flags on checkbox clicks and reports to the CheckStateListener. toggleSelectAll,
 * isAllChecked and isAnyChecked read or set all the flags at once. setItems keeps the flags and
 * rows the same length by rebuilding the flags as unchecked.
 */
package com.garralia.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralia.search.callback.CheckStateListener;
import com.garralia.search.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

import org.privateweb.browser_pro.R;

/**
 * 网址列表数据显示Adapter
 */
public final class SwappedEditListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Package-visible so SwappedEditCheckListener can write it; position i matches items.get(i).
     */
    List checkedStates;
    private List items;
    CheckStateListener listener;

	public SwappedEditListAdapter(Context con,
			List listData,
			CheckStateListener listener) {
        this.context = con;
        this.items = listData;
        this.listener = listener;
        checkedStates = new ArrayList();
        initCheckStates();
    }

    /**
     * 初始化选择的数据
     */
    private void initCheckStates() {
        // Every row starts unchecked; both the constructor and setItems rely on this for a fresh
        // flag list.
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
    }

    /**
     * 全选,取消选择
     */
    public final void toggleSelectAll() {
        // With 4 rows and 3 checked, isAllChecked is false, so all 4 become true and the listener
        // is called 4 times with (true, true).
        if (isAllChecked()) {
            for (int i = 0; i < checkedStates.size(); i++) {
                checkedStates.set(i, false);
                listener.onCheckStateChanged(false, false);
            }
        } else {
            for (int i = 0; i < checkedStates.size(); i++) {
                checkedStates.set(i, true);
                listener.onCheckStateChanged(true, true);
            }
        }
    }

    /**
     * The listener is not called here, even if rows were checked before.
     */
    public final void setItems(List items) {
        this.items = items;
        checkedStates = new ArrayList();
        initCheckStates();
	}

    /**
     * 是否选择的是全部数据
     *
     * @return true全部数据选取
     */
    public final boolean isAllChecked() {
        // Stops at the first unchecked flag; an empty list returns true.
        for (Boolean flag : (List<Boolean>) checkedStates) {
            if (!flag) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否有数据项已经选择了
     *
     * @return true如果已经有选择的数据项
     */
    public final boolean isAnyChecked() {
        for (Boolean flag : (List<Boolean>) checkedStates) {
            if (flag) {
                return true;
            }
        }
        return false;
    }

    public final List getCheckedStates() {
        return checkedStates;
    }

    /**
     * 获取数据个数
     *
     * @return 数据个数
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * 获取指定位置的数据项
     *
     * @param position
     *            指定位置
     * @return 数据项
     */
    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * 获取Item Id
     *
     * @param position
     *            指定位置
     * @return long Item Id
     */
    @Override
    public final long getItemId(int position) {
        return 0;
    }

    /**
     * 获取显示视图
     *
     * @param position
     *            指定位置
     * @param convertView
     *            原视图
     * @param parent
     *            视图父对象控制器
     * @return 对应指定位置的视图
     */
    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SwappedEditItemHolder holder;

        // The holder and the checkbox styling are set up only when a fresh view is inflated.
        if (convertView == null) {
			holder = new SwappedEditItemHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.edit_list_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.text);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.url = (TextView) convertView.findViewById(R.id.url);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.check_del);
            DownloadHelper.applyCheckBoxStyle(context, holder.checkBox);
            convertView.setTag(holder);
        } else {
			holder = (SwappedEditItemHolder) convertView.getTag();
		}
        // State and listener are rebound on every call, since a recycled view may have shown a
        // different row.
        holder.checkBox.setChecked((Boolean) checkedStates.get(position));
		holder.checkBox.setOnClickListener(new SwappedEditCheckListener(this, holder,
                position));
        // Element 0 goes to the title view and element 1 to the URL view, the reverse of
        // EditListAdapter.
        String[] item = (String[]) items.get(position);
        holder.title.setText(item[0]);
        holder.url.setText(item[1]);
        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.earth));

        return convertView;
    }
}
