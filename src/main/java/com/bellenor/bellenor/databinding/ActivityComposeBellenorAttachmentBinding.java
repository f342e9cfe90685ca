/*
 * Wraps the attachment row, a RelativeLayout holding an icon and an editable file name field, in
 * an object with typed fields. Both inflate overloads build the view tree and pass it to bind.
 * bind checks the two required children in order and either returns a filled binding or throws,
 * naming the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

/**
 * Holds typed references to the views of activity_compose_bellenor_attachment. bind resolves them
 * once, so callers never repeat id lookups.
 */
public final class ActivityComposeBellenorAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind does not look this up by id. It casts the root view itself, so this field and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final TextInputEditText fileName;

  private ActivityComposeBellenorAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull AppCompatImageView fileIcon,
      @NonNull TextInputEditText fileName) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComposeBellenorAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeBellenorAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // and the code below attaches the view by hand. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_compose_bellenor_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeBellenorAttachmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.file_icon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextInputEditText fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      return new ActivityComposeBellenorAttachmentBinding((RelativeLayout) rootView, contentRootView,
          fileIcon, fileName);
    }
    // Control gets here only through a break, so id still holds the lookup that failed. For a
    // missing file_name, the message ends with a name of the form package:id/file_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
