/*
 * Binds the approval dialog layout, a LinearLayout root with an icon, a title, a message and an OK
 * button, to typed fields. inflate builds the tree from R.layout.dialog_frc_approval and passes it
 * to bind. bind finds the four descendants by ID in the order btn_ok, icon, message, title and
 * constructs the binding only if all are present.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DialogFrcApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  /**
   * Typed as AppCompatImageView rather than ImageView, so a view of another class under this ID
   * causes a ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogFrcApprovalBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull AppCompatImageView icon, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrcApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrcApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_frc_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrcApprovalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // After a break, id holds the ID whose lookup failed; it is R.id.message if btn_ok and icon
    // were found but message was not.
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFrcApprovalBinding((LinearLayout) rootView, btnOk, icon, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
