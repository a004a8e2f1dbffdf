/*
 * Declares empty view and model interfaces that add nothing beyond IView and IModel.
 */
package com.meltevik.company.reconsitution.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface DraftContract {
    interface DraftView: IView{

    }

    interface DraftModel: IModel{

    }
}
