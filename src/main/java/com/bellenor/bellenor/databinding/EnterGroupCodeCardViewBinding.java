/*
 * Binds a button and two text views that the enter group code card layout adds directly into a
 * caller-supplied parent. Unlike a standalone layout, inflation needs a parent, and the binding's
 * root is that parent itself. bind searches that container for each child by id and throws, naming
 * the first id it cannot find.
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

public final class EnterGroupCodeCardViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the caller passes in, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonEnterCode;

  @NonNull
  public final TextView confirmEmailDesc;

  @NonNull
  public final TextView confirmEmailTitle;

  private EnterGroupCodeCardViewBinding(@NonNull View rootView,
      @NonNull MaterialButton buttonEnterCode, @NonNull TextView confirmEmailDesc,
      @NonNull TextView confirmEmailTitle) {
    this.rootView = rootView;
    this.buttonEnterCode = buttonEnterCode;
    this.confirmEmailDesc = confirmEmailDesc;
    this.confirmEmailTitle = confirmEmailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterGroupCodeCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent. bind then searches parent,
    // so getRoot returns the caller's container.
    inflater.inflate(R.layout.enter_group_code_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EnterGroupCodeCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order button, description, title. A failure reports the first absent one
    // even if later ones are also missing.
    missingId: {
      id = R.id.button_enter_code;
      MaterialButton buttonEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterCode == null) {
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

      // No cast is needed because the root is kept as a plain View.
      return new EnterGroupCodeCardViewBinding(rootView, buttonEnterCode, confirmEmailDesc,
          confirmEmailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
