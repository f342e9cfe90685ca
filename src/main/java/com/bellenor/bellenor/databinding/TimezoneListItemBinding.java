/*
 * Binds a list row layout, a LinearLayout root holding two text views, one for the time zone id
 * and one for its name. Either inflate overload inflates the row and passes it to bind. bind finds
 * both texts by id and throws with the name of the first one missing.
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

public final class TimezoneListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timezoneId;

  @NonNull
  public final TextView timezoneName;

  private TimezoneListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timezoneId,
      @NonNull TextView timezoneName) {
    this.rootView = rootView;
    this.timezoneId = timezoneId;
    this.timezoneName = timezoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimezoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row has no container layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimezoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. With attachToParent true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.timezone_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimezoneListItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // timezone_id is checked first. If both ids are absent, only timezone_id appears in the error.
    missingId: {
      id = R.id.timezone_id;
      TextView timezoneId = ViewBindings.findChildViewById(rootView, id);
      if (timezoneId == null) {
        break missingId;
      }

      id = R.id.timezone_name;
      TextView timezoneName = ViewBindings.findChildViewById(rootView, id);
      if (timezoneName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException.
      return new TimezoneListItemBinding((LinearLayout) rootView, timezoneId, timezoneName);
    }
    // The full resource name of the failing id goes into the message in place of its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
