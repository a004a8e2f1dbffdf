/*
 * Carries a single URL string, which may be null.
 */
package com.meltevik.company.reconsitution.mvp.model.entity

data class UrlBean(val url: String?)
