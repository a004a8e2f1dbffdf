/*
 * Holds the unread count as a nullable string rather than a number.
 */
package com.meltevik.company.mvp.model.entity

data class NewUnReadMessageBean(
        val unread_count: String?
)
