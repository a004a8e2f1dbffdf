/*
 * Shows the details of one commission order: initData reads the order id and status from the
 * launching intent and asks the injected presenter to load them, and the presenter later calls
 * back into showCommissionDetail, which fills the label rows, the plan list and the hint. Loading,
 * messages, navigation and closing are the other view callbacks the presenter drives. The
 * presenter exists only after setupActivityComponent has injected it, so initData relies on that
 * running first.
 */
package com.meltevik.company.reconsitution.mvp.ui.commission

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.meltevik.company.R
import com.meltevik.company.app.formatAmount
import com.meltevik.company.app.formatTwoDecimals
import com.meltevik.company.reconsitution.component.DaggerCommissionDetailComponent
import com.meltevik.company.reconsitution.module.CommissionDetailModule
import com.meltevik.company.reconsitution.mvp.contract.CommissionDetailContract
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionOrderDetail
import com.meltevik.company.reconsitution.mvp.presenter.CommissionDetailPresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.CommissionPlanAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseToolbarActivity
import com.meltevik.company.reconsitution.mvp.ui.widget.OrderInfoDialog
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.dortefen.wmda.autobury.WmdaAgent

import kotlinx.android.synthetic.main.activity_commission_detail.*

class CommissionDetailActivity : BaseToolbarActivity<CommissionDetailPresenter>(), CommissionDetailContract.CommissionDetailView {

    // Returns the layout resource for the base activity to inflate, and does no other setup.
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_commission_detail

    override fun setupActivityComponent(appComponent: AppComponent) {

        // Builds the Dagger component with a module that holds this activity as the view, then
        // injects the presenter that initData and the callbacks use.
        DaggerCommissionDetailComponent.builder().appComponent(appComponent).commissionDetailModule(CommissionDetailModule(this)).build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("订单明细")
        toolbarDivider.visibility = View.GONE
        // Both extras are read as strings and may be null. They are passed to the presenter
        // unchanged.
        val orderId = intent.getStringExtra("BUNDLE_1")
        val status = intent.getStringExtra("BUNDLE_2")

        // With a null presenter the safe call skips the request, so no detail is ever shown.
        presenter?.requestCommissionDetail(orderId, status)
    }


    override fun showCommissionDetail(commissionDetail: CommissionOrderDetail) {
        // The order id row shows the id and the special description joined with no separator.
        ltrTextDetailOrderID.rightText = commissionDetail.order_id + commissionDetail.order_ancient_special_desc
        ltrTextDetailOrderBuildingName.rightText = commissionDetail.building_name.toString()
        ltrTextDetailOrderBroker.rightText = commissionDetail.broker_name.toString()
        ltrTextDetailOrderCustomerName.rightText = commissionDetail.customer_name.toString()
        ltrTextDetailOrderArea.rightText = formatTwoDecimals(commissionDetail.square_meters.toString()) + "㎡"
        ltrTextDetailOrderDealPrice.rightText = formatAmount(commissionDetail.deal_price.toString()) + "元"
        ltrTextDetailOrderBuildingNumber.rightText = commissionDetail.room_no.toString()
        ltrTextDetailOrderHouseType.rightText = commissionDetail.room_model.toString()
        ltrTextDetailOrderOfferDate.rightText = commissionDetail.subscribe_date.toString()
        ltrTextDetailOrderSignOfflineDate.rightText = commissionDetail.sign_offline_date.toString()
        ltrTextDetailOrderSignDate.rightText = commissionDetail.sign_date.toString()
        // Each sign date row is hidden when its date is null or empty. Each row's text is still
        // set on the line above, before this check.
        ltrTextDetailOrderSignOfflineDate.visibility = if (commissionDetail.sign_offline_date.isNullOrEmpty()) View.GONE else View.VISIBLE
        ltrTextDetailOrderSignDate.visibility = if (commissionDetail.sign_date.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (commissionDetail.sign_date == "") {
            ltrTextDetailOrderSignDate.visibility = View.GONE
        }
        rvCommissionDetail.layoutManager = LinearLayoutManager(getOurActivity())
        // If the order has no commission plan, the adapter is set to null and the list stays
        // empty.
        rvCommissionDetail.adapter = commissionDetail.commission_plan?.let { CommissionPlanAdapter(it) }

        // The hint text is shown only while the order is flagged as being modified.
        if (commissionDetail.in_modify_order_processing) {
            tvCommissionDetailHit.visibility = View.VISIBLE
        } else {
            tvCommissionDetailHit.visibility = View.GONE
        }

        // An order with an earlier order id gets its id in the accent color, which marks that the
        // row can be tapped for the dialog below.
        if (!commissionDetail.old_order_id.isNullOrEmpty()) {
            ltrTextDetailOrderID.rightTextView.setTextColor(ContextCompat.getColor(getOurActivity(), R.color.color_FF8008))
        }

        ltrTextDetailOrderID.setOnClickListener {
            // Every tap is reported to the analytics agent, even when no dialog follows.
            WmdaAgent.onViewClick(it)
            if (!commissionDetail.old_order_id.isNullOrEmpty()) {
                // With no original customer id, the dialog gets an empty second line instead of a
                // label with a blank value.
                val customerId = if (commissionDetail.old_order_ancient_customer_id.isNullOrEmpty()) "" else "原始客户ID：${commissionDetail.old_order_ancient_customer_id}"
                val dialog = OrderInfoDialog(getOurActivity(), "原始订单ID：${commissionDetail.old_order_id}", customerId)
                dialog.setPopupGravity(Gravity.CENTER)
                dialog.showPopupWindow()
            }
        }
    }

    override fun showLoading() {
        // Loading is shown and hidden with the base class's dialog helpers, showLoadingDialog and
        // dismissLoading.
        showLoadingDialog()
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun showMessage(message: String) {
        Toast.makeText(getOurActivity(), message, Toast.LENGTH_SHORT).show()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }
    
}
