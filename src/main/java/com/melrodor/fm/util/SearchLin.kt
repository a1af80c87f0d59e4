/*
 * A horizontal bar: an EditText filling the spare width and a text button whose click passes the
 * field's current text to the listener set through setSearchMeteria.
 */
package com.melrodor.fm.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The search box: a text field and a search button that hands the text to the listener.
 */
class SearchLin(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    abstract class SearchListener {
        abstract fun onSearch(searchContent: String)
    }

    val searchEdit = EditText(context)
    val searchButton = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        searchEdit.hint = "粘贴视频分享链接"
        searchButton.text = "搜索"
        searchButton.setPadding(30, 20, 30, 20)
        // Zero width with weight 1 lets the field take whatever width the button leaves.
        addView(searchEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(searchButton)
    }

    /**
     * The text is read at each click and may be empty; a later call replaces the earlier listener.
     */
    fun setSearchMeteria(listener: SearchListener) =
        searchButton.setOnClickListener { listener.onSearch(searchEdit.text.toString()) }
}
