/*
 * Configures the app-wide Glide instance. Default requests decode as ARGB_8888 and cache both
 * source and transformed data on disk, and the disk cache comes from GlideDiskCache. Four loaders
 * are prepended so that the custom avatar and group-photo models, and Uri, resolve to
 * InputStreams. Glide calls applyOptions while it builds itself, and registerComponents after
 * that.
 */
package com.bellenor.app.glide

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream

@GlideModule
@Keep
class BellenorGlideModule : AppGlideModule() {

	override fun applyOptions(context: Context, builder: GlideBuilder) {
		val options = RequestOptions()
				.format(DecodeFormat.PREFER_ARGB_8888)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
		builder.setDefaultRequestOptions(options)
		// Glide calls this factory when it needs a disk cache and uses whatever
		// GlideDiskCache.getInstance() returns.
		builder.setDiskCache { GlideDiskCache.getInstance() }
	}

	override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
		// prepend puts these loaders ahead of Glide's defaults for the same model and data types,
		// so every Uri is offered to BellenorStreamUriLoader first.
		registry.prepend(AvatarText::class.java, InputStream::class.java, AvatarTextLoader.Factory())
		registry.prepend(GroupDefaultPhoto::class.java, InputStream::class.java, GroupDefaultPhotoLoader.Factory())
		registry.prepend(Uri::class.java, InputStream::class.java, BellenorStreamUriLoader.Factory())
		registry.prepend(AvatarId::class.java, InputStream::class.java, AvatarIdLoader.Factory())
	}
}
