/*
 * Binds datetime_option_text_view by inflating it straight into a caller-supplied parent, which
 * then becomes the binding's root. The only inflate overload requires parent, inflates the layout
 * into it, and binds using parent, so getRoot returns that parent. bind finds date1, date2 and
 * time in order and throws a NullPointerException naming the first one missing.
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

public final class DatetimeOptionTextViewBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is whatever container the caller passed, with no cast applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date2;

  @NonNull
  public final TextView time;

  private DatetimeOptionTextViewBinding(@NonNull View rootView, @NonNull TextView date1,
      @NonNull TextView date2, @NonNull TextView time) {
    this.rootView = rootView;
    this.date1 = date1;
    this.date2 = date2;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DatetimeOptionTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout is attached to parent and parent then serves as the search root;
    // with a null parent there would be nothing to attach to or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent since parent is non-null; its
    // return value is not needed because bind searches parent.
    inflater.inflate(R.layout.datetime_option_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DatetimeOptionTextViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // id is set before each lookup; e.g. with date1 present and date2 absent, the message names
      // R.id.date2 and time is never searched.
      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView is stored uncast, unlike the other bindings that cast their root to a specific
      // type.
      return new DatetimeOptionTextViewBinding(rootView, date1, date2, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
