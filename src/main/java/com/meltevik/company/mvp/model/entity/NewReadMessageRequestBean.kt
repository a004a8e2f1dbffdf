/*
 * Request value holder in which only token and type may be null; the other four fields must always
 * be supplied as strings.
 */
package com.meltevik.company.mvp.model.entity

data class NewReadMessageRequestBean(
        val token: String?,
        val type: String?,
        val timestamp: String,
        val signature: String,
        val message_id: String,
        val is_sky: String
)
