/*
 * Binds the post_media_item layout, which is inflated straight into a parent the caller supplies
 * instead of into a root of its own. bind then searches that parent for the image and
 * video_drawable views, so the binding's root is the parent itself. There is no detached inflate
 * overload, so a parent is always required.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PostMediaItemBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final RoundedImageView image;

  @NonNull public final AppCompatImageView videoDrawable;

  private PostMediaItemBinding(@NonNull View rootView, @NonNull RoundedImageView image,
      @NonNull AppCompatImageView videoDrawable) {
    this.rootView = rootView;
    this.image = image;
    this.videoDrawable = videoDrawable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // The explicit check turns a null parent into a NullPointerException with the message
      // "parent" before any inflation starts.
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent. bind is then given parent
    // rather than an inflated root, so getRoot returns the caller's parent.
    inflater.inflate(R.layout.post_media_item, parent);
    return bind(parent);
  }

  @NonNull
  public static PostMediaItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_drawable;
      AppCompatImageView videoDrawable = ViewBindings.findChildViewById(rootView, id);
      if (videoDrawable == null) {
        break missingId;
      }

      return new PostMediaItemBinding(rootView, image, videoDrawable);
    }
    // id names whichever of image or video_drawable was not found; image is checked first, so if
    // both are missing the message names image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
