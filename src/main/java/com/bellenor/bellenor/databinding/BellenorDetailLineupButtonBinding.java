/*
 * Binds the lineup button layout, whose LinearLayout root holds a single create_lineup button.
 * Both inflate overloads create a new root and hand it to bind. bind finds the button, or builds a
 * missing-view message from its resource name and passes it to DispatchCallbacks.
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

import unnamed.DispatchCallbacks;

/**
 * Binding for bellenor_detail_lineup_button: a LinearLayout root holding only the create_lineup
 * button.
 */
public final class BellenorDetailLineupButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton createLineup;

  private BellenorDetailLineupButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createLineup) {
    this.rootView = rootView;
    this.createLineup = createLineup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorDetailLineupButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorDetailLineupButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the parent only shapes layout parameters, and a
    // true flag needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.bellenor_detail_lineup_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorDetailLineupButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With one required view, a break can only leave id set to create_lineup.
      id = R.id.create_lineup;
      MaterialButton createLineup = ViewBindings.findChildViewById(rootView, id);
      if (createLineup == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of this layout, not some other
      // container that happens to hold the button.
      return new BellenorDetailLineupButtonBinding((LinearLayout) rootView, createLineup);
    }
    // Builds the error message from the resource name of the button's ID.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
