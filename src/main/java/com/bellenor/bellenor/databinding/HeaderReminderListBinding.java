/*
 * Binds the reminder list header, a LinearLayout with a text input editor and a label for the last
 * sent time. inflate creates the layout and calls bind. bind finds input_text and then
 * last_sent_time, and builds the holder only once both are found. A missing id stops the lookups,
 * and its resource name is passed to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class HeaderReminderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextView lastSentTime;

  private HeaderReminderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText inputText, @NonNull TextView lastSentTime) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.lastSentTime = lastSentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReminderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // If input_text exists but last_sent_time does not, id still holds R.id.last_sent_time when
    // the block is left, so that name is reported.
    missingId: {
      id = R.id.input_text;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.last_sent_time;
      TextView lastSentTime = ViewBindings.findChildViewById(rootView, id);
      if (lastSentTime == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new HeaderReminderListBinding((LinearLayout) rootView, inputText, lastSentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
