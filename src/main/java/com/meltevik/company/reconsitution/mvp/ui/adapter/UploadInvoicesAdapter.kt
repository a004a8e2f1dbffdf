/*
 * Binds one invoice upload card. It shows the order number, the settleable amount (highlighted in
 * orange), the settlement mode and the apply time, each with a fixed Chinese prefix. After the
 * text is set, item.label picks which review-stage tag icon appendIconText adds to the order
 * number view.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.app.appendIconText
import com.meltevik.company.app.formatAmount
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoices

class UploadInvoicesAdapter(data: ArrayList<UploadInvoices>) :
        BaseListAdapter<UploadInvoices>(R.layout.item_upload_invoices_list, data) {
    override fun convert(helper: BaseViewHolder?, item: UploadInvoices) {
        super.convert(helper, item)
        // Each setText returns the holder, so the calls are chained. A null helper skips the whole
        // chain, including the click registration of the detail row.
        helper?.setText(R.id.tvUploadOrderId, "佣金单号：" + item.order_no)?.setText(R.id.tvUploadApplyAmount,
                Html.fromHtml("本次可结：<font color=\"#FF8008\">${formatAmount(item.amount.toString())}</font>元"))?.setText(
                R.id.tvUploadSettleType,
                "结佣方式：" + item.mode)?.setText(R.id.tvUploadApplyTime, "申请时间：" + item.apply_time)?.addOnClickListener(
                R.id.rlUploadInvoiceGoDetail)
        // The order number view is fetched again after its text is set, so the tag is added to
        // that text.
        val tvUploadOrderId = helper?.getView<TextView>(R.id.tvUploadOrderId)
        // The two pending-review labels each map to their own tag icon. Any other label passes -1
        // in place of a resource id.
        when (item.label) {
            "待复审" -> appendIconText(mContext, R.mipmap.icon_reconsitution_tag_wait_2_check, "  ", tvUploadOrderId)
            "待初审" -> appendIconText(mContext, R.mipmap.icon_reconsitution_tag_wait_1_check, "  ", tvUploadOrderId)
            else -> appendIconText(mContext, -1, "  ", tvUploadOrderId)
        }
    }
}
