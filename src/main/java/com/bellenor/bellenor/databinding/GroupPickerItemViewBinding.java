/*
 * Binds the group_picker_item_view layout, whose root is a GroupPickerItemView, and exposes six
 * typed child views. inflate creates the tree and passes it to bind. bind finds each child by id
 * in the same order as the fields and returns a binding only when all six are present. Otherwise
 * it reports the first id it could not find. The root is cast to GroupPickerItemView, so the view
 * declared at the layout root must be of that type.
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
import com.bellenor.view.widgets.CheckView;
import com.bellenor.view.widgets.CircularColorView;
import com.bellenor.view.widgets.CircularColorsView;
import com.bellenor.view.widgets.GroupPickerItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.DispatchCallbacks;

public final class GroupPickerItemViewBinding implements ViewBinding {
  @NonNull
  private final GroupPickerItemView rootView;

  @NonNull
  public final CircularColorsView colors;

  @NonNull
  public final AppCompatImageView disclosure;

  @NonNull
  public final CircularColorView groupColorSmall;

  @NonNull
  public final CircleImageView groupImage;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final CheckView iconCheck;

  /**
   * Private, so each instance comes from bind with every field already checked to be non-null.
   */
  private GroupPickerItemViewBinding(@NonNull GroupPickerItemView rootView,
      @NonNull CircularColorsView colors, @NonNull AppCompatImageView disclosure,
      @NonNull CircularColorView groupColorSmall, @NonNull CircleImageView groupImage,
      @NonNull TextView groupName, @NonNull CheckView iconCheck) {
    this.rootView = rootView;
    this.colors = colors;
    this.disclosure = disclosure;
    this.groupColorSmall = groupColorSmall;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.iconCheck = iconCheck;
  }

  @Override
  @NonNull
  public GroupPickerItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupPickerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupPickerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. When attachToParent is true, the
    // addView call requires a non-null parent.
    View root = inflater.inflate(R.layout.group_picker_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupPickerItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so it can be reported if that lookup fails.
    int id;
    // A break skips the return inside the block. That makes the code after the block the single
    // failure path.
    missingId: {
      id = R.id.colors;
      // The lookup covers descendants of the root's children, not the root itself. It returns null
      // for a missing id or a root that is not a ViewGroup.
      CircularColorsView colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      id = R.id.disclosure;
      AppCompatImageView disclosure = ViewBindings.findChildViewById(rootView, id);
      if (disclosure == null) {
        break missingId;
      }

      id = R.id.group_color_small;
      CircularColorView groupColorSmall = ViewBindings.findChildViewById(rootView, id);
      if (groupColorSmall == null) {
        break missingId;
      }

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

      id = R.id.icon_check;
      CheckView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      // All six children were found. The cast still fails if the root is not a
      // GroupPickerItemView.
      return new GroupPickerItemViewBinding((GroupPickerItemView) rootView, colors, disclosure,
          groupColorSmall, groupImage, groupName, iconCheck);
    }
    // Example: if colors and disclosure are found but group_color_small is not, id is
    // R.id.group_color_small, and its resource name completes the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
