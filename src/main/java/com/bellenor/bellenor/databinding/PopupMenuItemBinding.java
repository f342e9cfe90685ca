/*
 * Holds references to the popup_menu_item layout: a LinearLayout root with a divider view, an
 * icon, an inner LinearLayout and a text label. inflate creates the layout detached and passes its
 * root to bind, which resolves the four child IDs and throws, naming the first one missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class PopupMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView menuIcon;

  /**
   * menuItem is found by child lookup, so it is a view below the root rather than the root itself.
   */
  @NonNull
  public final LinearLayout menuItem;

  @NonNull
  public final TextView menuText;

  private PopupMenuItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView menuIcon, @NonNull LinearLayout menuItem,
      @NonNull TextView menuText) {
    this.rootView = rootView;
    this.divider = divider;
    this.menuIcon = menuIcon;
    this.menuItem = menuItem;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the view is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider, menu_icon, menu_item, menu_text; a null from any of them
    // leaves id set to that view's ID for the error below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_item;
      LinearLayout menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      return new PopupMenuItemBinding((LinearLayout) rootView, divider, menuIcon, menuItem,
          menuText);
    }
    // Converts the numeric ID to its resource name so the exception text identifies the missing
    // element by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
