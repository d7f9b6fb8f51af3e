package com.galrovex.ai.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * The album's image loader, backed by Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        // asBitmap shows only the GIF's first frame, without animation.
        Glide.with(context).asBitmap().load(gifUri).into(imageView)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asGif().load(gifUri).into(imageView)
    }

    /**
     * Blocks until the bitmap is loaded, so it must not be called on the main thread.
     */
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // The bitmap is decoded at about width by height; get throws on failure rather than
        // returning null.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get()
    }

    companion object {
        /**
         * Created once on first use; lazy's default mode is synchronized across threads.
         */
        private val engine by lazy { GlideEngine() }

        @JvmStatic
        fun getInstance() = engine
    }
}
