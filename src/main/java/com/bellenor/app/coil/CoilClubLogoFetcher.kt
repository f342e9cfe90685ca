/*
 * Resolves a club payment id to a logo image by asking a use case for the logo's URI string on the
 * IO dispatcher and then handing that URI to whichever fetcher the image loader's registered
 * components pick for it. A failed lookup, an empty URI or a URI that no component can fetch all
 * make the fetch return null.
 */
package com.bellenor.app.coil

import coil3.ImageLoader
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.request.Options
import coil3.toUri
import com.bellenor.sdk.domain.usecase.post.QueryClubPaymentLogoUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoilClubLogoFetcher(
    private val data: CoilClubPaymentId,
    private val options: Options,
    private val imageLoader: ImageLoader
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        val logoUri = withContext(Dispatchers.IO) {
            try {
                // Any throwable from the use case becomes a null URI, so lookup failures end as a
                // null result rather than an exception.
                QueryClubPaymentLogoUseCase(data.value).invoke()
            } catch (e: Throwable) {
                null
            }
        }

        if (logoUri.isNullOrEmpty()) {
            return null
        }

        val uri = logoUri.toUri()
        // Delegation depends on the loader's component registry, so the result's format and data
        // source come from the chosen sub-fetcher.
        val pair = imageLoader.components.newFetcher(uri, options, imageLoader)
        val subFetcher = pair?.first ?: return null
        return subFetcher.fetch()
    }

    class Factory : Fetcher.Factory<CoilClubPaymentId> {
        override fun create(
            data: CoilClubPaymentId,
            options: Options,
            imageLoader: ImageLoader
        ): Fetcher {
            return CoilClubLogoFetcher(data, options, imageLoader)
        }

    }
}
