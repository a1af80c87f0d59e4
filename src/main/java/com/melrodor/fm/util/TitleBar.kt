/*
 * A FrameLayout holding one centred 17sp TextView that fills it; callers set the title through
 * getTitleContent.
 */
package com.melrodor.fm.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A title bar showing its title.
 */
class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val title = TextView(context)

    init {
        title.gravity = Gravity.CENTER
        title.textSize = 17f
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Returns the TextView itself, not its text.
     */
    fun getTitleContent() = title
}
