/*
 * Carries an access token, a refresh token and a Long expires value, all nullable.
 */
package com.meltevik.company.mvp.model.entity

data class LoginToken(
    val access_token: String?,
    val expires: Long?,
    val refresh_token: String?
)
