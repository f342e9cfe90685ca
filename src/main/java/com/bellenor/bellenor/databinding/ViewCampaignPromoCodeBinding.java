/*
 * Binds the view_campaign_promo_code layout, which is inflated straight into a caller-supplied
 * parent rather than into a root of its own. inflate adds the layout's views to parent and then
 * runs bind on parent, so the binding's root is that parent and every child is found beneath it.
 * bind looks up ten views in a fixed order and casts each to its declared widget type. It builds
 * the holder only when all ten are present; otherwise the first missing ID is reported through
 * DispatchCallbacks.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ViewCampaignPromoCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton promoCodeButton;

  @NonNull
  public final ImageView promoCodeClose;

  @NonNull
  public final TextInputEditText promoCodeEdittext;

  @NonNull
  public final ImageView promoCodeHelp;

  @NonNull
  public final TextInputLayout promoCodeInput;

  @NonNull
  public final FrameLayout promoCodeInputRoot;

  @NonNull
  public final ConstraintLayout promoCodeNoteView;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView promoNoteContent;

  @NonNull
  public final TextView promoTv1;

  private ViewCampaignPromoCodeBinding(@NonNull View rootView,
      @NonNull MaterialButton promoCodeButton, @NonNull ImageView promoCodeClose,
      @NonNull TextInputEditText promoCodeEdittext, @NonNull ImageView promoCodeHelp,
      @NonNull TextInputLayout promoCodeInput, @NonNull FrameLayout promoCodeInputRoot,
      @NonNull ConstraintLayout promoCodeNoteView, @NonNull ImageView promoIcon,
      @NonNull TextView promoNoteContent, @NonNull TextView promoTv1) {
    this.rootView = rootView;
    this.promoCodeButton = promoCodeButton;
    this.promoCodeClose = promoCodeClose;
    this.promoCodeEdittext = promoCodeEdittext;
    this.promoCodeHelp = promoCodeHelp;
    this.promoCodeInput = promoCodeInput;
    this.promoCodeInputRoot = promoCodeInputRoot;
    this.promoCodeNoteView = promoCodeNoteView;
    this.promoIcon = promoIcon;
    this.promoNoteContent = promoNoteContent;
    this.promoTv1 = promoTv1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a layout on top of the given view group.
   *
   * @param parent The view group on which to inflate the layout.
   */
  @NonNull
  public static ViewCampaignPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout has no root of its own to return. A null parent is
    // reported by name through DispatchCallbacks before any inflation happens.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // Because a non-null root is passed with no attach flag, LayoutInflater attaches the inflated
    // views to parent as its children.
    inflater.inflate(R.layout.view_campaign_promo_code, parent);
    // Binding against parent rather than the inflate result keeps bind's child search aligned with
    // where the views were added.
    return bind(parent);
  }

  @NonNull
  public static ViewCampaignPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // For example, if the first three views resolve and promo_code_help is absent, the message
    // uses promo_code_help's resource name rather than any later ID.
    missingId: {
      id = R.id.promo_code_button;
      // findChildViewById searches beneath rootView. Each cast assumes the layout declares that ID
      // with the stated widget type; a mismatch throws ClassCastException before the null check is
      // reached.
      MaterialButton promoCodeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeButton == null) {
        break missingId;
      }

      id = R.id.promo_code_close;
      ImageView promoCodeClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeClose == null) {
        break missingId;
      }

      id = R.id.promo_code_edittext;
      TextInputEditText promoCodeEdittext = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEdittext == null) {
        break missingId;
      }

      id = R.id.promo_code_help;
      ImageView promoCodeHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeHelp == null) {
        break missingId;
      }

      id = R.id.promo_code_input;
      TextInputLayout promoCodeInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.promo_code_input_root;
      FrameLayout promoCodeInputRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInputRoot == null) {
        break missingId;
      }

      id = R.id.promo_code_note_view;
      ConstraintLayout promoCodeNoteView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeNoteView == null) {
        break missingId;
      }

      id = R.id.promo_icon;
      ImageView promoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.promo_note_content;
      TextView promoNoteContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoNoteContent == null) {
        break missingId;
      }

      id = R.id.promo_tv1;
      TextView promoTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoTv1 == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null, so every public field of the
      // holder is set.
      return new ViewCampaignPromoCodeBinding(rootView, promoCodeButton, promoCodeClose,
          promoCodeEdittext, promoCodeHelp, promoCodeInput, promoCodeInputRoot, promoCodeNoteView,
          promoIcon, promoNoteContent, promoTv1);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
