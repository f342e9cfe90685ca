/*
 * Wraps item_bellenor_task_foot, a LinearLayout root holding one MaterialButton found by the id
 * send_reminder. The inflate methods create the view tree and pass its root to bind, and bind can
 * also wrap a root inflated elsewhere. If the button is missing, bind passes a message naming its
 * resource id to DispatchCallbacks.throwNullPointer.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binds item_bellenor_task_foot. sendReminder is set only when send_reminder is found.
 */
@SuppressWarnings("all")
public final class ItemBellenorTaskFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton sendReminder;

  /**
   * Private, so bind is the only caller and the fields are set only with views it has found.
   */
  private ItemBellenorTaskFootBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton sendReminder) {
    this.rootView = rootView;
    this.sendReminder = sendReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellenorTaskFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellenorTaskFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because true would make LayoutInflater
    // return the parent instead of the root passed to bind.
    View root = inflater.inflate(R.layout.item_bellenor_task_foot, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBellenorTaskFootBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Set before the lookup so that the error path reports this id if the lookup fails.
      id = R.id.send_reminder;
      MaterialButton sendReminder = ViewBindings.findChildViewById(rootView, id);
      if (sendReminder == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, and any other type throws
      // ClassCastException.
      return new ItemBellenorTaskFootBinding((LinearLayout) rootView, sendReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
