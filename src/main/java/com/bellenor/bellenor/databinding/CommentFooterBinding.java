/*
 * Binds comment_footer: a LinearLayout root holding a MessageComposerBar, a disabled-comment
 * layout, a FrameLayout under the comment_footer id, and the text and layout for notifying
 * attendees. inflate creates the tree, and bind collects all five children with one search each
 * and stores them in final fields for callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.MessageComposerBar;

import unnamed.DispatchCallbacks;

public final class CommentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageComposerBar commentComposerBar;

  @NonNull
  public final LinearLayout commentDisabled;

  @NonNull
  public final FrameLayout commentFooter;

  @NonNull
  public final TextView notifyAttendeesText;

  @NonNull
  public final LinearLayout notifyAttendeesView;

  private CommentFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MessageComposerBar commentComposerBar, @NonNull LinearLayout commentDisabled,
      @NonNull FrameLayout commentFooter, @NonNull TextView notifyAttendeesText,
      @NonNull LinearLayout notifyAttendeesView) {
    this.rootView = rootView;
    this.commentComposerBar = commentComposerBar;
    this.commentDisabled = commentDisabled;
    this.commentFooter = commentFooter;
    this.notifyAttendeesText = notifyAttendeesText;
    this.notifyAttendeesView = notifyAttendeesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The view joins parent below when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.comment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      // The five lookups run in the order of the fields, and the first one that comes back null
      // ends the block. For example, with comment_composer_bar and comment_disabled present but
      // comment_footer absent, id was last set to R.id.comment_footer. That name is reported, and
      // the two later ids are never checked.
      id = R.id.comment_composer_bar;
      MessageComposerBar commentComposerBar = ViewBindings.findChildViewById(rootView, id);
      if (commentComposerBar == null) {
        break missingId;
      }

      id = R.id.comment_disabled;
      LinearLayout commentDisabled = ViewBindings.findChildViewById(rootView, id);
      if (commentDisabled == null) {
        break missingId;
      }

      id = R.id.comment_footer;
      // Though named like the layout, this view is found among the root's children and must be a
      // FrameLayout, or the assignment throws ClassCastException.
      FrameLayout commentFooter = ViewBindings.findChildViewById(rootView, id);
      if (commentFooter == null) {
        break missingId;
      }

      id = R.id.notify_attendees_text;
      TextView notifyAttendeesText = ViewBindings.findChildViewById(rootView, id);
      if (notifyAttendeesText == null) {
        break missingId;
      }

      id = R.id.notify_attendees_view;
      LinearLayout notifyAttendeesView = ViewBindings.findChildViewById(rootView, id);
      if (notifyAttendeesView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CommentFooterBinding((LinearLayout) rootView, commentComposerBar, commentDisabled,
          commentFooter, notifyAttendeesText, notifyAttendeesView);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
