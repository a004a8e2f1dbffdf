/*
 * Holds one order's details for a return, with money and area figures stored as nullable strings
 * such as "1200.00" rather than as numbers.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

import java.io.Serializable

/**
 * Implements Serializable so an instance can be written whole with Java serialization; every
 * property is nullable, so readers must handle missing values, and order_id is the only Int.
 */
data class ReturnResidenceOrderDetail(
        val broker_name: String?,
        val building_name: String?,
        val commission_normal: String?,   //": "1200.00",
        val commission_payed: String?,    //": "1200",
        val commission_refunded: String?, //实返佣
        val commission_this_refund: String?,
        val customer_name: String?,
        val deal_price: String?,    //": "12.00",
        val order_id: Int?,       //": 2,
        val old_order_id: String?, //0
        val old_order_ancient_customer_id: String?,//"1"
        val room_model: String?,  //户型
        val order_ancient_special_desc: String?,   //详细地址
        val room_no: String?,   //": "444",
        val square_meters: String?    //": "222"
) : Serializable
