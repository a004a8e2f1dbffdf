package com.meltevik.company.mvp.model.entity

/**
 * @description: 特殊奖励
 */
data class SpecialReward(
        val category: String,
        val end_date: String,
        val prize: String,
        val rule: String,
        val start_date: String
)
