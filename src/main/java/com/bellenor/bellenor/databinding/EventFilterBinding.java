/*
 * Binds the event filter panel: a LinearLayout root holding past and upcoming rows with a
 * RadioView each, plus availability, declined and repeating rows with a MaterialSwitch each.
 * inflate builds R.layout.event_filter and passes the root to bind. bind resolves all ten child
 * views by ID in a fixed sequence and wraps them in one immutable instance. The first ID not found
 * ends the sequence, and its resource name is passed to DispatchCallbacks.throwNullPointer.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class EventFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every row and control below is found by its own ID anywhere under the root. The binding
   * therefore does not tie a switch or radio to the row it sits in.
   */
  @NonNull
  public final LinearLayout past;

  @NonNull
  public final RadioView radioPast;

  @NonNull
  public final RadioView radioUpcoming;

  @NonNull
  public final LinearLayout showAvailability;

  @NonNull
  public final LinearLayout showDeclined;

  @NonNull
  public final LinearLayout showRepeating;

  @NonNull
  public final MaterialSwitch switchAvailability;

  @NonNull
  public final MaterialSwitch switchDeclined;

  @NonNull
  public final MaterialSwitch switchRepeating;

  @NonNull
  public final LinearLayout upcoming;

  /**
   * Takes the views in the same order bind looks them up, alphabetical by ID name.
   */
  private EventFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout past,
      @NonNull RadioView radioPast, @NonNull RadioView radioUpcoming,
      @NonNull LinearLayout showAvailability, @NonNull LinearLayout showDeclined,
      @NonNull LinearLayout showRepeating, @NonNull MaterialSwitch switchAvailability,
      @NonNull MaterialSwitch switchDeclined, @NonNull MaterialSwitch switchRepeating,
      @NonNull LinearLayout upcoming) {
    this.rootView = rootView;
    this.past = past;
    this.radioPast = radioPast;
    this.radioUpcoming = radioUpcoming;
    this.showAvailability = showAvailability;
    this.showDeclined = showDeclined;
    this.showRepeating = showRepeating;
    this.switchAvailability = switchAvailability;
    this.switchDeclined = switchDeclined;
    this.switchRepeating = switchRepeating;
    this.upcoming = upcoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that neither gives the view a parent nor attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so the result is the layout root. When attachToParent
    // is true, it is added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.event_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID that failed. For
    // example, if switch_declined is missing: past through switch_availability pass, id becomes
    // R.id.switch_declined, and the break skips switch_repeating and upcoming. The message then
    // names switch_declined even if later IDs are also missing.
    missingId: {
      id = R.id.past;
      LinearLayout past = ViewBindings.findChildViewById(rootView, id);
      if (past == null) {
        break missingId;
      }

      id = R.id.radio_past;
      RadioView radioPast = ViewBindings.findChildViewById(rootView, id);
      if (radioPast == null) {
        break missingId;
      }

      id = R.id.radio_upcoming;
      RadioView radioUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (radioUpcoming == null) {
        break missingId;
      }

      id = R.id.show_availability;
      LinearLayout showAvailability = ViewBindings.findChildViewById(rootView, id);
      if (showAvailability == null) {
        break missingId;
      }

      id = R.id.show_declined;
      LinearLayout showDeclined = ViewBindings.findChildViewById(rootView, id);
      if (showDeclined == null) {
        break missingId;
      }

      id = R.id.show_repeating;
      LinearLayout showRepeating = ViewBindings.findChildViewById(rootView, id);
      if (showRepeating == null) {
        break missingId;
      }

      id = R.id.switch_availability;
      MaterialSwitch switchAvailability = ViewBindings.findChildViewById(rootView, id);
      if (switchAvailability == null) {
        break missingId;
      }

      id = R.id.switch_declined;
      MaterialSwitch switchDeclined = ViewBindings.findChildViewById(rootView, id);
      if (switchDeclined == null) {
        break missingId;
      }

      id = R.id.switch_repeating;
      MaterialSwitch switchRepeating = ViewBindings.findChildViewById(rootView, id);
      if (switchRepeating == null) {
        break missingId;
      }

      id = R.id.upcoming;
      LinearLayout upcoming = ViewBindings.findChildViewById(rootView, id);
      if (upcoming == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new EventFilterBinding((LinearLayout) rootView, past, radioPast, radioUpcoming,
          showAvailability, showDeclined, showRepeating, switchAvailability, switchDeclined,
          switchRepeating, upcoming);
    }
    // Turns the int ID into its package:type/name form so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}
