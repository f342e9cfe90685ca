/*
 * Binds the activity_youtube_video layout, whose InterceptTouchFrameLayout root holds a Toolbar
 * and a YouTubePlayerView. Inflation goes through the inflate overloads into bind, which looks up
 * toolbar and then video by ID and only then casts the root. If a child is missing, bind reports
 * that child's resource name through DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.InterceptTouchFrameLayout;

import unnamed.DispatchCallbacks;

public final class ActivityYoutubeVideoBinding implements ViewBinding {
  @NonNull
  private final InterceptTouchFrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final YouTubePlayerView video;

  /**
   * The same object as the root, because bind uses the root view for both this field and rootView.
   */
  @NonNull
  public final InterceptTouchFrameLayout videoContainer;

  private ActivityYoutubeVideoBinding(@NonNull InterceptTouchFrameLayout rootView,
      @NonNull Toolbar toolbar, @NonNull YouTubePlayerView video,
      @NonNull InterceptTouchFrameLayout videoContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.video = video;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public InterceptTouchFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youtube_video, parent, false);
    // Attaching is done here rather than by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video;
      YouTubePlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a missing child is reported first. A root of another
      // type still fails with ClassCastException, but only once toolbar and video have been found.
      InterceptTouchFrameLayout videoContainer = (InterceptTouchFrameLayout) rootView;

      return new ActivityYoutubeVideoBinding((InterceptTouchFrameLayout) rootView, toolbar, video, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
