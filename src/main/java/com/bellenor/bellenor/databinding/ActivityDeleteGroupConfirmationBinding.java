/*
 * Inflates the activity_delete_group_confirmation layout and keeps typed references to its button,
 * its two text views and its five switches. Both inflate overloads end in bind, which finds each
 * child by id and passes them all to the private constructor, so every instance has every field
 * set. If a child is missing, bind throws a NullPointerException naming its id instead of
 * returning.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivityDeleteGroupConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwitchCompat switchDeleteAllEvents;

  @NonNull
  public final SwitchCompat switchDeleteAllMembers;

  @NonNull
  public final SwitchCompat switchDeleteAllPayments;

  @NonNull
  public final SwitchCompat switchDeleteAllPolls;

  @NonNull
  public final SwitchCompat switchDeleteAllPosts;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after all eight lookups succeed.
   */
  private ActivityDeleteGroupConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonDelete, @NonNull TextView subtitle,
      @NonNull SwitchCompat switchDeleteAllEvents, @NonNull SwitchCompat switchDeleteAllMembers,
      @NonNull SwitchCompat switchDeleteAllPayments, @NonNull SwitchCompat switchDeleteAllPolls,
      @NonNull SwitchCompat switchDeleteAllPosts, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.subtitle = subtitle;
    this.switchDeleteAllEvents = switchDeleteAllEvents;
    this.switchDeleteAllMembers = switchDeleteAllMembers;
    this.switchDeleteAllPayments = switchDeleteAllPayments;
    this.switchDeleteAllPolls = switchDeleteAllPolls;
    this.switchDeleteAllPosts = switchDeleteAllPosts;
    this.title = title;
  }

  /**
   * Returns the LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteGroupConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteGroupConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent; parent
    // only shapes the root's layout parameters, and the addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.activity_delete_group_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the written order: button_delete, subtitle, the five switches, then title; if
   * subtitle and title are both absent, subtitle is the one reported because it is checked
   * earlier.
   */
  @NonNull
  public static ActivityDeleteGroupConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switch_delete_all_events;
      // Each switch is looked up the same way; a view under this id whose class is not
      // SwitchCompat fails the assignment with ClassCastException rather than with the
      // missing-view error.
      SwitchCompat switchDeleteAllEvents = ViewBindings.findChildViewById(rootView, id);
      if (switchDeleteAllEvents == null) {
        break missingId;
      }

      id = R.id.switch_delete_all_members;
      SwitchCompat switchDeleteAllMembers = ViewBindings.findChildViewById(rootView, id);
      if (switchDeleteAllMembers == null) {
        break missingId;
      }

      id = R.id.switch_delete_all_payments;
      SwitchCompat switchDeleteAllPayments = ViewBindings.findChildViewById(rootView, id);
      if (switchDeleteAllPayments == null) {
        break missingId;
      }

      id = R.id.switch_delete_all_polls;
      SwitchCompat switchDeleteAllPolls = ViewBindings.findChildViewById(rootView, id);
      if (switchDeleteAllPolls == null) {
        break missingId;
      }

      id = R.id.switch_delete_all_posts;
      SwitchCompat switchDeleteAllPosts = ViewBindings.findChildViewById(rootView, id);
      if (switchDeleteAllPosts == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a LinearLayout
      // throws ClassCastException only once all eight children have been found.
      return new ActivityDeleteGroupConfirmationBinding((LinearLayout) rootView, buttonDelete,
          subtitle, switchDeleteAllEvents, switchDeleteAllMembers, switchDeleteAllPayments,
          switchDeleteAllPolls, switchDeleteAllPosts, title);
    }
    // id holds the last id tried, which is the missing one, and its full resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
