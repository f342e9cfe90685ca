/*
 * Wraps the video_loading_state layout, whose FrameLayout root has no child views held by the
 * binding. bind only checks the root for null and casts it, and inflate creates the view detached
 * before optionally adding it to parent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class VideoLoadingStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VideoLoadingStateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent provide layout params; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.video_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoadingStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }
    // The cast assumes the layout's top view is a FrameLayout.
    return new VideoLoadingStateBinding((FrameLayout) rootView);
  }
}
