/*
 * Holds typed references to the root LinearLayout and to twenty child views of the
 * activity_select_calendar_alert layout: ten LinearLayouts and ten RadioViews. Both inflate
 * methods end in bind, and bind can also take a view inflated elsewhere. bind looks up every id
 * under the root and throws on the first one it cannot find, so a constructed binding always has
 * all twenty references non-null. Every field is final and is set once in the private constructor.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

public final class ActivitySelectCalendarAlertBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten LinearLayout fields from here through alertTimeOfEvent are each found by id in bind.
   */
  @NonNull
  public final LinearLayout alert10Minutes;

  @NonNull
  public final LinearLayout alert1Day;

  @NonNull
  public final LinearLayout alert1Hour;

  @NonNull
  public final LinearLayout alert1Week;

  @NonNull
  public final LinearLayout alert2Days;

  @NonNull
  public final LinearLayout alert2Hours;

  @NonNull
  public final LinearLayout alert30Minutes;

  @NonNull
  public final LinearLayout alert5Minutes;

  @NonNull
  public final LinearLayout alertNone;

  @NonNull
  public final LinearLayout alertTimeOfEvent;

  /**
   * The RadioView lookups in bind run after all ten LinearLayout lookups, so a missing RadioView
   * is reported only when every LinearLayout was found.
   */
  @NonNull
  public final RadioView check10Minutes;

  @NonNull
  public final RadioView check1Day;

  @NonNull
  public final RadioView check1Hour;

  @NonNull
  public final RadioView check1Week;

  @NonNull
  public final RadioView check2Days;

  @NonNull
  public final RadioView check2Hours;

  @NonNull
  public final RadioView check30Minutes;

  @NonNull
  public final RadioView check5Minutes;

  @NonNull
  public final RadioView checkIconNone;

  @NonNull
  public final RadioView checkTimeOfEvent;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself checks nothing.
   */
  private ActivitySelectCalendarAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alert10Minutes, @NonNull LinearLayout alert1Day,
      @NonNull LinearLayout alert1Hour, @NonNull LinearLayout alert1Week,
      @NonNull LinearLayout alert2Days, @NonNull LinearLayout alert2Hours,
      @NonNull LinearLayout alert30Minutes, @NonNull LinearLayout alert5Minutes,
      @NonNull LinearLayout alertNone, @NonNull LinearLayout alertTimeOfEvent,
      @NonNull RadioView check10Minutes, @NonNull RadioView check1Day,
      @NonNull RadioView check1Hour, @NonNull RadioView check1Week,
      @NonNull RadioView check2Days, @NonNull RadioView check2Hours,
      @NonNull RadioView check30Minutes, @NonNull RadioView check5Minutes,
      @NonNull RadioView checkIconNone, @NonNull RadioView checkTimeOfEvent) {
    this.rootView = rootView;
    this.alert10Minutes = alert10Minutes;
    this.alert1Day = alert1Day;
    this.alert1Hour = alert1Hour;
    this.alert1Week = alert1Week;
    this.alert2Days = alert2Days;
    this.alert2Hours = alert2Hours;
    this.alert30Minutes = alert30Minutes;
    this.alert5Minutes = alert5Minutes;
    this.alertNone = alertNone;
    this.alertTimeOfEvent = alertTimeOfEvent;
    this.check10Minutes = check10Minutes;
    this.check1Day = check1Day;
    this.check1Hour = check1Hour;
    this.check1Week = check1Week;
    this.check2Days = check2Days;
    this.check2Hours = check2Hours;
    this.check30Minutes = check30Minutes;
    this.check5Minutes = check5Minutes;
    this.checkIconNone = checkIconNone;
    this.checkTimeOfEvent = checkTimeOfEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCalendarAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCalendarAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below, so parent only supplies layout
    // parameters and bind receives the layout root instead of the parent. Passing attachToParent
    // as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_calendar_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction throws ClassCastException, and
   * every one of the twenty ids must exist beneath it.
   */
  @NonNull
  public static ActivitySelectCalendarAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is one shared failure exit: each lookup stores its id first, so a break
    // leaves id naming the missing view. Example: with alert_1_hour absent, alert_10_minutes and
    // alert_1_day are found, id becomes R.id.alert_1_hour, and the exception names that resource.
    missingId: {
      id = R.id.alert_10_minutes;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // a view of another type under this id fails with ClassCastException on assignment.
      LinearLayout alert10Minutes = ViewBindings.findChildViewById(rootView, id);
      if (alert10Minutes == null) {
        break missingId;
      }

      id = R.id.alert_1_day;
      LinearLayout alert1Day = ViewBindings.findChildViewById(rootView, id);
      if (alert1Day == null) {
        break missingId;
      }

      id = R.id.alert_1_hour;
      LinearLayout alert1Hour = ViewBindings.findChildViewById(rootView, id);
      if (alert1Hour == null) {
        break missingId;
      }

      id = R.id.alert_1_week;
      LinearLayout alert1Week = ViewBindings.findChildViewById(rootView, id);
      if (alert1Week == null) {
        break missingId;
      }

      id = R.id.alert_2_days;
      LinearLayout alert2Days = ViewBindings.findChildViewById(rootView, id);
      if (alert2Days == null) {
        break missingId;
      }

      id = R.id.alert_2_hours;
      LinearLayout alert2Hours = ViewBindings.findChildViewById(rootView, id);
      if (alert2Hours == null) {
        break missingId;
      }

      id = R.id.alert_30_minutes;
      LinearLayout alert30Minutes = ViewBindings.findChildViewById(rootView, id);
      if (alert30Minutes == null) {
        break missingId;
      }

      id = R.id.alert_5_minutes;
      LinearLayout alert5Minutes = ViewBindings.findChildViewById(rootView, id);
      if (alert5Minutes == null) {
        break missingId;
      }

      id = R.id.alert_none;
      LinearLayout alertNone = ViewBindings.findChildViewById(rootView, id);
      if (alertNone == null) {
        break missingId;
      }

      id = R.id.alert_time_of_event;
      LinearLayout alertTimeOfEvent = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeOfEvent == null) {
        break missingId;
      }

      id = R.id.check_10_minutes;
      RadioView check10Minutes = ViewBindings.findChildViewById(rootView, id);
      if (check10Minutes == null) {
        break missingId;
      }

      id = R.id.check_1_day;
      RadioView check1Day = ViewBindings.findChildViewById(rootView, id);
      if (check1Day == null) {
        break missingId;
      }

      id = R.id.check_1_hour;
      RadioView check1Hour = ViewBindings.findChildViewById(rootView, id);
      if (check1Hour == null) {
        break missingId;
      }

      id = R.id.check_1_week;
      RadioView check1Week = ViewBindings.findChildViewById(rootView, id);
      if (check1Week == null) {
        break missingId;
      }

      id = R.id.check_2_days;
      RadioView check2Days = ViewBindings.findChildViewById(rootView, id);
      if (check2Days == null) {
        break missingId;
      }

      id = R.id.check_2_hours;
      RadioView check2Hours = ViewBindings.findChildViewById(rootView, id);
      if (check2Hours == null) {
        break missingId;
      }

      id = R.id.check_30_minutes;
      RadioView check30Minutes = ViewBindings.findChildViewById(rootView, id);
      if (check30Minutes == null) {
        break missingId;
      }

      id = R.id.check_5_minutes;
      RadioView check5Minutes = ViewBindings.findChildViewById(rootView, id);
      if (check5Minutes == null) {
        break missingId;
      }

      id = R.id.check_icon_none;
      RadioView checkIconNone = ViewBindings.findChildViewById(rootView, id);
      if (checkIconNone == null) {
        break missingId;
      }

      id = R.id.check_time_of_event;
      RadioView checkTimeOfEvent = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeOfEvent == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new ActivitySelectCalendarAlertBinding((LinearLayout) rootView, alert10Minutes,
          alert1Day, alert1Hour, alert1Week, alert2Days, alert2Hours, alert30Minutes, alert5Minutes,
          alertNone, alertTimeOfEvent, check10Minutes, check1Day, check1Hour, check1Week,
          check2Days, check2Hours, check30Minutes, check5Minutes, checkIconNone, checkTimeOfEvent);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every return of bind non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
