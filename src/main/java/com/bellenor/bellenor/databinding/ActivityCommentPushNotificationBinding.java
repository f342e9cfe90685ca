/*
 * Binds activity_comment_push_notification, a screen of three options (all, mentioned and none).
 * Each option is exposed as a LinearLayout row and a separate RadioView. inflate builds the tree
 * and passes the root to bind. bind fetches the six views in pairs, row before radio, and stores
 * them with the root. No selection state lives here; callers read the public fields to wire up the
 * rows and radios.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

public final class ActivityCommentPushNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired by name with optionAllRadio. The two are looked up separately, so the binding does not
   * check that the radio sits inside this row.
   */
  @NonNull
  public final LinearLayout optionAll;

  @NonNull
  public final RadioView optionAllRadio;

  @NonNull
  public final LinearLayout optionMentioned;

  @NonNull
  public final RadioView optionMentionedRadio;

  @NonNull
  public final LinearLayout optionNone;

  @NonNull
  public final RadioView optionNoneRadio;

  private ActivityCommentPushNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionAll, @NonNull RadioView optionAllRadio,
      @NonNull LinearLayout optionMentioned, @NonNull RadioView optionMentionedRadio,
      @NonNull LinearLayout optionNone, @NonNull RadioView optionNoneRadio) {
    this.rootView = rootView;
    this.optionAll = optionAll;
    this.optionAllRadio = optionAllRadio;
    this.optionMentioned = optionMentioned;
    this.optionMentionedRadio = optionMentionedRadio;
    this.optionNone = optionNone;
    this.optionNoneRadio = optionNoneRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentPushNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.option_all;
      // findChildViewById returns the first view it meets with this id below the root. Ids must
      // therefore be unique in the layout for each field to get its own view.
      LinearLayout optionAll = ViewBindings.findChildViewById(rootView, id);
      if (optionAll == null) {
        break missingId;
      }

      id = R.id.option_all_radio;
      RadioView optionAllRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionAllRadio == null) {
        break missingId;
      }

      id = R.id.option_mentioned;
      LinearLayout optionMentioned = ViewBindings.findChildViewById(rootView, id);
      if (optionMentioned == null) {
        break missingId;
      }

      id = R.id.option_mentioned_radio;
      RadioView optionMentionedRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionMentionedRadio == null) {
        break missingId;
      }

      id = R.id.option_none;
      LinearLayout optionNone = ViewBindings.findChildViewById(rootView, id);
      if (optionNone == null) {
        break missingId;
      }

      // This is the last check, reached only when the other five views exist. A message naming
      // option_none_radio means that only this view is absent.
      id = R.id.option_none_radio;
      RadioView optionNoneRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionNoneRadio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCommentPushNotificationBinding((LinearLayout) rootView, optionAll,
          optionAllRadio, optionMentioned, optionMentionedRadio, optionNone, optionNoneRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
