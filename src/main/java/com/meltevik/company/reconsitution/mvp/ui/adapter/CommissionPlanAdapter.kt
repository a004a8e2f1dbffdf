/*
 * Lists the commission plans of one order, and each plan nests its own commission lines through a
 * CommissionMakeAdapter in the SettleCommissionPlanAdapter colour scheme.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionPlan

/**
 *
 * 用于设置佣金中的 方案的适配器
 */
class CommissionPlanAdapter(data: ArrayList<CommissionPlan>) :
    BaseListAdapter<CommissionPlan>(R.layout.item_settle_commission_plan, data) {
    override fun convert(helper: BaseViewHolder?, item: CommissionPlan) {
        super.convert(helper, item)
        item.let {
            helper?.setText(R.id.tvSettleCommissionPlan, it.plan.toString())
            // The plan name is shown only when the whole list holds more than one plan: with one
            // plan no name appears, and with two each row shows its own name.
            if (data.size > 1) {
                helper?.setGone(R.id.tvSettleCommissionPlan, true)
            } else {
                helper?.setGone(R.id.tvSettleCommissionPlan, false)
            }
            helper?.itemView?.findViewById<RecyclerView>(R.id.rvSettleCommissionMake)?.let {
                it.layoutManager = LinearLayoutManager(mContext)
                // A null commission list sets the nested adapter to null, so a recycled row does
                // not keep another plan's lines.
                it.adapter = item.commission?.let { CommissionMakeAdapter(it, "SettleCommissionPlanAdapter") }
            }

        }
    }
}
