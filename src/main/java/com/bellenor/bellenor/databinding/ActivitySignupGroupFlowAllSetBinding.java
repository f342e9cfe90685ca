/*
 * Binds the final signup-group step, a LinearLayout root with one required request-membership
 * button. inflate creates the tree from activity_signup_group_flow_all_set, and bind validates it.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivitySignupGroupFlowAllSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers can attach listeners to it directly but cannot replace it after
   * bind.
   */
  @NonNull
  public final MaterialButton buttonRequestMembership;

  private ActivitySignupGroupFlowAllSetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonRequestMembership) {
    this.rootView = rootView;
    this.buttonRequestMembership = buttonRequestMembership;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupGroupFlowAllSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupGroupFlowAllSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signup_group_flow_all_set, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater call. parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupGroupFlowAllSetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_request_membership;
      // There is only one lookup, so on failure id can only be button_request_membership and the
      // message names it.
      MaterialButton buttonRequestMembership = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestMembership == null) {
        break missingId;
      }

      return new ActivitySignupGroupFlowAllSetBinding((LinearLayout) rootView,
          buttonRequestMembership);
    }
    // id is a generated app id, so the root's resources can resolve it. The message then reads
    // "Missing required view with ID:" followed by a name of the form
    // package:id/button_request_membership.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
