/*
 * Immutable row of four nullable text fields, used as entries in CommissionDetailOrder's
 * commission list.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

data class Commission(val basic: String?,
                      val label: String?,
                      val step: String?,
                      val type: String?)
