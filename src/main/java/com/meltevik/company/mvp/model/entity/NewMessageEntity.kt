/*
 * Wraps a list of NewMessageBean items under one field.
 */
package com.meltevik.company.mvp.model.entity

import java.util.ArrayList

/**
 * The list itself is non-null, though it may be empty.
 */
data class NewMessageEntity(
        var data: ArrayList<NewMessageBean>
)
