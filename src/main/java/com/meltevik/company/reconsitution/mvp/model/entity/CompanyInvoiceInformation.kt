/*
 * Holds a bank account, its account id and bank name, each nullable.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

data class CompanyInvoiceInformation(
        val bank_account: String?,
        val bank_account_id: String?,
        val bank_name: String?
)
