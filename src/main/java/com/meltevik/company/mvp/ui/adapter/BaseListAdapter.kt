/*
 * A generic BaseQuickAdapter base whose convert does nothing, so the subclasses' super.convert
 * calls add no work.
 */
package com.meltevik.company.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

open class BaseListAdapter<MODEL>(layoutResId: Int, data: ArrayList<MODEL>) : BaseQuickAdapter<MODEL, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: MODEL) {

    }



}
