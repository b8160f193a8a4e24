/*
 * A FragmentPagerAdapter over a caller's list of fragments, held as given rather than copied.
 */
package hczx.hospital.patient.app.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the welcome guide: one page per fragment, in list order.
 */
public class MyAdapters extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public MyAdapters(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the page's fragment is not already in the
        // FragmentManager, and then uses the list's own instance.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
