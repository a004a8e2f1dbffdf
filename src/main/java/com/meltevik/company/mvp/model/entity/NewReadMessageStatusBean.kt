/*
 * Wraps one nullable status string, with data-class equality, hashing and copy.
 */
package com.meltevik.company.mvp.model.entity

data class NewReadMessageStatusBean(val status: String?)
