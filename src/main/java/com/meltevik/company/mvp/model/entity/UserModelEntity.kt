/*
 * Pairs a nullable New with a nullable Old; either may be absent.
 */
package com.meltevik.company.mvp.model.entity

data class UserModelEntity(val new: New?, val old: Old?)
