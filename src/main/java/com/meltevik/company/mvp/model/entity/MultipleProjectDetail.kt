/*
 * Wraps an optional ProjectDetailBean with an integer item type, so a multi-type list adapter can
 * pick the row layout for it.
 */
package com.meltevik.company.mvp.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultipleProjectDetail(override val itemType: Int, var nodeBean: ProjectDetailBean?) : MultiItemEntity {

    /**
     * Type codes 1 to 9 are all distinct, so any new code needs an unused value.
     */
    companion object {
        val PROJECT_YJ = 1
        val YJ_PLAN = 2
        val HZ_RULE = 3
        val NEW_DYNAMIC = 4
        val YH_INFO = 5
        val TITLE_HOR_RECYCLE = 6
        val PROJECT_INFO = 7
        val PROJECT_DETAIL = 8
        val SPECIAL_REWARD = 9
    }
}
