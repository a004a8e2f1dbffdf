/*
 * Carries one commission amount to submit, with a label and a type code.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

data class SubmitCommissionTypeAmount(
        val amount: String?,
        val label: String?,
        val type: String?   //1， 2, 3, 尾款，type为0  4 追加
)
