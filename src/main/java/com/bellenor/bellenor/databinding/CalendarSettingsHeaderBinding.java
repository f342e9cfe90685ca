/*
 * Binds the calendar_settings_header layout: a LinearLayout root containing one
 * PreferenceGroupView, six PreferenceView entries and a groupsHeader LinearLayout. Both inflate
 * overloads build the tree and pass its root to bind. bind resolves the eight children one by one,
 * in alphabetical order of their id names, and creates the holder only when all of them are
 * present. If any lookup fails, the remaining ones are skipped and a NullPointerException names
 * the first missing id.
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
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;

public final class CalendarSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child typed as PreferenceGroupView. calendarAlert, defaultCalendar and the four sync
   * entries are PreferenceView.
   */
  @NonNull
  public final PreferenceGroupView ars;

  @NonNull
  public final PreferenceView calendarAlert;

  @NonNull
  public final PreferenceView defaultCalendar;

  @NonNull
  public final LinearLayout groupsHeader;

  @NonNull
  public final PreferenceView syncAcceptedArs;

  @NonNull
  public final PreferenceView syncAcceptedEvents;

  @NonNull
  public final PreferenceView syncUnansweredArs;

  @NonNull
  public final PreferenceView syncUnansweredEvents;

  private CalendarSettingsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PreferenceGroupView ars, @NonNull PreferenceView calendarAlert,
      @NonNull PreferenceView defaultCalendar, @NonNull LinearLayout groupsHeader,
      @NonNull PreferenceView syncAcceptedArs, @NonNull PreferenceView syncAcceptedEvents,
      @NonNull PreferenceView syncUnansweredArs, @NonNull PreferenceView syncUnansweredEvents) {
    this.rootView = rootView;
    this.ars = ars;
    this.calendarAlert = calendarAlert;
    this.defaultCalendar = defaultCalendar;
    this.groupsHeader = groupsHeader;
    this.syncAcceptedArs = syncAcceptedArs;
    this.syncAcceptedEvents = syncAcceptedEvents;
    this.syncUnansweredArs = syncUnansweredArs;
    this.syncUnansweredEvents = syncUnansweredEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root that bind expects.
    // addView attaches it afterwards when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.calendar_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSettingsHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. If both default_calendar and
    // sync_accepted_events are missing, the break happens at default_calendar, and the later
    // lookups never run.
    missingId: {
      id = R.id.ars;
      PreferenceGroupView ars = ViewBindings.findChildViewById(rootView, id);
      if (ars == null) {
        break missingId;
      }

      id = R.id.calendar_alert;
      PreferenceView calendarAlert = ViewBindings.findChildViewById(rootView, id);
      if (calendarAlert == null) {
        break missingId;
      }

      id = R.id.default_calendar;
      PreferenceView defaultCalendar = ViewBindings.findChildViewById(rootView, id);
      if (defaultCalendar == null) {
        break missingId;
      }

      // groupsHeader is resolved as a plain LinearLayout, unlike the preference entries around it.
      id = R.id.groups_header;
      LinearLayout groupsHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupsHeader == null) {
        break missingId;
      }

      id = R.id.sync_accepted_ars;
      PreferenceView syncAcceptedArs = ViewBindings.findChildViewById(rootView, id);
      if (syncAcceptedArs == null) {
        break missingId;
      }

      id = R.id.sync_accepted_events;
      PreferenceView syncAcceptedEvents = ViewBindings.findChildViewById(rootView, id);
      if (syncAcceptedEvents == null) {
        break missingId;
      }

      id = R.id.sync_unanswered_ars;
      PreferenceView syncUnansweredArs = ViewBindings.findChildViewById(rootView, id);
      if (syncUnansweredArs == null) {
        break missingId;
      }

      id = R.id.sync_unanswered_events;
      PreferenceView syncUnansweredEvents = ViewBindings.findChildViewById(rootView, id);
      if (syncUnansweredEvents == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new CalendarSettingsHeaderBinding((LinearLayout) rootView, ars, calendarAlert,
          defaultCalendar, groupsHeader, syncAcceptedArs, syncAcceptedEvents, syncUnansweredArs,
          syncUnansweredEvents);
    }
    // id holds the first failed lookup. Its resource name makes the message identify which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
