package com.meltevik.company.reconsitution.mvp.model.entity

import java.util.ArrayList

/**
 * 佣金提交
 */
data class CommissionPreSubmit(val bank_account: ArrayList<BankAccount>?,
                               val distributor_ratio: ArrayList<Bottom2TopEntity>?,
                               val invoice_ratio: ArrayList<Bottom2TopEntity>?,
                               val invoice_type: ArrayList<Bottom2TopEntity>?,
                               val order_no: String?) {
}
