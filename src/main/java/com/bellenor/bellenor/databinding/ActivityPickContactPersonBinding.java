/*
 * Binds the activity_pick_contact_person layout: a RelativeLayout root that holds a ListView and a
 * ProgressBar. bind looks up the two children by ID and builds the binding, or throws
 * NullPointerException naming the first one missing. contentRootView is not looked up but taken
 * from the root itself.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivityPickContactPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView and the value of getRoot, because bind fills both from one
   * cast.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progress;

  private ActivityPickContactPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull ListView list,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickContactPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick_contact_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickContactPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the content root
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      // The list uses the platform ID android.R.id.list, while progress below uses an app ID; a
      // miss on the list is reported first, before progress is searched.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The second RelativeLayout cast repeats the one above on the same object, so rootView and
      // contentRootView end up identical.
      return new ActivityPickContactPersonBinding((RelativeLayout) rootView, contentRootView, list,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
