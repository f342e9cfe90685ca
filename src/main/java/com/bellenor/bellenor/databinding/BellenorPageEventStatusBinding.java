/*
 * Wraps the bellenor_page_event_status layout, exposing five BellenorPageRecipientsStatusView
 * rows, a title, a hosts-response text and the LinearLayout root under a second name. inflate
 * inflates and optionally attaches the layout before handing it to bind, and bind may also be
 * called directly on an existing view. bind looks up the children one at a time in alphabetical
 * order of their field names, and it takes the root by cast rather than by lookup. The first
 * lookup that finds nothing stops the sequence, and its id goes into the message for
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.BellenorPageRecipientsStatusView;

import unnamed.DispatchCallbacks;

/**
 * Binding for bellenor_page_event_status: five status rows, a title, a hosts-response text and the
 * root itself. BellenorPageResponsesBinding also builds one of these for its nested event_status
 * block.
 */
public final class BellenorPageEventStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BellenorPageRecipientsStatusView eventAbsent;

  @NonNull
  public final BellenorPageRecipientsStatusView eventAttended;

  @NonNull
  public final BellenorPageRecipientsStatusView eventDeclined;

  @NonNull
  public final AppCompatTextView eventHostsResponse;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout eventStatus;

  @NonNull
  public final TextView eventStatusTitle;

  @NonNull
  public final BellenorPageRecipientsStatusView eventUnanswered;

  @NonNull
  public final BellenorPageRecipientsStatusView eventWaiting;

  private BellenorPageEventStatusBinding(@NonNull LinearLayout rootView,
      @NonNull BellenorPageRecipientsStatusView eventAbsent,
      @NonNull BellenorPageRecipientsStatusView eventAttended,
      @NonNull BellenorPageRecipientsStatusView eventDeclined,
      @NonNull AppCompatTextView eventHostsResponse, @NonNull LinearLayout eventStatus,
      @NonNull TextView eventStatusTitle, @NonNull BellenorPageRecipientsStatusView eventUnanswered,
      @NonNull BellenorPageRecipientsStatusView eventWaiting) {
    this.rootView = rootView;
    this.eventAbsent = eventAbsent;
    this.eventAttended = eventAttended;
    this.eventDeclined = eventDeclined;
    this.eventHostsResponse = eventHostsResponse;
    this.eventStatus = eventStatus;
    this.eventStatusTitle = eventStatusTitle;
    this.eventUnanswered = eventUnanswered;
    this.eventWaiting = eventWaiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorPageEventStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorPageEventStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the parent only supplies layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bellenor_page_event_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorPageEventStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.event_absent;
      // findChildViewById returns the found view through an unchecked cast, so a view of another
      // class under this id fails with ClassCastException on assignment instead of taking the
      // missing-view path.
      BellenorPageRecipientsStatusView eventAbsent = ViewBindings.findChildViewById(rootView, id);
      if (eventAbsent == null) {
        break missingId;
      }

      id = R.id.event_attended;
      BellenorPageRecipientsStatusView eventAttended = ViewBindings.findChildViewById(rootView, id);
      if (eventAttended == null) {
        break missingId;
      }

      id = R.id.event_declined;
      BellenorPageRecipientsStatusView eventDeclined = ViewBindings.findChildViewById(rootView, id);
      if (eventDeclined == null) {
        break missingId;
      }

      id = R.id.event_hosts_response;
      AppCompatTextView eventHostsResponse = ViewBindings.findChildViewById(rootView, id);
      if (eventHostsResponse == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root cannot be missing, so it never needs to be
      // named in the message.
      LinearLayout eventStatus = (LinearLayout) rootView;

      id = R.id.event_status_title;
      TextView eventStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventStatusTitle == null) {
        break missingId;
      }

      id = R.id.event_unanswered;
      BellenorPageRecipientsStatusView eventUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (eventUnanswered == null) {
        break missingId;
      }

      id = R.id.event_waiting;
      BellenorPageRecipientsStatusView eventWaiting = ViewBindings.findChildViewById(rootView, id);
      if (eventWaiting == null) {
        break missingId;
      }

      return new BellenorPageEventStatusBinding((LinearLayout) rootView, eventAbsent, eventAttended,
          eventDeclined, eventHostsResponse, eventStatus, eventStatusTitle, eventUnanswered,
          eventWaiting);
    }
    // If event_waiting is the only absent view, every earlier lookup succeeds and the message
    // names event_waiting; when several are absent, only the first in the order above is named.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
