/*
 * Holds city, distributor, token and user id values, each nullable, so callers must null-check
 * every field.
 */
package com.meltevik.company.mvp.model.entity

/**
 * As a data class, equality and copy cover all ten fields.
 */
data class New(
        val city_id:Int?,
        val city_is_agent:Int?,
        val city_is_open:Int?,
        val city_name:String?,
        val ddn_token: String?,
        val distributor_id: String?,
        val distributor_name: String?,
        val distributor_cooperation:String?,
        val distributor_registry_name: String?,
        val user_id: String?
)
