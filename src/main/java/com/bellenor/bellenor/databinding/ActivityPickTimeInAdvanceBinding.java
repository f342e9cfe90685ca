/*
 * Binds the activity_pick_time_in_advance layout: a LinearLayout root with two MaterialButtons and
 * two LinearLayout rows, each row paired with a TextView. inflate creates the tree unattached,
 * optionally adds it to a parent, and passes it to bind. bind resolves the six child IDs in order
 * and constructs the object only when every one is found, otherwise it reports the first missing
 * ID by name.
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

import unnamed.DispatchCallbacks;

public final class ActivityPickTimeInAdvanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six child references are final and non-null once bind succeeds, because construction is
   * skipped on any failed lookup.
   */
  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final LinearLayout daysBefore;

  @NonNull
  public final TextView daysBeforeText;

  @NonNull
  public final LinearLayout timeOfDay;

  @NonNull
  public final TextView timeOfDayText;

  private ActivityPickTimeInAdvanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonRemove,
      @NonNull LinearLayout daysBefore, @NonNull TextView daysBeforeText,
      @NonNull LinearLayout timeOfDay, @NonNull TextView timeOfDayText) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonRemove = buttonRemove;
    this.daysBefore = daysBefore;
    this.daysBeforeText = daysBeforeText;
    this.timeOfDay = timeOfDay;
    this.timeOfDayText = timeOfDayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickTimeInAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickTimeInAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not the parent, is handed to bind. When
    // attachToParent is true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_pick_time_in_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickTimeInAdvanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked case: if button_cancel is present but button_remove is missing, the break leaves id
      // as R.id.button_remove. The later four lookups never run, and the message names
      // button_remove.
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_remove;
      MaterialButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.days_before;
      LinearLayout daysBefore = ViewBindings.findChildViewById(rootView, id);
      if (daysBefore == null) {
        break missingId;
      }

      id = R.id.days_before_text;
      TextView daysBeforeText = ViewBindings.findChildViewById(rootView, id);
      if (daysBeforeText == null) {
        break missingId;
      }

      id = R.id.time_of_day;
      LinearLayout timeOfDay = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDay == null) {
        break missingId;
      }

      id = R.id.time_of_day_text;
      TextView timeOfDayText = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDayText == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after the six lookups, so a root of
      // another type passes every child check and then fails with ClassCastException.
      return new ActivityPickTimeInAdvanceBinding((LinearLayout) rootView, buttonCancel,
          buttonRemove, daysBefore, daysBeforeText, timeOfDay, timeOfDayText);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message
    // passed to DispatchCallbacks.throwNullPointer. The null return is reached only if that call
    // returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
