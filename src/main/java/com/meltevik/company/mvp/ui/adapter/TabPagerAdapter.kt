package com.meltevik.company.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.f
import androidx.fragment.app.i

/**
 * Fixed list of fragments. Page titles are optional.
 */
class TabPagerAdapter(fm: f, private val mFragments: List<Fragment>, private val mTitles: Array<String>) : i(fm) {
    override fun bW(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Positions beyond the end of mTitles get an empty title rather than an exception.
        return if (mTitles.size > position) mTitles[position] else ""
    }
}
