/*
 * Binds the top-level groups layout, exposing a ListView together with an empty-state group made
 * of a container, a title, a message and a create-group button. bind first takes the root as
 * contentRootView, then resolves five children by id, and constructs the instance through the
 * private constructor only when all five are found. Any lookup that fails ends in an error message
 * naming the missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityTopLevelGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * contentRootView and rootView end up as the same RelativeLayout object; one is a public field,
   * the other is reached through getRoot.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout emptyStates;

  @NonNull
  public final MaterialButton emptyStatesCreateGroup;

  @NonNull
  public final TextView emptyStatesMessage;

  @NonNull
  public final TextView emptyStatesTitle;

  /**
   * Found by the platform id android.R.id.list, not by an id from the app's R class.
   */
  @NonNull
  public final ListView list;

  private ActivityTopLevelGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull LinearLayout emptyStates,
      @NonNull MaterialButton emptyStatesCreateGroup, @NonNull TextView emptyStatesMessage,
      @NonNull TextView emptyStatesTitle, @NonNull ListView list) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.emptyStates = emptyStates;
    this.emptyStatesCreateGroup = emptyStatesCreateGroup;
    this.emptyStatesMessage = emptyStatesMessage;
    this.emptyStatesTitle = emptyStatesTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopLevelGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopLevelGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_top_level_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopLevelGroupsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child could be reported.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.empty_states;
      LinearLayout emptyStates = ViewBindings.findChildViewById(rootView, id);
      if (emptyStates == null) {
        break missingId;
      }

      id = R.id.empty_states_create_group;
      MaterialButton emptyStatesCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesCreateGroup == null) {
        break missingId;
      }

      id = R.id.empty_states_message;
      TextView emptyStatesMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesMessage == null) {
        break missingId;
      }

      id = R.id.empty_states_title;
      TextView emptyStatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesTitle == null) {
        break missingId;
      }

      // Only this id comes from android.R, so if it is missing, getResourceName yields a name with
      // the android package prefix in the error message.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Both root arguments are the same view, so the two fields always refer to one object.
      return new ActivityTopLevelGroupsBinding((RelativeLayout) rootView, contentRootView,
          emptyStates, emptyStatesCreateGroup, emptyStatesMessage, emptyStatesTitle, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Needed because Java requires a return statement on this path and cannot tell whether
    // throwNullPointer completes.
    return null;
  }
}
