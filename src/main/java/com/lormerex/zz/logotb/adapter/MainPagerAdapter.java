/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.lormerex.zz.logotb.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lormerex.zz.logotb.base.BaseFragment;

import java.util.List;

/**
 * The main screen's pages.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public MainPagerAdapter(FragmentManager manager, List<BaseFragment> fragments) {
        // With this behaviour only the page on screen is resumed; the others go no further than
        // started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
