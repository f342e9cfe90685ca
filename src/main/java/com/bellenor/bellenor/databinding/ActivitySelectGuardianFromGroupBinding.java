/*
 * Binds the activity_select_guardian_from_group layout: an empty-state TextView, a ListView and a
 * ProgressBar under a RelativeLayout root. Both inflate methods end in bind, which looks the three
 * children up in a fixed order and constructs the binding only if all of them exist; otherwise it
 * reports the first id that was missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySelectGuardianFromGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progress;

  private ActivitySelectGuardianFromGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView empty, @NonNull ListView list, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGuardianFromGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGuardianFromGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_guardian_from_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGuardianFromGroupBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the message names it; for example, if empty and list exist but
    // progress does not, id ends as R.id.progress.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The list uses the platform id android.R.id.list while the other two use app ids; all three
      // are searched under the same root.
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

      // The root is cast here with no earlier check, so a root that is not a RelativeLayout fails
      // with ClassCastException after the three lookups.
      return new ActivitySelectGuardianFromGroupBinding((RelativeLayout) rootView, empty, list,
          progress);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
