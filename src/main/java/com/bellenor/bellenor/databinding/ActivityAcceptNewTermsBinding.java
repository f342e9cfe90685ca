/*
 * Binds the accept-new-terms screen layout. inflate loads activity_accept_new_terms and passes its
 * root to bind. bind looks up six required child views by id and wraps them, with the FrameLayout
 * root, in a holder whose fields are all final. Callers then reach the two buttons, the two texts,
 * the icon and the progress bar through these fields instead of looking each one up, and show
 * getRoot. If the layout lacks any of the six ids, bind throws instead of returning a partly
 * filled binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivityAcceptNewTermsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonAccept;

  @NonNull
  public final MaterialButton buttonLogout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView termsIcon;

  @NonNull
  public final TextView termsTitle;

  private ActivityAcceptNewTermsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonAccept, @NonNull MaterialButton buttonLogout,
      @NonNull TextView description, @NonNull ProgressBar progress,
      @NonNull AppCompatImageView termsIcon, @NonNull TextView termsTitle) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonLogout = buttonLogout;
    this.description = description;
    this.progress = progress;
    this.termsIcon = termsIcon;
    this.termsTitle = termsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptNewTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptNewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it. The add happens below only when asked. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_accept_new_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptNewTermsBinding bind(@NonNull View rootView) {
    // On a break, id holds the view looked up last, which is the missing one.
    int id;
    missingId: {
      id = R.id.button_accept;
      MaterialButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_logout;
      MaterialButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.terms_icon;
      AppCompatImageView termsIcon = ViewBindings.findChildViewById(rootView, id);
      if (termsIcon == null) {
        break missingId;
      }

      id = R.id.terms_title;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAcceptNewTermsBinding((FrameLayout) rootView, buttonAccept, buttonLogout,
          description, progress, termsIcon, termsTitle);
    }
    // Example: if button_accept is found but button_logout is absent, id was last set to
    // R.id.button_logout, so the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
