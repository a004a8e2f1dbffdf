package com.meltevik.company.commission

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meltevik.company.R
import com.meltevik.company.reconsitution.mvp.ui.adapter.SettleCommissionAbleAdapter
import com.meltevik.company.reconsitution.mvp.ui.commission.ReturnResidenceDetailActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.SubmitSettleCommissionActivity
import com.meltevik.company.reconsitution.mvp.ui.widget.LeftTextRightEdit
import com.meltevik.company.reconsitution.mvp.ui.widget.LeftTextRightText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** 提交申请: the settlement form of the chosen orders, its pickers, and the submit (on a phone tall enough for the whole form). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SubmitSettleCommissionTest : CommissionScreens() {

    /** The screen as the 可结佣 tab starts it. */
    private fun open(vararg orderIds: String): SubmitSettleCommissionActivity {
        val intent = Intent(app, SubmitSettleCommissionActivity::class.java)
                .putExtra("BUNDLE_2", Bundle().apply { putStringArrayList("BUNDLE_1", arrayListOf(*orderIds)) })
        return Robolectric.buildActivity(SubmitSettleCommissionActivity::class.java, intent).setup().get()
    }

    private fun pickerList() = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvBottom2TopWindow)

    /** Opens a field's bottom picker (once it has its items) and picks one. */
    private fun choose(activity: SubmitSettleCommissionActivity, field: Int, position: Int, items: Int) {
        waitFor {
            activity.findViewById<View>(field).performClick()
            pickerList().adapter?.itemCount == items
        }
        tap(pickerList(), position, R.id.tvItemBottom2Top)
    }

    private fun fillForm(activity: SubmitSettleCommissionActivity, commissionType: Int) {
        choose(activity, R.id.ltrEditBankBankAccount, 0, 1)
        choose(activity, R.id.ltrEditInvoiceType, 0, 2)
        choose(activity, R.id.ltrEditInvoicePoint, 0, 2)
        choose(activity, R.id.ltrEditInvoiceDifference, 1, 2)
        choose(activity, R.id.ltrEditCommissionType, commissionType, 2)
    }

    private fun amountRow(activity: SubmitSettleCommissionActivity, position: Int): LeftTextRightEdit {
        val list = activity.findViewById<RecyclerView>(R.id.rvSettleCommissionType)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.ltrItemSubmitCommissionType)
    }

    @Test
    fun submittedOrdersLeaveTheSettleableList() {
        val settle = Robolectric.buildActivity(SettleCommissionActivity::class.java, Intent(app, SettleCommissionActivity::class.java)).setup().get()
        val settleable = settle.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vpSettleCommission}:0")!!
                .requireView().findViewById<RecyclerView>(R.id.recycler)
        waitFor { settleable.adapter?.itemCount == 2 }
        val activity = open("10001")
        fillForm(activity, 0)
        assertEquals("招商银行北京分行", activity.findViewById<LeftTextRightEdit>(R.id.ltrEditBankBankName).rightTextShow)
        // 64,000.00 less the 3% the agency bears
        assertEquals("本次结佣", amountRow(activity, 2).leftText)
        assertEquals("62,080.00元", amountRow(activity, 2).rightTextShow)
        activity.findViewById<View>(R.id.btnSubmitSettleCommission).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // the 可结佣 list reloads on the submit's refresh event, without the submitted order
        waitFor { settleable.adapter?.itemCount == 1 }
        assertEquals("10002", (settleable.adapter as SettleCommissionAbleAdapter).data[0].order_id)
    }

    @Test
    fun refundRowOpensTheRefundedOrders() {
        val activity = open("10002")
        fillForm(activity, 1)
        assertEquals("-5,000.00元", amountRow(activity, 2).rightChooseText)
        tap(activity.findViewById(R.id.rvSettleCommissionType), 2, R.id.ltrItemSubmitCommissionType)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReturnResidenceDetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(ReturnResidenceDetailActivity::class.java, started).setup().get()
        val row = detail.findViewById<RecyclerView>(R.id.recycler).also { waitFor { it.childCount == 1 } }.getChildAt(0)
        assertEquals("30001", row.findViewById<LeftTextRightText>(R.id.ltrReturnOrderId).rightText)
        assertEquals("5,000.00元", row.findViewById<LeftTextRightText>(R.id.ltrThisReturnCommission).rightText)
    }

    @Test
    fun submitAsksForEachChoiceFirst() {
        val activity = open("10002")
        waitFor { activity.findViewById<View>(R.id.ltrEditBankBankAccount).hasOnClickListeners() }
        activity.findViewById<View>(R.id.btnSubmitSettleCommission).performClick()
        assertEquals("请选择开户名称", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.ltrEditCommissionType).performClick()
        assertEquals("请先选择机构承担税差", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun ordersNoLongerSettleableShowTheServerMessage() {
        open("10003")
        waitFor { ShadowToast.getTextOfLatestToast() == "订单不可结佣" }
    }
}
