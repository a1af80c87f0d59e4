/*
 * Sets a TextView's text to a SpannableString in which every 《…》 title, brackets included, is
 * coloured with colorAccent; format is the same call.
 */
package app.main.core.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melrodor.fm.R

/**
 * Shows a text with its keywords, the 《…》 titles, highlighted.
 */
object UserTextFormatter {

    /**
     * [^》]* stops at the nearest closing bracket, so "《A》和《B》" gives two matches; an unclosed 《
     * matches nothing.
     */
    private val keywords = Regex("《[^》]*》")

    fun highlight(ctx: Context, textView: TextView, text: String) {
        val span = SpannableString(text)
        keywords.findAll(text).forEach {
            // The span end is exclusive, hence last + 1: in "读《约》" the match is 1..3 and the span
            // covers [1, 4).
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorAccent)),
                it.range.first, it.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = span
    }

    fun format(ctx: Context, textView: TextView, text: String) = highlight(ctx, textView, text)
}
