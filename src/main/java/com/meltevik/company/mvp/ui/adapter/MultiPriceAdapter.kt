package com.meltevik.company.mvp.ui.adapter

import com.chad.library.a.a.c_2
import com.meltevik.company.R

import java.util.ArrayList

/**
 * One line of text for each brokerage price.
 */
class MultiPriceAdapter(data: ArrayList<String>) : BaseListAdapter<String>(R.layout.item_commission_price, data) {
    override fun a(helper: c_2?, item: String) {
        super.a(helper, item)
        helper?.a(R.id.tvCommissionMultiPrice, item)
    }
}
