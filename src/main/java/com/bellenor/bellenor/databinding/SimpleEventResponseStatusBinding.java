/*
 * Binds the event response summary: a LinearLayout root with four text counters for accepted,
 * declined, unanswered and waiting. The inflate overloads create that root and pass it to bind.
 * bind resolves each counter among the root's children and exposes the root a second time as
 * responseStatus. If any counter is missing, the first absent ID becomes the message passed to
 * DispatchCallbacks.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class SimpleEventResponseStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView acceptedCount;

  @NonNull
  public final AppCompatTextView declinedCount;

  /**
   * Always the same object as rootView, set in bind without a lookup, so it can never be missing.
   */
  @NonNull
  public final LinearLayout responseStatus;

  @NonNull
  public final AppCompatTextView unansweredCount;

  @NonNull
  public final AppCompatTextView waitingCount;

  private SimpleEventResponseStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView acceptedCount, @NonNull AppCompatTextView declinedCount,
      @NonNull LinearLayout responseStatus, @NonNull AppCompatTextView unansweredCount,
      @NonNull AppCompatTextView waitingCount) {
    this.rootView = rootView;
    this.acceptedCount = acceptedCount;
    this.declinedCount = declinedCount;
    this.responseStatus = responseStatus;
    this.unansweredCount = unansweredCount;
    this.waitingCount = waitingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleEventResponseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout attributes are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleEventResponseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the parent only supplies layout parameters during
    // inflation; a true flag with a null parent cannot attach.
    View root = inflater.inflate(R.layout.simple_event_response_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleEventResponseStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Counters are checked in the order accepted, declined, unanswered, waiting; id is set
      // before each one so that a break names the first missing counter.
      id = R.id.accepted_count;
      AppCompatTextView acceptedCount = ViewBindings.findChildViewById(rootView, id);
      if (acceptedCount == null) {
        break missingId;
      }

      id = R.id.declined_count;
      AppCompatTextView declinedCount = ViewBindings.findChildViewById(rootView, id);
      if (declinedCount == null) {
        break missingId;
      }

      // The root itself is the response_status view, so it is taken by casting rootView instead of
      // by a child lookup and no break is possible at this step.
      LinearLayout responseStatus = (LinearLayout) rootView;

      id = R.id.unanswered_count;
      AppCompatTextView unansweredCount = ViewBindings.findChildViewById(rootView, id);
      if (unansweredCount == null) {
        break missingId;
      }

      id = R.id.waiting_count;
      AppCompatTextView waitingCount = ViewBindings.findChildViewById(rootView, id);
      if (waitingCount == null) {
        break missingId;
      }

      // rootView appears twice: once as the root returned by getRoot and once as the
      // responseStatus field.
      return new SimpleEventResponseStatusBinding((LinearLayout) rootView, acceptedCount,
          declinedCount, responseStatus, unansweredCount, waitingCount);
    }
    // For example, if only waiting_count is absent, id still holds that ID here, and the message
    // ends with id/waiting_count.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
