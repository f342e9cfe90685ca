/*
 * Wraps a match-fees tip box layout whose root is an EventMatchFeesTipBox, and holds direct
 * references to its request button and its description text. The inflate overloads create the
 * layout and end in bind, and bind can also be called on a root that is already inflated. Both
 * children are resolved once, so later code reads the fields instead of searching the view tree.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.EventMatchFeesTipBox;

public final class BellenorPageMatchFeesTipBoxBinding implements ViewBinding {
  @NonNull
  private final EventMatchFeesTipBox rootView;

  @NonNull
  public final MaterialButton buttonRequestMatchFees;

  @NonNull
  public final TextView matchFeesTipBoxDescription;

  private BellenorPageMatchFeesTipBoxBinding(@NonNull EventMatchFeesTipBox rootView,
      @NonNull MaterialButton buttonRequestMatchFees,
      @NonNull TextView matchFeesTipBoxDescription) {
    this.rootView = rootView;
    this.buttonRequestMatchFees = buttonRequestMatchFees;
    this.matchFeesTipBoxDescription = matchFeesTipBoxDescription;
  }

  @Override
  @NonNull
  public EventMatchFeesTipBox getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageMatchFeesTipBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageMatchFeesTipBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout parameters; it is added
    // only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bellenor_page_match_fees_tip_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageMatchFeesTipBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first view not
    // found; with the button present but no description, id ends as match_fees_tip_box_description
    // and the exception names it.
    missingId: {
      id = R.id.button_request_match_fees;
      MaterialButton buttonRequestMatchFees = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestMatchFees == null) {
        break missingId;
      }

      id = R.id.match_fees_tip_box_description;
      TextView matchFeesTipBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (matchFeesTipBoxDescription == null) {
        break missingId;
      }

      // The root must be an EventMatchFeesTipBox, or this cast throws ClassCastException.
      return new BellenorPageMatchFeesTipBoxBinding((EventMatchFeesTipBox) rootView,
          buttonRequestMatchFees, matchFeesTipBoxDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
