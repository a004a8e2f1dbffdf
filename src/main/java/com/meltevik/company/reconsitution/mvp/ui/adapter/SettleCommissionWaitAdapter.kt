/*
 * Binds one order awaiting settlement to a compact card: captioned texts for order, building,
 * broker, customer, area and price, a tag icon when the order has an original order id, and a
 * nested list of commissions shown through CommissionWaitAdapter. Taps on the card root go to the
 * adapter's child click listener.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.app.appendIconText
import com.meltevik.company.app.formatAmount
import com.meltevik.company.app.formatTwoDecimals
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.SettleCommissionData

/**
 *
 * 用于待结算的菜单项的适配器
 */
class SettleCommissionWaitAdapter(data: ArrayList<SettleCommissionData>) : BaseListAdapter<SettleCommissionData>(R.layout.item_settle_commission_wait_list, data) {
    override fun convert(helper: BaseViewHolder?, item: SettleCommissionData) {
        super.convert(helper, item)
        item.let {
            // Each setText returns the holder, so the chain writes all six texts on one holder,
            // and if the holder is null nothing is written.
            helper?.setText(R.id.tvWaitOrderId, it.order_id + it.order_ancient_special_desc)
                    ?.setText(R.id.tvWaitBuildingName, "楼盘名称：${it.building_name}")
                    ?.setText(R.id.tvWaitBroker, "${it.broker_name}")
                    ?.setText(R.id.tvWaitCustomerName, "客户姓名：${it.customer_name}")
                    ?.setText(R.id.tvWaitBuildingArea, "建筑面积：${formatTwoDecimals(it.square_meters.toString())}㎡")
                    ?.setText(R.id.tvWaitDealPrice, "成交价格：${formatAmount(it.deal_price.toString())}元")?.run {
                        addOnClickListener(R.id.rlSettleCommissionItem)
                    }

            //原始订单不为空时在订单号后显示标记图标
            val orderTextView = helper?.itemView?.findViewById<TextView>(R.id.tvWaitOrderId)
            // As in the settleable list, -1 takes the place of the tag_gai icon for orders without
            // an original id, so both paths go through appendIconText.
            if (item.old_order_id.isNullOrEmpty()) appendIconText(mContext, -1, "  ", orderTextView)
            else appendIconText(mContext, R.mipmap.tag_gai, "  ", orderTextView)

            helper?.itemView?.findViewById<RecyclerView>(R.id.rvSettleCommissionWaitPlan)?.let {
                it.layoutManager = LinearLayoutManager(mContext)
                // Only the first plan's commissions are listed; a present but empty
                // commission_plan list leaves the plan list without an adapter.
                it.adapter = item.commission_plan?.firstOrNull()?.commission?.let { commission -> CommissionWaitAdapter(commission) }
            }

        }
    }
}
