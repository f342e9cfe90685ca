/*
 * Holds typed references to the members_need_processing layout: a bottom divider, a review
 * MaterialButton and a description TextView under a LinearLayout root. The divider view is found
 * by ID and then passed to HbarBinding.bind, and this holder keeps that nested binding instead of
 * the raw view. Lookups run divider, then button, then description, and the first missing one is
 * reported by name.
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

import unnamed.DispatchCallbacks;

public final class MembersNeedProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the result of HbarBinding.bind, not the view found under bottom_divider.
   */
  @NonNull
  public final HbarBinding bottomDivider;

  @NonNull
  public final MaterialButton buttonReview;

  @NonNull
  public final TextView description;

  private MembersNeedProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull HbarBinding bottomDivider, @NonNull MaterialButton buttonReview,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.buttonReview = buttonReview;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersNeedProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersNeedProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.members_need_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersNeedProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // The nested bind runs as soon as the divider is found, before button_review and description
      // are checked.
      HbarBinding bindingBottomDivider = HbarBinding.bind(bottomDivider);

      id = R.id.button_review;
      MaterialButton buttonReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new MembersNeedProcessingBinding((LinearLayout) rootView, bindingBottomDivider,
          buttonReview, description);
    }
    // If bottom_divider is absent, the nested bind is never called and the message names
    // bottom_divider.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
