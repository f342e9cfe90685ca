package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.bellenor.bellenor.databinding.ActivityYoutubeVideoBinding
import com.bellenor.utils.YoutubeUtils
import unnamed.PathAndIntentHelpers

class YoutubeVideoActivity : AutoFadeToolbarActivity() {
    private lateinit var binding: ActivityYoutubeVideoBinding
    private var fullscreenView: View? = null
    private var exitFullscreen: (() -> Unit)? = null

    override fun careSystemUi() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityYoutubeVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true, false, false)

        val videoIdOrUrl = intent.getStringExtra(EXTRA_VIDEO_ID)
        // Values starting with "http" are parsed as URLs, and anything else is used as the id
        // directly. A null, empty or unparsable result becomes a fixed non-empty placeholder, so
        // loadVideo never gets null.
        val videoId = when {
            videoIdOrUrl?.startsWith("http") == true -> getVideoId(videoIdOrUrl)
            else -> videoIdOrUrl
        }.takeUnless(String?::isNullOrEmpty) ?: "invalidate video"

        // Toggle the toolbar when a touch on the video ends; the touch itself is not consumed.
        binding.videoContainer.setOnInterceptTouchEventListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                toggleToolbarVisibility()
            }
            false
        }
        // The player view receives this activity's lifecycle events.
        lifecycle.addObserver(binding.video)

        binding.video.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                this@YoutubeVideoActivity.fullscreenView = fullscreenView
                this@YoutubeVideoActivity.exitFullscreen = exitFullscreen
                // The inline player is hidden while the fullscreen view fills the container. The
                // stored exit callback lets back press leave fullscreen.
                binding.video.visibility = View.GONE
                binding.videoContainer.addView(fullscreenView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }

            override fun onExitFullscreen() {
                fullscreenView?.let {
                    binding.videoContainer.removeView(it)
                }
                // Both fields are cleared so the next back press falls through to normal back
                // handling.
                fullscreenView = null
                exitFullscreen = null
                binding.video.visibility = View.VISIBLE
            }
        })
        binding.video.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                if (state == PlayerConstants.PlayerState.ENDED) {
                    // On end, the same video is cued without autoplay so it can be replayed.
                    youTubePlayer.cueVideo(videoId, 0f)
                }
            }
        })
    }

    override fun adaptEdgeToEdge() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { _, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The toolbar is padded only when a top inset exists. Returning CONSUMED stops child
            // views from applying the insets again.
            if (systemInsets.top > 0) {
                binding.toolbar.updatePadding(top = systemInsets.top)
            }

            WindowInsetsCompat.CONSUMED
        }
    }

    private fun getVideoId(url: String): String? {
        return YoutubeUtils.getVideoIdFromYoutubeUrl(url)
    }

    override fun onBackPressed() {
        // The property is copied to a local first so it can be null-checked and invoked.
        val exitFullscreen = exitFullscreen
        if (exitFullscreen != null) {
            exitFullscreen()
            return
        }

        super.onBackPressed()
    }

    companion object {
        const val EXTRA_VIDEO_ID = "video_id"

        @JvmStatic
        fun createIntent(context: Context, videoId: String?): Intent = PathAndIntentHelpers.checkedIntentWithExtra(context, context, YoutubeVideoActivity::class.java, EXTRA_VIDEO_ID, videoId)
    }
}
