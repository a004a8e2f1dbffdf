/*
 * Holds the project id for an agreement request; the id may be null.
 */
package com.meltevik.company.mvp.model.entity

data class AgreeRequest(val project_id: String?)
