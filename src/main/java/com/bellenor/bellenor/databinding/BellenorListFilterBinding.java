/*
 * Gives typed access to the four views of the list filter layout under a LinearLayout root.
 * inflate builds the layout and passes its root to bind. bind looks up each child id in turn and
 * stops at the first one it cannot find. The resulting holder keeps the root plus the filter
 * title, the spinner container, its text and the admin disclosure icon, with no state of its own.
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

/**
 * Typed handles to the views of bellenor_list_filter. The root must be a LinearLayout.
 */
public final class BellenorListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView adminDisclosure;

  @NonNull
  public final LinearLayout filterSpinner;

  @NonNull
  public final TextView filterSpinnerText;

  @NonNull
  public final TextView filterTitle;

  private BellenorListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView adminDisclosure, @NonNull LinearLayout filterSpinner,
      @NonNull TextView filterSpinnerText, @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.adminDisclosure = adminDisclosure;
    this.filterSpinner = filterSpinner;
    this.filterSpinnerText = filterSpinnerText;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater takes layout params from parent but does not attach.
    // addView below attaches only when asked, and needs a non-null parent when it is.
    View root = inflater.inflate(R.layout.bellenor_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorListFilterBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress. The failure path after the block reads it to build
    // its message.
    int id;
    missingId: {
      // Search order is admin_disclosure, filter_spinner, filter_spinner_text, filter_title. For
      // example, a layout lacking filter_spinner breaks here on the second lookup, and the message
      // names id/filter_spinner.
      id = R.id.admin_disclosure;
      AppCompatImageView adminDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (adminDisclosure == null) {
        break missingId;
      }

      id = R.id.filter_spinner;
      LinearLayout filterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.filter_spinner_text;
      TextView filterSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinnerText == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for any other root type.
      return new BellenorListFilterBinding((LinearLayout) rootView, adminDisclosure, filterSpinner,
          filterSpinnerText, filterTitle);
    }
    // Produces a string such as package:id/filter_title from the id left by the last lookup before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
