/*
 * Binds the send-reminder layout, whose root is exposed twice, through getRoot and as
 * contentRootView, next to a ListView with the framework ID android.R.id.list. If that list is
 * absent, bind passes its resource name to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySendReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of from an ID lookup.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final ListView list;

  private ActivitySendReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast rather than looked up because findChildViewById never matches rootView
   * itself. The cast runs before any lookup, so a root that is not a RelativeLayout fails with
   * ClassCastException before the list is searched.
   */
  @NonNull
  public static ActivitySendReminderBinding bind(@NonNull View rootView) {
    // The root view itself is also bound as contentRootView.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivitySendReminderBinding((RelativeLayout) rootView, contentRootView, list);
    }
    // An absent list yields a message naming android:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
