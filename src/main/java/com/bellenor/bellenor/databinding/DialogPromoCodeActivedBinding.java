/*
 * Exposes the dialog_promo_code_actived layout through one object holding its LinearLayout root
 * and four typed children: a MaterialButton, an AppCompatTextView, a TextView and a
 * RoundedImageView. The inflate overloads create the view tree and hand its root to bind. bind
 * fetches btn_ok, code, description and image in that order and fails with the first missing
 * view's resource name. Callers then use the public fields directly and getRoot() to place the
 * tree in a dialog.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.DispatchCallbacks;

public final class DialogPromoCodeActivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final TextView description;

  @NonNull
  public final RoundedImageView image;

  private DialogPromoCodeActivedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull AppCompatTextView code,
      @NonNull TextView description, @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.code = code;
    this.description = description;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoCodeActivedBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; a caller must add getRoot() to a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodeActivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater make layout params that fit it, even though attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.dialog_promo_code_actived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodeActivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      // btn_ok must be a MaterialButton; a plain Button under that ID would make the generic
      // assignment throw a ClassCastException.
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      // image is the last required child, so it is reported only when the three earlier lookups
      // succeeded.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // All four children exist at this point, so every @NonNull field of the new instance is set.
      return new DialogPromoCodeActivedBinding((LinearLayout) rootView, btnOk, code, description,
          image);
    }
    // The lookup order decides which single ID appears here; the other missing views, if any, are
    // not reported.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
