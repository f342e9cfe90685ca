/*
 * Binds the post_paging_poll_view layout, whose root is a PostPagingPollView, to typed references
 * for its six child views. Either inflate overload inflates the layout without letting the
 * inflater attach it, optionally adds it to the parent, and passes the root to bind. bind checks
 * each ID in turn and builds the binding only if all six are present.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PostPagingPollView;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.DispatchCallbacks;

public final class PostPagingPollViewBinding implements ViewBinding {
  @NonNull
  private final PostPagingPollView rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView pollDecoration;

  @NonNull
  public final TextView postDueDate;

  @NonNull
  public final TextView postGroup;

  @NonNull
  public final TextView postStatus;

  @NonNull
  public final TextView postTitle;

  /**
   * Private, so bind is the sole caller, and it only calls after all six lookups succeed.
   */
  private PostPagingPollViewBinding(@NonNull PostPagingPollView rootView,
      @NonNull RoundedImageView image, @NonNull ImageView pollDecoration,
      @NonNull TextView postDueDate, @NonNull TextView postGroup, @NonNull TextView postStatus,
      @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.image = image;
    this.pollDecoration = pollDecoration;
    this.postDueDate = postDueDate;
    this.postGroup = postGroup;
    this.postStatus = postStatus;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public PostPagingPollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPagingPollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPagingPollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot is false, so the inflated root itself
    // reaches bind. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.post_paging_poll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPagingPollViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id tracks the current one. If poll_decoration is
    // missing, the break leaves id at R.id.poll_decoration and skips the four remaining lookups.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.poll_decoration;
      ImageView pollDecoration = ViewBindings.findChildViewById(rootView, id);
      if (pollDecoration == null) {
        break missingId;
      }

      id = R.id.post_due_date;
      TextView postDueDate = ViewBindings.findChildViewById(rootView, id);
      if (postDueDate == null) {
        break missingId;
      }

      id = R.id.post_group;
      TextView postGroup = ViewBindings.findChildViewById(rootView, id);
      if (postGroup == null) {
        break missingId;
      }

      id = R.id.post_status;
      TextView postStatus = ViewBindings.findChildViewById(rootView, id);
      if (postStatus == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a PostPagingPollView.
      return new PostPagingPollViewBinding((PostPagingPollView) rootView, image, pollDecoration,
          postDueDate, postGroup, postStatus, postTitle);
    }
    // The error message ends with the missing ID's resource name in package:type/entry form. The
    // null return is reached only if DispatchCallbacks.throwNullPointer returns.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
