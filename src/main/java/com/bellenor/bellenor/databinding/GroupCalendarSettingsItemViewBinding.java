/*
 * Connects a group calendar settings row layout to typed references for its calendar name, group
 * name, small colour circle and round group image. Callers either inflate the row through one of
 * the inflate methods or bind an existing one. bind resolves the four children in a fixed order,
 * throws naming the first one missing, and otherwise wraps them with the root. The root is the
 * custom GroupCalendarSettingsItemView itself, so getRoot returns that widget type directly.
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
import com.bellenor.view.widgets.CircularColorView;
import com.bellenor.view.widgets.GroupCalendarSettingsItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GroupCalendarSettingsItemViewBinding implements ViewBinding {
  @NonNull
  private final GroupCalendarSettingsItemView rootView;

  @NonNull
  public final TextView calendarName;

  @NonNull
  public final CircularColorView groupColorSmall;

  @NonNull
  public final CircleImageView groupImage;

  @NonNull
  public final TextView groupName;

  /**
   * Reachable only from bind after all four children were found, so no public field is null.
   */
  private GroupCalendarSettingsItemViewBinding(@NonNull GroupCalendarSettingsItemView rootView,
      @NonNull TextView calendarName, @NonNull CircularColorView groupColorSmall,
      @NonNull CircleImageView groupImage, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.calendarName = calendarName;
    this.groupColorSmall = groupColorSmall;
    this.groupImage = groupImage;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public GroupCalendarSettingsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCalendarSettingsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupCalendarSettingsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.group_calendar_settings_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupCalendarSettingsItemViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calendar_name;
      TextView calendarName = ViewBindings.findChildViewById(rootView, id);
      if (calendarName == null) {
        break missingId;
      }

      id = R.id.group_color_small;
      CircularColorView groupColorSmall = ViewBindings.findChildViewById(rootView, id);
      if (groupColorSmall == null) {
        break missingId;
      }

      // The layout must declare a CircleImageView from the de.hdodenhof library for this id, or
      // the assignment throws ClassCastException.
      id = R.id.group_image;
      CircleImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The root must be a GroupCalendarSettingsItemView, and any other root type fails this cast
      // only after the lookups have passed.
      return new GroupCalendarSettingsItemViewBinding((GroupCalendarSettingsItemView) rootView,
          calendarName, groupColorSmall, groupImage, groupName);
    }
    // Reports the last id that was assigned, which is the first of the four lookups that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
