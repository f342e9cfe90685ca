/*
 * Binds a layout whose root is an UnhandledItemView with one TextView child. inflate builds
 * R.layout.failed_item_view and passes its root to bind. bind exposes the root twice, as getRoot()
 * and as failed, and finds text by ID. If text is missing, its resource name is passed to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.UnhandledItemView;

import unnamed.DispatchCallbacks;

public final class FailedItemViewBinding implements ViewBinding {
  @NonNull
  private final UnhandledItemView rootView;

  @NonNull
  public final UnhandledItemView failed;

  @NonNull
  public final TextView text;

  private FailedItemViewBinding(@NonNull UnhandledItemView rootView,
      @NonNull UnhandledItemView failed, @NonNull TextView text) {
    this.rootView = rootView;
    this.failed = failed;
    this.text = text;
  }

  @Override
  @NonNull
  public UnhandledItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the root; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.failed_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // failed is the root itself, cast before id is ever set. A cast failure throws
      // ClassCastException rather than reaching the missing-ID path.
      UnhandledItemView failed = (UnhandledItemView) rootView;

      // text is the only lookup, so R.id.text is the only ID the message can name.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FailedItemViewBinding((UnhandledItemView) rootView, failed, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
