/*
 * Groups five nullable strings for one plan; sort and money are text, not numbers.
 */
package com.meltevik.company.mvp.model.entity

data class Plans(
        val money: String?,
        val name: String?,
        val desc: String?,
        val advance: String?,
        val sort: String?
)
