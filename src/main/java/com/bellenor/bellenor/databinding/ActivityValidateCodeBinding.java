/*
 * Binds the activity_validate_code layout, a LinearLayout root holding a MaterialButton and a
 * TextView, to typed fields. inflate creates the view and passes it to bind, which checks each id
 * and throws naming the first missing one, so a constructed binding never holds a null field.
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

public final class ActivityValidateCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonValidate;

  @NonNull
  public final TextView dest;

  private ActivityValidateCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonValidate, @NonNull TextView dest) {
    this.rootView = rootView;
    this.buttonValidate = buttonValidate;
    this.dest = dest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done afterwards, so bind receives the layout root, not
    // the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_validate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // button_validate is checked before dest, so if both are absent only button_validate is
      // named in the exception.
      id = R.id.button_validate;
      MaterialButton buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      id = R.id.dest;
      TextView dest = ViewBindings.findChildViewById(rootView, id);
      if (dest == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type.
      return new ActivityValidateCodeBinding((LinearLayout) rootView, buttonValidate, dest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
