/*
 * Holds baid, project_id and order_id as required strings; goto and status may be null.
 */
package com.meltevik.company.mvp.model.entity

data class MessageId(
    val baid: String,
    val project_id: String,
    val goto: String?,
    val status: String?,
    val order_id: String
)
