/*
 * Tests SubmitSettleCommissionActivity, started the way the 可结佣 tab starts it: the order ids go in
 * a string list inside the BUNDLE_2 bundle. fillForm makes each choice through the field's bottom
 * popup: bank account, invoice type, invoice point, tax difference and then commission type. The
 * amount list's third row is what the tests read afterwards. One test runs end to end. It adds a
 * third bank account over InvoiceService, submits order 10001 through the confirm dialog, then
 * watches the 可结佣 list drop the order and the 待结佣 list gain it. The other tests cover the refund
 * row, the toasts for missing choices, and an order the server refuses.
 */
package com.meltevik.company.commission

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.meltevik.company.R
import com.meltevik.company.reconsitution.mvp.model.service.InvoiceService
import com.meltevik.company.reconsitution.mvp.ui.adapter.SettleCommissionAbleAdapter
import com.meltevik.company.reconsitution.mvp.ui.adapter.SettleCommissionWaitAdapter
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
        // The key layout matches what SettleCommissionTest sees the 可结佣 tab send.
        val intent = Intent(app, SubmitSettleCommissionActivity::class.java)
                .putExtra("BUNDLE_2", Bundle().apply { putStringArrayList("BUNDLE_1", arrayListOf(*orderIds)) })
        return Robolectric.buildActivity(SubmitSettleCommissionActivity::class.java, intent).setup().get()
    }

    /**
     * The safe calls yield null before any popup has opened, so choose can keep polling without
     * throwing.
     */
    private fun pickerList() = shadowOf(app).latestPopupWindow?.contentView?.findViewById<RecyclerView>(R.id.rvBottom2TopWindow)

    /** Opens a field's bottom picker (once the form's data has come and the picker has the item) and picks the item. */
    private fun choose(activity: SubmitSettleCommissionActivity, field: Int, position: Int) {
        // The click sits inside the wait loop because a field gets its click listener only once
        // the form's data has come. The missing-choices test waits for that listener too. Each
        // round clicks again, until the latest popup's list holds the wanted position.
        waitFor {
            activity.findViewById<View>(field).performClick()
            (pickerList()?.adapter?.itemCount ?: 0) > position
        }
        // Takes the popup again, since each click in the loop may have opened a new one.
        tap(pickerList()!!, position, R.id.tvItemBottom2Top)
    }

    private fun fillForm(activity: SubmitSettleCommissionActivity, commissionType: Int, bank: Int = 0) {
        // Commission type comes last: picked earlier, the screen answers "请先选择机构承担税差" instead of
        // opening its list, as submitAsksForEachChoiceFirst checks.
        choose(activity, R.id.ltrEditBankBankAccount, bank)
        choose(activity, R.id.ltrEditInvoiceType, 0)
        choose(activity, R.id.ltrEditInvoicePoint, 0)
        choose(activity, R.id.ltrEditInvoiceDifference, 1)
        choose(activity, R.id.ltrEditCommissionType, commissionType)
    }

    private fun amountRow(activity: SubmitSettleCommissionActivity, position: Int): LeftTextRightEdit {
        val list = activity.findViewById<RecyclerView>(R.id.rvSettleCommissionType)
        // Rows of the amount list appear only after the choices are processed and laid out, so the
        // holder is awaited.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.ltrItemSubmitCommissionType)
    }

    private fun list(settle: SettleCommissionActivity, tab: Int) = settle.supportFragmentManager
            .findFragmentByTag("android:switcher:${R.id.vpSettleCommission}:$tab")!!.requireView().findViewById<RecyclerView>(R.id.recycler)

    @Test
    fun submittedOrdersMoveToTheWaitList() {
        // an account added under 机构开票信息, as its form adds it, is offered after the agency's two
        val added = hashMapOf("bank_account" to "申城置业有限公司", "bank_name" to "交通银行静安支行", "bank_no" to "6222600300000003",
                "invoice_type" to "1", "invoice_ratio" to "1", "notification_letter" to """["http://static.example/explain/203.png"]""")
        // Adding the account first makes it the third offered choice, which fillForm then picks
        // with bank = 2.
        assertEquals(200, service(InvoiceService::class.java).addInvoiceInformation(added).blockingFirst().code)
        val settle = Robolectric.buildActivity(SettleCommissionActivity::class.java, Intent(app, SettleCommissionActivity::class.java)).setup().get()
        val settleable = list(settle, 0)
        // The settleable list has to be loaded before the submit, so that the reload can later be
        // seen as "10002" taking position 0 from "10001".
        waitFor { settleable.adapter?.itemCount == 5 }
        val activity = open("10001")
        fillForm(activity, 0, bank = 2)
        // Choosing the account fills the bank name from the chosen entry.
        assertEquals("交通银行静安支行", activity.findViewById<LeftTextRightEdit>(R.id.ltrEditBankBankName).rightTextShow)
        // 64,000.00 less the 3% the agency bears
        assertEquals("本次结佣", amountRow(activity, 2).leftText)
        // Row 2 is the 本次结佣 row once commission type 0 is chosen.
        assertEquals("62,080.00元", amountRow(activity, 2).rightTextShow)
        activity.findViewById<View>(R.id.btnSubmitSettleCommission).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen finishes only after the confirmed submit succeeds, which is when the success
        // toast below has been shown.
        waitFor { activity.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // the 可结佣 list reloads on the submit's refresh event, without the submitted order
        waitFor { (settleable.adapter as SettleCommissionAbleAdapter).data[0].order_id == "10002" }
        // 申请结佣 opened again lists it under 待结佣
        val waiting = Robolectric.buildActivity(SettleCommissionActivity::class.java, Intent(app, SettleCommissionActivity::class.java)).setup().get()
        // This is a second instance of the settle screen, which loads its lists afresh from the
        // server.
        waiting.findViewById<ViewPager>(R.id.vpSettleCommission).currentItem = 1
        waitFor { list(waiting, 1).adapter?.itemCount == 2 }
        // "10003" is the order already waiting, and the submitted "10001" now comes before it.
        assertEquals(listOf("10001", "10003"), (list(waiting, 1).adapter as SettleCommissionWaitAdapter).data.map { it.order_id })
    }

    @Test
    fun refundRowOpensTheRefundedOrders() {
        val activity = open("10002")
        fillForm(activity, 1)
        // With commission type 1 on order 10002, row 2 shows a chosen amount, not an editable one:
        // the negative total of refunded orders.
        assertEquals("-5,000.00元", amountRow(activity, 2).rightChooseText)
        tap(activity.findViewById(R.id.rvSettleCommissionType), 2, R.id.ltrItemSubmitCommissionType)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReturnResidenceDetailActivity::class.java.name, started.component!!.className)
        // Building the detail screen from the captured intent gives it exactly the extras the form
        // sent.
        val detail = Robolectric.buildActivity(ReturnResidenceDetailActivity::class.java, started).setup().get()
        // One child row means the single refunded order has been bound.
        val row = detail.findViewById<RecyclerView>(R.id.recycler).also { waitFor { it.childCount == 1 } }.getChildAt(0)
        assertEquals("30001", row.findViewById<LeftTextRightText>(R.id.ltrReturnOrderId).rightText)
        // The detail shows the refund amount as positive, while the form's row showed it negated.
        assertEquals("5,000.00元", row.findViewById<LeftTextRightText>(R.id.ltrThisReturnCommission).rightText)
    }

    @Test
    fun submitAsksForEachChoiceFirst() {
        val activity = open("10002")
        // The click listener on the first field marks the form's data as loaded; the button would
        // otherwise be tested before the screen is ready.
        waitFor { activity.findViewById<View>(R.id.ltrEditBankBankAccount).hasOnClickListeners() }
        activity.findViewById<View>(R.id.btnSubmitSettleCommission).performClick()
        // The bank account is the first choice checked, so its toast comes first.
        assertEquals("请选择开户名称", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.ltrEditCommissionType).performClick()
        assertEquals("请先选择机构承担税差", ShadowToast.getTextOfLatestToast())
        // Both refusals leave the screen open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun ordersNoLongerSettleableShowTheServerMessage() {
        // 10003 is the order the 待结佣 tab lists; opening the form with it makes the server refuse,
        // and the toast is the only visible effect.
        open("10003")
        waitFor { ShadowToast.getTextOfLatestToast() == "订单不可结佣" }
    }
}
