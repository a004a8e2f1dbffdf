package com.meltevik.company.mvp.contract

import com.jess.arms.mvp.a_2
import com.jess.arms.mvp.c_2

/**
 * Contract with no methods beyond the base interfaces.
 */
interface ReservedContractD {
    interface ReservedDView : c_2
    interface ReservedDModel : a_2
}
