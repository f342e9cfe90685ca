/*
 * Binds the layout activity_bonus_payment_intro_3 to typed references. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up the next and skip buttons below
 * the root and keeps them, with the root, in one object whose fields never change. A caller can
 * inflate a fresh tree, or call bind on a view already inflated from the same layout. bind throws
 * if either button is missing or if the root is not a LinearLayout.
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

public final class ActivityBonusPaymentIntro3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialButton buttonSkip;

  private ActivityBonusPaymentIntro3Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull MaterialButton buttonSkip) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusPaymentIntro3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusPaymentIntro3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached and the root is attached by hand below, so the parent only
    // supplies layout params. A non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bonus_payment_intro_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusPaymentIntro3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_skip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the layout's
      // root is some other type.
      return new ActivityBonusPaymentIntro3Binding((LinearLayout) rootView, buttonNext, buttonSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
