/*
 * Feeds a table widget through the TableAdapter contract: titleData gives one header per column
 * and contentAllData one list of cells per row, read as contentAllData[row][column]. Headers are
 * inflated anew on each createView call, show an arrow and colour from the column's clickMode, and
 * only post a TypedListParams event on tap; the adapter never reorders its own data. Body cells
 * reuse views through a TableCellView kept in the view tag and are striped by row parity.
 */
package com.meltevik.company.mvp.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meltevik.company.R
import com.meltevik.company.app.appendIconText
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.model.entity.VHContentBean
import com.meltevik.company.mvp.ui.widget.vhtableview.TableAdapter
import com.meltevik.company.params.TypedListParams
import com.dortefen.wmda.autobury.WmdaAgent
import java.util.ArrayList
import org.simple.eventbus.EventBus

class VHTableAdapter(
    private var context: Context,
    private var titleData: ArrayList<VHContentBean>,
    private var contentAllData: ArrayList<ArrayList<VHContentBean>>
) : TableAdapter {

    /**
     * Column 0 is wider than the rest; both widths are applied only to header TextViews, while
     * body cells set no width here and fill their parent instead.
     */
    private var firstColumnWidth = ApiSigner.dip2px(context, 120f) //第一列宽度
    private var columnWidth = ApiSigner.dip2px(context, 80f) //列宽度
    private var headerHeight = ApiSigner.dip2px(context, 45f) //表头高度
    private var cellMinHeight = ApiSigner.dip2px(context, 45f) //单元格基础高度
    private var cellPadding = ApiSigner.dip2px(context, 3f) //单元格TextView边距

    override fun getRowCount(): Int = contentAllData.size //列表总行数

    override fun getColumnCount(): Int = titleData.size //列表总列数

    override fun createView(columnPosition: Int, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_vh_header, null)
        view.minimumWidth = headerHeight
        val tvTitle = view.findViewById<TextView>(R.id.tvHeader)
        val bean = titleData[columnPosition]
        tvTitle.text = bean.contentTitle
        // Column 0 gets no arrow icon and keeps the layout's background; every other header shows
        // its clickMode state.
        if (columnPosition == 0) {
            tvTitle.height = headerHeight
            tvTitle.width = firstColumnWidth
        } else {
            tvTitle.height = headerHeight
            tvTitle.width = columnWidth
            // E.g. clickMode 2 appends the down arrow on colorPrimary; 0 or any unknown value gets
            // the neutral arrow on red_eb.
            when (titleData[columnPosition].clickMode) { //1：升序 2：降序
                1 -> {
                    appendIconText(context, R.mipmap.orgadmin_select_up, " ", tvTitle)
                    tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                2 -> {
                    appendIconText(context, R.mipmap.orgadmin_select_down, " ", tvTitle)
                    tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                else -> {
                    appendIconText(context, R.mipmap.orgadmin_arrow_nor, " ", tvTitle)
                    tvTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.red_eb))
                }
            }
        }
        tvTitle.setPadding(cellPadding, 0, cellPadding, 0)
        // The listener is attached to every header, column 0 included; it sends the tapped title,
        // its current clickMode and column 0's title, and changes no state in this adapter.
        tvTitle.setOnClickListener {
            WmdaAgent.onViewClick(it)
            EventBus.getDefault().post(
                TypedListParams(
                    titleData[columnPosition].contentTitle,
                    titleData[columnPosition].clickMode,
                    titleData[0].contentTitle
                )
            )
        }
        return view
    }

    override fun getView(contentRow: Int, contentColumn: Int, convertView: View?, parent: ViewGroup): View {
        lateinit var cell: TableCellView
        val contentView: View
        // The TextView lookup runs only when a new view is inflated. Padding, gravity and stripe
        // are set on every call, since a reused view may come from another row or column.
        if (convertView == null) {
            cell = TableCellView()
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_vh_header, null)
            cell.setTvTitle(contentView.findViewById(R.id.tvHeader))
            cell.getTvTitle()?.minHeight = cellMinHeight
            // Width MATCH_PARENT and height WRAP_CONTENT let the cell fill its slot horizontally
            // and grow vertically from cellMinHeight.
            cell.getTvTitle()?.layoutParams = FrameLayout.LayoutParams(-1, -2)
            cell.getTvTitle()?.setTextColor(ContextCompat.getColor(context, R.color.orgadmin_gray_66))
            // The tag is the only link from a recycled view back to its TextView; the cast below
            // expects every convertView to have been created by this branch.
            contentView.tag = cell
        } else {
            contentView = convertView
            cell = convertView.tag as TableCellView
        }
        if (contentColumn == 0) {
            cell.getTvTitle()?.gravity = Gravity.CENTER_VERTICAL
            cell.getTvTitle()?.setPadding(ApiSigner.dip2px(context, 15f), 0, 0, 0)
        } else {
            cell.getTvTitle()?.gravity = Gravity.CENTER
            cell.getTvTitle()?.setPadding(0, 0, 0, 0)
        }
        // Even rows are white and odd rows shadow_red_eb; e.g. row 0 is white and row 3 is shaded.
        if (contentRow % 2 == 0) cell.getTvTitle()?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        else
            cell.getTvTitle()?.setBackgroundColor(ContextCompat.getColor(context, R.color.shadow_red_eb))
        val bean = contentAllData[contentRow][contentColumn]
        //setText防止重复赋值，出现错乱
        if (cell.getTvTitle()?.text != bean.contentTitle) cell.getTvTitle()?.text = bean.contentTitle
        return contentView
    }

    /**
     * Returns the whole row list, not a single cell.
     */
    override fun getItem(contentRow: Int): Any = contentAllData[contentRow]

    /**
     * Empty, because all binding already happens in getView.
     */
    override fun bindView(contentRow: Int, convertView: View) {
    }


    /**
     * 表格内容每一个cell的实体类
     */
    inner class TableCellView {

        /**
         * Null until getView's inflate branch assigns it, which is why every access uses a safe
         * call.
         */
        private var tvTitle: TextView? = null

        fun setTvTitle(tvTitle: TextView?) {
            this.tvTitle = tvTitle
        }

        fun getTvTitle(): TextView? {
            return tvTitle
        }
    }

}
