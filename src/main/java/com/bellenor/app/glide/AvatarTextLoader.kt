package com.bellenor.app.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.IOException
import java.io.InputStream

/**
 * Loads an [AvatarText] model: the generated text avatar as a JPEG stream.
 */
internal class AvatarTextLoader(private val generator: TextAvatarGenerator) : ModelLoader<AvatarText, InputStream> {

    override fun buildLoadData(model: AvatarText, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(model, AvatarTextFetcher(generator, model.value))

    override fun handles(model: AvatarText): Boolean = true

    internal class Factory : ModelLoaderFactory<AvatarText, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AvatarText, InputStream> =
            AvatarTextLoader(TextAvatarGenerator.instance)

        override fun teardown() {}
    }
}

/**
 * Draws the text avatar locally; fails the load when no image could be made of the text.
 */
internal class AvatarTextFetcher(private val generator: TextAvatarGenerator, private val text: String) : LocalStreamFetcher() {

    override fun openStream(): InputStream? = generator.generateInputStream(text)

    override fun failureMessage(): String = "Failed to generate text avatar for: $text"
}

/**
 * A fetcher of a stream made on this device: hands over what [openStream] gives, else fails the load, and closes it at
 * cleanup.
 */
internal abstract class LocalStreamFetcher : DataFetcher<InputStream> {

    private var inputStream: InputStream? = null

    protected abstract fun openStream(): InputStream?

    protected abstract fun failureMessage(): String

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val stream = openStream()
        inputStream = stream
        if (stream != null) {
            callback.onDataReady(stream)
        } else {
            callback.onLoadFailed(IOException(failureMessage()))
        }
    }

    override fun cleanup() {
        try {
            inputStream?.close()
        } catch (e: IOException) {
        }
        inputStream = null
    }

    override fun cancel() {}

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
