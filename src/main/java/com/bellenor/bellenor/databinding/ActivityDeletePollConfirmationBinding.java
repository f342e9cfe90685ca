/*
 * Binds the activity_delete_poll_confirmation layout, a LinearLayout holding a delete button, a
 * switch, a title and a subtitle, into one object with a final field per view. The inflate
 * overloads create the view tree and pass it to bind. bind resolves every child by ID and fails on
 * the first one it cannot find, so a binding either exists with all views present or is not
 * created at all.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityDeletePollConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialSwitch switchDelete;

  @NonNull
  public final TextView title;

  private ActivityDeletePollConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonDelete, @NonNull TextView subtitle,
      @NonNull MaterialSwitch switchDelete, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.subtitle = subtitle;
    this.switchDelete = switchDelete;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override: the root is exposed as a LinearLayout, not just a View.
    return rootView;
  }

  @NonNull
  public static ActivityDeletePollConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeletePollConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; this way the returned view is always the
    // layout root, which is what bind expects, even when a parent is given.
    View root = inflater.inflate(R.layout.activity_delete_poll_confirmation, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, which needs a non-null parent; a null parent with
      // attachToParent set throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeletePollConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order button, subtitle, switch, title, and the first null ends the
    // block. The error therefore names only the earliest missing ID, even if several are absent.
    missingId: {
      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This layout's switch uses the ID switch_delete, unlike the payment layout's
      // switch_delete_payment, so the two bindings are not interchangeable.
      id = R.id.switch_delete;
      MaterialSwitch switchDelete = ViewBindings.findChildViewById(rootView, id);
      if (switchDelete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityDeletePollConfirmationBinding((LinearLayout) rootView, buttonDelete,
          subtitle, switchDelete, title);
    }
    // Only reached after a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
