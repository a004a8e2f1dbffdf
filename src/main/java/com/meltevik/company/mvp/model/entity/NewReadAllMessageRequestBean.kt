/*
 * Timestamp, signature, message_type and bmid must be given, while token, type, is_sky and
 * distributor_id may be null.
 */
package com.meltevik.company.mvp.model.entity

data class NewReadAllMessageRequestBean(
        val token: String?,
        val type: String?,
        val timestamp: String,
        val signature: String,
        val message_type: String,
        val bmid: String,
        val is_sky: String?,
        val distributor_id: String?
)
