/*
 * Fills one commission row per item. The left side shows the label. The right side shows
 * formatAmount of the amount followed by the yuan unit. item.type picks the look of the right
 * side: "final" gets an orange amount built from HTML, "refund" gets the widget's choose-text
 * mode, and any other type gets plain right text.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.app.formatAmount
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.SubmitCommissionTypeAmount
import com.meltevik.company.reconsitution.mvp.ui.widget.LeftTextRightEdit

class SubmitCommissionTypeAdapter(data: ArrayList<SubmitCommissionTypeAmount>) :
        BaseListAdapter<SubmitCommissionTypeAmount>(R.layout.item_submit_commission_type, data) {
    override fun convert(helper: BaseViewHolder?, item: SubmitCommissionTypeAmount) {
        super.convert(helper, item)
        val ltrItemSubmitCommissionType = helper?.getView<LeftTextRightEdit>(R.id.ltrItemSubmitCommissionType)
        // The label is turned into text with toString before it is shown.
        ltrItemSubmitCommissionType?.leftText = item.label.toString()
        when (item.type) {
            "final" -> {
                ltrItemSubmitCommissionType?.showRightText()
                // Only the formatted number sits inside the font tag, so the unit after it keeps
                // the default text colour.
                ltrItemSubmitCommissionType?.setRightTextColorSpanned(
                        Html.fromHtml("<font color=\"#FF8008\">${formatAmount(item.amount.toString())}</font>元"))
            }
            "refund" -> {
                // Switching to choose text makes the refund amount show as a selectable value
                // instead of fixed text.
                ltrItemSubmitCommissionType?.showChooseText()
                ltrItemSubmitCommissionType?.rightChooseText = "${formatAmount(item.amount.toString())}元"
            }
            else -> {
                ltrItemSubmitCommissionType?.showRightText()
                ltrItemSubmitCommissionType?.rightTextShow = "${formatAmount(item.amount.toString())}元"
            }
        }
        // The whole row is registered as a child click target, so taps reach the adapter's
        // child-click callback.
        helper?.addOnClickListener(R.id.ltrItemSubmitCommissionType)
    }
}
