/*
 * Binds the activity_club_message layout to typed, final fields so callers can reach its views
 * directly. Callers get an instance from inflate, which inflates the layout and passes the new
 * root to bind, or they call bind on a root they already hold. bind looks up every required child
 * by id in a fixed order and builds the object only when all of them are found. The first id that
 * is absent becomes a message naming that resource. Each instance keeps references into one
 * inflated tree for its whole lifetime.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ChatAttachmentsView;
import com.bellenor.view.widgets.VideoEnabledWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.DispatchCallbacks;

/**
 * Every field is final and set once by the private constructor, so the only way to get an instance
 * is through bind.
 */
public final class ActivityClubMessageBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot. bind casts the given root to FrameLayout,
   * so a layout with any other root type fails at that cast with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonReply;

  @NonNull
  public final CircleImageView clubIcon;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubSender;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout fullscreen;

  @NonNull
  public final ChatAttachmentsView messageAttachments;

  @NonNull
  public final VideoEnabledWebView messageBody;

  @NonNull
  public final LinearLayout messageHeader;

  @NonNull
  public final TextView messageSubject;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final FrameLayout replyFrame;

  @NonNull
  public final LinearLayout scrollHeader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityClubMessageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonReply, @NonNull CircleImageView clubIcon,
      @NonNull TextView clubName, @NonNull TextView clubSender, @NonNull LinearLayout content,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout fullscreen,
      @NonNull ChatAttachmentsView messageAttachments, @NonNull VideoEnabledWebView messageBody,
      @NonNull LinearLayout messageHeader, @NonNull TextView messageSubject,
      @NonNull TextView messageTime, @NonNull FrameLayout replyFrame,
      @NonNull LinearLayout scrollHeader, @NonNull NestedScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonReply = buttonReply;
    this.clubIcon = clubIcon;
    this.clubName = clubName;
    this.clubSender = clubSender;
    this.content = content;
    this.coordinator = coordinator;
    this.fullscreen = fullscreen;
    this.messageAttachments = messageAttachments;
    this.messageBody = messageBody;
    this.messageHeader = messageHeader;
    this.messageSubject = messageSubject;
    this.messageTime = messageTime;
    this.replyFrame = replyFrame;
    this.scrollHeader = scrollHeader;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout. It returns the same object that bind
   * received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to turn the root's layout_ attributes into
   * LayoutParams, and the root is left detached.
   */
  @NonNull
  public static ActivityClubMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. When a parent is given, it still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_club_message, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the failure is reported with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClubMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // Lookups stop at the first miss. For example, if button_reply is found but club_icon is not,
    // id still holds R.id.club_icon when the block is left, and no later id is tried.
    missingId: {
      id = R.id.button_reply;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // for a root that is not a ViewGroup, so such a root fails at this first lookup.
      MaterialButton buttonReply = ViewBindings.findChildViewById(rootView, id);
      if (buttonReply == null) {
        break missingId;
      }

      id = R.id.club_icon;
      CircleImageView clubIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubIcon == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_sender;
      TextView clubSender = ViewBindings.findChildViewById(rootView, id);
      if (clubSender == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      FrameLayout fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.message_attachments;
      ChatAttachmentsView messageAttachments = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachments == null) {
        break missingId;
      }

      id = R.id.message_body;
      VideoEnabledWebView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_header;
      LinearLayout messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.message_subject;
      TextView messageSubject = ViewBindings.findChildViewById(rootView, id);
      if (messageSubject == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.reply_frame;
      FrameLayout replyFrame = ViewBindings.findChildViewById(rootView, id);
      if (replyFrame == null) {
        break missingId;
      }

      id = R.id.scroll_header;
      LinearLayout scrollHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollHeader == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ActivityClubMessageBinding((FrameLayout) rootView, buttonReply, clubIcon, clubName,
          clubSender, content, coordinator, fullscreen, messageAttachments, messageBody,
          messageHeader, messageSubject, messageTime, replyFrame, scrollHeader, scrollView,
          toolbar);
    }
    // The message appends the name getResourceName gives for the failing id, in package:type/entry
    // form. The null return below is reached only if this call returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
