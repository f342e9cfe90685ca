/*
 * Inflates the compose_datetime_view layout, or wraps a view already built from it, and exposes
 * its LinearLayout root and seven child views found by id. Each inflate overload ends in bind,
 * which looks the children up one at a time in a fixed order. It builds the binding only if all
 * seven are present. The first missing view stops the search, and its resource name is reported.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/** ComposeDatetimeView. */
public final class ComposeDatetimeViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout endTimeContainer;

  @NonNull public final TextView endTimeText;

  @NonNull public final AppCompatImageView remove;

  @NonNull public final LinearLayout startTimeContainer;

  @NonNull public final TextView startTimeText;

  @NonNull public final LinearLayout title;

  @NonNull public final TextView titleText;

  private ComposeDatetimeViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout endTimeContainer,
      @NonNull TextView endTimeText,
      @NonNull AppCompatImageView remove,
      @NonNull LinearLayout startTimeContainer,
      @NonNull TextView startTimeText,
      @NonNull LinearLayout title,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.endTimeContainer = endTimeContainer;
    this.endTimeText = endTimeText;
    this.remove = remove;
    this.startTimeContainer = startTimeContainer;
    this.startTimeText = startTimeText;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeDatetimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and its layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeDatetimeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the LinearLayout root itself; when
    // attachToParent is true, addView attaches it afterwards using the LayoutParams the parent
    // produced.
    View root = inflater.inflate(R.layout.compose_datetime_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeDatetimeViewBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so a missing one can be reported
    int id;
    // Lookups run in alphabetical field order and the first null breaks out with id naming that
    // view; for example, with both end_time_container and title absent, only end_time_container is
    // reported, because title is never reached.
    missingId: {
      id = R.id.end_time_container;
      LinearLayout endTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (endTimeContainer == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.remove;
      // The result is assigned to an AppCompatImageView, so a view with this id of an unrelated
      // type fails with a ClassCastException rather than a null.
      AppCompatImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.start_time_container;
      LinearLayout startTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (startTimeContainer == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root is cast to LinearLayout,
      // so a root of another type throws ClassCastException here.
      return new ComposeDatetimeViewBinding(
          (LinearLayout) rootView, 
          endTimeContainer, endTimeText, remove, startTimeContainer, startTimeText, title, titleText);
    }
    // id still holds the last id tried, which is the one that was missing, so the message names
    // exactly that view; return null follows only if the call returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
