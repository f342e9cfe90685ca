/*
 * Binds the recipients_post_empty_view layout. inflate creates the tree and passes its root to
 * bind. bind uses the LinearLayout root itself as empty, and finds the icon image and text view
 * beneath it. Only icon and text are looked up, so only those two can send bind to the error path
 * that reports a missing id.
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

public final class RecipientsPostEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, taken from rootView rather than found by id.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  private RecipientsPostEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empty, @NonNull AppCompatImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.empty = empty;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsPostEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsPostEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the optional addView does the attaching.
    View root = inflater.inflate(R.layout.recipients_post_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsPostEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // empty is taken from the root before any id is assigned. The first break can only come
      // after id is set to icon.
      LinearLayout empty = (LinearLayout) rootView;

      // icon is checked before text, so if both are missing, the message names icon.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is passed twice, as the root and as empty. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new RecipientsPostEmptyViewBinding((LinearLayout) rootView, empty, icon, text);
    }
    // Builds the message from the resource name of the icon or text id, whichever failed.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
