/*
 * Binds the plain post row layout, rooted at a PostListPlainView, to typed fields for its twelve
 * child views covering post text, pictures, attachments, reactions and upload state. inflate
 * creates the layout and passes it to bind, which resolves the children one by one in a fixed
 * order. The first id that yields no view ends the search and is reported by name in a
 * NullPointerException, so any returned binding has all twelve fields filled.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PostListAttachmentsView;
import com.bellenor.view.widgets.PostListPicturesView;
import com.bellenor.view.widgets.PostListPlainView;

public final class PostListPlainViewBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is a different object from the child field
   * named root.
   */
  @NonNull
  private final PostListPlainView rootView;

  @NonNull
  public final ComposeView image;

  @NonNull
  public final PostListAttachmentsView postAttachments;

  @NonNull
  public final TextView postBody;

  @NonNull
  public final TextView postGroup;

  @NonNull
  public final PostListPicturesView postPictures;

  @NonNull
  public final TextView postStatus;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final EmojiTextView reactionsText;

  /**
   * A LinearLayout whose id is root; bind searches below rootView, so this is a descendant and
   * never the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView uploadFailedPlaceholder;

  @NonNull
  public final TextView uploadFailedText;

  @NonNull
  public final ProgressBar uploadingProgress;

  private PostListPlainViewBinding(@NonNull PostListPlainView rootView,
      @NonNull ComposeView image, @NonNull PostListAttachmentsView postAttachments,
      @NonNull TextView postBody, @NonNull TextView postGroup,
      @NonNull PostListPicturesView postPictures, @NonNull TextView postStatus,
      @NonNull TextView postTitle, @NonNull EmojiTextView reactionsText,
      @NonNull LinearLayout root, @NonNull TextView uploadFailedPlaceholder,
      @NonNull TextView uploadFailedText, @NonNull ProgressBar uploadingProgress) {
    this.rootView = rootView;
    this.image = image;
    this.postAttachments = postAttachments;
    this.postBody = postBody;
    this.postGroup = postGroup;
    this.postPictures = postPictures;
    this.postStatus = postStatus;
    this.postTitle = postTitle;
    this.reactionsText = reactionsText;
    this.root = root;
    this.uploadFailedPlaceholder = uploadFailedPlaceholder;
    this.uploadFailedText = uploadFailedText;
    this.uploadingProgress = uploadingProgress;
  }

  @Override
  @NonNull
  public PostListPlainView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostListPlainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListPlainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the row root; passing true
    // would return the parent instead, which bind would then treat as rootView.
    View root = inflater.inflate(R.layout.post_list_plain_view, parent, false);
    // A true flag requires a non-null parent; inflate(inflater) passes false, so its null parent
    // is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListPlainViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search, so after a break it still holds the id that failed, e.g. if
    // only uploading_progress is absent, all eleven earlier lookups succeed and the message names
    // uploading_progress.
    missingId: {
      id = R.id.image;
      ComposeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.post_attachments;
      PostListAttachmentsView postAttachments = ViewBindings.findChildViewById(rootView, id);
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
      PostListPicturesView postPictures = ViewBindings.findChildViewById(rootView, id);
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
      // Assigning to EmojiTextView checks the found view's class, so a plain TextView under
      // reactions_text throws ClassCastException instead of the missing-view error.
      EmojiTextView reactionsText = ViewBindings.findChildViewById(rootView, id);
      if (reactionsText == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.upload_failed_placeholder;
      TextView uploadFailedPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailedPlaceholder == null) {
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

      // The cast to PostListPlainView runs only after all child lookups have succeeded and throws
      // ClassCastException for any other root class.
      return new PostListPlainViewBinding((PostListPlainView) rootView, image, postAttachments,
          postBody, postGroup, postPictures, postStatus, postTitle, reactionsText, root,
          uploadFailedPlaceholder, uploadFailedText, uploadingProgress);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
