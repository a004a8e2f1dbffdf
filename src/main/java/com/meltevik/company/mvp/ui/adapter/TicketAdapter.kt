/*
 * Binds OrgTicketEntity rows for one status fixed at construction. convert first picks which
 * timestamp to show from that status, then fills the row through the view holder's chained
 * setters.
 */
package com.meltevik.company.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.OrgTicketEntity
import java.util.ArrayList

/**
 * Settlement tickets of one status ("upload", "audit", "approve", "reject" or "pay"): number,
 * amount, mode and the time of the step the status stands for. The whole row is registered for
 * child clicks, which the host handles.
 */
class TicketAdapter(data: ArrayList<OrgTicketEntity>, private val status: String) : BaseListAdapter<OrgTicketEntity>(R.layout.orgadmin_item_ticket, data) {

    override fun convert(helper: BaseViewHolder?, item: OrgTicketEntity) {
        super.convert(helper, item)
        // Any other status, "upload" included, falls to the creation time; for example, "pay"
        // shows pay_time.
        val time = when (status) {
            "audit" -> "上传时间：${item.invoice_upload_time}"
            "approve", "reject" -> "审核时间：${item.audit_time}"
            "pay" -> "发放时间：${item.pay_time}"
            else -> "申请时间：${item.create_time}"
        }
        // Any mode other than "advance", null included, reads as 正常结佣. The advance icon is visible
        // only when advance_status is exactly "1".
        helper?.setText(R.id.tv_ticket_number, "佣金单号：${item.number}")
                ?.setText(R.id.tv_ticket_amount, "本次可结：${item.amount}")
                ?.setText(R.id.tv_ticket_mode, if (item.mode == "advance") "结佣方式：提前结佣" else "结佣方式：正常结佣")
                ?.setText(R.id.tv_ticket_time, time)
                ?.setGone(R.id.ivAdvanceCharge, item.advance_status == "1")
                ?.addOnClickListener(R.id.ll_ticket)
    }
}
