/*
 * Binds the repeat-interval chooser layout, whose nine required views are named for three options,
 * weekly, biweekly and monthly, each with a LinearLayout, a RadioView and a TextView. Both inflate
 * overloads end in bind, which looks the IDs up in a fixed order that is not grouped by option and
 * builds an instance only when every lookup succeeds. The first ID not found has its resource name
 * put into the message passed to DispatchCallbacks.throwNullPointer. The binding only stores the
 * views and sets no state on them.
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

public final class ActivitySelectRepeatIntervalBinding implements ViewBinding {
  /**
   * Typed as a LinearLayout because bind casts the root to that class after all nine lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout biweekly;

  @NonNull
  public final RadioView checkIconBiweekly;

  @NonNull
  public final RadioView checkIconMonthly;

  @NonNull
  public final RadioView checkIconWeekly;

  @NonNull
  public final LinearLayout monthly;

  @NonNull
  public final TextView textBiweekly;

  @NonNull
  public final TextView textMonthly;

  @NonNull
  public final TextView textWeekly;

  @NonNull
  public final LinearLayout weekly;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private ActivitySelectRepeatIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout biweekly, @NonNull RadioView checkIconBiweekly,
      @NonNull RadioView checkIconMonthly, @NonNull RadioView checkIconWeekly,
      @NonNull LinearLayout monthly, @NonNull TextView textBiweekly, @NonNull TextView textMonthly,
      @NonNull TextView textWeekly, @NonNull LinearLayout weekly) {
    this.rootView = rootView;
    this.biweekly = biweekly;
    this.checkIconBiweekly = checkIconBiweekly;
    this.checkIconMonthly = checkIconMonthly;
    this.checkIconWeekly = checkIconWeekly;
    this.monthly = monthly;
    this.textBiweekly = textBiweekly;
    this.textMonthly = textMonthly;
    this.textWeekly = textWeekly;
    this.weekly = weekly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRepeatIntervalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRepeatIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachToRoot stays false so the layout's root,
    // not parent, is returned for bind.
    View root = inflater.inflate(R.layout.activity_select_repeat_interval, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only inside rootView's children, so rootView's own ID never counts,
   * and a root that is not a ViewGroup fails at biweekly.
   */
  @NonNull
  public static ActivitySelectRepeatIntervalBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup; its ID is reported below.
    int id;
    // For example, if text_monthly is absent, the six IDs before it are found, id is left as
    // R.id.text_monthly, and text_weekly and weekly are never searched.
    missingId: {
      id = R.id.biweekly;
      LinearLayout biweekly = ViewBindings.findChildViewById(rootView, id);
      if (biweekly == null) {
        break missingId;
      }

      id = R.id.check_icon_biweekly;
      // A view of another class under this ID fails with ClassCastException at the assignment, not
      // on the missing-ID path.
      RadioView checkIconBiweekly = ViewBindings.findChildViewById(rootView, id);
      if (checkIconBiweekly == null) {
        break missingId;
      }

      id = R.id.check_icon_monthly;
      RadioView checkIconMonthly = ViewBindings.findChildViewById(rootView, id);
      if (checkIconMonthly == null) {
        break missingId;
      }

      id = R.id.check_icon_weekly;
      RadioView checkIconWeekly = ViewBindings.findChildViewById(rootView, id);
      if (checkIconWeekly == null) {
        break missingId;
      }

      id = R.id.monthly;
      LinearLayout monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.text_biweekly;
      TextView textBiweekly = ViewBindings.findChildViewById(rootView, id);
      if (textBiweekly == null) {
        break missingId;
      }

      id = R.id.text_monthly;
      TextView textMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textMonthly == null) {
        break missingId;
      }

      id = R.id.text_weekly;
      TextView textWeekly = ViewBindings.findChildViewById(rootView, id);
      if (textWeekly == null) {
        break missingId;
      }

      id = R.id.weekly;
      LinearLayout weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      return new ActivitySelectRepeatIntervalBinding((LinearLayout) rootView, biweekly,
          checkIconBiweekly, checkIconMonthly, checkIconWeekly, monthly, textBiweekly, textMonthly,
          textWeekly, weekly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
