/*
 * Binds the activity_subscribed_course_detail layout, a LinearLayout root holding a ProgressBar
 * and a RecyclerView. inflate creates the tree from the layout and passes it to bind. bind looks
 * up progress and then recyclerview, and constructs the holder only when both are found. Otherwise
 * it passes the missing id's resource name to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySubscribedCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivitySubscribedCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribedCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribedCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_subscribed_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribedCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, id is left at R.id.progress, because the break happens before
      // recyclerview is looked up.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ActivitySubscribedCourseDetailBinding((LinearLayout) rootView, progress,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, handing null to the caller.
    return null;
  }
}
