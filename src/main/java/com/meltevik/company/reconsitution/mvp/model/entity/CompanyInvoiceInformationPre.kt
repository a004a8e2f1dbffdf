/*
 * Carries bank details plus two option lists, each paired with a string naming its selected entry;
 * every field may be null.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

import java.util.ArrayList

data class CompanyInvoiceInformationPre(
        val bank_account: String?,
        val bank_name: String?,
        val bank_no: String?,
        val invoice_ratio: java.util.ArrayList<Bottom2TopEntity>?,
        val invoice_ratio_selected: String?,
        val invoice_type: java.util.ArrayList<Bottom2TopEntity>?,
        val invoice_type_selected: String?
)
