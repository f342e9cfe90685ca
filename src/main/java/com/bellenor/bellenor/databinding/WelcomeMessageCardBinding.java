/*
 * Binds the welcome message card, whose root is a CardView holding a close control (a FrameLayout)
 * and the message text. inflate creates the card, adds it to a parent only when asked, and calls
 * bind. bind finds both children by ID and builds the binding, or reports the first ID it could
 * not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class WelcomeMessageCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout iconCloseWelcomeMessage;

  @NonNull
  public final TextView welcomeMessageText;

  private WelcomeMessageCardBinding(@NonNull CardView rootView,
      @NonNull FrameLayout iconCloseWelcomeMessage, @NonNull TextView welcomeMessageText) {
    this.rootView = rootView;
    this.iconCloseWelcomeMessage = iconCloseWelcomeMessage;
    this.welcomeMessageText = welcomeMessageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card unattached and without parent layout params; to show it, getRoot has to be
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeMessageCardBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order, so with the close control missing the message names
    // icon_close_welcome_message and the text lookup is skipped.
    missingId: {
      id = R.id.icon_close_welcome_message;
      FrameLayout iconCloseWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconCloseWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.welcome_message_text;
      TextView welcomeMessageText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessageText == null) {
        break missingId;
      }

      // Casting to CardView requires the layout's root element to be a CardView or a subclass of
      // it.
      return new WelcomeMessageCardBinding((CardView) rootView, iconCloseWelcomeMessage,
          welcomeMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
