/*
 * Binds the attachment editing layout: inflate produces the tree from
 * R.layout.activity_post_attachment_edit, and bind resolves six child views by id under a
 * RelativeLayout root. The root doubles as contentRootView. bind returns a binding only when all
 * six views are found; otherwise it goes to the failure call with the id that was missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityPostAttachmentEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final PreferenceView fileLocation;

  @NonNull
  public final TextInputEditText fileName;

  /**
   * Looked up on its own from the root, separate from switchSaveToGroup; bind does not check how
   * the two relate.
   */
  @NonNull
  public final PreferenceGroupView saveToGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialSwitch switchSaveToGroup;

  private ActivityPostAttachmentEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull AppCompatImageView fileIcon,
      @NonNull PreferenceView fileLocation, @NonNull TextInputEditText fileName,
      @NonNull PreferenceGroupView saveToGroup, @NonNull ScrollView scrollView,
      @NonNull MaterialSwitch switchSaveToGroup) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.fileIcon = fileIcon;
    this.fileLocation = fileLocation;
    this.fileName = fileName;
    this.saveToGroup = saveToGroup;
    this.scrollView = scrollView;
    this.switchSaveToGroup = switchSaveToGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostAttachmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostAttachmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the view is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_attachment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostAttachmentEditBinding bind(@NonNull View rootView) {
    // Every break comes after an assignment to id, so id is definitely assigned on the path to the
    // error message.
    int id;
    missingId: {
      // The cast runs before any id is set; a ClassCastException here ends bind without reaching
      // the message that reads id.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.file_icon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_location;
      PreferenceView fileLocation = ViewBindings.findChildViewById(rootView, id);
      if (fileLocation == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextInputEditText fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.save_to_group;
      PreferenceGroupView saveToGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveToGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_save_to_group;
      MaterialSwitch switchSaveToGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchSaveToGroup == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is cast again for rootView.
      return new ActivityPostAttachmentEditBinding((RelativeLayout) rootView, contentRootView,
          fileIcon, fileLocation, fileName, saveToGroup, scrollView, switchSaveToGroup);
    }
    // Reached from any of the six breaks; getResourceName turns the failed id into a readable name
    // for the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
