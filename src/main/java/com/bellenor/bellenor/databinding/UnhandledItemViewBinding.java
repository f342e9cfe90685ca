/*
 * Binds the unhandled_item_view layout by inflating it, optionally attaching it to a parent, and
 * then looking up the badge and text TextViews beneath the inflated root. The root itself must be
 * an UnhandledItemView and is exposed both through getRoot and the unhandled field. If a child is
 * missing, the resource name of the first ID not found is passed to DispatchCallbacks.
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

public final class UnhandledItemViewBinding implements ViewBinding {
  @NonNull
  private final UnhandledItemView rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView text;

  @NonNull
  public final UnhandledItemView unhandled;

  private UnhandledItemViewBinding(@NonNull UnhandledItemView rootView, @NonNull TextView badge,
      @NonNull TextView text, @NonNull UnhandledItemView unhandled) {
    this.rootView = rootView;
    this.badge = badge;
    this.text = text;
    this.unhandled = unhandled;
  }

  @Override
  @NonNull
  public UnhandledItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnhandledItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnhandledItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params and
    // the returned view is the inflated root rather than parent. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.unhandled_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnhandledItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it holds the ID that was not found. For
    // example, if badge resolves but text does not, the message uses R.id.text.
    missingId: {
      id = R.id.badge;
      TextView badge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is not searched for; it is cast directly, so a root of another type throws
      // ClassCastException.
      UnhandledItemView unhandled = (UnhandledItemView) rootView;

      return new UnhandledItemViewBinding((UnhandledItemView) rootView, badge, text, unhandled);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
