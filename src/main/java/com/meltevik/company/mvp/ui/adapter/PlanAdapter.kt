/*
 * Binds each plan's money and name into a row and registers ll_plan for the adapter's child-click
 * listener, so the hosting screen handles taps on a plan.
 */
package com.meltevik.company.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.Plans

import java.util.ArrayList

class PlanAdapter(data: ArrayList<Plans>) : BaseListAdapter<Plans>(R.layout.item_detail_plan, data) {

    override fun convert(helper: BaseViewHolder?, item: Plans) {
        super.convert(helper, item)
        helper?.setText(R.id.tv_plan_price, item.money)
                ?.setText(R.id.tv_plan_name, item.name)
                ?.addOnClickListener(R.id.ll_plan)
    }

}
