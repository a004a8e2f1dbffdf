/*
 * Pairs two nullable URL strings, one as h5url and one as pdfurl.
 */
package com.meltevik.company.mvp.model.entity

data class H5PdfUrlInfo(
    val h5url: String?,
    val pdfurl: String?
)
