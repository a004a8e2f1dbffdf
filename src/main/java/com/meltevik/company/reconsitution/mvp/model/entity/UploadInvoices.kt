/*
 * Holds one invoice-upload entry; amount and apply time are nullable strings, so callers must
 * null-check and parse them.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

data class UploadInvoices(val amount: String?,       // 金额
                          val apply_time: String?,  // 申请时间
                          val mode: String?,
                          val label: String?,      // 标签
                          val order_no: String?)    // 订单号
