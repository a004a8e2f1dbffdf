/*
 * VHTableView reads the column count and header views once in setAdapter, and the cell views for
 * each row while binding list rows.
 */
package com.meltevik.company.mvp.ui.widget.vhtableview

import android.view.View
import android.view.ViewGroup

/**
 * VHTableView 的数据源：表头每列一个视图，内容按行、列取单元格视图。
 */
interface TableAdapter {
    fun getRowCount(): Int

    /**
     * Includes the fixed first column.
     */
    fun getColumnCount(): Int

    /** 表头第 columnPosition 列的视图 */
    fun createView(columnPosition: Int, parent: ViewGroup): View

    /** 内容第 contentRow 行、第 contentColumn 列的单元格；convertView 为该位置可复用的旧视图 */
    fun getView(contentRow: Int, contentColumn: Int, convertView: View?, parent: ViewGroup): View

    /**
     * Returned unchanged by the list's getItem.
     */
    fun getItem(contentRow: Int): Any

    /** 一行的单元格都取好之后调用，convertView 为整行视图 */
    fun bindView(contentRow: Int, convertView: View)
}
