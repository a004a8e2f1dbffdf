/*
 * Wraps one page of project sign entries together with its page index and sign counts.
 */
package com.meltevik.company.mvp.model.entity

data class ProjectSignInfo(var sign_count: String,
                           var not_sign_count: String,
                           var page_index: Int,
                           var list: List<ProjectSignBean>)
