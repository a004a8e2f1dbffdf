/*
 * Shows the paid-commission screen by placing a TicketListFragment in rl_container during
 * initData. The activity itself only does the Dagger injection, shows the loading dialog and
 * routes messages. The list content comes from the fragment, which is set up with the "pay" title
 * argument.
 */
package com.meltevik.company.mvp.ui.commission

import android.content.Intent
import android.os.Bundle
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.di.component.PayCommissionComponent
import com.meltevik.company.di.provider.PayCommissionModule
import com.meltevik.company.mvp.contract.PayCommissionNewContract
import com.meltevik.company.mvp.presenter.PayCommissionNewPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.fragment.TicketListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class PayCommissionActivity : BaseActivity<PayCommissionNewPresenter>(),
        PayCommissionNewContract.PayCommissionNewView {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The module takes this activity as its view, and inject fills the presenter for
        // BaseActivity.
        PayCommissionComponent
                .builder()
                .appComponent(appComponent)
                .payCommissionModule(PayCommissionModule(this))
                .build()
                .inject(this)
    }

    override fun initData(bundle: Bundle?) {
        setTitle("已结佣金")
        // apply fills the transaction first, and commit then runs it; replace clears whatever is
        // already in rl_container.
        supportFragmentManager.beginTransaction().apply {
            // The fragment receives "pay" under ApiSigner.TITLE, which is the key it reads its
            // title from. isLoaded is set before the transaction is committed.
            replace(R.id.rl_container, TicketListFragment().apply {
                arguments = Bundle().apply {
                    putString(ApiSigner.TITLE, "pay")
                }
                isLoaded = true
            })
        }.commit()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        // Messages are shown as a snackbar here, not as a toast.
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_pay_commission
    }
}
