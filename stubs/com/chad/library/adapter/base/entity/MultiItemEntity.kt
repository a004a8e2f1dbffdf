// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base), whose 2.x line no registry serves;
// written from the app's calls. Kotlin, because the app's entities override it with `override val itemType`.
package com.chad.library.adapter.base.entity

/** An item of a BaseMultiItemQuickAdapter: its itemType picks the row layout registered with addItemType. */
interface MultiItemEntity {
    val itemType: Int
}
