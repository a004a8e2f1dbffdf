/*
 * Supplies a fixed list of fragments to a pager: each page index returns the fragment at that list
 * position, and the list size gives the page count.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(fm: FragmentManager, private var mFragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

}
