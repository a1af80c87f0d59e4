/*
 * Builds an ACTION_SEND intent with the title as the subject and "title desc url" as the text,
 * optionally attaches a bitmap, and starts the system chooser titled with the string resource
 * titleId.
 */
package app.main.core.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a link with its title, text and image through the system's chooser, titled by the
 * string of titleId.
 */
object ShareHelper {
    fun share(ctx: Context?, titleId: Int, url: String, title: String, desc: String, bitmap: Bitmap?) {
        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, "$title $desc $url")
            .setType("text/plain")
        if (bitmap != null) {
            // Each share writes over the same share.png in the cache directory, as a PNG at
            // quality 100. The file goes out as a content URI from the "<package>.fileprovider"
            // authority, with read permission granted to the receiver.
            val file = File(ctx!!.cacheDir, "share.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            intent.setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", file))
        }
        // ctx must not be null; !! throws otherwise, even when there is no bitmap.
        ctx!!.startActivity(Intent.createChooser(intent, ctx.getString(titleId)))
    }
}
