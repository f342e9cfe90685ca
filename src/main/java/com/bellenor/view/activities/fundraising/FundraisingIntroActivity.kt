/*
 * Shows a full-screen intro with an embedded YouTube player and a close button that hands off to
 * LaunchActivity. onCreate inflates the layout, lets the player view observe this activity's
 * lifecycle and attaches a listener that cues the video once the player is ready and cues it again
 * after it ends. playerState keeps the last tracked state, so the play analytics event fires once
 * per entry into PLAYING. Closing records the seen version and then starts LaunchActivity with
 * this activity's extras.
 */
package com.bellenor.view.activities.fundraising

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.bellenor.app.BellenorAnalytics
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityFundraisingIntroBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.LaunchActivity
import com.bellenor.view.helper.Intro

class FundraisingIntroActivity : AbstractBellenorActivity() {

    private var playerState: PlayerConstants.PlayerState? = null
    private lateinit var binding: ActivityFundraisingIntroBinding

    private fun onCloseClick() {
        Intro.setSeenVersion(this, "IncIntroVersion", 18)
        // The copy keeps every extra that started this screen and only swaps the target component,
        // so LaunchActivity receives those extras plus from_incremental_intro.
        val launchIntent = Intent(intent).apply {
            component = ComponentName(this@FundraisingIntroActivity, LaunchActivity::class.java)
            putExtra("from_incremental_intro", true)
        }
        startActivity(launchIntent)
        // Finishing removes the intro, so Back from LaunchActivity does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate to apply to the views created afterwards.
        setTheme(R.style.Bellenor_Theme_FullScreen)
        super.onCreate(savedInstanceState)
        binding = ActivityFundraisingIntroBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        initializeBaseViews(false, false)
        // Registers the player view as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(binding.videoPlayer)
        binding.videoPlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Cueing loads the video at 0 seconds without starting playback.
                youTubePlayer.cueVideo(VIDEO_ID, 0f)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                // Only these four states update playerState; others leave it as it was. Example:
                // PLAYING, BUFFERING, PLAYING keeps playerState at PLAYING through the buffering,
                // so no second event fires. PAUSED, PLAYING behaves the same way.
                when (state) {
                    PlayerConstants.PlayerState.UNSTARTED,
                    PlayerConstants.PlayerState.VIDEO_CUED,
                    PlayerConstants.PlayerState.PLAYING,
                    PlayerConstants.PlayerState.ENDED,
                    -> {
                        if (state == PlayerConstants.PlayerState.PLAYING &&
                            playerState != PlayerConstants.PlayerState.PLAYING
                        ) {
                            BellenorAnalytics.getInstance().pressedPlayIncrementalIntroVideo(
                                "FRC"
                            )
                        }
                        playerState = state
                    }
                    else -> {}
                }
                // Cueing again after the end resets the player to a paused start, ready to be
                // replayed.
                if (state == PlayerConstants.PlayerState.ENDED) {
                    youTubePlayer.cueVideo(VIDEO_ID, 0f)
                }
            }
        })
        binding.buttonClose.setOnClickListener { onCloseClick() }
        // Logged on every onCreate, including recreations.
        BellenorAnalytics.getInstance().showedIncrementalIntro("FRC")
    }

    companion object {
        private const val VIDEO_ID = "SbZDoCFYgJk"
    }
}
