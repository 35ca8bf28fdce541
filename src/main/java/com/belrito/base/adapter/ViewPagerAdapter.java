/*
 * Pages fragments through FragmentStatePagerAdapter. The protected constructor only passes the
 * FragmentManager to the superclass, so instances come from subclasses or from code in this
 * package.
 */
package com.belrito.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    protected ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        throw null;
    }

    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        throw null;
    }
}
