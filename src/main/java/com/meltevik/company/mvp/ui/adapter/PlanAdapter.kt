package com.meltevik.company.mvp.ui.adapter

import com.chad.library.a.a.c_2
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.Plans

import java.util.ArrayList

/**
 * Shows a plan's amount and name, and registers ll_plan for child clicks.
 */
class PlanAdapter(data: ArrayList<Plans>) : BaseListAdapter<Plans>(R.layout.item_detail_plan, data) {

    override fun a(helper: c_2?, item: Plans) {
        super.a(helper, item)
        helper?.a(R.id.tv_plan_price, item.money)
                ?.a(R.id.tv_plan_name, item.name)
                ?.dD(R.id.ll_plan)
    }

}
