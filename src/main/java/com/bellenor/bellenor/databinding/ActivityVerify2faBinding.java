/*
 * Binds the activity_verify_2fa layout, which has a ScrollView root, to a MaterialButton and two
 * TextViews. Either inflate method inflates the view and passes it to bind. bind looks up
 * button_validate, description and verification_title in that order and throws on the first one
 * missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivityVerify2faBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonValidate;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView verificationTitle;

  private ActivityVerify2faBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonValidate, @NonNull TextView description,
      @NonNull TextView verificationTitle) {
    this.rootView = rootView;
    this.buttonValidate = buttonValidate;
    this.description = description;
    this.verificationTitle = verificationTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerify2faBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerify2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens below so that bind sees the
    // inflated root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_verify_2fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerify2faBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. Example: with
    // description absent, id is R.id.description when the block exits, and the message names that
    // resource.
    missingId: {
      id = R.id.button_validate;
      MaterialButton buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.verification_title;
      TextView verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; rootView must be a ScrollView for this cast.
      return new ActivityVerify2faBinding((ScrollView) rootView, buttonValidate, description,
          verificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
