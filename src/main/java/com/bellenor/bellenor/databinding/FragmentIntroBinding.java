/*
 * Binds the fragment_intro layout, a LinearLayout root with nine required children: two title
 * bars, two text-style buttons, a MaterialButton, three text views and an image. The inflate
 * methods build the tree and pass the root to bind, which looks up each child by ID and stops at
 * the first one that is absent. All references are final, so a binding keeps pointing at the views
 * of the tree it was made from.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionTitleBar;

  /**
   * Typed as TextView rather than a button class, so only the TextView API is reachable through
   * this field and buttonSkip.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonSkip;

  /**
   * Unlike buttonCancel and buttonSkip, this one is typed as MaterialButton.
   */
  @NonNull
  public final MaterialButton introButton;

  @NonNull
  public final TextView introDescription;

  @NonNull
  public final TextView introHeading;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final LinearLayout textTitleBar;

  /**
   * Private, so instances come only from bind, once all nine children have been found.
   */
  private FragmentIntroBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionTitleBar, @NonNull TextView buttonCancel,
      @NonNull TextView buttonSkip, @NonNull MaterialButton introButton,
      @NonNull TextView introDescription, @NonNull TextView introHeading,
      @NonNull ImageView introImage, @NonNull TextView introTitle,
      @NonNull LinearLayout textTitleBar) {
    this.rootView = rootView;
    this.actionTitleBar = actionTitleBar;
    this.buttonCancel = buttonCancel;
    this.buttonSkip = buttonSkip;
    this.introButton = introButton;
    this.introDescription = introDescription;
    this.introHeading = introHeading;
    this.introImage = introImage;
    this.introTitle = introTitle;
    this.textTitleBar = textTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the parent only provides layout parameters. A true
   * attachToParent adds the root with parent.addView and so needs a non-null parent.
   */
  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, and each assigns id before searching. For example, if
    // everything up to intro_image is found but intro_title is missing, the break leaves id equal
    // to R.id.intro_title and the message names intro_title.
    missingId: {
      id = R.id.action_title_bar;
      FrameLayout actionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleBar == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_skip;
      TextView buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.intro_button;
      MaterialButton introButton = ViewBindings.findChildViewById(rootView, id);
      if (introButton == null) {
        break missingId;
      }

      id = R.id.intro_description;
      TextView introDescription = ViewBindings.findChildViewById(rootView, id);
      if (introDescription == null) {
        break missingId;
      }

      id = R.id.intro_heading;
      TextView introHeading = ViewBindings.findChildViewById(rootView, id);
      if (introHeading == null) {
        break missingId;
      }

      id = R.id.intro_image;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.text_title_bar;
      LinearLayout textTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (textTitleBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. textTitleBar is a separate
      // LinearLayout child, not the root.
      return new FragmentIntroBinding((LinearLayout) rootView, actionTitleBar, buttonCancel,
          buttonSkip, introButton, introDescription, introHeading, introImage, introTitle,
          textTitleBar);
    }
    // Converts the failed int ID into a resource name for the message given to
    // DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
