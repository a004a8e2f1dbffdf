/*
 * Four nullable strings, of which only dot is var and can be reassigned.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

data class CommissionManageData(
        val vol: String?,
        val com: String?,
        var dot: String?,
        val cooperation_way: String?)
