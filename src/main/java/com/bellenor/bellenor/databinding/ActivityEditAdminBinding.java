/*
 * Binds the activity_edit_admin layout, whose RelativeLayout root holds one required child, a
 * delete button. Inflation always routes through bind, which fails on a missing button and
 * otherwise wraps the root and the button. The root is stored twice, as the private rootView and
 * the public contentRootView, and both refer to the same object.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityEditAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  /**
   * The same object as rootView, published as a public field, presumably because the layout root
   * carries its own ID.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  private ActivityEditAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonDelete, @NonNull RelativeLayout contentRootView) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.contentRootView = contentRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind casts to
    // RelativeLayout; a true flag would return parent instead.
    View root = inflater.inflate(R.layout.activity_edit_admin, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAdminBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return, so control falls through to the error path with
    // id still equal to R.id.button_delete.
    missingId: {
      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // The cast happens only after the button was found, so a missing button is reported before a
      // wrong root type would throw ClassCastException.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      return new ActivityEditAdminBinding((RelativeLayout) rootView, buttonDelete,
          contentRootView);
    }
    // On failure the message reads "Missing required view with ID: " followed by the resolved
    // resource name of button_delete.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
