/*
 * Gathers the inputs for a commission settlement request and sends them through the presenter. On
 * start it reads the chosen ids from the launching intent and asks the presenter for pre-submit
 * data; the reply reaches showCommissionPreSubmit, which wires the bottom-sheet pickers for bank
 * account, invoice type, invoice ratio, distributor ratio and commission type. Each picker writes
 * its pick into a String id field, and picking a distributor ratio fetches a new commission-type
 * list that arrives later in showCommissionTypeList. The submit button checks the id fields in a
 * fixed order, asks for confirmation, then passes them with the chosen and refund ids to the
 * presenter.
 */
package com.meltevik.company.reconsitution.mvp.ui.commission

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.R
import com.meltevik.company.reconsitution.component.DaggerSubmitSettleCommissionComponent
import com.meltevik.company.reconsitution.module.SubmitSettleCommissionModule
import com.meltevik.company.reconsitution.event.RefreshGetter
import com.meltevik.company.reconsitution.mvp.contract.CommissionSubmitContract
import com.meltevik.company.reconsitution.mvp.model.entity.Bottom2TopEntity
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionPreSubmit
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionType
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionTypeList
import com.meltevik.company.reconsitution.mvp.model.entity.SubmitCommissionTypeAmount
import com.meltevik.company.reconsitution.mvp.presenter.SubmitSettleCommissionPresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.SubmitCommissionTypeAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseToolbarActivity
import com.meltevik.company.reconsitution.mvp.ui.widget.BottomChoosePopup
import com.meltevik.company.reconsitution.mvp.ui.widget.DividerItemDecoration
import com.google.gson.Gson
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.dortefen.wmda.autobury.WmdaAgent
import kotlinx.android.synthetic.main.activity_submit_settle_commission.*
import org.simple.eventbus.EventBus
import java.io.Serializable

/**
 * 提交申请
 */
class SubmitSettleCommissionActivity : BaseToolbarActivity<SubmitSettleCommissionPresenter>(), CommissionSubmitContract.CommissionSubmitView {

    /**
     * Each picker is built lazily on its first tap and reused after that, so its items stay as
     * they were when it was created.
     */
    private var bankAccountPicker: BottomChoosePopup<Bottom2TopEntity>? = null
    private var invoiceTypePicker: BottomChoosePopup<Bottom2TopEntity>? = null
    private var invoiceRatioPicker: BottomChoosePopup<Bottom2TopEntity>? = null
    private var distributorRatioPicker: BottomChoosePopup<Bottom2TopEntity>? = null
    private var commissionTypePicker: BottomChoosePopup<Bottom2TopEntity>? = null

    /**
     * An empty string means nothing has been picked; the submit handler checks these five fields
     * in this order and stops at the first empty one.
     */
    private var bankAccountId: String = ""
    private var invoiceTypeId: String = ""
    private var invoiceRatioId: String = ""
    private var distributorRatioId: String = ""
    private var commissionTypeId: String = ""
    /**
     * Ids read from the intent, sent as a JSON array to the pre-submit, type-list and submit
     * calls.
     */
    private var chooseIds: ArrayList<String> = arrayListOf()
    /**
     * Holds the order_id of each refund_detail entry of the latest commission type picked, and is
     * rebuilt on each pick.
     */
    private var refundIds: ArrayList<String> = arrayListOf()
    /**
     * Filled only by showCommissionTypeList; its indices match the commission-type picker's
     * positions.
     */
    private var commissionTypes: ArrayList<CommissionType> = arrayListOf()
    private var commissionAmounts: ArrayList<SubmitCommissionTypeAmount> = arrayListOf()
    /**
     * The adapter wraps this same list object, so later clear and addAll calls change the data it
     * shows, and setNewData is then given that same list.
     */
    private val commissionAmountAdapter = SubmitCommissionTypeAdapter(commissionAmounts)
    /**
     * Index into commissionTypes of the last picked type, used by a refund row click to find its
     * refund_detail.
     */
    private var selectedPosition: Int = 0

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the component from the app component and a module that holds this view, then
        // injects into this activity.
        DaggerSubmitSettleCommissionComponent.builder()
                .setAppComponent(appComponent)
                .setSubmitSettleCommissionModule(SubmitSettleCommissionModule(this))
                .build()
                .inject(this)
    }

    /**
     * Returns the layout resource for the base activity to inflate.
     */
    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_submit_settle_commission
    }

    override fun initData(bundle: Bundle?) {
        setTitle("提交申请")
        toolbarDivider.visibility = View.GONE
        // Needs a bundle under BUNDLE_2 holding a string list under BUNDLE_1; if the list is
        // missing, the !! throws and the activity fails on start.
        chooseIds = intent.getBundleExtra("BUNDLE_2").getStringArrayList("BUNDLE_1")!!
        // The reply comes back later through showCommissionPreSubmit, so the picker rows do
        // nothing on tap until then.
        presenter?.getCommissionPreSubmit(Gson().toJson(chooseIds))

        btnSubmitSettleCommission.setOnClickListener {
            WmdaAgent.onViewClick(it)
            // Only the first missing choice is reported per tap; for example, with a bank account
            // picked but no invoice type, only the invoice-type toast shows.
            when {
                bankAccountId == "" -> Toast.makeText(ourActivity, "请选择开户名称", Toast.LENGTH_SHORT).show()
                invoiceTypeId == "" -> Toast.makeText(ourActivity, "请选择发票类型", Toast.LENGTH_SHORT).show()
                invoiceRatioId == "" -> Toast.makeText(ourActivity, "请选择发票税率", Toast.LENGTH_SHORT).show()
                distributorRatioId == "" -> Toast.makeText(ourActivity, "请选择机构承担税差", Toast.LENGTH_SHORT).show()
                commissionTypeId == "" -> Toast.makeText(ourActivity, "请选择结佣方式", Toast.LENGTH_SHORT).show()
                else -> {
                    // Submission happens only from the positive button; the negative button has no
                    // listener and just dismisses.
                    AlertDialog.Builder(ourActivity)
                            .setTitle("")
                            .setMessage("请仔细核对发票信息、佣金信息，一经提交无法修改。")
                            .setPositiveButton("确认提交") { dialog, which ->
                                WmdaAgent.onDialogClick(dialog, which)
                                // Lists go out as JSON arrays, e.g. chooseIds of a and b become
                                // ["a","b"], and an empty refundIds becomes [].
                                presenter?.submitSettle(Gson().toJson(chooseIds),
                                        Gson().toJson(refundIds),
                                        bankAccountId,
                                        invoiceTypeId,
                                        invoiceRatioId,
                                        distributorRatioId,
                                        commissionTypeId)
                            }.setNegativeButton("取消", null)
                            .create()
                            .show()
                }
            }
        }
    }

    /**
     * Binds the pickers to this pre-submit data; a picker built earlier keeps its old items,
     * because it is created only while its field is null.
     */
    override fun showCommissionPreSubmit(commissionPreSubmit: CommissionPreSubmit) {
        //银行账户
        ltrEditBankBankAccount.setOnClickListener {
            WmdaAgent.onViewClick(it)
            val bottomItems = arrayListOf<Bottom2TopEntity>()
            bottomItems.clear()
            // bank_account and each entry's bank_no and bank_account must be non-null, or the !!
            // throws; each item pairs bank_no with bank_account.
            commissionPreSubmit.bank_account!!.forEach { bankAccount ->
                bottomItems.add(Bottom2TopEntity(bankAccount.bank_no!!, bankAccount.bank_account!!))
            }
            KeyboardUtil.hideKeyboard(ltrEditCommissionId)//隐藏键盘
            if (bankAccountPicker == null) {
                // pos indexes the same bank_account list the items were built from, so positions
                // line up.
                bankAccountPicker = BottomChoosePopup(ourActivity, bottomItems) { pos, _ ->
                    commissionPreSubmit.bank_account[pos].let {
                        bankAccountId = "${it.bank_account_id}"
                        // The account detail section is shown only once an account has been
                        // picked.
                        llCommissionOrderId.visibility = View.VISIBLE
                        ltrEditBankBankAccount.rightChooseText = "${it.bank_account}"
                        ltrEditBankBankName.rightTextShow = "${it.bank_name}"
                        ltrEditBankUserAccount.rightTextShow = "${it.bank_no}"
                    }
                }
            }
            bankAccountPicker?.showPopupWindow()
        }

        //发票类型
        ltrEditInvoiceType.setOnClickListener {
            WmdaAgent.onViewClick(it)
            KeyboardUtil.hideKeyboard(ltrEditCommissionId)//隐藏键盘
            if (invoiceTypePicker == null) {
                // invoice_type is handed to the picker directly as its items; the callback's pos
                // indexes back into it.
                invoiceTypePicker = BottomChoosePopup(ourActivity, commissionPreSubmit.invoice_type!!) { pos, _ ->
                    commissionPreSubmit.invoice_type[pos].let {
                        invoiceTypeId = "${it.id}"
                        ltrEditInvoiceType.rightChooseText = "${it.name}"
                    }
                }
            }
            invoiceTypePicker?.showPopupWindow()
        }

        //发票税率
        ltrEditInvoicePoint.setOnClickListener {
            WmdaAgent.onViewClick(it)
            KeyboardUtil.hideKeyboard(ltrEditCommissionId)//隐藏键盘
            if (invoiceRatioPicker == null) {
                invoiceRatioPicker = BottomChoosePopup(ourActivity, commissionPreSubmit.invoice_ratio!!) { pos, _ ->
                    commissionPreSubmit.invoice_ratio[pos].let {
                        invoiceRatioId = "${it.id}"
                        ltrEditInvoicePoint.rightChooseText = "${it.name}"
                    }
                }
            }
            invoiceRatioPicker?.showPopupWindow()
        }

        //机构承担税差
        ltrEditInvoiceDifference.setOnClickListener {
            WmdaAgent.onViewClick(it)
            KeyboardUtil.hideKeyboard(ltrEditCommissionId)//隐藏键盘
            if (distributorRatioPicker == null) {
                distributorRatioPicker = BottomChoosePopup(ourActivity, commissionPreSubmit.distributor_ratio!!) { pos, _ ->
                    commissionPreSubmit.distributor_ratio[pos].let {
                        distributorRatioId = "${it.id}"
                        ltrEditInvoiceDifference.rightChooseText = "${it.name}"
                        // A new ratio resets the commission type: it asks for a type list for this
                        // ratio, empties the amount rows and clears commissionTypeId, so submit
                        // will ask for a type again.
                        presenter?.getCommissionTypeList(Gson().toJson(chooseIds), distributorRatioId)
                        commissionAmounts.clear()
                        commissionAmountAdapter.setNewData(commissionAmounts)
                        ltrEditCommissionType.rightChooseText = ""
                        commissionTypeId = ""
                    }
                }
            }
            distributorRatioPicker?.showPopupWindow()
        }

        //结佣类型
        ltrEditCommissionType.setOnClickListener {
            WmdaAgent.onViewClick(it)
            // Tests the displayed ratio text rather than distributorRatioId; both are set together
            // in the ratio callback.
            if (ltrEditInvoiceDifference.rightChooseText == "") {
                showMessage("请先选择机构承担税差")
            } else {
                val bottomItems = arrayListOf<Bottom2TopEntity>()
                bottomItems.clear()
                // If no type list has arrived, the items are empty; showCommissionTypeList nulls
                // the picker when a list lands, so the next tap rebuilds it with the new items.
                commissionTypes.forEach { commissionType ->
                    bottomItems.add(Bottom2TopEntity(commissionType.id!!, commissionType.name!!))
                }
                KeyboardUtil.hideKeyboard(ltrEditCommissionId)//隐藏键盘
                if (commissionTypePicker == null) {
                    commissionTypePicker = BottomChoosePopup(ourActivity, bottomItems) { pos, _ ->
                        selectedPosition = pos
                        commissionTypes[pos].let { commissionType ->
                            commissionTypeId = "${commissionType.id}"
                            // Cleared first so submit sends only the refunds of the type just
                            // picked.
                            refundIds.clear()
                            commissionType.refund_detail.forEach {
                                refundIds.add("${it.order_id}")
                            }
                            ltrEditCommissionType.rightChooseText = "${commissionType.name}"
                            rvSettleCommissionType.layoutManager = LinearLayoutManager(ourActivity)
                            rvSettleCommissionType.setBackgroundColor(ContextCompat.getColor(ourActivity, R.color.white))
                            rvSettleCommissionType.addItemDecoration(DividerItemDecoration(ourActivity, 1f, 16f, R.color.banColor_F7F7F7))
                            // Rows are copied from the picked type's amount list; a null amount
                            // leaves the rows empty.
                            commissionAmounts.clear()
                            commissionType.amount?.let {
                                commissionAmounts.addAll(it)
                            }
                            rvSettleCommissionType.adapter = commissionAmountAdapter
                            commissionAmountAdapter.setNewData(commissionAmounts)
                        }
                    }
                }
                commissionTypePicker?.showPopupWindow()
            }
        }

        // Reads the tapped row from the adapter's data; only a tap on ltrItemSubmitCommissionType
        // in a row whose type is "refund" opens the refund detail.
        rvSettleCommissionType.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val commissionAmount = adapter?.data?.get(position) as SubmitCommissionTypeAmount
                when (view?.id) {
                    R.id.ltrItemSubmitCommissionType -> {
                        if (commissionAmount.type == "refund") {
                            startActivity(Intent(ourActivity, ReturnResidenceDetailActivity::class.java).putExtra("BUNDLE_2", Bundle().also {
                                // Sends the refund_detail of the type at selectedPosition as a
                                // Serializable extra; the cast throws if that list is not
                                // Serializable.
                                it.putSerializable("BUNDLE_1", commissionTypes[selectedPosition].refund_detail as Serializable)
                            }))
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Replaces the contents of commissionTypes in place; a null commission_type leaves the list
     * empty.
     */
    override fun showCommissionTypeList(commissionTypeResultList: CommissionTypeList) {
        commissionTypes.clear()
        commissionTypeResultList.commission_type?.let { commissionTypes.addAll(it) }
        // A picker built from an earlier list would show stale names; the next tap builds it anew.
        commissionTypePicker = null
    }

    override fun showSubmitError(message: String) {
        Toast.makeText(ourActivity, "提交成功", Toast.LENGTH_SHORT).show()
        EventBus.getDefault().post(RefreshGetter("refresh"))
        killMyself()
    }

    /**
     * Public wrapper around the base class's showLoading.
     */
    fun showLoadingView() {
        showLoading()
    }

    /**
     * Hides the loading indicator through the base class's dismissLoading.
     */
    override fun hideLoading() {
        dismissLoading()
    }

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Starts the given intent through ArmsUtils rather than this activity's own startActivity.
     */
    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    /**
     * Finishes this activity.
     */
    override fun killMyself() {
        finish()
    }

}
