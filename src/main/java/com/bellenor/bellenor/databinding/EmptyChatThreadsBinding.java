/*
 * Binds the empty_chat_threads layout: a LinearLayout root holding a description text, an icon and
 * a title text. inflate creates the view and calls bind, which finds the three children by ID in a
 * fixed order. It builds the binding only if all three are present. When one is missing, bind
 * passes that view's resource name to DispatchCallbacks.throwNullPointer.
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

public final class EmptyChatThreadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final AppCompatImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateTitle;

  private EmptyChatThreadsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyStateDescription, @NonNull AppCompatImageView emptyStateIcon,
      @NonNull TextView emptyStateTitle) {
    this.rootView = rootView;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateTitle = emptyStateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChatThreadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChatThreadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_chat_threads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChatThreadsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then holds the missing view's ID.
    int id;
    missingId: {
      // Lookups run in the order description, icon, title. ViewBindings.findChildViewById searches
      // the root's descendants, not the root itself, and the first null stops the chain.
      id = R.id.empty_state_description;
      TextView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescription == null) {
        break missingId;
      }

      id = R.id.empty_state_icon;
      AppCompatImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.empty_state_title;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a LinearLayout or this cast
      // throws.
      return new EmptyChatThreadsBinding((LinearLayout) rootView, emptyStateDescription,
          emptyStateIcon, emptyStateTitle);
    }
    // If the description is found but the icon is not, id still holds R.id.empty_state_icon, so
    // this call yields that ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if DispatchCallbacks.throwNullPointer returns.
    return null;
  }
}
