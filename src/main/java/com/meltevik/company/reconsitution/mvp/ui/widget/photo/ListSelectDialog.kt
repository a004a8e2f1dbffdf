/*
 * Popup listing strings in a RecyclerView whose height is capped by MaxHeightLinearLayoutManager;
 * tapping a row's llBottom2Top view passes the row position to the OnItemSelectListener and
 * dismisses. Touches outside do not dismiss it, and isTop reveals the extra view and cancel text.
 * The secondary constructor delegates first, so recyclerView is already set when it adds its
 * decoration.
 */
package com.meltevik.company.reconsitution.mvp.ui.widget.photo

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.ui.widget.MaxHeightLinearLayoutManager

import java.util.ArrayList

import razerdp.basepopup.BasePopupWindow

class ListSelectDialog(context: Context, list: ArrayList<String>?, isTop: Boolean = false) : BasePopupWindow(context) {

    /**
     * Stays null when the constructor gets a null list; the click handler then ignores taps.
     */
    private var adapter: BottomListAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var view: View
    private lateinit var cancelText: TextView
    private var onItemSelectListener: OnItemSelectListener? = null

    init {
        setAllowDismissWhenTouchOutside(false)
        setAllowInterceptTouchEvent(true)
        recyclerView = findViewById(R.id.rvBottom) as RecyclerView
        view = findViewById(R.id.view)
        cancelText = findViewById(R.id.tv_cancel) as TextView
        // When isTop is false both views keep whatever visibility the layout gives them.
        if (isTop) {
            view.visibility = View.VISIBLE
            cancelText.visibility = View.VISIBLE
        }
        recyclerView.layoutManager = MaxHeightLinearLayoutManager(context, ApiSigner.dip2px(context, 380f))
        if (list != null) {
            adapter = BottomListAdapter(list)
            recyclerView.adapter = adapter
        }
        // This listener only receives clicks on child views registered through addOnClickListener,
        // which BottomListAdapter does for llBottom2Top.
        recyclerView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The qualified name is needed because the callback's own adapter parameter
                // shadows the field.
                if (this@ListSelectDialog.adapter != null) {
                    // With no listener set, the dialog still dismisses.
                    onItemSelectListener?.onItemSelected(position)
                    dismiss()
                }
            }
        })
    }

    constructor(context: Context, data: ArrayList<String>, itemDecoration: RecyclerView.ItemDecoration) : this(context, data) {
        recyclerView.addItemDecoration(itemDecoration)
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener?) {
        this.onItemSelectListener = onItemSelectListener
    }

    fun getOnItemSelectListener() = onItemSelectListener

    /**
     * Being a fun interface, the listener can be passed as a Kotlin lambda.
     */
    fun interface OnItemSelectListener {
        fun onItemSelected(position: Int)
    }

    override fun onCreateContentView() = createPopupById(R.layout.layout_bottom_2_top_no_title)

    class BottomListAdapter(data: ArrayList<String>) : BaseListAdapter<String>(R.layout.item_bottom_2_top_no_title, data) {
        protected override fun convert(helper: BaseViewHolder?, item: String) {
            super.convert(helper, item)
            // A null holder skips both the text and the click registration for that row.
            helper?.setText(R.id.tvDesc, item)?.addOnClickListener(R.id.llBottom2Top)
        }
    }

    /**
     * The show and dismiss animations share a 500 ms duration with start and end values swapped, so one reverses the
     * other.
     */
    override protected fun onCreateShowAnimation(): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 500)
    }

    override protected fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 500)
    }

}
