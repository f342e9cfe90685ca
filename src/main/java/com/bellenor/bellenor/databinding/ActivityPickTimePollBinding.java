/*
 * Binds the activity_pick_time_poll layout, whose LinearLayout root must contain a ListView.
 * inflate and bind follow the same flow as the other bindings here, but bind has a single lookup,
 * so it either builds the object or reports that one ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityPickTimePollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  private ActivityPickTimePollBinding(@NonNull LinearLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickTimePollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickTimePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick_time_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickTimePollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is the platform's android.R.id.list rather than an app ID. If the ListView is
      // missing, getResourceName reports it as android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast only after the ListView is found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityPickTimePollBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
