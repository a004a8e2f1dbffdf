package com.meltevik.company.reconsitution.mvp.model.entity

/**
 * 佣金管理icon
 */
data class CommissionManageIcon(var itemName: String?,
                                var itemImg: Int?,
                                var itemIntent: String?,
                                var dot:String?) {
}
