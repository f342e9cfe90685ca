/*
 * Binds days_in_advance_list_item, a LinearLayout row that pairs a RadioView check_icon with a
 * TextView text. inflate creates the row and passes it to bind, which requires both children under
 * the root and wraps them with it. A missing child stops binding with a message naming its
 * resource.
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
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class DaysInAdvanceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioView checkIcon;

  @NonNull
  public final TextView text;

  private DaysInAdvanceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioView checkIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaysInAdvanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaysInAdvanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.days_in_advance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaysInAdvanceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if check_icon is present and text is absent, the block exits with id = R.id.text,
    // and the message names that resource.
    missingId: {
      id = R.id.check_icon;
      RadioView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new DaysInAdvanceListItemBinding((LinearLayout) rootView, checkIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
