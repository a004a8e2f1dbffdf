/*
 * Holds image, live3dUrl, title and desc strings for a project header, each nullable.
 */
package com.meltevik.company.mvp.model.entity

data class ProjectHeader(
        val image: String?,
        val live3dUrl: String?,
        val title: String?,
        val desc: String?
)
