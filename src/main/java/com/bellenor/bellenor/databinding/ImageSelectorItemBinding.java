/*
 * Binds the image_selector_item layout: a FrameLayout root holding the checkbox, image, video and
 * videoDuration views. Callers may use either inflate overload, and both end in bind. bind
 * resolves the four views once, in that order, and throws a NullPointerException with the resource
 * name of the first that is absent. As a result, the fields are never null after construction.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.SquareImageView;

public final class ImageSelectorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final SquareImageView image;

  /**
   * Bound as a LinearLayoutCompat, so the view with this ID must be of that type; any other type
   * fails with ClassCastException where bind assigns the lookup result.
   */
  @NonNull
  public final LinearLayoutCompat video;

  @NonNull
  public final TextView videoDuration;

  private ImageSelectorItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView checkbox, @NonNull SquareImageView image,
      @NonNull LinearLayoutCompat video, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.video = video;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from its layout
    // attributes, so a caller adding it later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each failed lookup jumps past the return to the throw, carrying the ID it was looking for.
    missingId: {
      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video;
      LinearLayoutCompat video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a FrameLayout.
      return new ImageSelectorItemBinding((FrameLayout) rootView, checkbox, image, video,
          videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
