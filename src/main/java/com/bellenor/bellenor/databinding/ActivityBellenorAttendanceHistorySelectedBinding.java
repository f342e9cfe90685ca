/*
 * Wraps activity_bellenor_attendance_history_selected and exposes its RecyclerView along with the
 * root RelativeLayout, which appears under two names. Instances come from inflate, which inflates
 * and then calls bind, or from calling bind on an existing view. bind needs a RelativeLayout root
 * and a recycler_view child, and checks nothing else in the layout.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for activity_bellenor_attendance_history_selected. Only recycler_view is looked up; the
 * root is reused as contentRootView.
 */
public final class ActivityBellenorAttendanceHistorySelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBellenorAttendanceHistorySelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBellenorAttendanceHistorySelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellenorAttendanceHistorySelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns the layout's own root, not parent.
    // That root is what bind casts and searches.
    View root = inflater.inflate(R.layout.activity_bellenor_attendance_history_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellenorAttendanceHistorySelectedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Casting the root first means a root that is not a RelativeLayout throws ClassCastException
      // before recycler_view is searched. This same reference is later passed as both rootView and
      // contentRootView.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      // findChildViewById searches the views below the root and yields null when the id is absent,
      // which leads to the break below. The assignment also fails if the view found is not a
      // RecyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityBellenorAttendanceHistorySelectedBinding((RelativeLayout) rootView,
          contentRootView, recyclerView);
    }
    // recycler_view is the only lookup that can break out of the block, so a failure message here
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
