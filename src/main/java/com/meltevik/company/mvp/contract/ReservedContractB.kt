package com.meltevik.company.mvp.contract

import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

/**
 * Contract with no methods beyond the two base interfaces.
 */
interface ReservedContractB {
    interface ReservedBView : c_2
    interface ReservedBModel : a_2
}
