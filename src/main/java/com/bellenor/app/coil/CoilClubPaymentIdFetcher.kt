/*
 * Lets the image loader load a picture for a CoilClubPaymentId. It looks up the club payment
 * record and then hands the stored logo URI to whichever fetcher the ImageLoader has for it.
 * Factory creates one fetcher per request.
 */
package com.bellenor.app.coil

import coil3.ImageLoader
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.request.Options
import coil3.toUri
import com.bellenor.model.dao.DaoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CoilClubPaymentIdFetcher(
    private val data: CoilClubPaymentId,
    private val options: Options,
    private val imageLoader: ImageLoader,
) : Fetcher {
    internal class Factory : Fetcher.Factory<CoilClubPaymentId> {
        override fun create(
            data: CoilClubPaymentId,
            options: Options,
            imageLoader: ImageLoader,
        ): Fetcher =
            CoilClubPaymentIdFetcher(
                data = data,
                options = options,
                imageLoader = imageLoader,
            )
    }

    override suspend fun fetch(): FetchResult? {
        // Runs the DAO lookup on Dispatchers.IO so the database read stays off the caller's
        // dispatcher.
        val clubPayment = withContext(Dispatchers.IO) { DaoManager.getClubPaymentDao().get(data.value, 0) }
        val clubLogo = clubPayment?.clubLogo
        // A missing record or a null or empty logo yields null, so no image is produced.
        if (clubLogo.isNullOrEmpty()) return null
        val logoUri = clubLogo.toUri()
        // If no registered fetcher matches the URI, the pair is null and fetch returns null.
        val fetchedData = imageLoader.components.newFetcher(logoUri, options, imageLoader)
        return fetchedData?.first?.fetch()
    }
}
