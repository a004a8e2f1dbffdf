/*
 * Wraps one result string, private so no code outside the class can read it.
 */
package com.meltevik.company.params

class ResultParams(private val result: String)
