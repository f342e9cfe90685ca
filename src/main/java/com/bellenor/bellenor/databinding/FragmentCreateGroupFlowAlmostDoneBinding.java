/*
 * Binds the two required children of the fragment_create_group_flow_almost_done layout, a button
 * under button_create_group and a text view under group_name, to fields of one object whose root
 * is a plain LinearLayout. inflate builds the tree and passes its root to bind. bind checks
 * button_create_group before group_name and, if either is absent, throws with the name of the
 * first one missing.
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

public final class FragmentCreateGroupFlowAlmostDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCreateGroup;

  @NonNull
  public final TextView groupName;

  private FragmentCreateGroupFlowAlmostDoneBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCreateGroupFlowAlmostDoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGroupFlowAlmostDoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root reaches bind. attachToParent then adds
    // it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_group_flow_almost_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGroupFlowAlmostDoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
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

      // The root must be a LinearLayout here, not a LinearLayoutCompat as in the account-flow
      // bindings, or the cast throws.
      return new FragmentCreateGroupFlowAlmostDoneBinding((LinearLayout) rootView,
          buttonCreateGroup, groupName);
    }
    // If only group_name is missing, id still holds R.id.group_name from its assignment, so the
    // message names group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
