/*
 * Generic list adapter on item_bottom_2_top that fully binds only Bottom2TopEntity items. It
 * writes the item's name into the text view and registers that view for child clicks; items of any
 * other type get only the base binding.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.Bottom2TopEntity

class Bottom2TopAdapter<T>(data: ArrayList<T>)
    : BaseListAdapter<T>(R.layout.item_bottom_2_top, data) {

    override fun convert(helper: BaseViewHolder?, item: T) {
        super.convert(helper, item)
        if (item is Bottom2TopEntity) {
            helper?.setText(R.id.tvItemBottom2Top, item.name.toString())
            helper?.addOnClickListener(R.id.tvItemBottom2Top)
        }
    }
}
