/*
 * Holds one bank account record as an immutable value, with every field nullable so missing data
 * stays null.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

data class BankAccount(
        val bank_account: String?,
        val bank_account_id: Int?,
        val bank_name: String?,
        val bank_no: String?,
        val contact_name: String?,
        val contact_telephone: String?,
        val distributor_id: Int?,
        val distributor_ratio: String?,
        val invoice_ratio: String?,
        val invoice_type: String?)
