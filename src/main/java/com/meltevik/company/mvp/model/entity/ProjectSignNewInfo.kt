/*
 * Holds one page of building sign entries with paging links, totals, and signed and unsigned
 * counts.
 */
package com.meltevik.company.mvp.model.entity

/**
 * Every property is nullable and read-only.
 */
data class ProjectSignNewInfo(
        val current_page: Int?,
        val data: List<ProjectSignNewBean>?,
        val first_page_url: String?,
        val from: Int?,
        val last_page: Int?,
        val last_page_url: String?,
        val next_page_url: String?,
        val no_sign_num: Int?,
        val path: String?,
        val per_page: Int?,
        val prev_page_url: String?,
        val sign_num: Int?,
        val to: Int?,
        val total: Int?
)
