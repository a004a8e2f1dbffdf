/*
 * Wraps a nullable NewUnReadMessageBean, so callers must null-check data before reading
 * unread_count.
 */
package com.meltevik.company.mvp.model.entity

data class NewUnReadMessageEntity(val data: NewUnReadMessageBean?)
