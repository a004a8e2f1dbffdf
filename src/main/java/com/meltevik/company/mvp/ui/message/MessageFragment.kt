/*
 * Shows a paged list of messages in a swipe-refresh recycler, marks a tapped message as read
 * through the presenter, and then opens a screen chosen from the message's data. onUiReady asks
 * the presenter for messages. showMessageList builds or updates the adapter, and setData wires the
 * tap handler. A tap stores the message and its row in shared fields. An unread message is first
 * sent to the presenter, and showReadResult later uses those fields to refresh the row and
 * continue. Old-interface messages navigate by message_type. New ones navigate by the jump goto
 * value, which may ask the presenter for an order status that showMessageDetail turns into a
 * screen.
 */
package com.meltevik.company.mvp.ui.message

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meltevik.company.R
import com.meltevik.company.di.component.DaggerMessageComponent
import com.meltevik.company.di.provider.MessageModule
import com.meltevik.company.mvp.contract.MessageContract
import com.meltevik.company.mvp.model.MessageOrderStatus
import com.meltevik.company.mvp.model.entity.NewMessageBean
import com.meltevik.company.mvp.presenter.MessagePresenter
import com.meltevik.company.mvp.ui.ArmBaseSwipeRecyclerFragment
import com.meltevik.company.mvp.ui.adapter.MessageAdapter
import com.meltevik.company.mvp.ui.commission.CommissionActivity
import com.meltevik.company.mvp.ui.commission.TicketDetailActivity
import com.meltevik.company.mvp.ui.orgadmin.project.CooperationProjectDetailActivity
import com.meltevik.company.mvp.ui.orgadmin.project.SignProjectActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesCommissionDetailActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class MessageFragment : ArmBaseSwipeRecyclerFragment<NewMessageBean, MessagePresenter>(), MessageContract.MessageView {
    /**
     * Chooses which id becomes mid: 0 takes the jump_json baid, any other value takes message_id.
     * It is also passed to requestMessages and readOldMessage, and it is only assigned its default
     * here.
     */
    var position: Int = 0
    /**
     * Read from the fragment arguments in onUiReady and forwarded unchanged to requestMessages.
     */
    private var isSky = false
    var mid = ""
    /**
     * Set only by a tap. showReadResult reads it, so that callback arriving before any tap would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var messageModel: NewMessageBean
    /**
     * Row index in the adapter data that showReadResult overwrites with the now-read message.
     */
    private var itemPosition: Int = 0

    fun onEmptyView() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds the Dagger component with this fragment as the view given to MessageModule and
     * injects its dependencies into the fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .messageModule(MessageModule(this))
                .build()
                .inject(this)
    }

    /**
     * The data argument is ignored. requireView throws IllegalStateException if the fragment has
     * no view yet.
     */
    override fun setData(data: Any?) {
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            addOnItemTouchListener(object : OnItemChildClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
                    when (view.id) {
                        R.id.ll_message -> {
                            // The cast assumes every adapter item is a NewMessageBean.
                            messageModel = adapter.data[index] as NewMessageBean
                            itemPosition = index
                            // With position 0 and no baid in jump_json, mid becomes "".
                            this@MessageFragment.mid = if (position == 0) {
                                messageModel.jump_json_param?.jump_json?.baid ?: ""
                            } else {
                                messageModel.message_id ?: ""
                            }
                            /**
                             * 新老接口区分。
                             */
                            if (messageModel.is_old_message == true) {
                                // Reached only when is_old_message is exactly true. A null or
                                // false flag takes the new-interface branch.
                                if (messageModel.read_status == true) {
                                    navigateByMessageType(messageModel)
                                } else {
                                    // Navigation waits for showReadResult; only an already-read
                                    // message navigates at once.
                                    presenter?.readOldMessage(mid, position)
                                }
                            } else {
                                if (messageModel.read_status == true) {
                                    navigateByJump(messageModel)
                                } else {
                                    // The new interface uses message_id and the tapped index
                                    // directly, not mid or position.
                                    presenter?.readNewMessage(messageModel.message_id
                                            ?: "", index)
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onUiReady() {
        // Null arguments, or a missing key, give false.
        isSky = (arguments != null) && arguments!!.getBoolean("isSky")
        // pageIndex comes from the base fragment.
        presenter?.requestMessages(pageIndex, position, isSky)
    }

    override fun showMessageList(newMessageEntity: ArrayList<NewMessageBean>) {
        // The first result creates the adapter. Later results go through the base class's
        // updateData.
        if (adapter == null) {
            adapter = MessageAdapter(newMessageEntity)
        } else {
            updateData(newMessageEntity)
        }
    }

    override fun showReadResult(info: String) {
        // The info text is not used. The stored message is marked read, written back at
        // itemPosition, and the list is reset to redraw the row. Navigation then follows the same
        // rule as a tap on an already-read message.
        messageModel.read_status = true
        adapter?.data?.set(itemPosition, messageModel)
        adapter?.setNewData(adapter?.data)
        if (messageModel.is_old_message == true) {
            navigateByMessageType(messageModel)
        } else {
            navigateByJump(messageModel)
        }
    }

    override fun onRefresh() {
        // Only shows the refresh indicator on the first page; no request is made here.
        if (pageIndex == 1) showRefresh()
    }

    override fun onLoadMore() {
        hideRefresh()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * 老接口跳转
     */
    fun navigateByMessageType(messageModel: NewMessageBean) {
        // A null or unlisted message_type opens nothing.
        when (messageModel.message_type) {
            "signing_message" -> {
                val projectIds = messageModel.jump_json_param?.jump_json?.project_id
                // A null or empty project_id opens SignProjectActivity with project_id "".
                // Otherwise CooperationProjectDetailActivity is opened with that id.
                val intent = if (projectIds.isNullOrEmpty()) {
                    Intent(ourActivity, SignProjectActivity::class.java)
                } else {
                    Intent(ourActivity, CooperationProjectDetailActivity::class.java)
                }
                intent.putExtra("msgType", "signing_message")
                intent.putExtra("BUNDLE_3", "no")
                intent.putExtra("sign_url", messageModel.jump_url)
                if (projectIds.isNullOrEmpty()) {
                    intent.putExtra("project_id", "")
                } else {
                    intent.putExtra("project_id", projectIds)
                }
                startActivity(intent)
            }
            "detail_message" -> {
                val intent = Intent(ourActivity, TicketDetailActivity::class.java)
                // A missing baid is sent as "".
                val msgId = messageModel.jump_json_param?.jump_json?.baid ?: ""
                intent.putExtra("msgId", msgId)
                startActivity(intent)
            }
            "advance_message" -> {
                val intent = Intent(ourActivity, CommissionActivity::class.java)
                intent.putExtra("msgType", "advance_message")
                startActivity(intent)
            }

            "normal_message" -> {
                val intent = Intent(ourActivity, CommissionActivity::class.java)
                intent.putExtra("msgType", "normal_message")
                startActivity(intent)
            }
        }
    }

    /**
     * 新接口按订单状态跳转。
     */
    override fun showMessageDetail(newMessageBean: NewMessageBean, s: String?) {
        // A missing order_id becomes "". A status that matches none of the branches opens nothing.
        val orderId = newMessageBean.jump_json_param?.jump_json?.order_id ?: ""
        if (s == MessageOrderStatus.WAIT_UPLOAD) {
            // BUNDLE_2 carries a code per status, from "1" to "5". AUDIT_PASSED and WAIT_PAY share
            // "3", while WAIT_PRIMARY_AUDIT opens SettleCommissionActivity without extras.
            val intent = Intent(ourActivity, UploadInvoicesCommissionDetailActivity::class.java)
            intent.putExtra("BUNDLE_1", orderId)
            intent.putExtra("BUNDLE_2", "1")
            startActivity(intent)
        } else if (s == MessageOrderStatus.WAIT_PRIMARY_AUDIT) {
            startActivity(Intent(ourActivity, SettleCommissionActivity::class.java))
        } else if (s == MessageOrderStatus.WAIT_FINAL_AUDIT) {
            val intent = Intent(ourActivity, UploadInvoicesCommissionDetailActivity::class.java)
            intent.putExtra("BUNDLE_1", orderId)
            intent.putExtra("BUNDLE_2", "2")
            startActivity(intent)
        } else if (s == MessageOrderStatus.AUDIT_PASSED || s == MessageOrderStatus.WAIT_PAY) {
            val intent = Intent(ourActivity, UploadInvoicesCommissionDetailActivity::class.java)
            intent.putExtra("BUNDLE_1", orderId)
            intent.putExtra("BUNDLE_2", "3")
            startActivity(intent)
        } else if (s == MessageOrderStatus.AUDIT_REJECT) {
            val intent = Intent(ourActivity, UploadInvoicesCommissionDetailActivity::class.java)
            intent.putExtra("BUNDLE_1", orderId)
            intent.putExtra("BUNDLE_2", "4")
            startActivity(intent)
        } else if (s == MessageOrderStatus.PAY_SUCCEED) {
            val intent = Intent(ourActivity, UploadInvoicesCommissionDetailActivity::class.java)
            intent.putExtra("BUNDLE_1", orderId)
            intent.putExtra("BUNDLE_2", "5")
            startActivity(intent)
        }
    }

    /**
     * 新接口跳转
     */
    fun navigateByJump(messageModel: NewMessageBean) {
        // A null goto, or a value other than the two below, opens nothing.
        val goTo = messageModel.jump_json_param?.jump_json?.goto
        if (goTo != null) {
            when (goTo) {
                "commissionDetail" -> {
                    val orderId = messageModel.jump_json_param?.jump_json?.order_id
                    // Removes every case-sensitive "SG-" before asking for the status, so
                    // "SG-1024" becomes "1024". A null order_id sends no request. The message
                    // travels with the id, matching showMessageDetail, which takes a message
                    // together with a status.
                    orderId?.replace("SG-", "", false)?.run {
                        presenter?.requestOrderStatus(this, messageModel)
                    }
                }
                "settleCommission" -> {
                    // Only this tag opens the settlement screen directly. Any other tag requests
                    // the status with order_id as-is, with no "SG-" removal.
                    if (messageModel.message_tag == "app_distributor_issue_settlement_remind") {
                        startActivity(Intent(ourActivity, SettleCommissionActivity::class.java))
                    } else {
                        messageModel.jump_json_param?.jump_json?.order_id?.run {
                            presenter?.requestOrderStatus(this, messageModel)
                        }
                    }
                }
            }
        }
    }
}
