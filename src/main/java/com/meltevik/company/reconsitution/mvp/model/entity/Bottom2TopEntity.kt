/*
 * Pairs a nullable id and name, both reassignable after construction.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

data class Bottom2TopEntity(var id: String?, var name: String?)
