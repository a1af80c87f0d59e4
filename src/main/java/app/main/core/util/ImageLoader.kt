package app.main.core.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image address into a view.
 */
object ImageLoader {
    fun load(ctx: Context, url: String?, view: ImageView) {
        Glide.with(ctx).load(url).into(view)
    }
}
