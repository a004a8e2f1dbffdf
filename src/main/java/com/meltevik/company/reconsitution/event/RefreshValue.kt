/*
 * Carries one refresh string that is private, with no accessor, so only this class sees it.
 */
package com.meltevik.company.reconsitution.event

class RefreshValue(private val refresh: String)
