/*
 * Shows a list of commission rows with a checkbox in each. onUiReady reads the title argument and
 * asks the presenter for a page. The presenter answers through showCommissions, which builds the
 * adapter on the first result and updates it after that. setData adds spacing and a listener that
 * flips a row's isCheck flag when its checkbox is tapped. getCommissionList passes the adapter's
 * rows to the presenter's filterChecked. The title must be set in onUiReady before the first
 * showCommissions, because the adapter is built with it.
 */
package com.meltevik.company.mvp.ui.commission

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.di.component.DaggerCommissionListComponent
import com.meltevik.company.mvp.contract.CommissionContract
import com.meltevik.company.mvp.model.entity.CommissionModel
import com.meltevik.company.mvp.presenter.CommissionListPresenter
import com.meltevik.company.mvp.ui.ArmBaseSwipeRecyclerFragment
import com.meltevik.company.mvp.ui.adapter.CommissionAdapter
import com.meltevik.company.mvp.ui.widget.SpaceItemDecoration
import com.jess.arms.di.component.AppComponent

class CommissionListFragment : ArmBaseSwipeRecyclerFragment<CommissionModel, CommissionListPresenter>(), CommissionContract.CommissionView {

    private var title = ""

    override fun showCommissions(data: ArrayList<CommissionModel>) {
        // The adapter is built once, with the title held at that moment, so a later change to
        // title does not reach it.
        if (adapter == null) {
            this.setAdapterWithEmptyView(CommissionAdapter(title, data), "暂无数据", R.mipmap.icon_reconsitution_no_data)
        } else {
            this.updateData(data)
        }
    }

    override fun setData(data: Any?) {
        // The spacing is 7.5 dp, converted to pixels for this activity.
        view!!.findViewById<RecyclerView>(R.id.recycler).addItemDecoration(SpaceItemDecoration(ApiSigner.dip2px(activity!!, 7.5f)))
        view!!.findViewById<RecyclerView>(R.id.recycler).addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.cbx_commission) {
                    if (this@CommissionListFragment.adapter != null) {
                        // This flips the flag on the model at the tapped position, so a second tap
                        // undoes the first; only the cbx_commission child reacts.
                        this@CommissionListFragment.adapter!!.data[position].isCheck =
                                !this@CommissionListFragment.adapter!!.data[position].isCheck
                    }
                }
            }
        })
    }

    fun getCommissionList(): List<CommissionModel> {
        // If there is no adapter, or its data is not an ArrayList, an empty list is returned and
        // the presenter is not called.
        return (adapter?.data as? ArrayList<CommissionModel>)?.let { presenter?.filterChecked(it) } ?: ArrayList()
    }

    override fun onUiReady() {
        // A missing TITLE falls back to an empty string; the !! throws if the fragment has no
        // arguments at all.
        title = arguments!!.getString(ApiSigner.TITLE, "")
        presenter?.applyCommission(title, pageIndex)
    }

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCommissionListComponent.builder()
                .appComponent(appComponent)
                .commissionListModule(
                        com.meltevik.company.di.provider.CommissionListPresenter(this))
                .build().inject(this)
    }
}
