/*
 * Covers the commission home and the apply-for-commission screen of the old flow, relying on
 * StandInScreens for the server, the signed-in session and the touch and dialog helpers. Each test
 * builds its activity with Robolectric and waits for the server's data to appear. It then ticks
 * rows, picks the menu action and confirms the dialogs in the order the screen shows them. Results
 * are checked on the server with the same signed ticket query the app uses.
 */
package com.meltevik.company.mvp.commission

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.ui.activity.WebActivity
import com.meltevik.company.mvp.ui.commission.CommissionActivity
import com.meltevik.company.mvp.ui.commission.CommissionListFragment
import com.meltevik.company.mvp.ui.commission.CommissionManagerActivity
import com.meltevik.company.mvp.ui.commission.TicketActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.rey.material.app.Dialog
import com.rey.material.app.DialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The commission home and applying for commission. */
@RunWith(RobolectricTestRunner::class)
class CommissionApplyTest : StandInScreens() {

    @Test
    fun homeShowsIndexAndOpensTiles() {
        val home = Robolectric.buildActivity(CommissionManagerActivity::class.java).setup().get()
        // The deal count showing 8 marks the index as loaded, and the other fields are read only
        // after that.
        waitFor { home.findViewById<TextView>(R.id.tv_deal_count).text == "8" }
        assertEquals("29000", home.findViewById<TextView>(R.id.tv_over_comission).text.toString())
        assertEquals("分销合作", home.findViewById<TextView>(R.id.tvTitle).text.toString())
        val tiles = home.findViewById<RecyclerView>(R.id.tv_commission_recycler)
        // Tile 3 carries a visible dot view once the index is loaded.
        assertEquals(View.VISIBLE, tiles.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.v_menu_dot).visibility)
        tap(tiles, 1, R.id.ll_menu_item)
        assertEquals(TicketActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun normalTabSubmitsTickedDealsAndOpensInvoiceInfo() {
        val screen = Robolectric.buildActivity(CommissionActivity::class.java).setup().get()
        val tab = screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout_commission)
        tab.getTabAt(1)!!.select()
        // listOf here is the private helper below, not the standard-library function, and it
        // returns that tab's RecyclerView.
        val list = listOf(screen, "normal")
        waitFor { list.adapter?.itemCount == 1 }
        // Ticks the only normal deal; the menu action then works on the ticked rows.
        tap(list, 0, R.id.cbx_commission)
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_jy))
        // Two confirmations follow in order: the apply question, then one showing the invoice
        // amount, 26000 for this deal.
        confirm("确认要申请结佣吗？")
        confirm("发票金额：26000元")
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The page is fetched from the URL passed in WEB_URL and must contain the
        // invoice-information heading and city_id 1.
        assertTrue(URL(web.getStringExtra("WEB_URL")).readText().contains("<h1>开票信息</h1><p>city_id: 1</p>"))
        // The new ticket is looked up among the server's upload-status tickets by amount and mode.
        assertTrue(tickets("upload").any { it.amount == "26000" && it.mode == "normal" })
    }

    @Test
    fun advanceTabSettlesTheChosenModeInATicket() {
        val screen = Robolectric.buildActivity(CommissionActivity::class.java).setup().get()
        val list = listOf(screen, "advance")
        waitFor { list.adapter?.itemCount == 2 }
        tap(list, 0, R.id.cbx_commission)
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_jy))
        var choice: Dialog? = null
        // The mode choice is a material DialogFragment, not an AlertDialog, so it is found among
        // the fragments. The lambda stores it in choice and ends the wait once it exists.
        waitFor { choice = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog as Dialog?; choice != null }
        choice!!.findViewById<View>(Dialog.ACTION_POSITIVE).performClick()
        // Choosing advance settlement adds a warning confirmation before the amount dialog, which
        // shows 28800 here.
        confirm("您选择的“提前结佣”方式可能会使您的佣金减少！确定要选择“提前结佣”吗？确定后将无法修改。")
        confirm("发票金额：28800元")
        assertTrue(tickets("upload").any { it.amount == "28800" && it.mode == "advance" })
    }

    @Test
    fun nothingTickedAsksForSelection() {
        val screen = Robolectric.buildActivity(CommissionActivity::class.java).setup().get()
        waitFor { listOf(screen, "advance").adapter?.itemCount == 2 }
        // With nothing ticked, the action stops at a toast and shows no dialog.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_jy))
        assertEquals("请选择需要结佣的项目", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Picks the CommissionListFragment whose ApiSigner.TITLE argument equals mode. first throws if
     * none matches, and arguments!! fails for a matching fragment built without arguments.
     */
    private fun listOf(screen: CommissionActivity, mode: String): RecyclerView =
            screen.supportFragmentManager.fragments.first { it is CommissionListFragment && it.arguments!!.getString(ApiSigner.TITLE) == mode }
                    .requireView().findViewById(R.id.recycler)
}
