/*
 * Holds three nullable strings for one photo; Serializable lets a list of them be written into a
 * Bundle.
 */
package com.meltevik.company.mvp.model.entity

import java.io.Serializable

/**
 * One photo of the gallery (PhotoActivity), handed over as an ArrayList in the intent extras.
 */
class PhotoBean : Serializable {
    var name: String? = null
    var imgUrl: String? = null
    var desc: String? = null
}
