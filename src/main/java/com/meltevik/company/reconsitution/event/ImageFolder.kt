/*
 * Pairs a list of image URL strings with a folder string; the list itself stays mutable.
 */
package com.meltevik.company.reconsitution.event

class ImageFolder(val imageUrls: ArrayList<String>, val folder: String)
