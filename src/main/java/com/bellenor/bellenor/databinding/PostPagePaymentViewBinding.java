/*
 * Turns the post_page_payment_view layout into a holder of typed references: a PostPagePaymentView
 * root, the respondents view, three MaterialButtons, the attachments view and a nested binding
 * over the payment_status child. Both inflate overloads build the view tree and hand its root to
 * bind, which finds every child by id and fails on the first one absent. bind can also be called
 * directly on a tree inflated elsewhere. All fields are final, so a binding stays tied to the one
 * tree it was made from.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.BehalfOfPaymentRespondentsView;
import com.bellenor.view.widgets.PostPageAttachmentsView;
import com.bellenor.view.widgets.PostPagePaymentView;

import unnamed.DispatchCallbacks;

public final class PostPagePaymentViewBinding implements ViewBinding {
  @NonNull
  private final PostPagePaymentView rootView;

  @NonNull
  public final BehalfOfPaymentRespondentsView behalfOfRespondents;

  @NonNull
  public final MaterialButton buttonReminder;

  @NonNull
  public final MaterialButton messageInvitees;

  @NonNull
  public final MaterialButton messageSender;

  /**
   * Held as a nested binding rather than a view, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final PostPagePaymentStatusBinding paymentStatus;

  @NonNull
  public final PostPageAttachmentsView postAttachments;

  private PostPagePaymentViewBinding(@NonNull PostPagePaymentView rootView,
      @NonNull BehalfOfPaymentRespondentsView behalfOfRespondents,
      @NonNull MaterialButton buttonReminder, @NonNull MaterialButton messageInvitees,
      @NonNull MaterialButton messageSender, @NonNull PostPagePaymentStatusBinding paymentStatus,
      @NonNull PostPageAttachmentsView postAttachments) {
    this.rootView = rootView;
    this.behalfOfRespondents = behalfOfRespondents;
    this.buttonReminder = buttonReminder;
    this.messageInvitees = messageInvitees;
    this.messageSender = messageSender;
    this.paymentStatus = paymentStatus;
    this.postAttachments = postAttachments;
  }

  @Override
  @NonNull
  public PostPagePaymentView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPagePaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPagePaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // false keeps the root detached. Attachment, if asked for, is done by hand below, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.post_page_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPagePaymentViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so breaking out leaves it holding the first id not found. The
    // ids are tried in alphabetical order, so a tree lacking both button_reminder and
    // message_sender reports button_reminder.
    missingId: {
      id = R.id.behalf_of_respondents;
      BehalfOfPaymentRespondentsView behalfOfRespondents = ViewBindings.findChildViewById(rootView, id);
      if (behalfOfRespondents == null) {
        break missingId;
      }

      id = R.id.button_reminder;
      MaterialButton buttonReminder = ViewBindings.findChildViewById(rootView, id);
      if (buttonReminder == null) {
        break missingId;
      }

      id = R.id.message_invitees;
      MaterialButton messageInvitees = ViewBindings.findChildViewById(rootView, id);
      if (messageInvitees == null) {
        break missingId;
      }

      id = R.id.message_sender;
      MaterialButton messageSender = ViewBindings.findChildViewById(rootView, id);
      if (messageSender == null) {
        break missingId;
      }

      id = R.id.payment_status;
      View paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }
      // Wrapping happens before post_attachments is searched, so whatever
      // PostPagePaymentStatusBinding.bind does with the found view occurs even when a later lookup
      // fails.
      PostPagePaymentStatusBinding binding_paymentStatus = PostPagePaymentStatusBinding.bind(paymentStatus);

      id = R.id.post_attachments;
      PostPageAttachmentsView postAttachments = ViewBindings.findChildViewById(rootView, id);
      if (postAttachments == null) {
        break missingId;
      }

      return new PostPagePaymentViewBinding((PostPagePaymentView) rootView, behalfOfRespondents,
          buttonReminder, messageInvitees, messageSender, binding_paymentStatus, postAttachments);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name for the
    // missing id, and the return after the call only closes the method's path.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
