/*
 * Declares the method that injects fields, such as savePresenter, into CompanyApplication.
 */
package com.meltevik.company.di.component

import com.meltevik.company.CompanyApplication

interface CompanyApplicationInjector {
    fun inject(application: CompanyApplication)
}
