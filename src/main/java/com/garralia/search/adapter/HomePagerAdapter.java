/*
 * Pager adapter that shows the first two views of the list it is given. The list must have at
 * least four entries, or the constructor's get calls fail. Each page view serves as its own key
 * object, so isViewFromObject is an identity check.
 */
package com.garralia.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class HomePagerAdapter extends android.support.v4.view.PagerAdapter
{
    private List pageViews = new ArrayList();
    private List extraViews;

    public HomePagerAdapter(List views)
    {
        pageViews.add(views.get(0));
        pageViews.add(views.get(1));
        extraViews = new ArrayList();
        extraViews.add(views.get(2));
        extraViews.add(views.get(3));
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
    public final Object instantiateItem(ViewGroup container, int position)
    {
        // The view is returned as its own key, and destroyItem later removes that same object from
        // the container.
        container.addView((View)pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View)object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    /**
     * POSITION_NONE marks every page as changed, so every page is rebuilt on a data change.
     */
    @Override
    public final int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }
}
