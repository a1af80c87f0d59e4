/*
 * download toasts, runs save on a new thread and toasts the saved path or the error back on the UI
 * thread; loadImage hands off to ImageLoader.
 */
package common.core.app.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import android.widget.Toast
import app.main.core.util.ImageLoader
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a video into the app's files, and loads images.
 */
object PlayHelper {

    fun download(activity: Activity, url: String, type: Int) {
        Toast.makeText(activity, "开始下载", Toast.LENGTH_SHORT).show()
        Thread {
            val message = try {
                // getExternalFilesDir returns null when external storage is unavailable, so
                // internal files are used instead; the name is the URL's last path segment, or
                // video.mp4 when it has none.
                val dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: activity.filesDir
                "已保存到" + save(url, File(dir, Uri.parse(url).lastPathSegment ?: "video.mp4")).path
            } catch (e: Exception) {
                "下载失败：" + e.message
            }
            activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
        }.start()
    }

    /** Downloads the URL into the file (blocking); an HTTP error throws. */
    @JvmStatic
    fun save(url: String, file: File): File {
        // execute blocks; use closes the response, and a non-2xx status such as 404 becomes the
        // exception "HTTP 404" that download shows.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code())
            file.outputStream().use { response.body()!!.byteStream().copyTo(it) }
        }
        return file
    }

    fun loadImage(ctx: Context, url: String?, view: ImageView) = ImageLoader.load(ctx, url, view)
}
