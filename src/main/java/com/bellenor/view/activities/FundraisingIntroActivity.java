/*
 * Shows an intro screen with an embedded video player and a close button that leads into
 * LaunchActivity. The listener's h override calls f with VIDEO_ID, and its g override tracks
 * states in lastPlayerState so that each move into PLAYING reports one play press. Closing writes
 * an intro version marker to preferences, then starts LaunchActivity with the original intent's
 * contents plus a flag marking that it came from this intro.
 */
package com.bellenor.view.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.PreferenceHelper;

import e.j.a.i.a.d_2;
import e.j.a.i.a.e_2;
import e.j.a.i.a.g.a_2;

public class FundraisingIntroActivity extends BaseActivity {
    private static final String VIDEO_ID = "SbZDoCFYgJk";

    /**
     * Holds the last recorded state. It is null until the first callback, so the first PLAYING
     * always counts as a new start.
     */
    private d_2 lastPlayerState;

    private void onSkipClicked(View v) {
        openMainActivity();
    }

    private void openMainActivity() {
        // The value 18 is stored under "IncIntroVersion" before leaving, whichever path reaches
        // this method.
        PreferenceHelper.setInt(this, "IncIntroVersion", 18);

        // The copy keeps the starting intent's action, data and extras; only the target component
        // is replaced with LaunchActivity.
        Intent intent = new Intent(getIntent());
        intent.setComponent(new ComponentName(this, LaunchActivity.class));
        intent.putExtra("from_incremental_intro", true);
        startActivity(intent);

        // Finishing removes the intro from the back stack, so pressing back on the launch screen
        // does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Bellenor_Theme_FullScreen);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fundraising_intro);

        configureWindow(false, false);

        YouTubePlayerView videoPlayer = findViewById(R.id.video_player);

        getLifecycle().a(videoPlayer);

        videoPlayer.j(new a_2() {
            @Override public void h(e_2 youTubePlayer) {
                youTubePlayer.f(VIDEO_ID, 0.0F);
            }

            @Override public void g(e_2 youTubePlayer, d_2 state) {
                super.g(youTubePlayer, state);

                // States other than the four listed leave lastPlayerState unchanged. For example,
                // UNSTARTED then PLAYING reports a press, but PLAYING then PLAYING does not.
                switch (state) {
                    case UNSTARTED:
                    case VIDEO_CUED:
                    case PLAYING:
                    case ENDED:
                        // Report only the transition into playback, not repeated playing states
                        if (state == d_2.PLAYING && lastPlayerState != d_2.PLAYING) {
                            BellenorAnalytics.getInstance().pressedPlayIncrementalIntroVideo("FRC");
                        }
                        lastPlayerState = state;
                        break;

                }

                // Restart the video once it has ended
                if (state == d_2.ENDED) {
                    youTubePlayer.f(VIDEO_ID, 0.0F);
                }
            }
        });

        bindClick(R.id.button_close, this::onSkipClicked);

        // The shown event is sent on every onCreate, so a recreation such as a rotation sends it
        // again.
        BellenorAnalytics.getInstance().showedIncrementalIntro("FRC");
    }

}
