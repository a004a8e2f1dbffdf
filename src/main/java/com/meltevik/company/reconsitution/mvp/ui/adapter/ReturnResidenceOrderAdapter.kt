/*
 * Binds one order of a commission return to its detail card: order id, building, broker, customer,
 * area, room, deal price and the normal and paid commissions, each as the right text of a
 * LeftTextRightText row. The refunded and this-refund rows appear only when their values are
 * present. When the order has an original order id, the order id is coloured color_FF8008, and
 * tapping it opens a centred OrderInfoDialog that names the original order and, if known, the
 * original customer.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import android.view.Gravity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.app.formatAmount
import com.meltevik.company.app.formatTwoDecimals
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.ReturnResidenceOrderDetail
import com.meltevik.company.reconsitution.mvp.ui.widget.LeftTextRightText
import com.meltevik.company.reconsitution.mvp.ui.widget.OrderInfoDialog
import com.dortefen.wmda.autobury.WmdaAgent

class ReturnResidenceOrderAdapter(data: ArrayList<ReturnResidenceOrderDetail>) :
    BaseListAdapter<ReturnResidenceOrderDetail>(R.layout.item_return_residence_order_detail, data) {
    override fun convert(holder: BaseViewHolder?, item: ReturnResidenceOrderDetail) {
        super.convert(holder, item)
        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrReturnOrderId)?.run {
            rightText = item.order_id.toString() + item.order_ancient_special_desc
        }
        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrReturnBuildingName)?.run {
            rightText = "${item.building_name}"
        }
        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrReturnBroker)?.run {
            rightText = "${item.broker_name}"
        }

        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrReturnCustomerName)?.run {
            rightText = "${item.customer_name}"
        }
        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrReturnBuildingArea)?.run {
            rightText = "${formatTwoDecimals(item.square_meters.toString())}㎡"
        }
        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrReturnHouseNumber)?.run {
            rightText = "${item.room_no}"
        }
        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrReturnDealPrice)?.run {
            rightText = "${formatAmount(item.deal_price.toString())}元"
        }
        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrReturnNormalCommission)?.run {
            rightText = "${formatAmount(item.commission_normal.toString())}元"
        }
        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrReturnCompleteCommission)?.run {
            rightText = "${formatAmount(item.commission_payed.toString())}元"
        }
        holder?.run {
            // setGone returns the holder, so the second call runs on the same holder. Each row
            // shows only when its string is neither null nor empty, and both are set on every bind
            // to reset recycled cards.
            setGone(R.id.ltrRefundedCommission, !item.commission_refunded.isNullOrEmpty())?.run {
                setGone(R.id.ltrThisReturnCommission, !item.commission_this_refund.isNullOrEmpty())
            }
        }
        // The texts are filled regardless of visibility, so a hidden row still holds its value.
        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrRefundedCommission)?.run {
            rightText = "${formatAmount(item.commission_refunded.toString())}元"
        }
        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrThisReturnCommission)?.run {
            rightText = "${formatAmount(item.commission_this_refund.toString())}元"
        }
        val oldOrderIds = item.old_order_id

        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrReturnOrderId)?.rightTextView
            ?.let {
                // Both branches set a colour, so a recycled card whose previous order had an
                // original id does not keep color_FF8008.
                if (oldOrderIds.isNullOrEmpty()) it.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                else it.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8008))
            }

        holder?.itemView?.findViewById<LeftTextRightText>(R.id.ltrReturnOrderId)?.rightTextView?.let {
            // A new listener replaces the old one on each bind and captures this item; for an
            // order without an original id, it only passes the click to WmdaAgent.
            it.setOnClickListener { view ->
                WmdaAgent.onViewClick(view)
                if (!item.old_order_id.isNullOrEmpty()) {
                    //原始订单不为空,显示原始客户id
                    val s = item.old_order_ancient_customer_id
                    // An empty customer id yields an empty second line; for example, original
                    // order 123 with no customer id shows only 原始订单ID：123.
                    val orderAncientCustomerId = if (s.isNullOrEmpty()) "" else "原始客户ID：${item.old_order_ancient_customer_id}"
                    val dialog = OrderInfoDialog(mContext, "原始订单ID：${item.old_order_id}", orderAncientCustomerId)
                    dialog.setPopupGravity(Gravity.CENTER)
                    dialog.showPopupWindow()
                }
            }
        }


    }
}
