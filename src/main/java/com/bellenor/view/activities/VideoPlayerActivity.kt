/*
 * Plays one video, given by URL in the launch intent, full screen with a reduced media controller.
 * onCreate closes the activity at once when the URL is missing; otherwise it builds a
 * BellenorPlayer tied to the activity lifecycle, loads the URL and shows the controller. Tapping
 * the player view shows or hides the controller and the toolbar together. Each time the controller
 * is shown, a coroutine hides both again after three seconds, unless another show restarts that
 * timer.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.bellenor.feature.media.ui.player.BellenorPlayer
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityVideoPlayerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(UnstableApi::class)
class VideoPlayerActivity : AutoFadeToolbarActivity() {

    companion object {

        private const val KEY_URL = "video_url"

        fun createIntent(context: Context, videoUrl: String): Intent {
            return Intent(context, VideoPlayerActivity::class.java).apply {
                putExtra(KEY_URL, videoUrl)
            }
        }
    }

    /**
     * A missing extra becomes an empty string, which onCreate treats as the signal to finish.
     */
    private val videoUrl by lazy { intent.getStringExtra(KEY_URL).orEmpty() }
    private var hideControllerJob: Job? = null
    private lateinit var binding: ActivityVideoPlayerBinding
    private lateinit var player: BellenorPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it takes effect before any view is inflated.
        setTheme(R.style.Bellenor_Theme_FullScreen)
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        if (videoUrl.isEmpty()) {
            finish()
            return
        }
        val isPrivateUrl = !videoUrl.startsWith("http")
        player = BellenorPlayer(this, lifecycle, binding.player, isPrivateUrl)
        player.loadingListener = { binding.progressBar.isVisible = it }

        binding.player.useController = true
        binding.player.controllerHideOnTouch = false
        // The controller's own timeout is effectively disabled, so hiding is driven only by
        // hideControllerJob and by taps.
        binding.player.controllerAutoShow = false
        binding.player.controllerShowTimeoutMs = Int.MAX_VALUE
        binding.player.setShowNextButton(false)
        binding.player.setShowRewindButton(false)
        binding.player.setShowPreviousButton(false)
        binding.player.setShowVrButton(false)
        binding.player.setShowSubtitleButton(false)
        binding.player.setShowShuffleButton(false)
        binding.player.setShowFastForwardButton(false)

        binding.player.setOnClickListener {
            showHideControllerAndToolbar()
        }
        player.setMediaItem(arrayOf(videoUrl))
        showHideController(true)
    }

    private fun showHideControllerAndToolbar() {
        val isVisible = binding.player.isControllerFullyVisible
        showHideController(!isVisible)
        // The toolbar follows the controller's new state: it is hidden when the controller was
        // visible, and shown otherwise.
        if (isVisible) hideToolbar() else showToolbar(false)
    }

    private fun showHideController(needShow: Boolean) {
        if (needShow) binding.player.showController() else binding.player.hideController()
        if (needShow) {
            // Cancelling the pending job means repeated shows restart the three-second window
            // instead of stacking hides.
            hideControllerJob?.cancel()
            // The job runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // before the delay ends.
            hideControllerJob = lifecycleScope.launch {
                delay(3000)
                showHideController(false)
                hideToolbar()
            }
        }
    }

    override fun careSystemUi(): Boolean = false
}
