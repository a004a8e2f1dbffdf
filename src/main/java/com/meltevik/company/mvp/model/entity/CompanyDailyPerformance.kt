package com.meltevik.company.mvp.model.entity

/**
 * All counts are nullable strings, so callers must handle null and non-numeric text before doing
 * arithmetic or display.
 */
data class CompanyDailyPerformance(
    val report_count: String?,//报备数
    val reported_count: String?,//确认数
    val signed_count: String?,//签约
    val subscribed_count: String?,//认购
    val sign_offline_count: String?,//线下签约
    val visited_count: String?//到访
)
