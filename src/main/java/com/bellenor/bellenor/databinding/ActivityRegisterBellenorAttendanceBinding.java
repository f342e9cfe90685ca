/*
 * Binds activity_register_bellenor_attendance, a RelativeLayout root with a list view and a
 * progress bar, to typed fields, and exposes the root a second time as contentRootView. bind
 * requires both children, checks the list first, and reports the first id it cannot find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/** {@link ViewBinding Binding} class for {@code activity_register_bellenor_attendance.xml}. */
public final class ActivityRegisterBellenorAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progress;

  private ActivityRegisterBellenorAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull ListView list,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBellenorAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBellenorAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; attachment, if asked for, follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_bellenor_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBellenorAttendanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list uses the platform id android.R.id.list, not an app id, so the layout must declare
      // that id for the lookup to succeed.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // contentRootView is the root itself, not a child, so it is taken by cast rather than by
      // lookup; both fields refer to one object.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      return new ActivityRegisterBellenorAttendanceBinding((RelativeLayout) rootView, contentRootView,
          list, progress);
    }
    // Runs only after a break, naming whichever of list or progress was not found.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
