/*
 * Gives typed access to an inflated layout's LinearLayout root and its one MaterialButton. Both
 * inflate overloads end in bind, which looks the button up by ID once and stores it in final
 * fields.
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

public final class ViewNofiticationPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTurnOnPush;

  private ViewNofiticationPermissionDeniedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTurnOnPush) {
    this.rootView = rootView;
    this.btnTurnOnPush = btnTurnOnPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNofiticationPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNofiticationPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards because inflate with attach true
    // returns the parent, whereas bind needs the layout's own root.
    View root = inflater.inflate(R.layout.view_nofitication_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNofiticationPermissionDeniedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the return and reaches the exception, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.btn_turn_on_push;
      MaterialButton btnTurnOnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnPush == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast.
      return new ViewNofiticationPermissionDeniedBinding((LinearLayout) rootView, btnTurnOnPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
