/*
 * Binds the fundraising intro screen. inflate loads activity_fundraising_intro, and bind looks up
 * the close button and the YouTube player view under the ScrollView root and stores both in final
 * fields. bind either returns a binding with both views present or throws, naming the first view
 * it could not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.bellenor.bellenor.R;

public final class ActivityFundraisingIntroBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final YouTubePlayerView videoPlayer;

  private ActivityFundraisingIntroBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonClose, @NonNull YouTubePlayerView videoPlayer) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundraisingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundraisingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attaching happens in the next step when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fundraising_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundraisingIntroBinding bind(@NonNull View rootView) {
    // On a break, id holds the view looked up last, which is the missing one.
    int id;
    missingId: {
      // button_close is checked before video_player, so if both are missing, only button_close is
      // named in the exception.
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.video_player;
      YouTubePlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView; this is checked only
      // after both lookups succeed.
      return new ActivityFundraisingIntroBinding((ScrollView) rootView, buttonClose, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
