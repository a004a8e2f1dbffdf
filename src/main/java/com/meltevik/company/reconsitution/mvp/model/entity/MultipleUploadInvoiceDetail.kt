/*
 * Pairs an optional commission detail with an item type, which a multi-item adapter reads through
 * MultiItemEntity to pick each row's layout.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultipleUploadInvoiceDetail(override val itemType: Int, var invoicesCommissionDetail: UploadInvoicesCommissionDetail?) : MultiItemEntity {

    companion object {
        /**
         * The five codes, 0 to 4, must stay distinct.
         */
        const val COMMISSION_INFORMATION: Int = 0
        const val INVOICE_INFORMATION: Int = 1
        const val UPLOAD_INVOICE_IMG: Int = 2
        const val UPLOAD_COMMISSION_IMG: Int = 3
        const val ORDER_DETAIL_LIST: Int = 4
    }
}
