/*
 * Names a view and model type pair that only inherit IView and IModel.
 */
package com.meltevik.company.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * Contract with no methods beyond the base interfaces.
 */
interface SignProjectContract {
    interface View : IView
    interface Model : IModel
}
