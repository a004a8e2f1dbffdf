package com.meltevik.company.mvp.ui.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meltevik.company.mvp.model.entity.CommissionBean

/**
 * One row of the commission detail list. itemType 1 is an invoice image (its path or URL in
 * commissionBean.project_name, empty for the add slot), 2 is a commission row.
 */
class MultipleCommissionDetail(override val itemType: Int, val commissionBean: CommissionBean) : MultiItemEntity
