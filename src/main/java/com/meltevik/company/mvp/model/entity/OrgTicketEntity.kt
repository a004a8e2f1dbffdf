/*
 * Holds one ticket record as nine non-null strings; amount and every time field stay unparsed
 * text.
 */
package com.meltevik.company.mvp.model.entity

data class OrgTicketEntity(
        val baid: String,
        val number: String,
        val amount: String,
        val mode: String,
        val create_time: String,
        val invoice_upload_time: String,
        val audit_time: String,
        val advance_status: String,
        val pay_time: String
)
