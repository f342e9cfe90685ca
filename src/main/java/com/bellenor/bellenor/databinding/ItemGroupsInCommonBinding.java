/*
 * Wraps the groups-in-common item layout: a LinearLayout root with a circular image and two text
 * views. Instances come from inflate, which always ends in bind, or from binding an existing view.
 * bind checks group_image, group_name and guardian_for in that order and throws on the first one
 * missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupsInCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView groupImage;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView guardianFor;

  private ItemGroupsInCommonBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView groupImage, @NonNull TextView groupName,
      @NonNull TextView guardianFor) {
    this.rootView = rootView;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.guardianFor = guardianFor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsInCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsInCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the item's own root. Attachment happens
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_groups_in_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsInCommonBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.group_image;
      CircleImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.guardian_for;
      TextView guardianFor = ViewBindings.findChildViewById(rootView, id);
      if (guardianFor == null) {
        break missingId;
      }

      return new ItemGroupsInCommonBinding((LinearLayout) rootView, groupImage, groupName,
          guardianFor);
    }
    // Example: with group_image and group_name found but guardian_for absent, id is
    // R.id.guardian_for. getResourceName turns it into the package:type/entry name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
