/*
 * Each save stores a URL and its local source, starts a Glide download-only request for that URL
 * at original size, blocks the caller until the request finishes or fails, then clears the pair.
 * Both save methods lock the object, so callers are serialized and at most one pair is held at a
 * time. getSource relies only on SourceHolder's own lock, so it can run while a save is blocked.
 */
package com.bellenor.app.glide

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.bellenor.utils.Logger

/**
 * Holds a local source for an image URL while Glide downloads that URL, so that the source
 * can be looked up with [getSource] during the download.
 */
object GlidePrestore {

    @JvmStatic
    @Synchronized
    fun save(context: Context, imageUrl: String?, sourceUri: Uri?) {
        if (sourceUri == null || TextUtils.isEmpty(imageUrl)) {
            return
        }

        sourceHolder[imageUrl!!] = sourceUri
        // SIZE_ORIGINAL on both axes keeps Glide from resizing the downloaded data.
        val future = Glide.with(context).downloadOnly().load(imageUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        try {
            // A failed or interrupted download is only logged, so execution still reaches the
            // clear below.
            future.get()
        } catch (e: Exception) {
            Logger.default.loge(e)
        }
        sourceHolder.clear()
    }

    @JvmStatic
    @Synchronized
    fun save(context: Context, imageUrl: String?, data: ByteArray?) {
        if (data == null || TextUtils.isEmpty(imageUrl)) {
            return
        }

        sourceHolder[imageUrl!!] = data
        val future = Glide.with(context).downloadOnly().load(imageUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        try {
            future.get()
        } catch (e: Exception) {
            Logger.default.loge(e)
        }
        sourceHolder.clear()
    }

    /**
     * Returns null unless url exactly equals the URL of the save in progress.
     */
    fun getSource(url: String?) = sourceHolder[url]

    private val sourceHolder = SourceHolder()

    class SourceHolder {

        private var source: Any? = null
        private var url: String? = null

        @Synchronized
        operator fun set(url: String, s: ByteArray) {
            this.url = url
            // An empty URL stores no source, so get never returns data for it.
            source = if (TextUtils.isEmpty(url)) null else s
        }

        @Synchronized
        operator fun set(url: String, s: Uri) {
            this.url = url
            source = if (TextUtils.isEmpty(url)) null else s
        }

        // A null URL or any URL other than the held one yields null, as does a cleared holder.
        @Synchronized
        operator fun get(url: String?): Any? = if (url != null && url == this.url) {
            source
        } else {
            null
        }

        @Synchronized
        fun clear() {
            this.url = null
            source = null
        }

    }

}
