/*
 * Turns the new part's distributor_cooperation code into a cooperation label, with KA and STRATEGY
 * matched exactly.
 */
@file:JvmName("UserModelEntityKt")

package com.meltevik.company.mvp.model.entity

/**
 * A null new, a null code or any other code falls to 普通合作.
 */
fun UserModelEntity.getCooperationType(): String {
    return when (this.new?.distributor_cooperation) {
        "KA" -> {
            "KA合作"
        }
        "STRATEGY" -> {
            "战略合作"
        }
        else -> {
            "普通合作"
        }
    }
}
