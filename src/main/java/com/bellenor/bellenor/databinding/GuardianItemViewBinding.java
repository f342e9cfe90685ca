/*
 * Gives typed access to the two children of a guardian list item, the remove icon and the name
 * text, under a GuardianItemView root. The inflate methods create the layout and pass it to bind.
 * bind looks up icon_remove and then name, and builds the holder only when both exist. The first
 * one missing is reported by resource name through DispatchCallbacks.throwNullPointer.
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
import com.bellenor.view.widgets.GuardianItemView;

import unnamed.DispatchCallbacks;

public final class GuardianItemViewBinding implements ViewBinding {
  @NonNull
  private final GuardianItemView rootView;

  @NonNull
  public final AppCompatImageView iconRemove;

  @NonNull
  public final TextView name;

  private GuardianItemViewBinding(@NonNull GuardianItemView rootView,
      @NonNull AppCompatImageView iconRemove, @NonNull TextView name) {
    this.rootView = rootView;
    this.iconRemove = iconRemove;
    this.name = name;
  }

  @Override
  @NonNull
  public GuardianItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardianItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardianItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately and fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guardian_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardianItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // icon_remove is checked first, so a layout lacking both children reports icon_remove, never
    // name.
    missingId: {
      id = R.id.icon_remove;
      AppCompatImageView iconRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconRemove == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast needs the root to be a GuardianItemView.
      return new GuardianItemViewBinding((GuardianItemView) rootView, iconRemove, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
