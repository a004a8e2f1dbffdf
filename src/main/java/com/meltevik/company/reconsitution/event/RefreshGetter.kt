/*
 * Carries one refresh string that any holder can read through the public property.
 */
package com.meltevik.company.reconsitution.event

class RefreshGetter(val refresh: String)
