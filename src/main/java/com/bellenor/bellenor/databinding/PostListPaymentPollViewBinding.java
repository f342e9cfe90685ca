/*
 * Binds the payment poll row layout, whose root is a PostListPaymentPollView, to typed fields for
 * its seven child views: a ComposeView, an ImageView, four TextViews and an AdaptableIcon. inflate
 * creates the layout and hands it to bind. bind resolves the children in a fixed order and either
 * returns a binding holding all of them or throws, naming the first id it could not find, so a
 * returned binding has every field set.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.compose.components.AdaptableIcon;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PostListPaymentPollView;

public final class PostListPaymentPollViewBinding implements ViewBinding {
  /**
   * The inflated root itself, exposed through getRoot; unlike the child fields, it is typed as the
   * custom row view.
   */
  @NonNull
  private final PostListPaymentPollView rootView;

  @NonNull
  public final ComposeView image;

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

  @NonNull
  public final AdaptableIcon statusIcon;

  private PostListPaymentPollViewBinding(@NonNull PostListPaymentPollView rootView,
      @NonNull ComposeView image, @NonNull ImageView pollDecoration,
      @NonNull TextView postDueDate, @NonNull TextView postGroup, @NonNull TextView postStatus,
      @NonNull TextView postTitle, @NonNull AdaptableIcon statusIcon) {
    this.rootView = rootView;
    this.image = image;
    this.pollDecoration = pollDecoration;
    this.postDueDate = postDueDate;
    this.postGroup = postGroup;
    this.postStatus = postStatus;
    this.postTitle = postTitle;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public PostListPaymentPollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostListPaymentPollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListPaymentPollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when a parent is given, because passing true would
    // make the inflater return the parent; the parent only supplies layout params here, and
    // attaching happens below, so bind always receives the row root.
    View root = inflater.inflate(R.layout.post_list_payment_poll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListPaymentPollViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in the order written, so when several children are missing only the earliest in
    // this sequence is reported, e.g. image before status_icon.
    missingId: {
      id = R.id.image;
      // The lookup result is assigned to the declared widget type, so a view with this id but a
      // different class throws ClassCastException here rather than the missing-view error.
      ComposeView image = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.status_icon;
      AdaptableIcon statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root is cast to PostListPaymentPollView, so binding a view of any other class throws
      // ClassCastException.
      return new PostListPaymentPollViewBinding((PostListPaymentPollView) rootView, image,
          pollDecoration, postDueDate, postGroup, postStatus, postTitle, statusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
