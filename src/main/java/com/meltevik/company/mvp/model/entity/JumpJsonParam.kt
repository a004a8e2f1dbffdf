/*
 * Wraps a MessageId as jump_json with a version string; neither may be null.
 */
package com.meltevik.company.mvp.model.entity

data class JumpJsonParam(
    val jump_param_version: String,
    val jump_json: MessageId
)
