/*
 * Binds activity_series_created, giving typed access to its OK button and its title and
 * description texts on a LinearLayout root. Both inflate overloads delegate to bind after
 * inflation. bind requires all three ids and reports the first one it cannot find.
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

public final class ActivitySeriesCreatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ActivitySeriesCreatedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so inflate returns the layout root itself. Attaching, if
    // requested, is a separate addView step.
    View root = inflater.inflate(R.layout.activity_series_created, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesCreatedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in the order button_ok, description, title. The first absent view ends the
      // block and its id is the one reported, so a layout missing both description and title names
      // description.
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // description and title are both TextView. Each assignment also throws ClassCastException if
      // the view found at that id is not a TextView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a wrong root type only shows once
      // every child is present.
      return new ActivitySeriesCreatedBinding((LinearLayout) rootView, buttonOk, description,
          title);
    }
    // The message carries the full resource name, such as package:id/title, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
