/*
 * Collects seven order-status strings as companion-object constants, so callers compare against
 * names such as MessageOrderStatus.WAIT_PAY instead of literals.
 */
package com.meltevik.company.mvp.model

/**
 * 消息订单状态
 */

class MessageOrderStatus {
    companion object {
        val WAIT_UPLOAD = "wait_upload"
        val WAIT_PRIMARY_AUDIT = "wait_primary_audit"
        val WAIT_FINAL_AUDIT = "wait_final_audit"
        val AUDIT_PASSED = "audit_passed"
        val AUDIT_REJECT = "audit_reject"
        val WAIT_PAY = "wait_pay"
        val PAY_SUCCEED = "pay_succeed"
    }
}
