/*
 * Turns the campaign_intro_view layout into typed view references. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up five required children by id, in a
 * fixed order, and stores them with the ConstraintLayout root in final fields. Callers then reach
 * the close icon, icon, button, title and content views through those fields, and the whole tree
 * through getRoot.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CampaignIntroViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonCloseIntro;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton introButton;

  @NonNull
  public final TextView introContent;

  @NonNull
  public final TextView introTitle;

  private CampaignIntroViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCloseIntro, @NonNull ImageView icon,
      @NonNull MaterialButton introButton, @NonNull TextView introContent,
      @NonNull TextView introTitle) {
    // Each field keeps the exact view object that bind found, so the binding stays tied to this
    // one inflated tree.
    this.rootView = rootView;
    this.buttonCloseIntro = buttonCloseIntro;
    this.icon = icon;
    this.introButton = introButton;
    this.introContent = introContent;
    this.introTitle = introTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignIntroViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds the root without a parent's layout params and does not
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent, while attaching is left to the explicit addView. A true attachToParent with a
    // null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.campaign_intro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignIntroViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button_close_intro;
      ImageView buttonCloseIntro = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseIntro == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.intro_button;
      MaterialButton introButton = ViewBindings.findChildViewById(rootView, id);
      if (introButton == null) {
        break missingId;
      }

      id = R.id.intro_content;
      TextView introContent = ViewBindings.findChildViewById(rootView, id);
      if (introContent == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      // This line runs only when all five lookups succeed. The cast requires the layout's root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new CampaignIntroViewBinding((ConstraintLayout) rootView, buttonCloseIntro, icon,
          introButton, introContent, introTitle);
    }
    // Only a break reaches this line, so id holds the first id, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
