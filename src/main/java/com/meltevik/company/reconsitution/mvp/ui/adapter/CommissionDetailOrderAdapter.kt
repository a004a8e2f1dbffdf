/*
 * Binds one commission order card per CommissionDetailOrder. Each row of the card is a
 * LeftTextRightText whose right text comes from the order's fields, and a nested RecyclerView
 * lists the order's commission entries through CommissionMakeAdapter. Every item-dependent state
 * is set in both branches on each bind: link color and click, row visibility, nested adapter and
 * reject tag. This matters because RecyclerView reuses card views, so a value left from a previous
 * order would otherwise stay on screen.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.app.appendIconText
import com.meltevik.company.app.formatAmount
import com.meltevik.company.app.formatTwoDecimals
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionDetailOrder
import com.meltevik.company.reconsitution.mvp.ui.widget.LeftTextRightText
import com.meltevik.company.reconsitution.mvp.ui.widget.OrderInfoDialog
import com.dortefen.wmda.autobury.WmdaAgent

class CommissionDetailOrderAdapter(data: ArrayList<CommissionDetailOrder>)
    : BaseListAdapter<CommissionDetailOrder>(R.layout.item_commission_detail_order, data) {

    override fun convert(helper: BaseViewHolder?, item: CommissionDetailOrder) {
        super.convert(helper, item)
        val ltrtHouseNumber = helper?.getView<LeftTextRightText>(R.id.ltrtHouseNumber)
        ltrtHouseNumber?.rightText = item.order_id + item.order_ancient_special_desc
        // Calling toString on a null field yields the text "null", and the row then shows that
        // text.
        helper?.getView<LeftTextRightText>(R.id.ltrtBuilding)?.rightText = item.building_name.toString()
        helper?.getView<LeftTextRightText>(R.id.ltrtAgent)?.rightText = item.broker_name.toString()
        helper?.getView<LeftTextRightText>(R.id.ltrtCustomerName)?.rightText = item.customer_name.toString()
        helper?.getView<LeftTextRightText>(R.id.ltrtArea)?.rightText = formatTwoDecimals(item.square_meters.toString()) + "㎡"
        helper?.getView<LeftTextRightText>(R.id.ltrtTransactionPrice)?.rightText = formatAmount(item.deal_price.toString()) + "元"
        helper?.getView<LeftTextRightText>(R.id.ltrtRoomNumber)?.rightText = item.room_no.toString()
        helper?.getView<LeftTextRightText>(R.id.ltrtHouseModel)?.rightText = item.room_model.toString()
        helper?.getView<LeftTextRightText>(R.id.ltrtPurchasingTime)?.rightText = item.subscribe_date.toString()
        helper?.getView<LeftTextRightText>(R.id.ltrtOfflineContract)?.rightText = item.sign_offline_date.toString()
        helper?.getView<LeftTextRightText>(R.id.ltrtSignContract)?.rightText = item.signed_date.toString()
        // The house number acts as a link only when old_order_id is non-empty. That branch turns
        // it orange and opens OrderInfoDialog on click; this branch resets it to grey and removes
        // the listener.
        if (item.old_order_id.isNullOrEmpty()) {
            ltrtHouseNumber?.rightTextView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            ltrtHouseNumber?.setOnClickListener(null)
        } else {
            ltrtHouseNumber?.rightTextView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8008))
            ltrtHouseNumber?.setOnClickListener {
                WmdaAgent.onViewClick(it)
                // When there is no original customer id, the dialog's second line is an empty
                // string; otherwise it shows the labelled id.
                val old_order_ancient_customer_id = if (item.old_order_ancient_customer_id.isNullOrEmpty())
                    ""
                else
                    "原始客户ID：${item.old_order_ancient_customer_id}"

                val dialog = OrderInfoDialog(mContext, "原始订单ID：${item.old_order_id}", old_order_ancient_customer_id)
                dialog.apply {
                    setPopupGravity(Gravity.CENTER)
                    showPopupWindow()
                }
            }
        }
        // Each date row is hidden when its date is null or empty and made visible again otherwise.
        // Its right text is still set above either way.
        if (item.sign_offline_date.isNullOrEmpty()) {
            helper?.getView<LeftTextRightText>(R.id.ltrtOfflineContract)?.visibility = View.GONE
        } else {
            helper?.getView<LeftTextRightText>(R.id.ltrtOfflineContract)?.visibility = View.VISIBLE
        }
        if (item.signed_date.isNullOrEmpty()) {
            helper?.getView<LeftTextRightText>(R.id.ltrtSignContract)?.visibility = View.GONE
        } else {
            helper?.getView<LeftTextRightText>(R.id.ltrtSignContract)?.visibility = View.VISIBLE
        }
        val rv = helper?.getView<RecyclerView>(R.id.rvDetailOrderCommission)
        // A new LinearLayoutManager and adapter are set on every bind. A null commission sets the
        // adapter to null, which clears the previous order's entries.
        rv?.layoutManager = LinearLayoutManager(mContext)
        rv?.adapter = if (item.commission != null) CommissionMakeAdapter(item.commission, "CommissionDetailOrderAdapter") else null

        // This runs after rightText is set at the top, so it acts on the house-number text from
        // this bind. "0" passes -1 in place of an icon resource, "1" passes the invoke tag icon,
        // and any other value, including null, skips the call.
        when (item.reject_flag) {
            "0" -> {
                appendIconText(mContext, -1, "  ", if (ltrtHouseNumber != null) ltrtHouseNumber.rightTextView else null)
            }
            "1" -> {
                appendIconText(mContext, R.mipmap.icon_reconsitution_tag_upload_invoice_invoke, "  ", if (ltrtHouseNumber != null) ltrtHouseNumber.rightTextView else null)
            }
        }
    }
}
