/*
 * Adapts a list of fragments to a ViewPager: the page at position n is fragments.get(n), and the
 * page count follows the list's current size.
 */
package com.lm.library.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in list order.
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public BaseViewPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        // The list is stored as given, not copied, so later changes to it show up in getItem and
        // getCount.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
