/*
 * Connects GroupDefaultPhoto models to GroupDefaultPhotoFetcher for Glide. The Factory creates the
 * loader with the application context, and the loader accepts every model and makes one fetcher
 * per load.
 */
package com.bellenor.app.glide

import android.content.Context
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bellenor.Runtime
import java.io.InputStream

internal class GroupDefaultPhotoLoader internal constructor(private val context: Context) : ModelLoader<GroupDefaultPhoto, InputStream> {

  /** @suppress */
  override fun buildLoadData(
      model: GroupDefaultPhoto,
      width: Int,
      height: Int,
      options: Options
  ): ModelLoader.LoadData<InputStream>? {
    // The model itself is the cache key. Width, height and options are ignored, because the
    // fetcher's output size depends only on the small flag.
    return ModelLoader.LoadData<InputStream>(
        model, GroupDefaultPhotoFetcher(context, model))
  }

  /** @suppress */
  override fun handles(groupDefaultPhoto: GroupDefaultPhoto): Boolean {
    return true
  }

  /** @suppress */
  internal class Factory : ModelLoaderFactory<GroupDefaultPhoto, InputStream> {
    override fun build(
        multiFactory: MultiModelLoaderFactory
    ): com.bumptech.glide.load.model.ModelLoader<GroupDefaultPhoto, InputStream> {
      return GroupDefaultPhotoLoader(Runtime.getApplicationContext())
    }

    /** @suppress */
    override fun teardown() {
      // Do nothing.
    }
  }
}
