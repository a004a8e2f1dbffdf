/*
 * Holds the full detail of one commission invoice record: its amount and step times as strings,
 * the bank and issuer data for the invoice, the contact and invoice string lists, and the
 * CommissionDetailOrder entries it covers.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

/**
 * Every field is nullable, including both lists and order_list, so a missing value is null rather
 * than an empty list; support_revoke and invoice_ratio are strings too, so any flag or ratio check
 * must parse them first. As a data class, equality and copy use all these fields, and the lists
 * compare by content.
 */
data class UploadInvoicesCommissionDetail(val amount: String?,       // 金额
                                          val apply_time: String?,  // 申请时间
                                          val invoice_upload_time: String?, // 发票提交时间
                                          val reject_reason: String?,   // 驳回理由
                                          val audit_time: String?,  // 审批时间
                                          val pay_time: String?,  // 打款时间
                                          val dcsg_invoice_received_at: String?,// 到账时间
                                          val contact: ArrayList<String>?,
                                          val invoice: ArrayList<String>?,
                                          val invoice_bank_account: String?,    // 开票银行账号
                                          val invoice_bank_name: String?,    // 开票银行名称
                                          val invoice_bank_no: String?,    // 开票银行支行
                                          val invoice_ratio: String?,    // 开票比例
                                          val support_revoke: String?,     // 是否支持撤销操作
                                          val invoice_type: String?,    // 发票类型
                                          val invoice_user_name: String?,    // 开票人姓名
                                          val invoice_user_phone: String?,    // 开票人联系电话
                                          val model: String?,
                                          val order_list: ArrayList<CommissionDetailOrder>?,   // 订单列表
                                          val order_no: String?)    // 订单号
