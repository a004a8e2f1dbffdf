/*
 * Carries advance and normal amounts and steps plus a default mode, all as nullable strings.
 */
package com.meltevik.company.mvp.model.entity

data class PreSubmitBean(
        val advance_amount: String?,
        val advance_step: String?,
        val default_brokerage_mode: String?,
        val normal_amount: String?,
        val normal_step: String?
)
