/*
 * Binds one comment thumbnail cell: a RoundedImageView and a "more" TextView inside a
 * SquareFrameLayout root. inflate builds R.layout.comment_thumbnail_image and defers to bind. bind
 * requires both image and more to be present before it builds the binding. The root cast comes
 * after the lookups, so a missing child is reported before a wrong root type would fail.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellenor.view.widgets.SquareFrameLayout;

import unnamed.DispatchCallbacks;

public final class CommentThumbnailImageBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView more;

  private CommentThumbnailImageBinding(@NonNull SquareFrameLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView more) {
    this.rootView = rootView;
    this.image = image;
    this.more = more;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentThumbnailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentThumbnailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply; attaching happens
    // below only if asked.
    View root = inflater.inflate(R.layout.comment_thumbnail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentThumbnailImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, then more; id is left at whichever failed, so the message below names
      // it.
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast requires the layout's root to be a
      // SquareFrameLayout.
      return new CommentThumbnailImageBinding((SquareFrameLayout) rootView, image, more);
    }
    // The resource name of the failing id goes into the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
