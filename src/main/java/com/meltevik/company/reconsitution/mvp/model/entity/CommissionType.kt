/*
 * One commission type: id, name, amount entries and refund details.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

import java.util.ArrayList

/**
 * refund_detail is declared non-null, unlike amount.
 */
data class CommissionType(val amount: ArrayList<SubmitCommissionTypeAmount>?,
                          val id: String?,
                          val name: String?,
                          val refund_detail: ArrayList<ReturnResidenceOrderDetail>) {
}
