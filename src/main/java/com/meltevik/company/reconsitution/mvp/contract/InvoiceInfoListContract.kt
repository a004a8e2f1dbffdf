/*
 * Declares a list request with no parameters that returns a CompanyInvoiceInformationList, while
 * the view takes an ArrayList of CompanyInvoiceInformation items plus a finishLoading signal, so
 * the wrapper must be unpacked before display.
 */
package com.meltevik.company.reconsitution.mvp.contract

import com.meltevik.company.mvp.model.entity.BaseNewJson
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformation
import com.meltevik.company.reconsitution.mvp.model.entity.CompanyInvoiceInformationList
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface InvoiceInfoListContract {

    interface InvoiceInfoListView: IView{
        fun showInvoiceInformationList(list: ArrayList<CompanyInvoiceInformation>)
        fun finishLoading()
    }

    interface InvoiceInfoListModel: IModel{
        fun getInvoiceInformationList(): Observable<BaseNewJson<CompanyInvoiceInformationList>>
    }

}
