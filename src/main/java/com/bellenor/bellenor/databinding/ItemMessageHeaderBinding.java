/*
 * Builds a binding for the item_message_header layout, whose root LinearLayout doubles as the
 * messageHeader field. inflate creates the view tree and hands it to bind. bind resolves the
 * margin view and then the timestamp text view, and fails on the first one absent, naming its ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemMessageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageHeader;

  @NonNull
  public final View messageHeaderMargin;

  @NonNull
  public final TextView messageHeaderTimestamp;

  private ItemMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageHeader, @NonNull View messageHeaderMargin,
      @NonNull TextView messageHeaderTimestamp) {
    this.rootView = rootView;
    this.messageHeader = messageHeader;
    this.messageHeaderMargin = messageHeaderMargin;
    this.messageHeaderTimestamp = messageHeaderTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by inflate, so passing true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.item_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last tried, so after a break it names the first view not found.
    missingId: {
      LinearLayout messageHeader = (LinearLayout) rootView;
      id = R.id.message_header_margin;
      View messageHeaderMargin = ViewBindings.findChildViewById(rootView, id);
      if (messageHeaderMargin == null) {
        break missingId;
      }

      id = R.id.message_header_timestamp;
      TextView messageHeaderTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (messageHeaderTimestamp == null) {
        break missingId;
      }

      return new ItemMessageHeaderBinding((LinearLayout) rootView, messageHeader,
          messageHeaderMargin, messageHeaderTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
