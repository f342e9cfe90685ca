/*
 * Shows a full-screen video player for a fixed video. The player view is handed to the lifecycle
 * object from getLifecycle(), and a listener attached through j checks each reported state against
 * d_2.ENDED.
 */
package com.bellenor.view.activities;

import android.os.Bundle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.bellenor.bellenor.R;

import e.j.a.i.a.d_2;
import e.j.a.i.a.e_2;
import e.j.a.i.a.g.a_2;

public class FundraisingDemoVideoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the window is created.
        setTheme(R.style.Bellenor_Theme_FullScreen);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fundraising_demo_video);

        configureWindow(true, false);

        YouTubePlayerView videoPlayer = findViewById(R.id.video_player);

        getLifecycle().a(videoPlayer);

        videoPlayer.j(new a_2() {
            @Override public void g(e_2 youTubePlayer, d_2 state) {
                super.g(youTubePlayer, state);

                // Restart the video once it has ended
                if (state == d_2.ENDED) {
                    youTubePlayer.f("SbZDoCFYgJk", 0.0F);
                }
            }
        });
    }
}
