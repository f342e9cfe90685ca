/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a view of its own. inflate adds the layout's views to the parent and
 * then binds the parent. bind looks up a resend button, a description and a title beneath it, and
 * throws with the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class EmailConfirmItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonResend;

  @NonNull
  public final TextView confirmEmailDesc;

  @NonNull
  public final TextView confirmEmailTitle;

  private EmailConfirmItemViewBinding(@NonNull View rootView, @NonNull MaterialButton buttonResend,
      @NonNull TextView confirmEmailDesc, @NonNull TextView confirmEmailTitle) {
    this.rootView = rootView;
    this.buttonResend = buttonResend;
    this.confirmEmailDesc = confirmEmailDesc;
    this.confirmEmailTitle = confirmEmailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument or attach-flag variant, because the views always join parent; a
   * parent is therefore required.
   */
  @NonNull
  public static EmailConfirmItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, so the layout's views become
    // children of parent and parent is the view that bind searches.
    inflater.inflate(R.layout.email_confirm_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmailConfirmItemViewBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_resend;
      MaterialButton buttonResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.confirm_email_desc;
      TextView confirmEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailDesc == null) {
        break missingId;
      }

      id = R.id.confirm_email_title;
      TextView confirmEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type works as the root.
      return new EmailConfirmItemViewBinding(rootView, buttonResend, confirmEmailDesc,
          confirmEmailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
