/*
 * Pairs a plan label with its commission entries, listed by CommissionOrderDetail.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

import java.util.ArrayList

data class CommissionPlan(val commission: ArrayList<Commission>?,
                          val plan: String?)
