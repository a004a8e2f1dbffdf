/*
 * Wraps a nullable list of SettleCommissionData entries in its data property.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

import java.util.ArrayList

data class SettleCommission(
        val data: ArrayList<SettleCommissionData>?
)
