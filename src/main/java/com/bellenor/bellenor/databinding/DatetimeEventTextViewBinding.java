/*
 * Binds datetime_event_text_view by inflating it straight into a caller-supplied parent, which
 * then serves as the binding's root. bind requires three TextView descendants: line2, line3 and
 * winner_card_title. Unlike the other bindings here, it never casts the root, so any View type is
 * accepted.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DatetimeEventTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView winnerCardTitle;

  private DatetimeEventTextViewBinding(@NonNull View rootView, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull TextView winnerCardTitle) {
    this.rootView = rootView;
    this.line2 = line2;
    this.line3 = line3;
    this.winnerCardTitle = winnerCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DatetimeEventTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is caught here, before inflate, and
    // reported by name.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the layout's views to parent, so the binding is built from
    // parent rather than from the returned view.
    inflater.inflate(R.layout.datetime_event_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DatetimeEventTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.winner_card_title;
      TextView winnerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (winnerCardTitle == null) {
        break missingId;
      }

      // rootView is passed uncast, which is why getRoot returns a plain View.
      return new DatetimeEventTextViewBinding(rootView, line2, line3, winnerCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
