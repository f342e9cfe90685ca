/*
 * Holds typed references to the views of the compose_event_time_place layout: the start, end and
 * meet time rows, the place row and the location card. Both inflate overloads build the view tree
 * and pass it to bind. Bind finds each child by ID and creates the holder, which is returned only
 * once every required child has been found.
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
import com.bellenor.view.widgets.LocationCardView;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ComposeEventTimePlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreferenceView endTime;

  @NonNull
  public final LocationCardView locationCard;

  @NonNull
  public final PreferenceView meetTime;

  @NonNull
  public final PreferenceView place;

  @NonNull
  public final LinearLayout sectionTimePlace;

  @NonNull
  public final PreferenceView startTime;

  private ComposeEventTimePlaceBinding(@NonNull LinearLayout rootView,
      @NonNull PreferenceView endTime, @NonNull LocationCardView locationCard,
      @NonNull PreferenceView meetTime, @NonNull PreferenceView place,
      @NonNull LinearLayout sectionTimePlace, @NonNull PreferenceView startTime) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.locationCard = locationCard;
    this.meetTime = meetTime;
    this.place = place;
    this.sectionTimePlace = sectionTimePlace;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeEventTimePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeEventTimePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout parameters while attachToRoot stays false. Adding
    // the view to the parent is left to the flag check below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.compose_event_time_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeEventTimePlaceBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the first view not
    // found in this fixed order.
    missingId: {
      id = R.id.end_time;
      PreferenceView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.location_card;
      LocationCardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.meet_time;
      PreferenceView meetTime = ViewBindings.findChildViewById(rootView, id);
      if (meetTime == null) {
        break missingId;
      }

      id = R.id.place;
      PreferenceView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      // The section container is the root itself, cast rather than searched for, so it is the same
      // object as rootView. A root that isn't a LinearLayout fails here with a ClassCastException.
      LinearLayout sectionTimePlace = (LinearLayout) rootView;

      id = R.id.start_time;
      PreferenceView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      return new ComposeEventTimePlaceBinding((LinearLayout) rootView, endTime, locationCard,
          meetTime, place, sectionTimePlace, startTime);
    }
    // Reached only through a break. The null return after this call is reached only if the call
    // returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    return null;
  }
}
