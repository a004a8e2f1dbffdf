/*
 * Shows a bottom popup listing the given items, sliding up from below and back down over 500 ms.
 * Tapping an item's child view closes the popup and hands its position and entry to the caller's
 * method, while the button closes it without a choice. Touches outside do not dismiss it, and the
 * list grows only up to 380 dp before it scrolls.
 */
package com.meltevik.company.reconsitution.mvp.ui.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.reconsitution.mvp.model.entity.Bottom2TopEntity
import com.meltevik.company.reconsitution.mvp.ui.adapter.Bottom2TopAdapter
import com.dortefen.wmda.autobury.WmdaAgent
import razerdp.basepopup.BasePopupWindow

class BottomChoosePopup<T> : BasePopupWindow {

    private lateinit var adapter: Bottom2TopAdapter<T>

    constructor(context: Context, data: ArrayList<T>, method: (position: Int, entity: Bottom2TopEntity) -> Unit) : super(context) {
        // Setup calls on BasePopupWindow come before the views are looked up in the popup content.
        setAllowDismissWhenTouchOutside(false)
        setAllowInterceptTouchEvent(true)
        val recyclerView = findViewById<RecyclerView>(R.id.rvBottom2TopWindow)
        val button = findViewById<Button>(R.id.btnBottom2TopWindow)
        // The layout manager caps the list's measured height at 380 dp converted to pixels.
        recyclerView.setLayoutManager(MaxHeightLinearLayoutManager(context, ApiSigner.dip2px(context, 380f)))
        adapter = Bottom2TopAdapter(data)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, 0.5f, 15f, R.color.color_CCCBCB))
        recyclerView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
                // Items are cast to Bottom2TopEntity, so T must be that type or this cast throws
                // on click.
                val entity = adapter.data[position] as Bottom2TopEntity
                dismiss()
                // The caller's method runs after dismiss is called and gets the same position that
                // was used to read the entry.
                method(position, entity)
            }
        })
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The click is reported to WmdaAgent before the popup closes.
                WmdaAgent.onViewClick(view)
                dismiss()
            }
        })
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_bottom_choose)

    override fun onCreateShowAnimation(): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 500)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 500)
    }
}
