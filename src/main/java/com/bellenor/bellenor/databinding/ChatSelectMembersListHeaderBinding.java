/*
 * Binds the chat_select_members_list_header layout, a FrameLayout root holding one TextView under
 * R.id.header_text. The inflate overloads inflate the layout unattached, optionally add it to the
 * parent and call bind. bind finds the text view, then casts the root and returns the binding, or
 * reports header_text as missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ChatSelectMembersListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerText;

  private ChatSelectMembersListHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSelectMembersListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSelectMembersListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so that bind gets the FrameLayout root instead of the parent; addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_select_members_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSelectMembersListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can report the missing view.
    int id;
    missingId: {
      // This is the only lookup, so a failure always names header_text.
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds and fails with a ClassCastException if
      // the root is not a FrameLayout.
      return new ChatSelectMembersListHeaderBinding((FrameLayout) rootView, headerText);
    }
    // Passes a message with the resource name of the missing id to
    // DispatchCallbacks.throwNullPointer.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
