package com.meltevik.company.mvp.ui.commission

import android.content.Intent
import android.os.Bundle
import com.meltevik.company.R
import com.meltevik.company.app.util.UtilTools
import com.meltevik.company.di.component.PayCommissionComponent
import com.meltevik.company.di.module.PayCommissionModule
import com.meltevik.company.mvp.contract.ReservedContractB
import com.meltevik.company.mvp.presenter.PayCommissionNewPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.fragment.TicketListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

/**
 * Paid-commission screen. All content comes from a TicketListFragment placed in rl_container.
 */
class PayCommissionActivity : BaseActivity<PayCommissionNewPresenter>(),
        ReservedContractB.ReservedBView {

    override fun setupActivityComponent(appComponent: AppComponent) {
        PayCommissionComponent
                .builder()
                .appComponent(appComponent)
                .payCommissionModule(PayCommissionModule(this))
                .build()
                .inject(this)
    }

    override fun initViews(bundle: Bundle?) {
        title = "已结佣金"
        supportFragmentManager.beginTransaction().apply {
            // The fragment receives "pay" under UtilTools.TITLE, which is the key it reads its
            // title from. setLoaded(true) is set before the transaction is committed.
            b(R.id.rl_container, TicketListFragment().apply {
                arguments = Bundle().apply {
                    putString(UtilTools.TITLE, "pay")
                }
                setLoaded(true)
            })
        }.commit()
    }

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun showMessage(message: String) {
        ArmsUtils.bt(message)
    }

    override fun launchIntent(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killActivity() {
        finish()
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_pay_commission
    }
}
