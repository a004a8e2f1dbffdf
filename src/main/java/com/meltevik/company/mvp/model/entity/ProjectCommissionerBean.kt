/*
 * Holds a name and cellphone as mutable nullable strings that can be changed after construction.
 */
package com.meltevik.company.mvp.model.entity

data class ProjectCommissionerBean(
        var cellphone: String?,
        var name: String?
)
