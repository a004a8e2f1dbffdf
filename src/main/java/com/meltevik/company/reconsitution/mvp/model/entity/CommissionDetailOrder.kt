/*
 * Immutable record of one order, holding its broker, customer, property, prices and dates as
 * nullable strings, plus a nested list of Commission rows.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

import java.util.ArrayList

data class CommissionDetailOrder(
        val broker_name: String?,
        val reject_flag: String?,
        val building_name: String?,
        val commission: ArrayList<Commission>?,
        val customer_name: String?,
        val deal_price: String?,
        val order_id: String?,
        val old_order_id: String?,
        val old_order_ancient_customer_id: String?,
        val order_ancient_special_desc: String?,
        val room_model: String?,
        val room_no: String?,
        val signed_date: String?,
        val square_meters: String?,
        val subscribe_date: String?,
        val sign_offline_date: String?)
