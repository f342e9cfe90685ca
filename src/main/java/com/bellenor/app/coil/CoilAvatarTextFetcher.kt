/*
 * Turns an AvatarText into image data by asking the TextAvatarGenerator for a stream and wrapping
 * it as a Coil source result. Factory wires this fetcher in for AvatarText request data, and
 * CoilAvatarIdFetcher also constructs it directly for its name fallback.
 */
package com.bellenor.app.coil

import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options

import com.bellenor.app.glide.AvatarText
import com.bellenor.app.glide.TextAvatarGenerator

import okio.FileSystem
import okio.buffer
import okio.source

/** [Fetcher] for fetching an avatar generated from the specified text. */
class CoilAvatarTextFetcher(
    private val avatarText: AvatarText,
    private val options: Options,
    private val generator: TextAvatarGenerator,
) : Fetcher {

    class Factory : Fetcher.Factory<AvatarText> {
        override fun create(
            data: AvatarText,
            options: Options,
            imageLoader: ImageLoader,
        ): Fetcher {
            return CoilAvatarTextFetcher(
                data,
                options,
                TextAvatarGenerator.Companion.instance,
            )
        }
    }

    /**
     * The generated stream is reported as JPEG read from memory; a null stream throws
     * IllegalStateException through error(), so the request fails instead of returning null.
     */
    override suspend fun fetch(): FetchResult? =
        generator.generateInputStream(avatarText.value)?.let { stream ->
            SourceFetchResult(
                source = ImageSource(stream.source().buffer(), FileSystem.SYSTEM),
                mimeType = "image/jpeg",
                dataSource = DataSource.MEMORY,
            )
        }
            ?: ("Failed to generate text avatar for: ${avatarText.value}").let { msg ->
                error(msg)
            }
}
