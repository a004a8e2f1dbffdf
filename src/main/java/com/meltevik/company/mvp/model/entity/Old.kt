/*
 * Flat holder of nineteen nullable strings with no logic, so any field, token included, may be
 * null. As a data class, constructor order fixes componentN, so reordering silently breaks
 * positional destructuring.
 */
package com.meltevik.company.mvp.model.entity

data class Old(
    val account_name: String?,
    val account_number: String?,
    val balance_desc: String?,
    val balance_status: String?,
    val bank_name: String?,
    val cmid: String?,
    val cmname: String?,
    val company_id: String?,
    val contact_name: String?,
    val contact_phone: String?,
    val invoice_type: String?,
    val new_token: String?,
    val push_target: String?,
    val registered_name: String?,
    val reject_reason: String?,
    val template_url: String?,
    val token: String?,
    val type: String?,
    val waid: String?
)
