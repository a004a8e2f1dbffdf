/*
 * Holds a type string, an integer mode and a list type, all read-only.
 */
package com.meltevik.company.params

class TypedListParams(val type: String, val mode: Int, val listType: String)
