package com.bellenor.app.glide

import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback

/**
 * Bitmap target whose load size is the one its view sets, not the view's measured size. A load
 * asked for before a size is set waits until setSize.
 */
class CustomSizeBitmapImageViewTarget(view: ImageView) : BitmapImageViewTarget(view) {
    var width = 0
        private set
    var height = 0
        private set
    private val callbacks = ArrayList<SizeReadyCallback>()

    val isSizeReady: Boolean
        get() = width > 0 && height > 0

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        if (isSizeReady) {
            // A copy: a callback may remove itself (or add one) while the list is walked.
            callbacks.toList().forEach { it.onSizeReady(width, height) }
            callbacks.clear()
        }
    }

    fun clearSize() {
        width = 0
        height = 0
    }

    override fun getSize(cb: SizeReadyCallback) {
        if (isSizeReady) cb.onSizeReady(width, height) else callbacks.add(cb)
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        callbacks.remove(cb)
    }
}
