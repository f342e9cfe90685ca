/*
 * Wraps the subgroup picker row layout and exposes its check icon and name text as typed fields.
 * Both inflate overloads end in bind. Bind looks up the two children by id in a fixed order and
 * builds an instance only when both are found. The root view must be a LinearLayout, since bind
 * casts it to one.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class SubgroupPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final TextView name;

  private SubgroupPickerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconCheck,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubgroupPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubgroupPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root, while attaching
    // is left to addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.subgroup_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubgroupPickerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run icon_check first, then name, so if both are absent the message names icon_check.
    missingId: {
      id = R.id.icon_check;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new SubgroupPickerItemBinding((LinearLayout) rootView, iconCheck, name);
    }
    // Reached only through a break, with id holding the missing view's resource id, which
    // getResourceName turns into a package:type/entry name for the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    return null;
  }
}
