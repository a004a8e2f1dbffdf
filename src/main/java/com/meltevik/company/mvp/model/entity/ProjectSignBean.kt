/*
 * Holds one project entry for a sign list, with all ten fields stored as mutable, non-null
 * Strings, including plan values.
 */
package com.meltevik.company.mvp.model.entity

data class ProjectSignBean(
        var project_id: String,
        var first_hezuo_time: String,
        var city_id: String,
        var project_name: String,
        var brokerage_plan_count: String,
        var brokerage_plan_value: String,
        var brokerage_plan_unit: String,
        var is_advanced: String,
        var url: String,
        var downloadUrl: String
)
