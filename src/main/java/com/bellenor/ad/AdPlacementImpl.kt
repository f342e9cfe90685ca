/*
 * Wraps a parcelable ad record as an AdPlacement, forwarding its display fields and turning
 * present and view events into tracking GET requests and analytics calls. onPresent and onViewed
 * set a volatile flag before launching work on an IO coroutine scope, so repeat calls are ignored
 * while a request runs. Each flag is then overwritten with the request result, so an empty URL or
 * a failed request lets a later call try again. httpGet turns OkHttp's callback into a suspend
 * result, and equality and hashing depend only on Data.
 */
package com.bellenor.ad

import android.os.Parcelable
import com.bellenor.app.BellenorAnalytics
import com.bellenor.feature.ad.AdViewLogger
import com.bellenor.model.dao.DaoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class AdPlacementImpl(
    private val httpClient: OkHttpClient,
    val data: Data,
) : AdPlacement {

    override val bannerId: String = data.bannerId

    @Volatile
    override var isPresented = false

    @Volatile
    override var isViewed = false

    @Volatile
    private var accupixelUrlVisited = false

    /**
     * Built on the first event that launches work, and every request of this placement shares it.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }

    override val advertiserName get() = data.advertiserName
    override val bodyImage get() = data.bodyImage
    override val bodyText get() = data.bodyText
    override val bodyText2 get() = data.bodyText2
    override val bodyText3 get() = data.bodyText3
    override val bodyText4 get() = data.bodyText4
    override val brandColor get() = data.brandColor
    override val brandLogo get() = data.brandLogo
    override val caption get() = data.caption
    override val ctaText get() = data.ctaText
    override val deeplink get() = data.deeplink
    override val id get() = data.id
    override val redirectUrl get() = data.redirectUrl
    override val timestamp get() = data.timestamp
    override val title get() = data.title

    override val isInternal: Boolean
        get() = data.isInternal

    private val zoneId get() = data.zoneId

    /**
     * Another AdPlacementImpl is equal when its Data is equal, even as a separate instance; any
     * other type falls to the inherited equals.
     */
    override fun equals(other: Any?) = when {
        other === this -> true
        other is AdPlacementImpl -> data == other.data
        else -> super.equals(other)
    }

    /**
     * Uses the same Data as equals, so equal placements hash alike.
     */
    override fun hashCode() = data.hashCode()

    override fun onClicked() {
        BellenorAnalytics.getInstance().tapBrandPartnershipAd(zoneId, bannerId, id, deeplink, advertiserName)
    }

    override fun onPresent() {
        // The flag is set before launching so that a second call during the request does not start
        // another one.
        if (!isPresented) {
            isPresented = true
            scope.launch {
                AdViewLogger.logd { "onPresent: ${this@AdPlacementImpl}" }
                // False for an empty eligibleUrl or a failed request, which re-opens the guard for
                // the next onPresent.
                isPresented = httpGet(data.eligibleUrl)
                if (isPresented) {
                    BellenorAnalytics.getInstance().eligibelBrandPartnershipAd(
                        zoneId,
                        bannerId,
                        id,
                        advertiserName
                    )
                }
            }
        }
    }

    override fun onViewed() {
        // The accupixel hit is tracked apart from isViewed, so each of the two requests retries on
        // its own.
        if (!accupixelUrlVisited) {
            accupixelUrlVisited = true
            scope.launch {
                AdViewLogger.logd { "onViewed accupixel: ${this@AdPlacementImpl}" }
                accupixelUrlVisited = httpGet(data.accupixelUrl)
            }
        }
        if (!isViewed) {
            isViewed = true
            // The view analytics event is sent before the request, so a retry after a failed
            // viewableUrl request sends it again.
            scope.launch {
                AdViewLogger.logd { "onViewed: ${this@AdPlacementImpl}" }
                BellenorAnalytics.getInstance().viewBrandPartnershipAd(
                    zoneId,
                    bannerId,
                    id,
                    advertiserName
                )
                // The display record is written only after a successful request, so an empty
                // viewableUrl never records one.
                isViewed = httpGet(data.viewableUrl)
                if (isViewed) {
                    // Record that this ad was displayed in its zone.
                    DaoManager.advertDisplayRecordsDao.record(zoneId, id)
                }
            }
        }
    }

    /**
     * Computed once on first use; empty fields are left out. For example, id "7", title "A" and
     * all other texts empty give "{id: 7, title: A, }".
     */
    private val string by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        buildString {
            append('{')
            append("id: ").append(id)
            append(", ")
            if (title.isNotEmpty()) {
                append("title: ").append(title)
                append(", ")
            }
            if (ctaText.isNotEmpty()) {
                append("ctaText: ").append(ctaText)
                append(", ")
            }
            if (caption.isNotEmpty()) {
                append("caption: ").append(caption)
                append(", ")
            }
            if (bodyText.isNotEmpty()) {
                append("bodyText: ").append(bodyText)
                append(", ")
            }
            if (bodyText2.isNotEmpty()) {
                append("bodyText2: ").append(bodyText2)
                append(", ")
            }
            if (bodyText3.isNotEmpty()) {
                append("bodyText3: ").append(bodyText3)
                append(", ")
            }
            append('}')
        }
    }

    override fun toString(): String {
        return string
    }

    // Resolves to false for an empty url, otherwise to whether the GET request succeeded.
    private suspend fun httpGet(url: String) = url.isNotEmpty() && suspendCoroutine { continuation ->
        httpClient.newCall(
            Request.Builder()
                .url(url)
                .build()
        ).enqueue(object : Callback {
            // Network errors resolve to false instead of throwing into the coroutine.
            override fun onFailure(call: Call, e: IOException) {
                continuation.resume(false)
            }

            override fun onResponse(call: Call, response: Response) {
                // The use block closes the response after reading its status; a non-2xx code
                // resolves to false.
                response.use { continuation.resume(it.isSuccessful) }
            }
        })
    }

    /**
     * timestamp defaults to the creation time, so two Data objects built a millisecond apart from
     * the same fields are unequal, and so are their placements.
     */
    @Parcelize
    data class Data(
        val eligibleUrl: String,
        val viewableUrl: String,
        val accupixelUrl: String,
        val redirectUrl: String,
        val id: String,
        val bannerId: String,
        val brandColor: Int?,
        val brandLogo: String,
        val title: String,
        val ctaText: String,
        val caption: String,
        val bodyText: String,
        val bodyText2: String,
        val bodyText3: String,
        val bodyText4: String,
        val isInternal: Boolean,
        val bodyImage: String,
        val deeplink: String,
        val zoneId: String,
        val advertiserName: String,
        val timestamp: Long = System.currentTimeMillis(),
    ) : Parcelable
}
