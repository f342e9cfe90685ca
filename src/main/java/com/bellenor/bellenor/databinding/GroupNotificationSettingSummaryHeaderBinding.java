/*
 * Binds the header of the group notification settings summary, a LinearLayout that contains a
 * nested item layout under the id main_group. bind does not expose that nested view as a plain
 * View. It hands the view to ItemGroupNotificationSettingBinding.bind, so callers reach the nested
 * item's own views through mainGroup. If main_group is absent, bind throws naming that id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class GroupNotificationSettingSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding object rather than a view; its root is the view found under main_group.
   */
  @NonNull
  public final ItemGroupNotificationSettingBinding mainGroup;

  private GroupNotificationSettingSummaryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ItemGroupNotificationSettingBinding mainGroup) {
    this.rootView = rootView;
    this.mainGroup = mainGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupNotificationSettingSummaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupNotificationSettingSummaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_notification_setting_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupNotificationSettingSummaryHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.main_group;
      // Looked up as a plain View because only its presence is checked here. Its own children are
      // resolved by the nested bind in the next step.
      View mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }
      // Runs only after main_group was found, so the nested bind always receives a non-null view.
      ItemGroupNotificationSettingBinding binding_mainGroup = ItemGroupNotificationSettingBinding.bind(mainGroup);

      // The root must be a LinearLayout for this cast to succeed.
      return new GroupNotificationSettingSummaryHeaderBinding((LinearLayout) rootView,
          binding_mainGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
