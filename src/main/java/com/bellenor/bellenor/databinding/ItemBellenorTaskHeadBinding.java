/*
 * Wraps item_bellenor_task_head, a LinearLayout root with one MaterialButton found by the id
 * send_message. Either inflate method creates the tree and hands its root to bind, which can also
 * be called directly on an existing view. When the button is not found, bind builds an error
 * message from the id's resource name and passes it to DispatchCallbacks.throwNullPointer.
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
 * Binds item_bellenor_task_head. getRoot returns the same LinearLayout that bind received.
 */
@SuppressWarnings("all")
public final class ItemBellenorTaskHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton sendMessage;

  /**
   * Private, so bind is the only caller and sendMessage is always the view bind found.
   */
  private ItemBellenorTaskHeadBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton sendMessage) {
    this.rootView = rootView;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellenorTaskHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are ignored, because no
    // LayoutParams are generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellenorTaskHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by LayoutInflater itself, because that would make inflate return
    // the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.item_bellenor_task_head, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBellenorTaskHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set first so that, after a break, the error path can name the view that was not
      // found.
      id = R.id.send_message;
      MaterialButton sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      return new ItemBellenorTaskHeadBinding((LinearLayout) rootView, sendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, for example ending in
    // id/send_message when that view is absent.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
