/*
 * Holds paid commission and deal count as nullable strings, not numbers.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

data class CompanyMonthlyPerformance(
        val commission_paid: String?,
        val deal_count: String?
)
