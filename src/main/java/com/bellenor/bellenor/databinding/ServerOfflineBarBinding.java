/*
 * Wraps the server_offline_bar layout, whose FrameLayout root is the bar itself and contains a
 * content layout and a text view. inflate creates the views and passes the root to bind. bind
 * takes the bar from the root, then looks up the content and the text by ID. If either is missing,
 * the binding is not built and the missing ID's resource name is reported.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ServerOfflineBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so it and getRoot always return one view.
   */
  @NonNull
  public final FrameLayout serverOfflineBar;

  @NonNull
  public final LinearLayout serverOfflineBarContent;

  @NonNull
  public final TextView serverOfflineText;

  private ServerOfflineBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout serverOfflineBar, @NonNull LinearLayout serverOfflineBarContent,
      @NonNull TextView serverOfflineText) {
    this.rootView = rootView;
    this.serverOfflineBar = serverOfflineBar;
    this.serverOfflineBarContent = serverOfflineBarContent;
    this.serverOfflineText = serverOfflineText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerOfflineBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerOfflineBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.server_offline_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerOfflineBarBinding bind(@NonNull View rootView) {
    // The root view is itself the offline bar.
    FrameLayout serverOfflineBar = (FrameLayout) rootView;

    // The bar is not searched for by ID, because findChildViewById looks only below rootView and
    // would not find the root. The FrameLayout cast above already runs before any lookup, so a
    // root of another type fails before the children are checked.
    int id;
    missingId: {
      id = R.id.server_offline_bar_content;
      // When both children are absent, the break happens here, so the message names
      // server_offline_bar_content, not the text view.
      LinearLayout serverOfflineBarContent = ViewBindings.findChildViewById(rootView, id);
      if (serverOfflineBarContent == null) {
        break missingId;
      }

      id = R.id.server_offline_text;
      TextView serverOfflineText = ViewBindings.findChildViewById(rootView, id);
      if (serverOfflineText == null) {
        break missingId;
      }

      // The root is passed twice, once as the stored root and once as serverOfflineBar.
      return new ServerOfflineBarBinding((FrameLayout) rootView, serverOfflineBar,
          serverOfflineBarContent, serverOfflineText);
    }
    // Turns the ID of the first missing child into its resource name for the error text given to
    // DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
