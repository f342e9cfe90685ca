/*
 * Binds the time zone step of the profile flow, holding its next and skip buttons and the text
 * views for the current time and the time zone. inflate builds the layout and calls bind, which
 * finds the four children in order. bind throws with the name of the first missing id, and
 * otherwise returns an instance whose fields are fixed.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivitySubmitProfileFlowTimezoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView timeZone;

  private ActivitySubmitProfileFlowTimezoneBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull MaterialButton buttonSkip,
      @NonNull TextView currentTime, @NonNull TextView timeZone) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
    this.currentTime = currentTime;
    this.timeZone = timeZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitProfileFlowTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitProfileFlowTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, and parent only supplies layout params. addView
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_profile_flow_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitProfileFlowTimezoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set ahead of each lookup so that, on a break, it names the missing view. Views after
    // the first missing one are never looked up.
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_skip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.time_zone;
      TextView timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout surfaces as a
      // ClassCastException after all four views have been found.
      return new ActivitySubmitProfileFlowTimezoneBinding((LinearLayout) rootView, buttonNext,
          buttonSkip, currentTime, timeZone);
    }
    // Example: a layout with both buttons but no current_time leaves id as R.id.current_time, and
    // that id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
