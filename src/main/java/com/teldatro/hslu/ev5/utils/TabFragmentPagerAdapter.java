/*
 * FragmentPagerAdapter over a fragment list the caller supplies; page n shows the list's nth
 * fragment.
 */
package com.teldatro.hslu.ev5.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in its order.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it holds no fragment for that page, so entries replaced
        // in the list later may not show.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
