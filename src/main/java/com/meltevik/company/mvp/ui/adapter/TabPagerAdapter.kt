/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, taking titles from a
 * parallel array.
 */
package com.meltevik.company.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fm: FragmentManager, private val mFragments: List<Fragment>, private val mTitles: Array<String>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // There may be fewer titles than fragments: with 3 fragments and 2 titles, page 2 gets "".
        return if (mTitles.size > position) mTitles[position] else ""
    }
}
