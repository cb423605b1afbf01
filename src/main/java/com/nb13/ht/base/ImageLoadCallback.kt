/*
 * Glide listener that writes each loaded bitmap to a PNG file named by the current millisecond.
 */
package com.nb13.ht.base

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * Saves a long-pressed web image as PNG in the image directory.
 */
class ImageLoadCallback : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean) = false

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Two images saved within one millisecond share a name, and the later overwrites the
        // earlier.
        File(Shared.appStorage.imageDir, "${System.currentTimeMillis()}.png").outputStream().use {
            resource.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Returning false lets Glide still deliver the bitmap to its target.
        return false
    }
}
