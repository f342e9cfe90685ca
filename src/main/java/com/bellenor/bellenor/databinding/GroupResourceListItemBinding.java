/*
 * Binds the group_resource_list_item layout, a RelativeLayout row with seven required children: a
 * check view, a divider, an icon, an info container, a menu icon and the summary and title texts.
 * inflate builds the row and hands it to bind. bind looks up the children in alphabetical id order
 * and builds the binding only when every one is found. A missing child makes bind report the first
 * absent id instead.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;

import unnamed.DispatchCallbacks;

public final class GroupResourceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckView check;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Private constructor. bind calls it only after all seven lookups have succeeded.
   */
  private GroupResourceListItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckView check,
      @NonNull View divider, @NonNull AppCompatImageView icon, @NonNull LinearLayout info,
      @NonNull AppCompatImageView menu, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.divider = divider;
    this.icon = icon;
    this.info = info;
    this.menu = menu;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupResourceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupResourceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Any attaching is done by addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.group_resource_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupResourceListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return, so the code after the block runs only when a lookup
    // returned null.
    missingId: {
      id = R.id.check;
      // Only descendants of the root's children are searched; the root view itself is never
      // matched.
      CheckView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view type carrying this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the row's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new GroupResourceListItemBinding((RelativeLayout) rootView, check, divider, icon, info,
          menu, summary, title);
    }
    // Example: a row without a summary view breaks out with id equal to R.id.summary, and that
    // id's resource name is appended to the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
