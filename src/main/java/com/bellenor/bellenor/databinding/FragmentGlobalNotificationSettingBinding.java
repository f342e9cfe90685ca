/*
 * Connects the global notification settings layout to typed Java references, so callers can reach
 * its views without repeating id lookups. Either inflate method builds the layout and hands its
 * root to bind, and bind can also be called directly on a view that was inflated elsewhere. bind
 * looks up all twenty-one required children by id in a fixed order. It stops at the first one it
 * cannot find and throws, naming that view's resource. Only when every lookup succeeds does it
 * build an instance through the private constructor, and that instance holds nothing but the root
 * and those references.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;

/**
 * Each field is assigned once, in the private constructor, and bind calls that constructor only
 * after every lookup returned non-null, so no field of a returned instance is null.
 */
public final class FragmentGlobalNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The static types here must match the widget classes the layout declares for each id, because
   * the lookup result in bind is assigned straight to these types and a mismatch throws
   * ClassCastException there.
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
  public final ImageView closeIcon;

  @NonNull
  public final PreferenceView comment;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final PreferenceView declines;

  @NonNull
  public final PreferenceView declinesTask;

  @NonNull
  public final PreferenceView invitation;

  @NonNull
  public final PreferenceView post;

  @NonNull
  public final PreferenceView pushService;

  @NonNull
  public final PreferenceView reminder;

  @NonNull
  public final PreferenceView scheduledPrealert;

  @NonNull
  public final PreferenceView scheduledSent;

  @NonNull
  public final PreferenceGroupView sectionAvailability;

  @NonNull
  public final PreferenceGroupView sectionBonus;

  @NonNull
  public final LinearLayout tipsView;

  @NonNull
  public final PreferenceView unavailable;

  /**
   * Private, so instances come only from bind. The argument order in bind's final call must match
   * this parameter list exactly, since many parameters share the PreferenceView type and a swap
   * would still compile.
   */
  private FragmentGlobalNotificationSettingBinding(@NonNull ScrollView rootView,
      @NonNull PreferenceView accepts, @NonNull PreferenceView acceptsTask,
      @NonNull PreferenceView availabilityReminder, @NonNull PreferenceView available,
      @NonNull PreferenceView bonusAchievement, @NonNull PreferenceView bonusContribute,
      @NonNull ImageView closeIcon, @NonNull PreferenceView comment, @NonNull TextView contentText,
      @NonNull PreferenceView declines, @NonNull PreferenceView declinesTask,
      @NonNull PreferenceView invitation, @NonNull PreferenceView post,
      @NonNull PreferenceView pushService, @NonNull PreferenceView reminder,
      @NonNull PreferenceView scheduledPrealert, @NonNull PreferenceView scheduledSent,
      @NonNull PreferenceGroupView sectionAvailability, @NonNull PreferenceGroupView sectionBonus,
      @NonNull LinearLayout tipsView, @NonNull PreferenceView unavailable) {
    this.rootView = rootView;
    this.accepts = accepts;
    this.acceptsTask = acceptsTask;
    this.availabilityReminder = availabilityReminder;
    this.available = available;
    this.bonusAchievement = bonusAchievement;
    this.bonusContribute = bonusContribute;
    this.closeIcon = closeIcon;
    this.comment = comment;
    this.contentText = contentText;
    this.declines = declines;
    this.declinesTask = declinesTask;
    this.invitation = invitation;
    this.post = post;
    this.pushService = pushService;
    this.reminder = reminder;
    this.scheduledPrealert = scheduledPrealert;
    this.scheduledSent = scheduledSent;
    this.sectionAvailability = sectionAvailability;
    this.sectionBonus = sectionBonus;
    this.tipsView = tipsView;
    this.unavailable = unavailable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentGlobalNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets LayoutInflater build layout
    // parameters for the root, and attaching by hand keeps the inflated ScrollView as the returned
    // view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_global_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view carrying this layout's hierarchy. rootView must be a ScrollView, or the cast
   * in the final constructor call throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentGlobalNotificationSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling to the
    // error path with id still naming the missing view. For example, if the comment row were
    // absent, the seven lookups before it succeed, id becomes R.id.comment, and the message ends
    // with that id's resource name.
    missingId: {
      id = R.id.accepts;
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

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.comment;
      PreferenceView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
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

      id = R.id.invitation;
      PreferenceView invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.post;
      PreferenceView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.push_service;
      PreferenceView pushService = ViewBindings.findChildViewById(rootView, id);
      if (pushService == null) {
        break missingId;
      }

      id = R.id.reminder;
      PreferenceView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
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

      // The section containers are looked up from rootView like the rows, and rows are not
      // resolved through them, so a row found anywhere beneath the root satisfies its check.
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

      id = R.id.tips_view;
      LinearLayout tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.unavailable;
      PreferenceView unavailable = ViewBindings.findChildViewById(rootView, id);
      if (unavailable == null) {
        break missingId;
      }

      return new FragmentGlobalNotificationSettingBinding((ScrollView) rootView, accepts, acceptsTask,
          availabilityReminder, available, bonusAchievement, bonusContribute, closeIcon, comment,
          contentText, declines, declinesTask, invitation, post, pushService, reminder,
          scheduledPrealert, scheduledSent, sectionAvailability, sectionBonus, tipsView,
          unavailable);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
