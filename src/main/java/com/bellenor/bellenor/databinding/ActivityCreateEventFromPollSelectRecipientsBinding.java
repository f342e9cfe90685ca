/*
 * Binds the recipient-selection layout for creating an event from a poll: a RelativeLayout root,
 * also used as the content root, and a ListView. inflate builds
 * R.layout.activity_create_event_from_poll_select_recipients. bind checks for the list before
 * building the binding and reports the list's resource name if it is absent.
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

public final class ActivityCreateEventFromPollSelectRecipientsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  /**
   * Located through the platform ID android.R.id.list rather than an application ID.
   */
  @NonNull
  public final ListView list;

  private ActivityCreateEventFromPollSelectRecipientsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCreateEventFromPollSelectRecipientsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEventFromPollSelectRecipientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_event_from_poll_select_recipients, parent, false);
    // attachToParent true requires a non-null parent; attaching happens through addView, not
    // through the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEventFromPollSelectRecipientsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before the list is checked.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityCreateEventFromPollSelectRecipientsBinding((RelativeLayout) rootView,
          contentRootView, list);
    }
    // For this platform ID the name comes out as android:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
