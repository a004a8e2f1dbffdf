package com.meltevik.company.mvp.model.entity

/**
 * @description: 个推透传消息Bean
 */
data class PushBean(
        val goto: String?,
        val project_id: String?, //楼盘id
        val sign_url: String?,  //签到链接
        val customer_id: String?, //客户id
        val order_id: String?, //工单id
        val status: String?, //状态
        val message_tag: String//消息角标
)
