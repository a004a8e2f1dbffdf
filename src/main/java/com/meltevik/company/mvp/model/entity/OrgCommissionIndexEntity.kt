/*
 * Holds four strings; only dot is mutable and nullable, while the others are fixed and non-null.
 */
package com.meltevik.company.mvp.model.entity

data class OrgCommissionIndexEntity(
        val vol: String,
        val com: String,
        var dot: String?,
        val cooperation_way: String
)
