/*
 * Binds a ConstraintLayout row with a round group image and two text views, named left and right,
 * to typed fields. Inflation goes through the layout, optionally attaches the root to a parent,
 * and always ends in bind, the one place that finds the children. Lookups run in a fixed order and
 * the first missing child aborts with its resource name, so a binding never holds a null field.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView groupImage;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  private ItemGroupNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView groupImage, @NonNull TextView left, @NonNull TextView right) {
    this.rootView = rootView;
    this.groupImage = groupImage;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attachToRoot false sizes the root with the parent's layout
    // params but leaves attaching to addView, which throws if parent is null and attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_group_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNotificationSettingBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error below.
    int id;
    // Breaking out skips the constructor call; if left is missing but group_image exists, the id
    // holds R.id.left and the thrown message names it.
    missingId: {
      id = R.id.group_image;
      // The image type is the CircleImageView from the de.hdodenhof library, and a view of another
      // type under this ID fails the assignment with ClassCastException.
      CircleImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemGroupNotificationSettingBinding((ConstraintLayout) rootView, groupImage, left,
          right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
