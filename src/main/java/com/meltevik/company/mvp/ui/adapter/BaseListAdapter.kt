package com.meltevik.company.mvp.ui.adapter

import com.chad.library.a.a.b_2
import com.chad.library.a.a.c_2

/**
 * Base adapter whose bind step does nothing. Subclasses fill in the row.
 */
open class BaseListAdapter<MODEL>(layoutResId: Int, data: ArrayList<MODEL>) : b_2<MODEL, c_2>(layoutResId, data) {

    override fun a(helper: c_2?, item: MODEL) {

    }



}
