/*
 * Binds the group-folder creation layout: a RelativeLayout root, also used as the content root,
 * and five required children for the folder icon, location, name and visibility and a scroll view.
 * inflate builds R.layout.activity_create_group_folder, and bind casts the root, then finds the
 * children in a fixed order. The binding is built only if none is missing; otherwise the first
 * missing ID's resource name goes to DispatchCallbacks.throwNullPointer.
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

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityCreateGroupFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same reference as rootView.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final AppCompatImageView folderIcon;

  @NonNull
  public final PreferenceView folderLocation;

  @NonNull
  public final TextInputEditText folderName;

  @NonNull
  public final PreferenceView folderVisibility;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so every instance comes from bind with all views present.
   */
  private ActivityCreateGroupFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull AppCompatImageView folderIcon,
      @NonNull PreferenceView folderLocation, @NonNull TextInputEditText folderName,
      @NonNull PreferenceView folderVisibility, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.folderIcon = folderIcon;
    this.folderLocation = folderLocation;
    this.folderName = folderName;
    this.folderVisibility = folderVisibility;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_create_group_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupFolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // The cast comes before the lookups, so a wrong root type fails with ClassCastException
      // before any ID is checked.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      // Checked in the order folder_icon, folder_location, folder_name, folder_visibility,
      // scroll_view. If both folder_name and scroll_view were missing, folder_name would be
      // reported.
      id = R.id.folder_icon;
      AppCompatImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = R.id.folder_location;
      PreferenceView folderLocation = ViewBindings.findChildViewById(rootView, id);
      if (folderLocation == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextInputEditText folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folder_visibility;
      PreferenceView folderVisibility = ViewBindings.findChildViewById(rootView, id);
      if (folderVisibility == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only once all five lookups have succeeded.
      return new ActivityCreateGroupFolderBinding((RelativeLayout) rootView, contentRootView,
          folderIcon, folderLocation, folderName, folderVisibility, scrollView);
    }
    // Converts id to a name such as com.bellenor.bellenor:id/folder_icon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
