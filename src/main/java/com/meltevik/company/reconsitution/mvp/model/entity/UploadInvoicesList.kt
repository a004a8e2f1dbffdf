/*
 * Wraps one page of UploadInvoices rows with the page size and total count.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

data class UploadInvoicesList(val data: ArrayList<UploadInvoices>?,
                              val per_page: String?,    // 每页数量
                              val total: Int?)
