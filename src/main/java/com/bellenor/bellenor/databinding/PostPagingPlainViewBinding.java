/*
 * Binds the post_paging_plain_view layout, rooted at a PostPagingPlainView, to typed references
 * for its fifteen child views. inflate creates the view tree and passes its root to bind. bind
 * resolves the children one ID at a time and constructs the binding only when none are missing. A
 * failed lookup stops at the first absent ID and reports that ID by its resource name; the
 * remaining lookups are skipped.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PostPagingPlainView;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.DispatchCallbacks;

public final class PostPagingPlainViewBinding implements ViewBinding {
  @NonNull
  private final PostPagingPlainView rootView;

  @NonNull
  public final TextView attachmentCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout postAttachments;

  @NonNull
  public final TextView postBody;

  @NonNull
  public final TextView postGroup;

  /**
   * A RecyclerView lays out no items until it has an adapter and a layout manager, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView postPictures;

  @NonNull
  public final TextView postStatus;

  @NonNull
  public final TextView postTitle;

  /**
   * The view under R.id.reactions_text must be an EmojiTextView from androidx.emoji2, not just any
   * TextView.
   */
  @NonNull
  public final EmojiTextView reactionsText;

  /**
   * A different object from rootView. It is found by R.id.root through
   * ViewBindings.findChildViewById, which searches the children of rootView rather than rootView
   * itself.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView uploadFailedText;

  @NonNull
  public final ProgressBar uploadingProgress;

  /**
   * Private, so instances come only from bind, after each of the fifteen views has been checked
   * for null.
   */
  private PostPagingPlainViewBinding(@NonNull PostPagingPlainView rootView,
      @NonNull TextView attachmentCount, @NonNull TextView commentCount,
      @NonNull LinearLayout commentView, @NonNull RoundedImageView image,
      @NonNull LinearLayout postAttachments, @NonNull TextView postBody,
      @NonNull TextView postGroup, @NonNull RecyclerView postPictures, @NonNull TextView postStatus,
      @NonNull TextView postTitle, @NonNull EmojiTextView reactionsText,
      @NonNull LinearLayout root, @NonNull ConstraintLayout summaryLayout,
      @NonNull TextView uploadFailedText, @NonNull ProgressBar uploadingProgress) {
    this.rootView = rootView;
    this.attachmentCount = attachmentCount;
    this.commentCount = commentCount;
    this.commentView = commentView;
    this.image = image;
    this.postAttachments = postAttachments;
    this.postBody = postBody;
    this.postGroup = postGroup;
    this.postPictures = postPictures;
    this.postStatus = postStatus;
    this.postTitle = postTitle;
    this.reactionsText = reactionsText;
    this.root = root;
    this.summaryLayout = summaryLayout;
    this.uploadFailedText = uploadFailedText;
    this.uploadingProgress = uploadingProgress;
  }

  @Override
  @NonNull
  public PostPagingPlainView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPagingPlainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPagingPlainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the inflated root, which bind needs. The
    // parent still supplies layout params. Attaching happens through addView, which throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.post_paging_plain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPagingPlainViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id keeps the last
    // ID tried, so if post_body is missing, id is R.id.post_body and the nine lookups after it
    // never run.
    missingId: {
      id = R.id.attachment_count;
      TextView attachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCount == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_view;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.post_attachments;
      LinearLayout postAttachments = ViewBindings.findChildViewById(rootView, id);
      if (postAttachments == null) {
        break missingId;
      }

      id = R.id.post_body;
      TextView postBody = ViewBindings.findChildViewById(rootView, id);
      if (postBody == null) {
        break missingId;
      }

      id = R.id.post_group;
      TextView postGroup = ViewBindings.findChildViewById(rootView, id);
      if (postGroup == null) {
        break missingId;
      }

      id = R.id.post_pictures;
      RecyclerView postPictures = ViewBindings.findChildViewById(rootView, id);
      if (postPictures == null) {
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

      id = R.id.reactions_text;
      EmojiTextView reactionsText = ViewBindings.findChildViewById(rootView, id);
      if (reactionsText == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.upload_failed_text;
      TextView uploadFailedText = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailedText == null) {
        break missingId;
      }

      id = R.id.uploading_progress;
      ProgressBar uploadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadingProgress == null) {
        break missingId;
      }

      // Runs only after all fifteen views were found. The cast fails with ClassCastException when
      // the layout root is not a PostPagingPlainView.
      return new PostPagingPlainViewBinding((PostPagingPlainView) rootView, attachmentCount,
          commentCount, commentView, image, postAttachments, postBody, postGroup, postPictures,
          postStatus, postTitle, reactionsText, root, summaryLayout, uploadFailedText,
          uploadingProgress);
    }
    // The message appends the resource name of the missing ID, in package:type/entry form. It goes
    // to DispatchCallbacks.throwNullPointer, and the null return is reached only if that call
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
