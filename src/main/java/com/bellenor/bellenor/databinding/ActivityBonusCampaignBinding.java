/*
 * Holds typed references to the activity_bonus_campaign layout: a LinearLayout root with close and
 * select-groups buttons and description and title texts. inflate builds the view tree and passes
 * its root to bind. bind checks each required child and builds the instance through the private
 * constructor. A missing child stops bind with a NullPointerException naming that child's id.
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

public final class ActivityBonusCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonSelectGroups;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ActivityBonusCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonSelectGroups,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSelectGroups = buttonSelectGroups;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root. When
    // attachToParent is true, the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bonus_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusCampaignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks follow field order: button_close, button_select_groups, description, title. If
      // description and title are both missing, the message names only description, because the
      // first break skips the rest.
      id = R.id.button_close;
      // findChildViewById searches the root's descendants and casts the match to the declared
      // type. A view with this id but of another class fails with ClassCastException rather than a
      // missing-view error.
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_select_groups;
      MaterialButton buttonSelectGroups = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectGroups == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast assumes a LinearLayout root.
      return new ActivityBonusCampaignBinding((LinearLayout) rootView, buttonClose,
          buttonSelectGroups, description, title);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
