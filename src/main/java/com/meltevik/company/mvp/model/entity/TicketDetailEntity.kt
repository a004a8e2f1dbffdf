/*
 * Ticket detail record where every scalar, including amount and the create, upload, audit and pay
 * times, is kept as a String; invoice_mutile holds several strings as a mutable ArrayList, and
 * list holds the CommissionBean entries.
 */
package com.meltevik.company.mvp.model.entity

data class TicketDetailEntity(
    val baid: String,
    val number: String,
    val amount: String,
    val mode: String,
    val status: String,
    val invoice: String,
    val reject_reason: String,
    val create_time: String,
    val invoice_upload_time: String,
    val audit_time: String,
    val advance_status: String,
    val pay_time: String,
    val invoice_mutile: ArrayList<String>,
    val list: List<CommissionBean>
)
