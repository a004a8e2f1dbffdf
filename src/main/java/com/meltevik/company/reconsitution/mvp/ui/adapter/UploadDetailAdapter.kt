/*
 * Binds a multi-type list of upload details. Each MultipleUploadInvoiceDetail carries an item type
 * from 0 to 4 that picks one of five row layouts, and convert fills that row from the item's
 * invoicesCommissionDetail. Types 0 and 1 write text rows. Types 2 and 3 build an
 * UploadImageFragment and place it into a container inside the row through the activity's fragment
 * manager, and type 4 hosts a nested order list. mType, fixed at construction, decides whether the
 * image fragments get a true flag plus the item's invoice or contact data, or a false flag and
 * null.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.app.formatAmount
import com.meltevik.company.reconsitution.mvp.model.entity.MultipleUploadInvoiceDetail
import com.meltevik.company.reconsitution.mvp.ui.invoice.UploadImageFragment
import com.meltevik.company.reconsitution.mvp.ui.widget.DividerItemDecoration
import com.meltevik.company.reconsitution.mvp.ui.widget.LeftTextRightText

class UploadDetailAdapter(private val context: Context,
                          private val mActivity: AppCompatActivity,
                          private val mType: String,
                          list: ArrayList<MultipleUploadInvoiceDetail>) : BaseMultiItemQuickAdapter<MultipleUploadInvoiceDetail, BaseViewHolder>(list) {

    /**
     * Each bind of a type 2 row replaces this with a new instance, so it holds the fragment from
     * the latest bind; reading it before any such row is bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uploadInvoiceFragment: UploadImageFragment
    /**
     * Filled the same way as uploadInvoiceFragment, but by type 3 rows, so it is unset until one
     * of them is bound.
     */
    lateinit var uploadCommissionFragment: UploadImageFragment

    init {
        // item types: commission info, invoice info, invoice images, commission images, order table
        addItemType(0, R.layout.item_upload_detail_commission_information)
        addItemType(1, R.layout.item_upload_detail_invoice_information)
        addItemType(2, R.layout.item_upload_detail_invoice_img)
        addItemType(3, R.layout.item_upload_detail_commission_img)
        addItemType(4, R.layout.item_upload_detail_order_detail)
    }

    /**
     * The branch is chosen by the holder's view type, which the base adapter maps from the layouts
     * registered in init; a null helper matches no branch, so nothing is bound.
     */
    override fun convert(helper: BaseViewHolder?, item: MultipleUploadInvoiceDetail?) {
        when (helper?.itemViewType) {
            0 -> {
                helper.getView<LeftTextRightText>(R.id.ltrItemCommissionId)
                        .rightText = item?.invoicesCommissionDetail?.order_no.toString()
                helper.getView<LeftTextRightText>(R.id.ltrItemCommissionAmount)
                        .setRightTextColorSpanned(Html.fromHtml("<font color=\"#FF8008\">${formatAmount(item?.invoicesCommissionDetail?.amount.toString())}</font>" + "元"))
                helper.getView<LeftTextRightText>(R.id.ltrItemSettleType)
                        .rightText = item?.invoicesCommissionDetail?.model.toString()
                helper.getView<LeftTextRightText>(R.id.ltrItemApplyTime)
                        .rightText = item?.invoicesCommissionDetail?.apply_time.toString()
                helper.getView<LeftTextRightText>(R.id.ltrItemUploadTime)
                        .rightText = item?.invoicesCommissionDetail?.invoice_upload_time.toString()
                // Only an exactly empty string hides this row; any other value keeps it visible.
                helper.getView<LeftTextRightText>(R.id.ltrItemUploadTime)
                        .visibility = if (item?.invoicesCommissionDetail?.invoice_upload_time
                                == "") View.GONE else View.VISIBLE
                helper.getView<LeftTextRightText>(R.id.ltrItemReceiveTime)
                        .rightText = (item?.invoicesCommissionDetail?.dcsg_invoice_received_at
                                ?: "")
                // The flag passed is true only when the received timestamp is neither null nor
                // empty, and the text above falls back to an empty string for null.
                helper.setGone(R.id.ltrItemReceiveTime,
                        !(item?.invoicesCommissionDetail?.dcsg_invoice_received_at.isNullOrEmpty()))
                helper.getView<LeftTextRightText>(R.id.ltrItemAuditTime)
                        .rightText = item?.invoicesCommissionDetail?.audit_time.toString()
                helper.getView<LeftTextRightText>(R.id.ltrItemAuditTime)
                        .visibility = if (item?.invoicesCommissionDetail?.audit_time
                                == "") View.GONE else View.VISIBLE
                helper.getView<LeftTextRightText>(R.id.ltrItemPayTime).rightText = item?.invoicesCommissionDetail?.pay_time.toString()
                // Unlike the upload and audit rows, this row treats both null and an empty string
                // as absent.
                helper.getView<LeftTextRightText>(R.id.ltrItemPayTime)
                        .visibility = if (item?.invoicesCommissionDetail?.pay_time
                                == "" || item?.invoicesCommissionDetail?.pay_time
                                == null) View.GONE else View.VISIBLE
                helper.getView<TextView>(R.id.tvRejectReason).text = item?.invoicesCommissionDetail?.reject_reason.toString()
                // The flag is true whenever reject_reason is anything other than an empty string,
                // null included.
                helper.setGone(R.id.rvRejectReason, item?.invoicesCommissionDetail?.reject_reason != "")
            }
            1 -> {
                helper.getView<LeftTextRightText>(R.id.ltrItemBankName).rightText = item?.invoicesCommissionDetail?.invoice_bank_account.toString()
                helper.getView<LeftTextRightText>(R.id.ltrItemBank).rightText = item?.invoicesCommissionDetail?.invoice_bank_name.toString()
                helper.getView<LeftTextRightText>(R.id.ltrItemBankAccount).rightText = item?.invoicesCommissionDetail?.invoice_bank_no.toString()
                helper.getView<LeftTextRightText>(R.id.ltrItemInvoiceType).rightText = item?.invoicesCommissionDetail?.invoice_type.toString()
                helper.getView<LeftTextRightText>(R.id.ltrItemInvoicePoint).rightText = item?.invoicesCommissionDetail?.invoice_ratio.toString()
            }
            2 -> {
                helper.addOnClickListener(2131296856)
                val fmInvoiceUri = item?.invoicesCommissionDetail?.invoice
                // Only a non-null, empty invoice list takes this branch, which ignores mType. A
                // null or non-empty list goes to the mType check below; for example, mType "3"
                // with a non-empty list passes true and that list, while mType "1" passes false
                // and null.
                if (fmInvoiceUri != null && fmInvoiceUri.isEmpty()) {
                    uploadInvoiceFragment = UploadImageFragment.newInstance(1994,
                            10000,
                            mActivity, "invoice", false, null)
                } else {
                    uploadInvoiceFragment = when (mType) {
                        "3", "5", "2" ->
                            UploadImageFragment.newInstance(1994,
                                    10000,
                                    mActivity, "invoice", true, item?.invoicesCommissionDetail?.invoice)
                        else ->
                            UploadImageFragment.newInstance(1994,
                                    10000,
                                    mActivity, "invoice", false, null)
                    }
                }
                // The fragment is committed into a container inside the bound row using the
                // activity's fragment manager, so every rebind replaces whatever fragment that
                // container held before.
                val transactionInvoice = mActivity.supportFragmentManager.beginTransaction()
                transactionInvoice.replace(R.id.flFragmentUploadInvoice, uploadInvoiceFragment)
                transactionInvoice.commit()
            }
            3 -> {
                helper.addOnClickListener(R.id.tvPayCommListMould)
                // Same mType rule as the invoice row, but with no check for an empty contact list,
                // so types "2", "3" and "5" always pass the item's contact data, even when it is
                // null.
                uploadCommissionFragment = when (mType) {
                    "3", "5", "2" ->
                        UploadImageFragment.newInstance(1995,
                                9,
                                mActivity, "contact", true, item?.invoicesCommissionDetail?.contact)
                    else ->
                        UploadImageFragment.newInstance(1995,
                                9,
                                mActivity, "contact", false, null)
                }
                val transactionCommission = mActivity.supportFragmentManager.beginTransaction()
                transactionCommission.replace(R.id.flFragmentUploadCommission, uploadCommissionFragment)
                transactionCommission.commit()
            }
            4 -> {
                // A new LinearLayoutManager is set on each bind, replacing the one from any
                // earlier bind of this recycled view.
                helper.getView<RecyclerView>(R.id.rvCommissionDetailOrderDetail).apply {
                    layoutManager = LinearLayoutManager(this@UploadDetailAdapter.context)
                    // The count check stops a second divider from stacking each time a recycled
                    // row is bound again.
                    if (itemDecorationCount == 0) addItemDecoration(DividerItemDecoration(this@UploadDetailAdapter.context, 0.5f, 0f, R.color.color_E3E3E3))
                    // When order_list is null, the let block is skipped and the adapter is set to
                    // null, so the nested list shows no rows.
                    adapter = item?.invoicesCommissionDetail?.order_list?.let {
                        CommissionDetailOrderAdapter(it)
                    }
                }
            }
        }
    }
}
