/*
 * Binds the popup_menu_checkable_item layout: a LinearLayout root holding an AppCompatImageView
 * and a TextView. bind looks both up by id, check_mark first, and builds the binding only if both
 * exist. Otherwise it throws a NullPointerException with the missing id's resource name. The root
 * has no field of its own and is reached through getRoot.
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

public final class PopupMenuCheckableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final TextView text;

  private PopupMenuCheckableItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkMark, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuCheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.popup_menu_checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuCheckableItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, the code after this block knows which lookup failed. A
    // missing check_mark is reported even if text is missing too.
    missingId: {
      id = R.id.check_mark;
      AppCompatImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups. A root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new PopupMenuCheckableItemBinding((LinearLayout) rootView, checkMark, text);
    }
    // getResourceName maps the int id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
