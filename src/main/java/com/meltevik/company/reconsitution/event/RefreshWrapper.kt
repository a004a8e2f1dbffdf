/*
 * Wraps one refresh string as a private property that nothing outside this class can read.
 */
package com.meltevik.company.reconsitution.event

class RefreshWrapper(private val refresh: String)
