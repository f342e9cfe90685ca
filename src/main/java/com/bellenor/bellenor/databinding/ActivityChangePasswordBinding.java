/*
 * Binds activity_change_password. inflate builds the tree and hands its root to bind. bind exposes
 * the root twice, through getRoot and as the public contentRootView, together with three password
 * editors and a reminder text. Only the four children are searched for; the root is taken by a
 * cast, so it can never be reported missing. Any absent child ends binding with a
 * NullPointerException naming that child's resource.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. It is public, so callers can reach the root without going
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextInputEditText password1;

  @NonNull
  public final TextInputEditText password2;

  @NonNull
  public final TextView reminder;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText currentPassword,
      @NonNull TextInputEditText password1, @NonNull TextInputEditText password2,
      @NonNull TextView reminder) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.currentPassword = currentPassword;
    this.password1 = password1;
    this.password2 = password2;
    this.reminder = reminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only the views below rootView, so the root's own id cannot be
      // found that way and a cast is used instead. The cast throws ClassCastException before any
      // lookup if the root is not a RelativeLayout.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.current_password;
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      // Checks stop at the first miss. If both password1 and password2 are absent, only password1
      // is reported.
      id = R.id.password1;
      TextInputEditText password1 = ViewBindings.findChildViewById(rootView, id);
      if (password1 == null) {
        break missingId;
      }

      id = R.id.password2;
      TextInputEditText password2 = ViewBindings.findChildViewById(rootView, id);
      if (password2 == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((RelativeLayout) rootView, contentRootView,
          currentPassword, password1, password2, reminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
