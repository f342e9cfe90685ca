/*
 * Shows one video passed in the fragment arguments: a video in the COMPLETE state plays in
 * BellenorPlayer, with VAST bumper ads wrapped around it when ads are enabled, and any other state
 * shows a thumbnail with a state overlay. Player listener callbacks open and close play intervals
 * through onPlayingStart and onPlayingStop. onPause then reports the summed session to
 * BellenorAnalytics, but only when post, group and upload ids are all present. IMA ad events
 * toggle the controller and block paging and back presses through ParentActivityUiCallback. The
 * player is created in onCreateView, and every later callback depends on it existing.
 */
package com.bellenor.feature.media.ui

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.bellenor.ad.AdConstants
import com.bellenor.ad.AdManager
import com.bellenor.ad.AdUnit
import com.bellenor.ad.getAdName
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.media.ui.player.BellenorPlayer
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.video.VideoMediaState
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.bellenor.databinding.FragmentViewVideoBinding
import com.bellenor.view.fragments.BaseFragment
import com.bellenor.view.widgets.drawable.VideoOverlayDrawable
import com.bellenor.vm.AdViewModel
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@UnstableApi
class ViewVideoFragment : BaseFragment() {

    companion object {
        private const val EXTRA_VIDEO = "video"
        private const val EXTRA_CACHED = "cached"
        private const val EXTRA_POST_ID = "post_id"
        private const val EXTRA_GROUP_ID = "group_id"
        private const val AD_MEDIA_ID_1 = "ad_media_id_1"
        private const val AD_MEDIA_ID_2 = "ad_media_id_2"

        /**
         * postId and groupId may be null; a null group id is read back as an empty string by the
         * groupId delegate.
         */
        fun newInstance(video: MediaInfo, cached: Boolean, postId: String?, groupId: String?): ViewVideoFragment {
            val fragment = ViewVideoFragment()
            fragment.arguments = bundleOf(EXTRA_VIDEO to video, EXTRA_CACHED to cached,
                EXTRA_POST_ID to postId, EXTRA_GROUP_ID to groupId)
            return fragment
        }
    }

    /**
     * Set by the host; every call through it is null-safe, so without it the toolbar, paging and
     * back-press changes are simply skipped.
     */
    var parentActivityUiCallback: ParentActivityUiCallback? = null

    private val video: MediaInfo? by lazy { arguments?.getParcelable(EXTRA_VIDEO) }
    private val postId: String? by lazy { arguments?.getString(EXTRA_POST_ID) }
    /**
     * An empty group id makes onViewCreated play at once without observing a group, and it turns
     * trackStat off.
     */
    private val groupId: String by lazy { arguments?.getString(EXTRA_GROUP_ID) ?: "" }
    private val uploadId: String? by lazy { video?.id }
    /**
     * Computed once per fragment; if any of the three ids is null or empty, no start or end
     * analytics are sent.
     */
    private val trackStat by lazy { !postId.isNullOrEmpty() && groupId.isNotEmpty() && !uploadId.isNullOrEmpty() }

    private var videoUrl = ""
    private var isOnlineVideo = false

    private lateinit var binding: FragmentViewVideoBinding
    private lateinit var player: BellenorPlayer

    /**
     * A null value means no session is open; the next onPlayingStart opens one and resets the
     * counters below.
     */
    private var sessionStartTimestamp: Long? = null
    /**
     * A null value means no play interval is being timed right now.
     */
    private var playingStartTimestamp: Long? = null
    private var playbackEndCount = 0
    private var playbackMillis = 0L

    private var group: Group? = null

    // Activity-scoped view model, keyed by the group id
    private val groupViewModel: GroupViewModel by lazy {
        // The factory captures the group id, and it only runs when the store has no model under
        // this key yet; otherwise the existing instance is returned.
        val store = requireActivity().viewModelStore
        val key = groupId
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GroupViewModel(key) as T
        }
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(store, factory)["$canonicalName:$key", GroupViewModel::class.java]
    }

    private val adViewModel: AdViewModel by viewModels()

    private var hideControllerJob: Job? = null
    /**
     * Set to true while an ad plays, so taps on the player do not toggle the controls.
     */
    private var shouldInterruptUserTouch = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // "http" also matches https URLs. The negated flag is passed straight to BellenorPlayer.
        isOnlineVideo = video?.url?.startsWith("http") == true
        binding = FragmentViewVideoBinding.inflate(inflater, container, false)
        // The player gets the fragment lifecycle, not the view lifecycle.
        player = BellenorPlayer(requireActivity(), lifecycle, binding.player, !isOnlineVideo).apply {
            loadingListener = { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
            adEventListener = createAdvertListener()
        }
        player.addListener(playerListener)
        return binding.root
    }

    override fun onDestroyView() {
        player.removeListener(playerListener)
        // The insets listener set in onViewCreated captures this view's binding, so it is detached
        // together with the view.
        activity?.findViewById<View>(android.R.id.content)?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Report the finished viewing session
        if (trackStat) {
            // Closing the open interval first makes playbackMillis include play time up to the
            // pause. Example: play from 0 to 4 s, pause, then play from 10 s to 13 s and pause
            // again: playbackMillis is 7000, so 7 s is reported with a session length of 13 s;
            // 1999 ms would truncate to 1.
            onPlayingStop()
            val sessionStartTimestamp = this.sessionStartTimestamp
            if (sessionStartTimestamp != null) {
                val sessionDoneMs = SystemClock.uptimeMillis() - sessionStartTimestamp
                // Clearing the start time makes the next play start a new session; a pause with no
                // open session reports nothing.
                this.sessionStartTimestamp = null
                BellenorAnalytics.getInstance().videoPlayEnd(
                    postId, groupId, uploadId,
                    getVideoSeconds(),
                    sessionDoneMs / 1000,
                    playbackMillis / 1000,
                    playbackEndCount > 0
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing video or URL leaves the view empty and also skips the insets listener below.
        val video = this.video ?: return
        videoUrl = video.url ?: return
        val isCached = arguments?.getBoolean(EXTRA_CACHED, false) ?: false
        if (video.state == VideoMediaState.COMPLETE) {
            binding.player.useController = true
            binding.player.controllerHideOnTouch = false
            binding.player.controllerAutoShow = false
            // The controller never times out by itself; the 3-second job in showHideController
            // hides it.
            binding.player.controllerShowTimeoutMs = Int.MAX_VALUE
            binding.player.setShowNextButton(false)
            binding.player.setShowRewindButton(false)
            binding.player.setShowPreviousButton(false)
            binding.player.setShowVrButton(false)
            binding.player.setShowSubtitleButton(false)
            binding.player.setShowShuffleButton(false)
            binding.player.setShowFastForwardButton(false)
            binding.player.setOnClickListener { if (!shouldInterruptUserTouch) showHideControllerAndToolbar() }
            // With a group id, playback waits for the group so the VAST targeting can use its
            // activity and type; each emission calls playFirstVideo again.
            if (groupId.isEmpty()) playFirstVideo(videoUrl) else groupViewModel.observeGroup(viewLifecycleOwner) {
                group = it
                playFirstVideo(videoUrl)
            }
        } else {
            binding.player.visibility = View.GONE
            binding.image.visibility = View.VISIBLE

            val overlayDrawable = VideoOverlayDrawable.create(requireContext())
            overlayDrawable.setMediaState(video.state)
            binding.image.setOverlayDrawable(overlayDrawable)
            binding.image.setOverlayVisible(overlayDrawable, true)
            binding.image.setOnClickListener { parentActivityUiCallback?.toggleToolbar() }

            // The thumbnail is only loaded when the caller marked the video as cached; otherwise
            // only the overlay shows.
            if (isCached) {
                ImageLoader.from(this).forBitmap()
                    .load(video.thumbnailUrl)
                    .into(binding.image)
            }
        }

        activity?.apply {
            // The ad container is padded for the system bars only when the top inset is positive.
            // Returning CONSUMED stops the insets from reaching child views.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!) { _, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                if (insets.top > 0) {
                    binding.player.getAdViewGroup()?.apply {
                        setPadding(paddingLeft, insets.top, paddingRight, insets.bottom)
                    }
                }
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Each change to the playing state opens or closes a timed interval, and only when
            // stats are tracked.
            if (trackStat) if (isPlaying) onPlayingStart() else onPlayingStop()
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // When playback moves onto an ad-wrapped item, the item at index 0 is removed and a
            // fresh ad-wrapped item with the other id is appended. Each further pass therefore
            // requests a new ad. Transitions to items with any other id change nothing.
            mediaItem ?: return
            lifecycleScope.launch {
                // Whether ads are enabled is checked again on every transition, not only when
                // playback first starts.
                if (!canDisplayAd()) return@launch
                // Drop the finished item and queue another advert item with the alternate id
                when (mediaItem.mediaId) {
                    AD_MEDIA_ID_1 -> {
                        player.player.removeMediaItem(0)
                        addMediaItemWithAdvert(AD_MEDIA_ID_2)
                    }

                    AD_MEDIA_ID_2 -> {
                        player.player.removeMediaItem(0)
                        addMediaItemWithAdvert(AD_MEDIA_ID_1)
                    }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            error.printStackTrace()
        }
    }

    /**
     * Only the first start in a session sends videoPlayStart and resets the totals; later resumes
     * just record a new interval start.
     */
    private fun onPlayingStart() {
        val nowTimestamp = SystemClock.uptimeMillis()
        playingStartTimestamp = nowTimestamp
        if (sessionStartTimestamp == null) {
            sessionStartTimestamp = nowTimestamp
            playbackMillis = 0L
            playbackEndCount = 0
            BellenorAnalytics.getInstance().videoPlayStart(postId, groupId, uploadId, getVideoSeconds())
        }
    }

    /**
     * Does nothing unless an interval is open, so repeated stops do not double-count. A stop at
     * the end of the content also counts one completed playback.
     */
    private fun onPlayingStop() {
        val playingStartTimestamp = this.playingStartTimestamp
        if (playingStartTimestamp != null) {
            if (player.isPlaybackEnded()) playbackEndCount++
            val nowTimestamp = SystemClock.uptimeMillis()
            playbackMillis += nowTimestamp - playingStartTimestamp
            this.playingStartTimestamp = null
        }
    }

    /**
     * Integer division truncates, so a duration of 59999 gives 59.
     */
    private fun getVideoSeconds() = player.getDuration() / 1000

    private suspend fun canDisplayAd(): Boolean {
        return adViewModel.isAdEnabled(AdUnit.VIDEO_BUMPER)
    }

    private suspend fun getVastUrl(): String {
        val vastUrl = AdConstants.vastTagUrl()
        // Without a loaded group, both targeting values are empty strings.
        return AdManager.addVastTargeting(vastUrl, group?.activity ?: "", group?.type?.getAdName() ?: "")
    }

    /**
     * The block reruns each time the view lifecycle returns to RESUMED, so the media is set again
     * after every resume.
     */
    private fun playFirstVideo(url: String, autoPlay: Boolean = true) = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val mainVideo = MediaItem.Builder().setUri(url).build()
            if (!canDisplayAd()) {
                player.setMediaItem(mainVideo, playWhenReady = autoPlay)
            } else {
                val vastUrl = getVastUrl()
                val advertVideo = buildMediaItemWithAd(url, vastUrl, AD_MEDIA_ID_1)
                player.setMediaItem(mainVideo, advertVideo, playWhenReady = autoPlay)
            }
        }

    }

    /**
     * Logs an ad request for every item built. A random ads id per item keeps each item's ad state
     * separate from the others.
     */
    private fun buildMediaItemWithAd(url: String, adVideoUrl: String, mediaId: String): MediaItem {
        BellenorAnalytics.getInstance().vastVideoAdRequested()
        return MediaItem.Builder().setUri(url).setMediaId(mediaId)
            .setAdsConfiguration(
                MediaItem.AdsConfiguration.Builder(Uri.parse(adVideoUrl)).setAdsId(UUID.randomUUID().toString()).build()
            ).build()
    }

    private suspend fun addMediaItemWithAdvert(mediaId: String) {
        val newMediaItem = buildMediaItemWithAd(videoUrl, getVastUrl(), mediaId)
        player.player.addMediaItem(newMediaItem)
    }

    private fun createAdvertListener(): AdEvent.AdEventListener {
        // Start and resume lock the UI; skip and complete unlock it. All other event types are
        // ignored.
        return AdEvent.AdEventListener {
            when (it.type) {
                AdEvent.AdEventType.STARTED -> onAdvertVideoStarted()
                AdEvent.AdEventType.RESUMED -> onAdvertVideoStarted()
                AdEvent.AdEventType.SKIPPED -> onAdvertVideoEnded()
                AdEvent.AdEventType.COMPLETED -> onAdvertVideoEnded()
                // Pauses the player once every ad is done, so the main video waits for the user.
                AdEvent.AdEventType.ALL_ADS_COMPLETED -> player.pause()
                else -> { }
            }
        }

    }

    /**
     * The controller is hidden and then disabled, so taps during the ad cannot bring it back.
     */
    private fun onAdvertVideoStarted() {
        parentActivityUiCallback?.forceHideToolbar()
        binding.player.hideController()
        binding.player.useController = false
        interruptUserTouch(true)
    }

    private fun onAdvertVideoEnded() {
        binding.player.useController = true
        interruptUserTouch(false)
    }

    /**
     * The UI changes on the parent activity and the local tap flag are always set together, so
     * they stay in step.
     */
    private fun interruptUserTouch(interrupt: Boolean) {
        parentActivityUiCallback?.disableSwitchPage(interrupt)
        parentActivityUiCallback?.disableBackPress(interrupt)
        shouldInterruptUserTouch = interrupt
    }

    /**
     * Showing cancels any earlier timer, so only the latest 3-second hide runs. Hiding leaves a
     * pending timer in place.
     */
    private fun showHideController(needShow: Boolean) {
        if (needShow) binding.player.showController() else binding.player.hideController()
        parentActivityUiCallback?.showHideToolbar(needShow, false)

        if (needShow) {
            hideControllerJob?.cancel()
            hideControllerJob = lifecycleScope.launch {
                delay(3000)
                showHideController(false)
            }
        }
    }

    private fun showHideControllerAndToolbar() {
        // The controller's current visibility decides the next state: fully visible means hide,
        // anything else means show.
        val visibility = !binding.player.isControllerFullyVisible
        showHideController(visibility)
        parentActivityUiCallback?.showHideToolbar(visibility, false)
    }
}
