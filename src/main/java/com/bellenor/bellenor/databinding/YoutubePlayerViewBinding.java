/*
 * Binds a layout made only of a YouTubePlayerView from the androidyoutubeplayer library, so
 * getRoot and youtubePlayerView return the same player view. inflate creates the layout, and bind
 * wraps it without searching for children.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.bellenor.bellenor.R;

public final class YoutubePlayerViewBinding implements ViewBinding {
  @NonNull
  private final YouTubePlayerView rootView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private YoutubePlayerViewBinding(@NonNull YouTubePlayerView rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public YouTubePlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.youtube_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePlayerViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView", and a root that is not a player view
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    YouTubePlayerView youtubePlayerView = (YouTubePlayerView) rootView;

    return new YoutubePlayerViewBinding((YouTubePlayerView) rootView, youtubePlayerView);
  }
}
