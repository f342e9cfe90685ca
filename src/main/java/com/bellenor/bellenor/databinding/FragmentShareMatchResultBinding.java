/*
 * Binds the match-result sharing layout to typed fields. It has a ConstraintLayout root holding a
 * close icon, a KonfettiView, an image inside a CardView, a ConstraintLayout Group, a share button
 * and further views v1 to v9. inflate produces the tree and defers to bind. bind checks all
 * fifteen children in declaration order and builds the holder only if none is missing; otherwise
 * it reports the first absent id. Callers reach each view through the public fields and the root
 * through getRoot.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.makeramen.roundedimageview.RoundedImageView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import unnamed.DispatchCallbacks;

public final class FragmentShareMatchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView imageCard;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references. It is
   * still a View in the hierarchy, so bind finds it by id like the rest.
   */
  @NonNull
  public final Group placeHolder;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final View v1;

  /**
   * Typed as RoundedImageView rather than View. A view of another class under this id makes the
   * lookup in bind fail with ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final RoundedImageView v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  @NonNull
  public final View v7;

  @NonNull
  public final View v8;

  @NonNull
  public final View v9;

  private FragmentShareMatchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull KonfettiView confetti,
      @NonNull AppCompatImageView image, @NonNull CardView imageCard, @NonNull Group placeHolder,
      @NonNull MaterialButton shareButton, @NonNull View v1, @NonNull RoundedImageView v2,
      @NonNull View v3, @NonNull View v4, @NonNull View v5, @NonNull View v6, @NonNull View v7,
      @NonNull View v8, @NonNull View v9) {
    this.rootView = rootView;
    this.close = close;
    this.confetti = confetti;
    this.image = image;
    this.imageCard = imageCard;
    this.placeHolder = placeHolder;
    this.shareButton = shareButton;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.v7 = v7;
    this.v8 = v8;
    this.v9 = v9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params for the root; the root is added by
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_match_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareMatchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // close is looked up first, so a layout missing both close and share_button reports
      // com.bellenor.bellenor:id/close.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confetti;
      KonfettiView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.place_holder;
      Group placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The v1 to v9 lookups come after the six named views, so a missing one among them is
      // reported only after those six were all found.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      RoundedImageView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v6;
      View v6 = ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) {
        break missingId;
      }

      id = R.id.v7;
      View v7 = ViewBindings.findChildViewById(rootView, id);
      if (v7 == null) {
        break missingId;
      }

      id = R.id.v8;
      View v8 = ViewBindings.findChildViewById(rootView, id);
      if (v8 == null) {
        break missingId;
      }

      id = R.id.v9;
      View v9 = ViewBindings.findChildViewById(rootView, id);
      if (v9 == null) {
        break missingId;
      }

      // Only the root is cast here, and only after all fifteen lookups succeed. A root that is not
      // a ConstraintLayout surfaces as ClassCastException only when every child exists.
      return new FragmentShareMatchResultBinding((ConstraintLayout) rootView, close, confetti,
          image, imageCard, placeHolder, shareButton, v1, v2, v3, v4, v5, v6, v7, v8, v9);
    }
    // getResourceName maps the failing int id to package:type/entry form, for example
    // com.bellenor.bellenor:id/share_button when only the button is absent. The text then goes to
    // DispatchCallbacks.throwNullPointer, and the return null below is reached only if that call
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
