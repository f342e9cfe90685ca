/*
 * Turns the activity_create_group_flow_end2 layout into an object holding its LinearLayout root, a
 * MaterialButton and a TextView. The inflate overloads parse the layout and pass the root to bind,
 * which looks the two children up by ID and either builds the binding or throws.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivityCreateGroupFlowEnd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCreateGroup;

  @NonNull
  public final TextView groupName;

  private ActivityCreateGroupFlowEnd2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCreateGroup, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.buttonCreateGroup = buttonCreateGroup;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupFlowEnd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupFlowEnd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; the parent, if given, only provides layout params
    // until the addView below runs.
    View root = inflater.inflate(R.layout.activity_create_group_flow_end2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupFlowEnd2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving its ID in id. With both views
    // absent, button_create_group is reported.
    missingId: {
      id = R.id.button_create_group;
      MaterialButton buttonCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateGroup == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      return new ActivityCreateGroupFlowEnd2Binding((LinearLayout) rootView, buttonCreateGroup,
          groupName);
    }
    // The message carries the full resource name from getResourceName rather than the raw int, so
    // the failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
