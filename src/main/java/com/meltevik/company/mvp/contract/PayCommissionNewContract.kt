/*
 * Gives the view and the model distinct types to bind, though they declare nothing of their own.
 */
package com.meltevik.company.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * Contract with no methods beyond the two base interfaces.
 */
interface PayCommissionNewContract {
    interface PayCommissionNewView : IView
    interface PayCommissionNewModel : IModel
}
