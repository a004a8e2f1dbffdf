/*
 * Describes one order's commission figures, with a nullable list of CommissionPlan entries and a
 * mutable selection flag.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

import java.util.ArrayList

/**
 * isChecked is the only var and the only non-null property, so it can be toggled in place; because
 * it is in the generated equals and hashCode, toggling it changes both; support_prepaid is a
 * string flag, "0" or "1" per its comment.
 */
data class SettleCommissionData(
        val square_meters: String?,   //建筑面积
        val broker_name: String?,
        val building_name: String?,
        val commission_normal: String?,   //": "1200.00",
        val commission_payed: String?,    //": "1200",
        val commission_plan: ArrayList<CommissionPlan>?,
        val commission_remain: String?,
        val customer_name: String?,
        val deal_price: String?,    //": "12.00",
        val order_id: String?,       //": 2,
        val old_order_id: String?, //0
        val old_order_ancient_customer_id: String?,//"1"
        val order_ancient_special_desc: String?,
        var isChecked: Boolean ,
        val support_prepaid: String?   //是否允许预借， 0 不允许，1 允许
) {
}
