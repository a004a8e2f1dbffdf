package com.meltevik.company.reconsitution.mvp.model.entity

import java.util.ArrayList

/**
 * 佣金订单详情
 */
data class CommissionOrderDetail(val broker_name: String?,
                                 val building_name: String?,
                                 val customer_name: String?,
                                 val deal_price: String?,
                                 val order_id: String?,
                                 val old_order_id: String?,
                                 val old_order_ancient_customer_id: String?,
                                 val order_ancient_special_desc: String?,
                                 val room_model: String?,
                                 val room_no: String?,
                                 val sign_date: String?,
                                 val square_meters: String?,
                                 val subscribe_date: String?,
                                 val in_modify_order_processing: Boolean = false,
                                 val sign_offline_date: String?,
                                 val commission_plan: ArrayList<CommissionPlan>?)
