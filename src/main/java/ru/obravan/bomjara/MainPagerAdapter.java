/*
 * Hands a fixed list of page views to a ViewPager: instantiateItem attaches the stored view for a
 * position and returns that view itself as the page key, so isViewFromObject compares by identity
 * and destroyItem only detaches the view, leaving it in the list for reuse.
 */
package ru.obravan.bomjara;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The Game pages: every page view is built once and kept, so that pages.get(n) is always there.
 */
public class MainPagerAdapter extends PagerAdapter {

    public List<View> pages;

    public MainPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = pages.get(position);
        container.addView(v, 0);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
