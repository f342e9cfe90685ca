/*
 * Binds the subgroup_list_item layout: an OverlayLinearLayout root with a small color circle, a
 * circular image, a check view and two TextViews. inflate builds the tree and hands it to bind,
 * and bind may also be called directly on an existing tree. bind looks up the five children in a
 * fixed order and constructs the binding only if all of them are present. Otherwise it reports the
 * first missing ID by resource name.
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
import com.bellenor.view.widgets.CheckView;
import com.bellenor.view.widgets.CircularColorView;
import com.bellenor.view.widgets.OverlayLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.DispatchCallbacks;

/** View binding for R.layout.subgroup_list_item. */
public final class SubgroupListItemBinding implements ViewBinding {
  @NonNull
  private final OverlayLinearLayout rootView;

  @NonNull
  public final CircularColorView groupColorSmall;

  @NonNull
  public final CircleImageView groupImage;

  @NonNull
  public final CheckView iconCheck;

  @NonNull
  public final TextView subgroupName;

  @NonNull
  public final TextView subgroupNote;

  /**
   * Called only from bind after all five lookups succeeded, so every public field is non-null.
   */
  private SubgroupListItemBinding(@NonNull OverlayLinearLayout rootView,
      @NonNull CircularColorView groupColorSmall, @NonNull CircleImageView groupImage,
      @NonNull CheckView iconCheck, @NonNull TextView subgroupName,
      @NonNull TextView subgroupNote) {
    this.rootView = rootView;
    this.groupColorSmall = groupColorSmall;
    this.groupImage = groupImage;
    this.iconCheck = iconCheck;
    this.subgroupName = subgroupName;
    this.subgroupNote = subgroupNote;
  }

  @Override
  @NonNull
  public OverlayLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubgroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubgroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind receives the OverlayLinearLayout itself; the parent
    // supplies layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.subgroup_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubgroupListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path reports the exact view that failed.
    int id;
    missingId: {
      id = R.id.group_color_small;
      // findChildViewById searches below rootView, so each of these IDs must belong to a
      // descendant, not to the root.
      CircularColorView groupColorSmall = ViewBindings.findChildViewById(rootView, id);
      if (groupColorSmall == null) {
        break missingId;
      }

      id = R.id.group_image;
      CircleImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.icon_check;
      CheckView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.subgroup_name;
      TextView subgroupName = ViewBindings.findChildViewById(rootView, id);
      if (subgroupName == null) {
        break missingId;
      }

      id = R.id.subgroup_note;
      TextView subgroupNote = ViewBindings.findChildViewById(rootView, id);
      if (subgroupNote == null) {
        break missingId;
      }

      // Requires an OverlayLinearLayout root; any other type throws ClassCastException.
      return new SubgroupListItemBinding((OverlayLinearLayout) rootView, groupColorSmall,
          groupImage, iconCheck, subgroupName, subgroupNote);
    }
    // Example: if icon_check is missing, the first two lookups succeed, the third breaks with id
    // equal to R.id.icon_check, and the message names icon_check.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
