/*
 * Wraps an inflated attachment-item layout and exposes its five required child views as typed
 * final fields, so callers skip repeated lookups. Both inflate overloads lead into bind, which
 * finds each child by ID, casts the root to AttachmentItemView and throws on the first absent
 * view. An instance therefore only exists when every field is non-null.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AttachmentItemView;
import com.bellenor.view.widgets.CircularProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AttachmentItemViewBinding implements ViewBinding {
  @NonNull
  private final AttachmentItemView rootView;

  @NonNull
  public final RoundedImageView attachmentIcon;

  @NonNull
  public final AppCompatImageView attachmentOption;

  @NonNull
  public final TextView attachmentText;

  @NonNull
  public final AppCompatImageView uploadFailed;

  @NonNull
  public final CircularProgressBar uploadingProgress;

  /**
   * Private, so instances come only through bind, which checks every view first.
   */
  private AttachmentItemViewBinding(@NonNull AttachmentItemView rootView,
      @NonNull RoundedImageView attachmentIcon, @NonNull AppCompatImageView attachmentOption,
      @NonNull TextView attachmentText, @NonNull AppCompatImageView uploadFailed,
      @NonNull CircularProgressBar uploadingProgress) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.attachmentOption = attachmentOption;
    this.attachmentText = attachmentText;
    this.uploadFailed = uploadFailed;
    this.uploadingProgress = uploadingProgress;
  }

  @Override
  @NonNull
  public AttachmentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params,
    // while the returned view stays the layout root rather than the parent. Attaching by hand
    // afterwards keeps that, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Views are looked up in this fixed order. If both attachment_text and upload_failed were
      // absent, only attachment_text would be reported.
      id = R.id.attachment_icon;
      RoundedImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.attachment_option;
      AppCompatImageView attachmentOption = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOption == null) {
        break missingId;
      }

      id = R.id.attachment_text;
      TextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      id = R.id.upload_failed;
      AppCompatImageView uploadFailed = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailed == null) {
        break missingId;
      }

      id = R.id.uploading_progress;
      CircularProgressBar uploadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadingProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not an AttachmentItemView.
      return new AttachmentItemViewBinding((AttachmentItemView) rootView, attachmentIcon,
          attachmentOption, attachmentText, uploadFailed, uploadingProgress);
    }
    // getResourceName gives the full package:type/entry form, so a missing upload_failed view
    // yields a message ending in id/upload_failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
