/*
 * Resolves Uri models to InputStream loads for three cases: the text.avatar and group.photo
 * schemes, and content URIs under the contacts authority. handles and buildLoadData test the same
 * conditions, so Glide passes other Uris on to its default loaders. For each accepted Uri,
 * buildLoadData pairs a cache key with the fetcher that produces the stream.
 */
package com.bellenor.app.glide

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.bellenor.Runtime
import java.io.InputStream

class BellenorStreamUriLoader(private val context: Context, private val textAvatarGenerator: TextAvatarGenerator) : ModelLoader<Uri, InputStream> {

	override fun handles(uri: Uri): Boolean {
		val scheme = uri.scheme
		return if ("text.avatar" == scheme) {
			true
		} else if ("group.photo" == scheme) {
			true
		} else {
			val authority = uri.authority
			"content" == scheme && CONTACTS_AUTHORITY == authority
		}
	}

	override fun buildLoadData(model: Uri, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
		val scheme = model.scheme
		return if ("text.avatar" == scheme) {
			val name = model.toString().substring(14)
			ModelLoader.LoadData(AvatarText(name), AvatarTextFetcher(textAvatarGenerator, name))
		} else if ("group.photo" == scheme) {
			// When fromUrl yields null, returning null tells Glide that this loader produces no
			// data for the model.
			val groupDefaultPhoto = GroupDefaultPhoto.fromUrl(model.toString()) ?: return null
			ModelLoader.LoadData(groupDefaultPhoto, GroupDefaultPhotoFetcher(context, groupDefaultPhoto))
		} else {
			val authority = model.authority
			if ("content" == scheme && CONTACTS_AUTHORITY == authority) {
				ModelLoader.LoadData(ObjectKey(model), ContactPhotoFetcher(context, model, textAvatarGenerator))
			} else null
		}
	}

	class Factory : ModelLoaderFactory<Uri, InputStream> {

		override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
			return BellenorStreamUriLoader(Runtime.getApplicationContext(), TextAvatarGenerator.instance)
		}

		override fun teardown() {
		}
	}

	companion object {

		private const val CONTACTS_AUTHORITY = "com.android.contacts"
	}
}
