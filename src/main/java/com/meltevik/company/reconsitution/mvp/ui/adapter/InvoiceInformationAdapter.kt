/*
 * Binds one row per CompanyInvoiceInformation, showing its bank_account and bank_name. The edit
 * view is registered for child clicks, so edits are handled by the adapter's item-child click
 * listener rather than here.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformation

class InvoiceInformationAdapter(data: ArrayList<CompanyInvoiceInformation>)
    : BaseListAdapter<CompanyInvoiceInformation>(R.layout.item_invoice_information, data) {

    override fun convert(helper: BaseViewHolder?, item: CompanyInvoiceInformation) {
        super.convert(helper, item)
        helper?.setText(R.id.tvInvoiceAccountName, item.bank_account.toString())
        helper?.setText(R.id.tvInvoiceBankName, item.bank_name.toString())
        helper?.addOnClickListener(R.id.tvInvoiceInformationEdit)
    }
}
