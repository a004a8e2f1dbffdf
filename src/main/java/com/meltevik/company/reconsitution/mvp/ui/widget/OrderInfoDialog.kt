/*
 * Popup built from popup_order_detail_id that shows an old order ID and an old customer ID, hiding
 * each view whose string is empty; the close view reports the click to WmdaAgent before
 * dismissing.
 */
package com.meltevik.company.reconsitution.mvp.ui.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.meltevik.company.R
import com.dortefen.wmda.autobury.WmdaAgent
import razerdp.basepopup.BasePopupWindow

/**
 *  描述：客户ID
 */
class OrderInfoDialog(context: Context, oldOrderId: String, oldCustomerId: String) : BasePopupWindow(context) {
    init {
        (this.findViewById(R.id.tvOldIdClose) as TextView).setOnClickListener { view ->
            WmdaAgent.onViewClick(view)
            dismiss()
        }
        val tvOldOrderId = this.findViewById(R.id.tvOldOrderId) as TextView
        val tvOldCustomerId = this.findViewById(R.id.tvOldCustomerId) as TextView
        tvOldOrderId.text = oldOrderId
        tvOldCustomerId.text = oldCustomerId
        // Only the exact empty string hides a view; a blank or whitespace value stays visible.
        if (oldOrderId == "") {
            tvOldOrderId.visibility = View.GONE
        }
        if (oldCustomerId == "") {
            tvOldCustomerId.visibility = View.GONE
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_order_detail_id)
    }

}
