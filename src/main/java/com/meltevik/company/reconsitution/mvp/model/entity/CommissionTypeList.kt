/*
 * Wraps the list of commission types, which may be null.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

import java.util.ArrayList

data class CommissionTypeList(val commission_type: ArrayList<CommissionType>?) {
}
