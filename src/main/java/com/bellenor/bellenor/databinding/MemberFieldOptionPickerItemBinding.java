/*
 * Holds typed references to the member_field_option_picker_item layout: a RadioView check
 * indicator and a TextView option label inside a LinearLayout root. inflate creates the layout and
 * hands it to bind. bind finds both children by ID, icon_check first and then option, and fails
 * naming the first one absent.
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

public final class MemberFieldOptionPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioView iconCheck;

  @NonNull
  public final TextView option;

  private MemberFieldOptionPickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioView iconCheck, @NonNull TextView option) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.option = option;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberFieldOptionPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root carries no layout params
    // derived from a container and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberFieldOptionPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_field_option_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberFieldOptionPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_check;
      RadioView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new MemberFieldOptionPickerItemBinding((LinearLayout) rootView, iconCheck, option);
    }
    // getResourceName gives the ID's full name in package:type/entry form, such as
    // package:id/option, which is appended to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
