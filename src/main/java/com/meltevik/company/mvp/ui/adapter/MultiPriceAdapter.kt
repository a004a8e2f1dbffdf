/*
 * Shows each string of a list as one row in tvCommissionMultiPrice; CommissionAdapter uses it for
 * an item's brokerage values.
 */
package com.meltevik.company.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R

import java.util.ArrayList

class MultiPriceAdapter(data: ArrayList<String>) : BaseListAdapter<String>(R.layout.item_commission_price, data) {
    override fun convert(helper: BaseViewHolder?, item: String) {
        super.convert(helper, item)
        helper?.setText(R.id.tvCommissionMultiPrice, item)
    }
}
