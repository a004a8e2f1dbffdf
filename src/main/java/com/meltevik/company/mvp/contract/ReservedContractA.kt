package com.meltevik.company.mvp.contract

import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

/**
 * Contract with no methods; it keeps the view and model pair ready for later use.
 */
interface ReservedContractA {
    interface ReservedAView : c_2
    interface ReservedAModel : a_2
}
