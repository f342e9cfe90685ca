/*
 * Wraps a FrameLayout-rooted layout that holds a single view-completed button. The inflate
 * overloads build the tree without attaching it, add it to a parent when requested, and pass the
 * root to bind. bind requires the button and casts the root to FrameLayout.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CampaignViewCompletedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonViewCompleted;

  private CampaignViewCompletedBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonViewCompleted) {
    this.rootView = rootView;
    this.buttonViewCompleted = buttonViewCompleted;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignViewCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignViewCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from that parent
    // without adding it; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.campaign_view_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignViewCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_view_completed;
      MaterialButton buttonViewCompleted = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonViewCompleted == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, and only after the button
      // was found.
      return new CampaignViewCompletedBinding((FrameLayout) rootView, buttonViewCompleted);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
