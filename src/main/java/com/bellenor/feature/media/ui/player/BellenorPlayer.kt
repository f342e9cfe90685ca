/*
 * Wraps an ExoPlayer that is bound to a PlayerView and driven by a Lifecycle: start re-prepares,
 * resume plays, pause pauses, stop stops and destroy releases everything. URLs become MediaItems
 * through buildMediaItem, which guesses HLS and attaches VAST ad tags played through an IMA ads
 * loader. Items are then appended to the playlist on the view's message queue, either one by one
 * or joined into a single concatenated source. All instances read through one disk cache shared
 * for the whole process. The loading and playing callbacks are combined into a single loading flag
 * for the UI.
 */
package com.bellenor.feature.media.ui.player

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.bellenor.utils.appContext
import java.io.File
import kotlin.math.max

@OptIn(UnstableApi::class)
class BellenorPlayer(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val playerView: PlayerView,
    localVideo: Boolean,
    private val autoPlayOnResume: Boolean = true,
) : DefaultLifecycleObserver, Player.Listener {

    /**
     * The arguments are min buffer, max buffer, buffer needed to start and buffer needed after a
     * rebuffer, all in milliseconds. Local files use 4s/4s/1s/2s and remote ones use
     * 10s/15s/2s/4s.
     */
    private val loadControl = DefaultLoadControl.Builder()
        .apply {
            if (localVideo) {
                setBufferDurationsMs(4000, 4000, 1000, 2000)
            } else {
                setBufferDurationsMs(10000, 15000, 2000, 4000)
            }
        }
        .build()

    /**
     * Reads go through the shared cache. Misses go to HTTP, which may follow http↔https redirects,
     * and a cache error makes the source skip the cache. The ads loader is passed as a lambda
     * because adsLoader is declared below and is still unset while this initializer runs.
     */
    val player = ExoPlayer.Builder(context)
        .setMediaSourceFactory(
            DefaultMediaSourceFactory(context)
                .setDataSourceFactory(
                    DefaultDataSource.Factory(
                        context,
                        CacheDataSource.Factory()
                            .setCache(singletonCache)
                            .setUpstreamDataSourceFactory(
                                DefaultHttpDataSource.Factory()
                                    .setAllowCrossProtocolRedirects(true)
                            )
                            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    )
                )
                .setLocalAdInsertionComponents({ adsLoader }, playerView)
        )
        .setLoadControl(loadControl)
        .build()

    // 默认为 0
    private var volumeBackup = 0F

    private var isMuted = false
    /**
     * Called only from updateLoadingState, with true while the player is loading but not playing.
     */
    var loadingListener: ((Boolean) -> Unit)? = null
    var adEventListener: AdEvent.AdEventListener? = null

    /**
     * Each IMA ad event is forwarded to whatever adEventListener holds at that moment, so the
     * listener can be set after construction.
     */
    private val adsLoader = ImaAdsLoader.Builder(context)
        .setAdEventListener {
            adEventListener?.onAdEvent(it)
        }
        .build()

    /**
     * The observer is added last because addObserver can replay lifecycle callbacks at once, and
     * those callbacks need the player, the view and the ads loader already wired.
     */
    init {
        player.addListener(this)
        playerView.player = player
        adsLoader.setPlayer(player)
        lifecycle.addObserver(this)
    }

    fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    val currentMediaItem: MediaItem?
        get() = player.currentMediaItem

    /**
     * ExoPlayer reports a negative duration while it is unknown, so this returns 0 then.
     */
    fun getDuration(): Long = max(player.duration, 0L)

    fun isPlaybackEnded(): Boolean = player.playbackState == Player.STATE_ENDED

    /**
     * An unchanged state returns early, so a second mute cannot overwrite the saved volume with 0.
     * For example, muting at volume 0.8 saves 0.8 and sets 0, and unmuting restores 0.8.
     */
    fun mute(isMuted: Boolean) {
        if (isMuted == this.isMuted) {
            return
        }
        if (isMuted) {
            volumeBackup = player.volume
        }
        player.volume = if (isMuted) 0F else volumeBackup
        this.isMuted = isMuted
    }

    /**
     * The command check skips the seek when there is no next item, for example on the last item
     * without repeat.
     */
    fun next() {
        if (player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)) {
            player.seekToNextMediaItem()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}

    /**
     * The ads loader is detached before the player is released. After this call the instance can't
     * be reused.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        adsLoader.setPlayer(null)
        adsLoader.release()
        playerView.player = null
        player.removeListener(this)
        player.release()
        lifecycle.removeObserver(this)
    }

    /**
     * isLoading starts true, so the first update that reports not playing shows loading.
     */
    private var isLoading = true
    private var isPlaying = false

    /**
     * For example, loading and not playing gives true, and playing gives false whether or not it
     * is loading.
     */
    private fun updateLoadingState() {
        loadingListener?.invoke(!isPlaying && isLoading)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        this.isLoading = isLoading
        updateLoadingState()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        updateLoadingState()
    }

    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (autoPlayOnResume) {
            player.play()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // onStop's stop() leaves the player idle but keeps its items, so it is prepared again here
        // only when items remain.
        if (player.playbackState == Player.STATE_IDLE && player.mediaItemCount > 0) {
            player.prepare()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        player.stop()
    }

    fun pause() {
        player.pause()
    }

    fun play() {
        player.play()
    }

    /**
     * An empty URL does nothing. The item is appended, not swapped in, because setMediaItem adds
     * to the playlist.
     */
    fun playVideoWithAd(url: String, vastAdTagUrl: String, playWhenReady: Boolean = true) {
        if (url.isEmpty()) {
            return
        }
        setMediaItem(buildMediaItem(url, vastAdTagUrl), playWhenReady = playWhenReady)
    }

    fun playVideosAsOne(vararg item: MediaItem, playWhenReady: Boolean = true) {
        if (item.isEmpty()) {
            return
        }
        if (item.size == 1) {
            setMediaItem(*item, playWhenReady = playWhenReady)
            return
        }
        // The items are joined into one media source, so the player treats them as a single item.
        // The first item is added with no placeholder duration and every later one with 0.
        val concatenatingMediaSourceBuilder =
            ConcatenatingMediaSource2.Builder().useDefaultMediaSourceFactory(context)
        item.forEachIndexed { index, mediaItem ->
            if (index == 0) {
                concatenatingMediaSourceBuilder.add(mediaItem)
            } else {
                concatenatingMediaSourceBuilder.add(mediaItem, 0)
            }
        }
        // The source is appended to the existing playlist on the view's message queue, so it
        // happens after this call returns.
        playerView.post {
            player.addMediaSource(concatenatingMediaSourceBuilder.build())
            player.prepare()
            player.playWhenReady = playWhenReady
        }
    }

    fun playVideosAsOne(url: Array<String>, playWhenReady: Boolean = true) {
        val items = url.map { buildMediaItem(it) }.toTypedArray()
        playVideosAsOne(*items, playWhenReady = playWhenReady)
    }

    fun previous() {
        if (player.isCommandAvailable(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)) {
            player.seekToPreviousMediaItem()
        }
    }

    fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }

    fun repeatMode(mode: Int) {
        player.repeatMode = mode
    }

    /**
     * Despite the name, the items are appended to the playlist with addMediaItems, and any earlier
     * items stay in place.
     */
    fun setMediaItem(vararg item: MediaItem, playWhenReady: Boolean = true) {
        if (item.isEmpty()) {
            return
        }
        playerView.post {
            player.addMediaItems(item.toList())
            player.prepare()
            player.playWhenReady = playWhenReady
        }
    }

    fun setMediaItem(url: Array<String>, playWhenReady: Boolean = true) {
        if (url.isEmpty()) {
            return
        }
        val items = url.map { buildMediaItem(it) }.toTypedArray()
        setMediaItem(*items, playWhenReady = playWhenReady)
    }

    /**
     * Returns the mute state after the toggle.
     */
    fun toggleMute(): Boolean {
        val enable = !isMuted
        mute(enable)
        return isMuted
    }

    private fun buildMediaItem(url: String, vastAdTagUrl: String? = null): MediaItem {
        val uri = Uri.parse(url)
        val builder = MediaItem.Builder()
            .setUri(uri)
        if (url.startsWith("http") && uri.lastPathSegment?.contains(".") == false) {
            // A remote URL without an extension is treated as an HLS (m3u8) stream
            builder.setMimeType(MimeTypes.APPLICATION_M3U8)
        }
        if (!vastAdTagUrl.isNullOrEmpty()) {
            val adsConfiguration = MediaItem.AdsConfiguration.Builder(Uri.parse(vastAdTagUrl)).build()
            builder.setAdsConfiguration(adsConfiguration)
        }
        return builder.build()
    }

    companion object {

        private const val DEBUG = false

        private const val TAG = "BellenorPlayer"

        /**
         * Created on first use and shared by every player, since a cache folder can be held by
         * only one SimpleCache at a time.
         */
        private val singletonCache by lazy { createSingletonCache() }

        private fun createSingletonCache(): SimpleCache {
            val cacheDir = File(appContext().cacheDir, "ExoPlayer")
            // That is 200 MiB, or 209,715,200 bytes. Above this size the evictor removes the least
            // recently used content first.
            val exoPlayerCacheSize: Long = 200 * 1024 * 1024L
            val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(exoPlayerCacheSize)
            val exoPlayerDatabaseProvider = StandaloneDatabaseProvider(appContext())
            return SimpleCache(cacheDir, leastRecentlyUsedCacheEvictor, exoPlayerDatabaseProvider)
        }
    }


}
