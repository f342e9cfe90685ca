/*
 * Binds the activity_success_confirmation layout: a RelativeLayout root with a MaterialButton, two
 * TextViews and a LinearLayout named text_container. inflate builds the tree and calls bind. bind
 * looks up button_ok, message, text_container and title in that order, and builds the holder only
 * when all four are found. Otherwise it passes the first missing id's name to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySuccessConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No listener is set in this class; any click handling is attached by the code that holds the
   * binding.
   */
  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  private ActivitySuccessConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull TextView message,
      @NonNull LinearLayout textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.message = message;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_success_confirmation, parent, false);
    // Attaching by hand requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // Example: with button_ok present and message missing, id is left at R.id.message and the
      // last two lookups are skipped.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout; it is reached
      // only after all four lookups succeed.
      return new ActivitySuccessConfirmationBinding((RelativeLayout) rootView, buttonOk, message,
          textContainer, title);
    }
    // getResourceName gives the package:type/entry name of the failed id, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, in which case the caller gets null.
    return null;
  }
}
