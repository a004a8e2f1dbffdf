/*
 * Holds one building sign entry, where each field is a nullable, read-only String.
 */
package com.meltevik.company.mvp.model.entity

data class ProjectSignNewBean(
        val buildings_ancient_id: String?,
        val buildings_first_cooperated_at: String?,
        val buildings_name: String?,
        val buildings_signed_at: String?,
        val db_id: String?
)
