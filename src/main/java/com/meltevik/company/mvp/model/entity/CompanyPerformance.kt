/*
 * Holds a company performance summary with every count as a nullable string, plus contact and
 * invite-code fields and an optional list of Sub entries.
 */
package com.meltevik.company.mvp.model.entity

data class CompanyPerformance(
    val report_count: String?,//报备数
    val reported_count: String?,//确认数
    val top_name: String?,//公司名称
    val expander_name: String?,
    val expander_phone: String?,
    val invite_code: String?,
    val signed_count: String?,//签约
    val sub_list: ArrayList<Sub>?,
    val subscribed_count: String?,//认购
    val sign_offline_count: String?,//线下签约
    val clickable: String?,//是否可点击
    val visited_count: String?//到访
)
