/*
 * Binds the schedule-events screen, a FrameLayout root holding a description TextView, an
 * email_editor TextInputEditText and a send_button MaterialButton. inflate builds
 * R.layout.activity_schedule_events and bind looks up the three children in order. It builds the
 * binding only when each one is found and otherwise reports the first missing ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityScheduleEventsBinding implements ViewBinding {
  @NonNull

  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText emailEditor;

  @NonNull
  public final MaterialButton sendButton;

  private ActivityScheduleEventsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull TextInputEditText emailEditor,
      @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.description = description;
    this.emailEditor = emailEditor;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout parameters here; addView does the attaching, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleEventsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is description, email_editor, send_button, and id keeps the last one tried so
    // the failure path can name it; for example, a missing send_button with the other two present
    // reports send_button.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email_editor;
      TextInputEditText emailEditor = ViewBindings.findChildViewById(rootView, id);
      if (emailEditor == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityScheduleEventsBinding((FrameLayout) rootView, description, emailEditor,
          sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
