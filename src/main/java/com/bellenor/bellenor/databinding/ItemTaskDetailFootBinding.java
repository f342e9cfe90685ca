/*
 * Wraps item_task_detail_foot, a FrameLayout root holding one MaterialButton found by the id
 * send_message. The inflate methods create the tree and pass its root to bind, and bind can also
 * wrap an existing view. If the button is missing, bind passes a message naming that id to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

@SuppressWarnings("all")
public final class ItemTaskDetailFootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton sendMessage;

  /**
   * Private, so bind is the only caller, and sendMessage is always a view bind has found.
   */
  private ItemTaskDetailFootBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton sendMessage) {
    this.rootView = rootView;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailFootBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are generated for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, because letting LayoutInflater attach would return the
    // parent and not the root that bind needs.
    View root = inflater.inflate(R.layout.item_task_detail_foot, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailFootBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Set before the lookup so the error path can report this id after a break.
      id = R.id.send_message;
      MaterialButton sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      // Unlike the head binding, the root here must be a FrameLayout, and any other type throws
      // ClassCastException at this cast.
      return new ItemTaskDetailFootBinding((FrameLayout) rootView, sendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
