/*
 * Wraps a list of invoice information entries; the list itself may be null.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

import java.util.ArrayList

data class CompanyInvoiceInformationList(
        val list: ArrayList<CompanyInvoiceInformation>?
)
