/*
 * Describes one message with title, content, type, tag, send time, read and old-message flags, and
 * a jump target.
 */
package com.meltevik.company.mvp.model.entity

/**
 * Every field is a nullable var, so read_status can be changed in place.
 */
data class NewMessageBean(
        var is_old_message: Boolean?,
        var jump_json_param: JumpJsonParam?,
        var jump_url: String?,
        var message_content: String?,
        var message_id: String?,
        var message_title: String?,
        var message_type: String?,
        var read_status: Boolean?,
        var send_time: String?,
        var message_tag: String?
)
