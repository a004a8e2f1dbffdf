/*
 * Holds an integer position together with a folder string, both read-only.
 */
package com.meltevik.company.reconsitution.event

class FolderPosition(val position: Int, val folder: String)
