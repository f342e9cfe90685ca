/*
 * Wraps the date-time picker dialog layout, exposing two tab containers, their text and
 * checked-indicator views, and an AutoSizeViewPager, all under a LinearLayout root. inflate builds
 * the view tree from R.layout.dialog_date_time_picker and passes it to bind, which looks each view
 * up by ID before the private constructor stores them. The constructor fills nine fields from
 * seven lookups plus the root.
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
import com.bellenor.view.widgets.AutoSizeViewPager;

import unnamed.DispatchCallbacks;

public final class DialogDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dateChecked;

  @NonNull
  public final TextView dateText;

  /**
   * Same object as rootView; bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final LinearLayout dateTimeDialogMain;

  @NonNull
  public final LinearLayout tabDate;

  @NonNull
  public final LinearLayout tabTime;

  @NonNull
  public final View timeChecked;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AutoSizeViewPager viewpager;

  private DialogDateTimePickerBinding(@NonNull LinearLayout rootView, @NonNull View dateChecked,
      @NonNull TextView dateText, @NonNull LinearLayout dateTimeDialogMain,
      @NonNull LinearLayout tabDate, @NonNull LinearLayout tabTime, @NonNull View timeChecked,
      @NonNull TextView timeText, @NonNull AutoSizeViewPager viewpager) {
    this.rootView = rootView;
    this.dateChecked = dateChecked;
    this.dateText = dateText;
    this.dateTimeDialogMain = dateTimeDialogMain;
    this.tabDate = tabDate;
    this.tabTime = tabTime;
    this.timeChecked = timeChecked;
    this.timeText = timeText;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent, which bind needs; parent,
    // if given, only supplies layout params before the manual addView, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // A break leaves id at the first ID whose lookup returned null; with date_text missing, for
    // instance, the message names date_text and tab_date onward are skipped.
    missingId: {
      id = R.id.date_checked;
      View dateChecked = ViewBindings.findChildViewById(rootView, id);
      if (dateChecked == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, since ViewBindings.findChildViewById
      // searches only below rootView; this step has no null check and cannot break.
      LinearLayout dateTimeDialogMain = (LinearLayout) rootView;

      id = R.id.tab_date;
      LinearLayout tabDate = ViewBindings.findChildViewById(rootView, id);
      if (tabDate == null) {
        break missingId;
      }

      id = R.id.tab_time;
      LinearLayout tabTime = ViewBindings.findChildViewById(rootView, id);
      if (tabTime == null) {
        break missingId;
      }

      id = R.id.time_checked;
      View timeChecked = ViewBindings.findChildViewById(rootView, id);
      if (timeChecked == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AutoSizeViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogDateTimePickerBinding((LinearLayout) rootView, dateChecked, dateText,
          dateTimeDialogMain, tabDate, tabTime, timeChecked, timeText, viewpager);
    }
    // Converts the numeric ID to its resource name so the message passed to
    // DispatchCallbacks.throwNullPointer is readable.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
