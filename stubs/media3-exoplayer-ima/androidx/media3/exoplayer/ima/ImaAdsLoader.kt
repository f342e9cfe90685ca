// Stand-in for androidx.media3:media3-exoplayer-ima, which no registry here serves. Ads are a service that is not
// rebuilt: the ad tag is never requested and each ads media source gets an ad playback state with no ad groups,
// so the content plays on its own (the ad never fills).
package androidx.media3.exoplayer.ima

import android.content.Context
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.google.ads.interactivemedia.v3.api.AdEvent
import java.io.IOException

class ImaAdsLoader private constructor(private val adEventListener: AdEvent.AdEventListener?) : AdsLoader {
    private var player: Player? = null

    override fun setPlayer(player: Player?) {
        this.player = player
    }

    override fun release() {
        player = null
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener
    ) = eventListener.onAdPlaybackState(AdPlaybackState(adsId))

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException
    ) {}

    class Builder(context: Context) {
        private var adEventListener: AdEvent.AdEventListener? = null
        fun setAdEventListener(listener: AdEvent.AdEventListener) = apply { adEventListener = listener }
        fun build() = ImaAdsLoader(adEventListener)
    }
}
