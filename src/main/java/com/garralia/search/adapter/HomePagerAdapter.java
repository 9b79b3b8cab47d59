package com.garralia.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages from the first two list views. The third and fourth are stored in extraViews but never
 * paged. The list needs at least four entries.
 */
public final class HomePagerAdapter extends android.support.v4.view.PagerAdapter
{
    private List pageViews = new ArrayList();
    private List extraViews;

    public HomePagerAdapter(List list)
    {
        pageViews.add(list.get(0));
        pageViews.add(list.get(1));
        extraViews = new ArrayList();
        extraViews.add(list.get(2));
        extraViews.add(list.get(3));
    }

    @Override
    public final int getCount()
    {
        if (pageViews != null && pageViews.size() > 0)
            return pageViews.size();
        else
            return 0;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int i)
    {
        viewgroup.addView((View)pageViews.get(i));
        return pageViews.get(i);
    }

    @Override
    public final void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        viewgroup.removeView((View)obj);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }

    /**
     * -2 is taken as "position changed", so every page is rebuilt on a data change.
     */
    @Override
    public final int getItemPosition(Object obj)
    {
        return -2;
    }
}
