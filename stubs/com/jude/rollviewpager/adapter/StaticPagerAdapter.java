package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for rollviewpager's StaticPagerAdapter (com.jude:rollviewpager), written from the app's calls: a
 * PagerAdapter whose pages are the views that {@link #getView} makes. Every page is made again after
 * notifyDataSetChanged, so new data shows at once.
 */
public abstract class StaticPagerAdapter extends PagerAdapter {

    /**
     * Makes the view of the page at position; the adapter adds it to the container.
     */
    public abstract View getView(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
