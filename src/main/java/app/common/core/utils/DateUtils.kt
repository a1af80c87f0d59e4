package app.common.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day arithmetic on the main page's dates ("yyyy-MM-dd").
 */
object DateUtils {
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    @JvmStatic
    fun getCurrentDate(): String = format().format(Date())

    @JvmStatic
    fun dateToMillis(date: String): Long = format().parse(date)!!.time

    /** Whole days from start to end (negative when end comes first). */
    @JvmStatic
    fun daysBetween(start: Long, end: Long): Int = ((end - start) / DAY_MILLIS).toInt()
}
