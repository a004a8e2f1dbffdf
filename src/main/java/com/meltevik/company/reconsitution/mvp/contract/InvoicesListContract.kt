/*
 * Declares a paged invoice list request taking page and number as strings; the view renders the
 * UploadInvoicesList result and gets finishLoading to end its loading state.
 */
package com.meltevik.company.reconsitution.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.model.entity.UploadInvoicesList
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface InvoicesListContract {

    interface InvoicesListView: IView{
        fun showInvoicesList(list: UploadInvoicesList)
        fun finishLoading()
    }

    interface InvoicesListModel: IModel{
        fun getInvoicesList(page: String, number: String): Observable<BaseNewJson<UploadInvoicesList>>
    }

}
