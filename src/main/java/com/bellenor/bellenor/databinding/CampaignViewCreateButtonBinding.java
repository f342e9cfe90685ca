/*
 * Wraps a FrameLayout-rooted layout containing one create-fundraiser button. The inflate overloads
 * create the tree detached, optionally add it to a parent, and then call bind. bind requires the
 * button to be present and casts the root to FrameLayout.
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

public final class CampaignViewCreateButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCreateFundraiser;

  private CampaignViewCreateButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCreateFundraiser) {
    this.rootView = rootView;
    this.buttonCreateFundraiser = buttonCreateFundraiser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignViewCreateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignViewCreateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters; adding to it is done in a separate step
    // so the returned root is this layout's FrameLayout.
    View root = inflater.inflate(R.layout.campaign_view_create_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignViewCreateButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_create_fundraiser;
      MaterialButton buttonCreateFundraiser = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateFundraiser == null) {
        break missingId;
      }

      // The cast happens after the button lookup, so a missing button is reported by resource name
      // before any type mismatch on the root.
      return new CampaignViewCreateButtonBinding((FrameLayout) rootView, buttonCreateFundraiser);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
