/*
 * Binds one order that can be settled: order id, building, broker, customer, area and deal price,
 * a selection checkbox, a tag icon for orders with an original order id, and a nested list of its
 * commission plans. Taps on the go-next area and on the checkbox are passed to the adapter's child
 * click listener and are not handled here. The checkbox only mirrors isChecked, so whoever handles
 * its click must change that flag and rebind the row for the tick to change.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.app.appendIconText
import com.meltevik.company.app.formatAmount
import com.meltevik.company.app.formatTwoDecimals
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.SettleCommissionData
import com.meltevik.company.reconsitution.mvp.ui.widget.LeftTextRightText

class SettleCommissionAbleAdapter(data: ArrayList<SettleCommissionData>) : BaseListAdapter<SettleCommissionData>(R.layout.item_settle_commission_able_list, data) {
    override fun convert(helper: BaseViewHolder?, item: SettleCommissionData) {
        super.convert(helper, item)
        item.run {
            helper?.itemView?.findViewById<LeftTextRightText>(R.id.leftRightAbleOrder)?.run {
                rightText = item.order_id + item.order_ancient_special_desc
            }
            helper?.itemView?.findViewById<LeftTextRightText>(R.id.leftRightAbleBuildingName)?.run {
                rightText = "${item.building_name}"
            }

            helper?.itemView?.findViewById<LeftTextRightText>(R.id.leftRightAbleBroker)?.run {
                rightText = "${item.broker_name}"
            }

            helper?.itemView?.findViewById<LeftTextRightText>(R.id.leftRightAbleCustomerName)?.run {
                rightText = "${item.customer_name}"
            }
            helper?.itemView?.findViewById<LeftTextRightText>(R.id.leftRightAbleBuildingArea)?.run {
                rightText = "${formatTwoDecimals(item.square_meters.toString())}㎡"
            }

            helper?.itemView?.findViewById<LeftTextRightText>(R.id.leftRightAbleDealPrice)?.run {
                rightText = "${formatAmount(item.deal_price.toString())}元"
            }
            // Both ids are registered in one chain because addOnClickListener returns the holder.
            helper?.addOnClickListener(R.id.llSettleCommissionGoNext)?.addOnClickListener(R.id.cbItemSettleCommission)

            val oldOrderIds = item.old_order_id

            //原始订单不为空时在订单号后显示标记图标
            val orderTextView = helper?.itemView?.findViewById<LeftTextRightText>(R.id.leftRightAbleOrder)?.rightTextView
            // appendIconText is called on both paths, with -1 in place of the tag_gai icon when
            // old_order_id is null or empty, so every bind passes the order text view through it.
            if (oldOrderIds.isNullOrEmpty()) appendIconText(mContext, -1, "  ", orderTextView)
            else appendIconText(mContext, R.mipmap.tag_gai, "  ", orderTextView)

            // The selected state is applied again on every bind, so a recycled row never shows the
            // previous order's check.
            helper?.itemView?.findViewById<ImageView>(R.id.cbItemSettleCommission)?.isSelected = isChecked
            // Each bind installs a fresh layout manager and CommissionPlanAdapter; a null
            // commission_plan sets the adapter to null and empties the nested list.
            helper?.itemView?.findViewById<RecyclerView>(R.id.rvSettleCommissionAblePlan)?.let {
                it.layoutManager = LinearLayoutManager(mContext)
                it.adapter = item.commission_plan?.let { it ->
                    CommissionPlanAdapter(it)
                }
            }
        }
    }
}
