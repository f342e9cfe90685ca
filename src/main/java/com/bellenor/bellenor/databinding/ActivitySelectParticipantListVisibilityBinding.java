/*
 * Gives typed access to the activity_select_participant_list_visibility layout, whose LinearLayout
 * root holds two option rows, hidden and visible, each paired with a RadioView. Callers get an
 * instance from inflate, which inflates and optionally attaches the root before calling bind, or
 * from bind directly on an existing root. bind requires all four views, and the instance keeps no
 * state beyond the references it was built with.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivitySelectParticipantListVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionHidden;

  @NonNull
  public final RadioView optionHiddenCheckIcon;

  @NonNull
  public final LinearLayout optionVisible;

  @NonNull
  public final RadioView optionVisibleCheckIcon;

  private ActivitySelectParticipantListVisibilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionHidden, @NonNull RadioView optionHiddenCheckIcon,
      @NonNull LinearLayout optionVisible, @NonNull RadioView optionVisibleCheckIcon) {
    this.rootView = rootView;
    this.optionHidden = optionHidden;
    this.optionHiddenCheckIcon = optionHiddenCheckIcon;
    this.optionVisible = optionVisible;
    this.optionVisibleCheckIcon = optionVisibleCheckIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectParticipantListVisibilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectParticipantListVisibilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view itself, so addView below is the only
    // attach and happens at most once.
    View root = inflater.inflate(R.layout.activity_select_participant_list_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectParticipantListVisibilityBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups stores its ID in id first, and a null result breaks out with that
    // ID still set, so the error names exactly the absent view; for example option_visible when
    // only that one is missing.
    missingId: {
      id = R.id.option_hidden;
      LinearLayout optionHidden = ViewBindings.findChildViewById(rootView, id);
      if (optionHidden == null) {
        break missingId;
      }

      id = R.id.option_hidden_check_icon;
      RadioView optionHiddenCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionHiddenCheckIcon == null) {
        break missingId;
      }

      id = R.id.option_visible;
      LinearLayout optionVisible = ViewBindings.findChildViewById(rootView, id);
      if (optionVisible == null) {
        break missingId;
      }

      id = R.id.option_visible_check_icon;
      RadioView optionVisibleCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionVisibleCheckIcon == null) {
        break missingId;
      }

      return new ActivitySelectParticipantListVisibilityBinding((LinearLayout) rootView,
          optionHidden, optionHiddenCheckIcon, optionVisible, optionVisibleCheckIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix with the resource name appended, passed to
    // DispatchCallbacks.throwNullPointer; the null return after it is reached only if that call
    // returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
