/*
 * Binds the send-time chooser layout, which holds two RadioViews, a TextView named for a date and
 * time, and two LinearLayouts named immediately and onTime. Both inflate overloads end in bind,
 * which looks up five IDs in order and builds an instance only when all are found. Otherwise bind
 * passes the missing ID's resource name in a message to DispatchCallbacks.throwNullPointer.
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

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivitySelectSendTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioView checkIconDatetime;

  @NonNull
  public final RadioView checkIconImmediately;

  @NonNull
  public final TextView datetimeText;

  @NonNull
  public final LinearLayout immediately;

  @NonNull
  public final LinearLayout onTime;

  private ActivitySelectSendTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioView checkIconDatetime, @NonNull RadioView checkIconImmediately,
      @NonNull TextView datetimeText, @NonNull LinearLayout immediately,
      @NonNull LinearLayout onTime) {
    this.rootView = rootView;
    this.checkIconDatetime = checkIconDatetime;
    this.checkIconImmediately = checkIconImmediately;
    this.datetimeText = datetimeText;
    this.immediately = immediately;
    this.onTime = onTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSendTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSendTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachToRoot stays false so the layout's root, not
    // parent, is returned for bind.
    View root = inflater.inflate(R.layout.activity_select_send_time, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only inside rootView's children, so a root that is not a ViewGroup fails at the
   * first ID, check_icon_datetime.
   */
  @NonNull
  public static ActivitySelectSendTimeBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup; its ID is reported below.
    int id;
    // For example, if immediately is absent, three IDs are found before it, id is left as
    // R.id.immediately and on_time is never searched.
    missingId: {
      id = R.id.check_icon_datetime;
      // A view of another class under this ID fails with ClassCastException at the assignment
      // rather than on the missing-ID path.
      RadioView checkIconDatetime = ViewBindings.findChildViewById(rootView, id);
      if (checkIconDatetime == null) {
        break missingId;
      }

      id = R.id.check_icon_immediately;
      RadioView checkIconImmediately = ViewBindings.findChildViewById(rootView, id);
      if (checkIconImmediately == null) {
        break missingId;
      }

      id = R.id.datetime_text;
      TextView datetimeText = ViewBindings.findChildViewById(rootView, id);
      if (datetimeText == null) {
        break missingId;
      }

      id = R.id.immediately;
      LinearLayout immediately = ViewBindings.findChildViewById(rootView, id);
      if (immediately == null) {
        break missingId;
      }

      id = R.id.on_time;
      LinearLayout onTime = ViewBindings.findChildViewById(rootView, id);
      if (onTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups pass, so a root of another class
      // fails here with ClassCastException.
      return new ActivitySelectSendTimeBinding((LinearLayout) rootView, checkIconDatetime,
          checkIconImmediately, datetimeText, immediately, onTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
