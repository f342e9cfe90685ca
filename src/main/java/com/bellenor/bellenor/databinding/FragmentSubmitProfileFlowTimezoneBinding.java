/*
 * Binds the time zone step layout, a LinearLayout root with next and skip buttons and two text
 * views for the current time and the time zone. Either inflate overload inflates the layout and
 * hands the root to bind. bind finds the four children by id and throws a NullPointerException
 * that names the first one missing.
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

public final class FragmentSubmitProfileFlowTimezoneBinding implements ViewBinding {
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

  private FragmentSubmitProfileFlowTimezoneBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSubmitProfileFlowTimezoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitProfileFlowTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so parent only supplies layout params. With attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_submit_profile_flow_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitProfileFlowTimezoneBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The checks stop at the first miss, in the order button_next, button_skip, current_time,
    // time_zone. The error therefore reports only one id even when several are absent.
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

      // The root must be a LinearLayout. The cast fails with ClassCastException for any other root
      // type.
      return new FragmentSubmitProfileFlowTimezoneBinding((LinearLayout) rootView, buttonNext,
          buttonSkip, currentTime, timeZone);
    }
    // The id left in id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
