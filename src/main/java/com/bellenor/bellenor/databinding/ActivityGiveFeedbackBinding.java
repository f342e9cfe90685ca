/*
 * Binds the activity_give_feedback layout, exposing its RelativeLayout root a second time as
 * contentRootView, together with the feedback text editor. Both inflate overloads end in bind,
 * which throws a NullPointerException naming feedback_editor if that view is absent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class ActivityGiveFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind makes no separate lookup for it.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText feedbackEditor;

  private ActivityGiveFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText feedbackEditor) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.feedbackEditor = feedbackEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself so that bind searches inside it; a parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_give_feedback, parent, false);
    // A null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails this cast with ClassCastException before any id
      // is searched, so the missing-view message never appears in that case.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.feedback_editor;
      TextInputEditText feedbackEditor = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditor == null) {
        break missingId;
      }

      return new ActivityGiveFeedbackBinding((RelativeLayout) rootView, contentRootView,
          feedbackEditor);
    }
    // Only feedback_editor can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
