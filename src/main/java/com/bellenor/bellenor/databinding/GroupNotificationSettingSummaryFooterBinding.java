/*
 * Binds the footer of the group notification settings summary, a LinearLayout carrying a content
 * TextView. bind needs only one lookup, for content_text. The tips reference is the root itself,
 * so tipsView and getRoot return the same object. A missing content_text makes bind throw with
 * that id's resource name.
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

public final class GroupNotificationSettingSummaryFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout tipsView;

  private GroupNotificationSettingSummaryFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout tipsView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupNotificationSettingSummaryFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupNotificationSettingSummaryFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the footer is added to parent by hand only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.group_notification_setting_summary_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupNotificationSettingSummaryFooterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single lookup, content_text is the only name the error message can ever carry.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root layout itself is the tips view.
      LinearLayout tipsView = (LinearLayout) rootView;

      // The same rootView is passed twice, as the root and as tipsView, and both casts require it
      // to be a LinearLayout.
      return new GroupNotificationSettingSummaryFooterBinding((LinearLayout) rootView, contentText,
          tipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
