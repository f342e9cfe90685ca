/*
 * Holds typed references to the views of the group notification settings layout, so callers can
 * reach each preference row, group view, radio control and its label without repeated ID lookups.
 * A caller either inflates the layout with one of the two inflate overloads, both of which pass
 * the new tree to bind, or calls bind on a tree it already has. bind looks up 28 child views in a
 * fixed order and builds the object only when every one is found. Each field is final and set once
 * in the private constructor, so a binding keeps the views that existed when bind ran.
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
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.view.widgets.RadioView;

/**
 * Implements ViewBinding, so generic code can obtain the layout root through getRoot without
 * knowing the concrete layout.
 */
public final class ActivityGroupNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a view found under the root by its layout ID and is non-null once
   * construction succeeds. The name follows the ID with underscores turned into camel case, for
   * example R.id.accepts_task becomes acceptsTask.
   */
  @NonNull
  public final PreferenceView accepts;

  @NonNull
  public final PreferenceView acceptsTask;

  @NonNull
  public final PreferenceView availabilityReminder;

  @NonNull
  public final PreferenceView available;

  @NonNull
  public final PreferenceView bonusAchievement;

  @NonNull
  public final PreferenceView bonusContribute;

  @NonNull
  public final PreferenceView comment;

  @NonNull
  public final PreferenceView declines;

  @NonNull
  public final PreferenceView declinesTask;

  @NonNull
  public final PreferenceGroupView eventGroup;

  @NonNull
  public final PreferenceGroupView generalGroup;

  @NonNull
  public final RadioView globalRadio;

  @NonNull
  public final LinearLayout globalRadioLayout;

  @NonNull
  public final TextView globalRadioText;

  @NonNull
  public final RadioView groupRadio;

  @NonNull
  public final LinearLayout groupRadioLayout;

  @NonNull
  public final TextView groupRadioText;

  @NonNull
  public final PreferenceView invitation;

  @NonNull
  public final PreferenceView mainSwitch;

  @NonNull
  public final LinearLayout paymentPushNote;

  @NonNull
  public final PreferenceView post;

  @NonNull
  public final PreferenceView reminder;

  @NonNull
  public final PreferenceGroupView scheduledGroup;

  @NonNull
  public final PreferenceView scheduledPrealert;

  @NonNull
  public final PreferenceView scheduledSent;

  @NonNull
  public final PreferenceGroupView sectionAvailability;

  @NonNull
  public final PreferenceGroupView sectionBonus;

  @NonNull
  public final PreferenceView unavailable;

  /**
   * Private, so bind is the only way to create an instance. Most parameters share a type, so
   * swapping two PreferenceView arguments here or in the call from bind would still compile but
   * would wire fields to the wrong rows; the argument order must match field for field.
   */
  private ActivityGroupNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull PreferenceView accepts, @NonNull PreferenceView acceptsTask,
      @NonNull PreferenceView availabilityReminder, @NonNull PreferenceView available,
      @NonNull PreferenceView bonusAchievement, @NonNull PreferenceView bonusContribute,
      @NonNull PreferenceView comment, @NonNull PreferenceView declines,
      @NonNull PreferenceView declinesTask, @NonNull PreferenceGroupView eventGroup,
      @NonNull PreferenceGroupView generalGroup, @NonNull RadioView globalRadio,
      @NonNull LinearLayout globalRadioLayout, @NonNull TextView globalRadioText,
      @NonNull RadioView groupRadio, @NonNull LinearLayout groupRadioLayout,
      @NonNull TextView groupRadioText, @NonNull PreferenceView invitation,
      @NonNull PreferenceView mainSwitch, @NonNull LinearLayout paymentPushNote,
      @NonNull PreferenceView post, @NonNull PreferenceView reminder,
      @NonNull PreferenceGroupView scheduledGroup, @NonNull PreferenceView scheduledPrealert,
      @NonNull PreferenceView scheduledSent, @NonNull PreferenceGroupView sectionAvailability,
      @NonNull PreferenceGroupView sectionBonus, @NonNull PreferenceView unavailable) {
    this.rootView = rootView;
    this.accepts = accepts;
    this.acceptsTask = acceptsTask;
    this.availabilityReminder = availabilityReminder;
    this.available = available;
    this.bonusAchievement = bonusAchievement;
    this.bonusContribute = bonusContribute;
    this.comment = comment;
    this.declines = declines;
    this.declinesTask = declinesTask;
    this.eventGroup = eventGroup;
    this.generalGroup = generalGroup;
    this.globalRadio = globalRadio;
    this.globalRadioLayout = globalRadioLayout;
    this.globalRadioText = globalRadioText;
    this.groupRadio = groupRadio;
    this.groupRadioLayout = groupRadioLayout;
    this.groupRadioText = groupRadioText;
    this.invitation = invitation;
    this.mainSwitch = mainSwitch;
    this.paymentPushNote = paymentPushNote;
    this.post = post;
    this.reminder = reminder;
    this.scheduledGroup = scheduledGroup;
    this.scheduledPrealert = scheduledPrealert;
    this.scheduledSent = scheduledSent;
    this.sectionAvailability = sectionAvailability;
    this.sectionBonus = sectionBonus;
    this.unavailable = unavailable;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from ViewBinding's View return type
   * by a covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it itself.
   */
  @NonNull
  public static ActivityGroupNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that suit that
   * parent. Attaching is always false there because LayoutInflater.inflate returns the parent
   * rather than the new root when it attaches, and bind needs the root. When attachToParent is
   * true, parent must be non-null or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityGroupNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if bind throws, the inflated root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required child in the declared order and stops at the first one missing. For
   * example, if accepts and accepts_task are found but availability_reminder is not, the break
   * leaves id equal to R.id.availability_reminder, the exception names that ID, and the views
   * after it are not checked.
   */
  @NonNull
  public static ActivityGroupNotificationSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID that failed after a break jumps
    // past the block.
    int id;
    missingId: {
      // id is reassigned before each lookup so that it always names the view currently being
      // resolved when a break happens.
      id = R.id.accepts;
      // findChildViewById is generic, so its result is cast to PreferenceView at this assignment;
      // a view of another type under this ID would raise ClassCastException here instead of the
      // missing-view error below.
      PreferenceView accepts = ViewBindings.findChildViewById(rootView, id);
      if (accepts == null) {
        break missingId;
      }

      id = R.id.accepts_task;
      PreferenceView acceptsTask = ViewBindings.findChildViewById(rootView, id);
      if (acceptsTask == null) {
        break missingId;
      }

      id = R.id.availability_reminder;
      PreferenceView availabilityReminder = ViewBindings.findChildViewById(rootView, id);
      if (availabilityReminder == null) {
        break missingId;
      }

      id = R.id.available;
      PreferenceView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.bonus_achievement;
      PreferenceView bonusAchievement = ViewBindings.findChildViewById(rootView, id);
      if (bonusAchievement == null) {
        break missingId;
      }

      id = R.id.bonus_contribute;
      PreferenceView bonusContribute = ViewBindings.findChildViewById(rootView, id);
      if (bonusContribute == null) {
        break missingId;
      }

      id = R.id.comment;
      PreferenceView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.declines;
      PreferenceView declines = ViewBindings.findChildViewById(rootView, id);
      if (declines == null) {
        break missingId;
      }

      id = R.id.declines_task;
      PreferenceView declinesTask = ViewBindings.findChildViewById(rootView, id);
      if (declinesTask == null) {
        break missingId;
      }

      // The lookup searches descendants below the root at any depth, so a row nested inside one of
      // the group views is found the same way as a direct child.
      id = R.id.event_group;
      PreferenceGroupView eventGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventGroup == null) {
        break missingId;
      }

      id = R.id.general_group;
      PreferenceGroupView generalGroup = ViewBindings.findChildViewById(rootView, id);
      if (generalGroup == null) {
        break missingId;
      }

      id = R.id.global_radio;
      RadioView globalRadio = ViewBindings.findChildViewById(rootView, id);
      if (globalRadio == null) {
        break missingId;
      }

      id = R.id.global_radio_layout;
      LinearLayout globalRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalRadioLayout == null) {
        break missingId;
      }

      id = R.id.global_radio_text;
      TextView globalRadioText = ViewBindings.findChildViewById(rootView, id);
      if (globalRadioText == null) {
        break missingId;
      }

      id = R.id.group_radio;
      RadioView groupRadio = ViewBindings.findChildViewById(rootView, id);
      if (groupRadio == null) {
        break missingId;
      }

      id = R.id.group_radio_layout;
      LinearLayout groupRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupRadioLayout == null) {
        break missingId;
      }

      id = R.id.group_radio_text;
      TextView groupRadioText = ViewBindings.findChildViewById(rootView, id);
      if (groupRadioText == null) {
        break missingId;
      }

      id = R.id.invitation;
      PreferenceView invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.main_switch;
      PreferenceView mainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitch == null) {
        break missingId;
      }

      id = R.id.payment_push_note;
      LinearLayout paymentPushNote = ViewBindings.findChildViewById(rootView, id);
      if (paymentPushNote == null) {
        break missingId;
      }

      id = R.id.post;
      PreferenceView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.reminder;
      PreferenceView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.scheduled_group;
      PreferenceGroupView scheduledGroup = ViewBindings.findChildViewById(rootView, id);
      if (scheduledGroup == null) {
        break missingId;
      }

      id = R.id.scheduled_prealert;
      PreferenceView scheduledPrealert = ViewBindings.findChildViewById(rootView, id);
      if (scheduledPrealert == null) {
        break missingId;
      }

      id = R.id.scheduled_sent;
      PreferenceView scheduledSent = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSent == null) {
        break missingId;
      }

      id = R.id.section_availability;
      PreferenceGroupView sectionAvailability = ViewBindings.findChildViewById(rootView, id);
      if (sectionAvailability == null) {
        break missingId;
      }

      id = R.id.section_bonus;
      PreferenceGroupView sectionBonus = ViewBindings.findChildViewById(rootView, id);
      if (sectionBonus == null) {
        break missingId;
      }

      id = R.id.unavailable;
      PreferenceView unavailable = ViewBindings.findChildViewById(rootView, id);
      if (unavailable == null) {
        break missingId;
      }

      // Runs only after all 28 lookups succeed. The cast throws ClassCastException if bind is
      // given a root that is not a LinearLayout.
      return new ActivityGroupNotificationSettingBinding((LinearLayout) rootView, accepts,
          acceptsTask, availabilityReminder, available, bonusAchievement, bonusContribute, comment,
          declines, declinesTask, eventGroup, generalGroup, globalRadio, globalRadioLayout,
          globalRadioText, groupRadio, groupRadioLayout, groupRadioText, invitation, mainSwitch,
          paymentPushNote, post, reminder, scheduledGroup, scheduledPrealert, scheduledSent,
          sectionAvailability, sectionBonus, unavailable);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; an ID the resources do not know would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
