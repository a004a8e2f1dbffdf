/*
 * Holds one commission entry from applyCommission. Every server field is nullable, and isCheck is
 * the only field that is both non-null and mutable.
 */
package com.meltevik.company.mvp.model.entity

data class CommissionModel(
        var isCheck: Boolean,
        val advance_status: String?,
        val allow_advance: String?,
        val area: String?,
        val bdid: String?,
        val broker_name: String?,
        val brokerage: List<String?>?,
        val chengjiao_date: String?,
        val customer_name: String?,
        val house_info: String?,
        val house_type: String?,
        val label: String?,
        val price: String?,
        val project_name: String?
)
