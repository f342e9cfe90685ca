/*
 * Wraps the inflated activity_bellenor_attachment_edit layout and gives typed access to its file
 * icon and its file name editor. Callers get an instance from either inflate overload, both of
 * which end in bind, or by calling bind directly on a view they already hold, since the
 * constructor is private. bind needs the root to be a RelativeLayout and both child ids to be
 * present. Otherwise it reports the first missing id by its resource name.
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

import unnamed.DispatchCallbacks;

/**
 * Binding for activity_bellenor_attachment_edit. contentRootView and rootView hold the same view.
 */
public final class ActivityBellenorAttachmentEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final TextInputEditText fileName;

  private ActivityBellenorAttachmentEditBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityBellenorAttachmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellenorAttachmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout parameters from
    // parent without adding the view. Attaching is done separately below, so bind always receives
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_bellenor_attachment_edit, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it
    // directly. The one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellenorAttachmentEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      // id is set before each lookup, so after a break it still holds the id that was not found.
      // For example, if file_icon exists but file_name does not, id ends as R.id.file_name.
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

      return new ActivityBellenorAttachmentEditBinding((RelativeLayout) rootView, contentRootView,
          fileIcon, fileName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/file_name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
