/*
 * Holds a list position and a list type string, both read-only.
 */
package com.meltevik.company.params

class PositionListParams(val position: Int, val listType: String)
