/*
 * Binds three text views that the looking for group card layout adds directly into a required
 * parent container. The parent then serves as the binding's root. inflate adds the views into the
 * parent and binds against it. bind checks each id in order and throws, naming the first one
 * missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class LookingForGroupCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Here button_enter_code is a TextView, while the enter group code card binds the same id as a
   * MaterialButton. The type depends on which layout provides it.
   */
  @NonNull
  public final TextView buttonEnterCode;

  @NonNull
  public final TextView lookingGroupDesc;

  @NonNull
  public final TextView tvDesc;

  private LookingForGroupCardViewBinding(@NonNull View rootView, @NonNull TextView buttonEnterCode,
      @NonNull TextView lookingGroupDesc, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.buttonEnterCode = buttonEnterCode;
    this.lookingGroupDesc = lookingGroupDesc;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LookingForGroupCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches directly to parent, and bind then searches parent, so getRoot
    // returns the caller's own container.
    inflater.inflate(R.layout.looking_for_group_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LookingForGroupCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checked in the order button, description, tv_desc; the first missing one is reported.
    missingId: {
      id = R.id.button_enter_code;
      TextView buttonEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterCode == null) {
        break missingId;
      }

      id = R.id.looking_group_desc;
      TextView lookingGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (lookingGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root stays a plain View, so no cast can fail here.
      return new LookingForGroupCardViewBinding(rootView, buttonEnterCode, lookingGroupDesc, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
