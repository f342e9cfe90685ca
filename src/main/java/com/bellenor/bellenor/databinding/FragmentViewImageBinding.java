/*
 * Wraps fragment_view_image, a FrameLayout root holding a PhotoView and a ProgressBar. inflate
 * builds the tree and passes its root to bind. bind finds both children in order and builds the
 * binding only when both exist; otherwise it reports the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FragmentViewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final ProgressBar progress;

  private FragmentViewImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView image,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind. Manual attachment needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewImageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error names the missing view.
    int id;
    // image is looked up before progress. If both are absent, or rootView is not a ViewGroup, the
    // error names image.
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentViewImageBinding((FrameLayout) rootView, image, progress);
    }
    // The resource name of whichever id broke the block becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: " + missingId);
    return null;
  }
}
