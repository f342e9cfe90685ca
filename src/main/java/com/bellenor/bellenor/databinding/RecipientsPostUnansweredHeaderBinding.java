/*
 * Binds the recipients_post_unanswered_header layout, whose root is a FrameLayout. inflate builds
 * the tree and hands the root to bind. bind finds the reminder button, the header container and
 * the header text view beneath the root. Each of the three is required, and the first one not
 * found is reported by resource name instead of creating a binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class RecipientsPostUnansweredHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonReminder;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerText;

  private RecipientsPostUnansweredHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonReminder, @NonNull LinearLayout headerContainer,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.buttonReminder = buttonReminder;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsPostUnansweredHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsPostUnansweredHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params without attaching; addView attaches only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recipients_post_unanswered_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsPostUnansweredHeaderBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches every descendant of the root, so header_text is found even if it
    // sits inside header_container. Lookups run button_reminder, header_container, header_text,
    // and id keeps the failed one. With all three missing, the report names button_reminder.
    missingId: {
      id = R.id.button_reminder;
      MaterialButton buttonReminder = ViewBindings.findChildViewById(rootView, id);
      if (buttonReminder == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RecipientsPostUnansweredHeaderBinding((FrameLayout) rootView, buttonReminder,
          headerContainer, headerText);
    }
    // The failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
