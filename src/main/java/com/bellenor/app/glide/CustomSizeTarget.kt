/*
 * A Glide target whose size is supplied by the caller through setSize instead of being measured.
 * getSize answers a callback at once when both dimensions are valid; otherwise it queues the
 * callback until setSize delivers valid ones. The load and lifecycle hooks do nothing, so
 * subclasses override only what they need. Overrides of the @CallSuper methods must call up so the
 * callback queue stays consistent.
 */
package com.bellenor.app.glide

import android.graphics.drawable.Drawable
import androidx.annotation.CallSuper
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.util.Util
import java.util.ArrayList

abstract class CustomSizeTarget<T> : Target<T> {

    /**
     * Callbacks waiting for a valid size; the same callback is never queued twice.
     */
    private val cbs = ArrayList<SizeReadyCallback>(2)

    var width = 0
        private set

    var height = 0
        private set

    private var request: Request? = null

    override fun getRequest(): Request? = request

    override fun setRequest(request: Request?) {
        this.request = request
    }

    /**
     * The starting zeroes, and the zeroes set by clearSize, count as not ready.
     */
    fun isSizeReady() = Util.isValidDimensions(width, height)

    /**
     * Pending callbacks stay queued and fire on the next valid setSize.
     */
    fun clearSize() {
        width = 0
        height = 0
    }

    override fun onLoadStarted(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    @CallSuper
    override fun onLoadCleared(placeholder: Drawable?) {
        // Dropping the queued callbacks stops a later setSize from reporting to a cleared request.
        cbs.clear()
    }

    @CallSuper
    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        // An invalid size, such as 0 x 100, only records the values and keeps callbacks waiting.
        if (isSizeReady() && cbs.isNotEmpty()) {
            for (cb in cbs) {
                cb.onSizeReady(width, height)
            }
            cbs.clear()
        }
    }

    @CallSuper
    override fun getSize(cb: SizeReadyCallback) {
        if (isSizeReady()) {
            cb.onSizeReady(width, height)
        } else {
            if (!cbs.contains(cb)) {
                cbs.add(cb)
            }
        }
    }

    @CallSuper
    override fun removeCallback(cb: SizeReadyCallback) {
        cbs.remove(cb)
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

}
