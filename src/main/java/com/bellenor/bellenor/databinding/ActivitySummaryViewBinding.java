/*
 * Binds the activity summary layout, whose root is itself an ActivitySummaryView. bind casts the
 * root, then finds an avatar image and two text views, text and time, beneath it. The root is held
 * both as the private rootView and as the public activitySummary field, so one binding gives
 * access to the custom widget and to its children.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ActivitySummaryView;
import com.bellenor.view.widgets.CircleImageView;

public final class ActivitySummaryViewBinding implements ViewBinding {
  @NonNull
  private final ActivitySummaryView rootView;

  /**
   * Same object as rootView. No lookup is done for it, so it cannot cause a missing-id error.
   */
  @NonNull
  public final ActivitySummaryView activitySummary;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  private ActivitySummaryViewBinding(@NonNull ActivitySummaryView rootView,
      @NonNull ActivitySummaryView activitySummary, @NonNull CircleImageView avatar,
      @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.activitySummary = activitySummary;
    this.avatar = avatar;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public ActivitySummaryView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens next, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryViewBinding bind(@NonNull View rootView) {
    // On a break, id holds the view looked up last, which is the missing one.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a layout with a different root type fails with
      // ClassCastException rather than with the missing-view message.
      ActivitySummaryView activitySummary = (ActivitySummaryView) rootView;

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ActivitySummaryViewBinding((ActivitySummaryView) rootView, activitySummary, avatar,
          text, time);
    }
    // Example: if avatar and text exist but time does not, id was last set to R.id.time, and the
    // exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
