/*
 * Shows each pending commission as one text line that joins its label and its formatted amount in
 * yuan with a full-width colon, rebuilt in full on every bind.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.app.formatAmount
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.Commission

class CommissionWaitAdapter(data: ArrayList<Commission>) : BaseListAdapter<Commission>(R.layout.item_settle_commission_wait_commission, data) {


    override fun convert(helper: BaseViewHolder?, item: Commission) {
        super.convert(helper, item)
        item.run {
            helper?.setText(R.id.tvWaitCommission, "${item.label}：${formatAmount(item.basic.toString())}元")
        }
    }

}
