/*
 * Wraps the calendar_date_view layout, whose root is a DateCardView with no child views to look
 * up. inflate creates that view detached, adds it to a parent when attachToParent is true, and
 * passes it to bind. bind checks the root for null and casts it to DateCardView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.DateCardView;

import unnamed.DispatchCallbacks;

public final class CalendarDateViewBinding implements ViewBinding {
  @NonNull
  private final DateCardView rootView;

  private CalendarDateViewBinding(@NonNull DateCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DateCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the DateCardView itself is returned. The parent only lends layout
    // params until addView attaches it.
    View root = inflater.inflate(R.layout.calendar_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDateViewBinding bind(@NonNull View rootView) {
    // A null root is named in a call to DispatchCallbacks.throwNullPointer; the return below runs
    // only if that call returns.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root that is not a DateCardView makes this cast throw ClassCastException.
    return new CalendarDateViewBinding((DateCardView) rootView);
  }
}
