/*
 * Wraps the bellenor_page_responses layout: buttons, a reminder note, a divider, a button row and
 * an event_status block, with the LinearLayout root also exposed as responses. The inflate
 * overloads inflate the layout, attach it to parent only on request, and call bind. bind looks up
 * the children one by one and stops at the first one missing. For event_status it finds the view
 * and then passes it to BellenorPageEventStatusBinding.bind, so the nested block's own children
 * must be present as well. The binding is constructed only after the last lookup succeeds.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckableButton;
import com.bellenor.view.widgets.BellenorReminderButton;

import unnamed.DispatchCallbacks;

/**
 * Binding for bellenor_page_responses. Besides its own views it holds a nested
 * BellenorPageEventStatusBinding for the event_status block, and responses is the root itself.
 */
public final class BellenorPageResponsesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under bottom_divider is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CheckableButton buttonRegisterAttendance;

  @NonNull
  public final BellenorReminderButton buttonReminder;

  /**
   * A binding, not a view: its own getRoot() is the event_status view inside this layout.
   */
  @NonNull
  public final BellenorPageEventStatusBinding eventStatus;

  @NonNull
  public final MaterialButton messageHost;

  @NonNull
  public final MaterialButton messageInvitees;

  @NonNull
  public final TextView reminderNote;

  @NonNull
  public final MaterialButton requestPayment;

  @NonNull
  public final LinearLayout responses;

  private BellenorPageResponsesBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout buttonLayout,
      @NonNull CheckableButton buttonRegisterAttendance,
      @NonNull BellenorReminderButton buttonReminder, @NonNull BellenorPageEventStatusBinding eventStatus,
      @NonNull MaterialButton messageHost, @NonNull MaterialButton messageInvitees,
      @NonNull TextView reminderNote, @NonNull MaterialButton requestPayment,
      @NonNull LinearLayout responses) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.buttonLayout = buttonLayout;
    this.buttonRegisterAttendance = buttonRegisterAttendance;
    this.buttonReminder = buttonReminder;
    this.eventStatus = eventStatus;
    this.messageHost = messageHost;
    this.messageInvitees = messageInvitees;
    this.reminderNote = reminderNote;
    this.requestPayment = requestPayment;
    this.responses = responses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageResponsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageResponsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent supplying layout params; attaching follows only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bellenor_page_responses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageResponsesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the view just looked up, which the message below reports.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_register_attendance;
      CheckableButton buttonRegisterAttendance = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterAttendance == null) {
        break missingId;
      }

      id = R.id.button_reminder;
      BellenorReminderButton buttonReminder = ViewBindings.findChildViewById(rootView, id);
      if (buttonReminder == null) {
        break missingId;
      }

      id = R.id.event_status;
      // Found as a plain View because only the nested binding needs a concrete class; the nested
      // bind casts it to LinearLayout.
      View eventStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }
      // The nested bind checks its own seven children before message_host and the later ids are
      // tried here, so a view missing inside event_status is named by the nested bind rather than
      // by this one.
      BellenorPageEventStatusBinding binding_eventStatus = BellenorPageEventStatusBinding.bind(eventStatus);

      id = R.id.message_host;
      MaterialButton messageHost = ViewBindings.findChildViewById(rootView, id);
      if (messageHost == null) {
        break missingId;
      }

      id = R.id.message_invitees;
      MaterialButton messageInvitees = ViewBindings.findChildViewById(rootView, id);
      if (messageInvitees == null) {
        break missingId;
      }

      id = R.id.reminder_note;
      TextView reminderNote = ViewBindings.findChildViewById(rootView, id);
      if (reminderNote == null) {
        break missingId;
      }

      id = R.id.request_payment;
      MaterialButton requestPayment = ViewBindings.findChildViewById(rootView, id);
      if (requestPayment == null) {
        break missingId;
      }

      // The root is reused as responses without a lookup, so it never appears in the missing-view
      // message.
      LinearLayout responses = (LinearLayout) rootView;

      return new BellenorPageResponsesBinding((LinearLayout) rootView, bottomDivider, buttonLayout,
          buttonRegisterAttendance, buttonReminder, binding_eventStatus, messageHost,
          messageInvitees, reminderNote, requestPayment, responses);
    }
    // For example, with only request_payment absent, the nested bind and every earlier lookup
    // succeed and the message names request_payment.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
