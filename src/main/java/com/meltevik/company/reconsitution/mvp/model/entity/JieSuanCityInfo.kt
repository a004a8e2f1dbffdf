/*
 * Holds a nullable open flag, opening time string and user city id.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

class JieSuanCityInfo(
    val city_is_open: Boolean?,
    val city_opened_at: String?,
    val user_city_id: Int?
)
