/*
 * Wraps one inflated attendance row so callers reach its check view, subtitle and title through
 * fields instead of repeated lookups. Both inflate overloads create a new LinearLayout row and
 * pass it to bind. bind resolves the three children once and stores them in a new instance whose
 * fields never change. bind can also be called directly on an existing view of this layout.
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
import com.bellenor.view.widgets.CheckView;

import unnamed.DispatchCallbacks;

/**
 * Binding for one bellenor_attendance_list_item row: a LinearLayout root holding a CheckView and two
 * text views.
 */
public final class BellenorAttendanceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckView iconCheck;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private BellenorAttendanceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckView iconCheck, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorAttendanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout attributes on the row's root in XML are not applied, and the
    // row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorAttendanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches here, so the parent only supplies layout
    // parameters and addView below does the attaching; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bellenor_attendance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorAttendanceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves id naming the first missing view, checked
      // in the order icon_check, subtitle, title.
      id = R.id.icon_check;
      CheckView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires rootView to be this
      // layout's LinearLayout root.
      return new BellenorAttendanceListItemBinding((LinearLayout) rootView, iconCheck, subtitle,
          title);
    }
    // Turns the numeric ID into its resource name in package:type/entry form; for example, a row
    // missing only the title yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
