package com.meltevik.company.mvp.model.entity

/**
 * @description: 子员工列表
 */
data class Sub(
        val report_count: String?, //报备数
        val reported_count: String?, //带看数
        val signed_count: String?, //认购数
        val store_name: String?, //门店名称
        val broker_name: String?, //经纪人名称
        val subscribed_count: String?, //来访数
        val sign_offline_count: String?, //线下签到数
        val ds_id: String?, //id
        val broker_id: String?,    //经纪人id，子商户id为""
        val visited_count: String?
)
