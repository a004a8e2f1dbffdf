/*
 * Holds seven nullable string fields, phid through phimg_large, for one house entry.
 */
package com.meltevik.company.mvp.model.entity

data class House(
    val phid: String?,
    val phname: String?,
    val phimg: String?,
    val phdesc: String?,
    val phprice: String?,
    val phremain: String?,
    val phimg_large: String?
)
