/*
 * Row state where clickMode defaults to -1 and isHeader to true.
 */
package com.meltevik.company.mvp.model.entity

data class VHContentBean(
    var clickMode: Int = -1,
    var isHeader: Boolean = true,
    var contentTitle: String,
    val bsid: String
)
