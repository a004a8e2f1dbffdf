/*
 * Renders one commission line of a settlement formula: the label on the left, the amount in yuan
 * on the right, and an optional jump-point note below. The type string given at construction sets
 * the text colour for every row to color_333333 or color_666666, so callers choose the scheme once
 * for the whole list. Amounts of can_settlement or advance commissions are drawn through an HTML
 * span in #FF8008, and all others as plain text.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import android.text.Html
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.app.formatAmount
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.Commission
import com.meltevik.company.reconsitution.mvp.ui.widget.LeftTextRightText

/**
 *
 * 用于 计算公式的适配器
 */
class CommissionMakeAdapter(data: ArrayList<Commission>, type: String) : BaseListAdapter<Commission>(R.layout.item_settle_commission_make, data) {
    private val type: String

    init {
        this.type = type

    }

    override fun convert(helper: BaseViewHolder?, item: Commission) {
        super.convert(helper, item)
        item.let {
            val leftTextRightText = helper?.itemView?.findViewById<LeftTextRightText>(R.id.ltrCommissionPlanData)

            // Only these two type values recolour the texts; any other value leaves the layout's
            // own colours in place.
            when (type) {
                "SettleCommissionPlanAdapter" -> {
                    leftTextRightText?.setLeftTextColor(R.color.color_333333)
                    leftTextRightText?.setRightTextColor(R.color.color_333333)
                    helper?.setTextColor(R.id.tvCommissionPlanJump, ContextCompat.getColor(mContext, R.color.color_333333))
                }
                "CommissionDetailOrderAdapter" -> {
                    leftTextRightText?.setLeftTextColor(R.color.color_666666)
                    leftTextRightText?.setRightTextColor(R.color.color_666666)
                    helper?.setTextColor(R.id.tvCommissionPlanJump, ContextCompat.getColor(mContext, R.color.color_666666))
                }
            }
            leftTextRightText?.leftText = item.label.toString()
            // In this branch the text from formatAmount is wrapped in a #FF8008 font tag, and 元
            // follows it outside the tag in the default colour.
            if (item.type == "can_settlement" || item.type == "advance") {
                val spanned = Html.fromHtml(
                    "<font color=\"#FF8008\">" + formatAmount(
                        item.basic.toString()
                    ) + "</font>元"
                )
                leftTextRightText?.setRightTextColorSpanned(spanned)
            } else {
                leftTextRightText?.rightText = formatAmount(item.basic.toString()) + "元"
            }
            // Visibility is set in both branches so a recycled row never keeps the note of an
            // earlier item; a null or empty step hides the note.
            if (item.step == null || item.step == "") {
                helper?.setGone(R.id.tvCommissionPlanJump, false)

            } else {
                helper?.setGone(R.id.tvCommissionPlanJump, true)
                helper?.setText(R.id.tvCommissionPlanJump, "(含跳点：${formatAmount(item.step.toString())} 元)")
            }

        }

    }
}
