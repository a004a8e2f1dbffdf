/*
 * Holds a project's title, description, three content strings and report total as non-null text.
 */
package com.meltevik.company.mvp.model.entity

import java.util.ArrayList

data class ProjectDetailBean (
        val title: String,
        val list: ArrayList<*>?,
        val titleDesc: String,
        val content1: String,
        val content2: String,
        val content3: String,
        val report_total:String
)
