/*
 * Binds the group_resources_list_footer layout, a LinearLayout holding two required text views.
 * inflate builds the tree and calls bind. bind finds folder_stat and then folder_visibility by id
 * and creates the binding only when both exist. Otherwise it reports the first id that is missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class GroupResourcesListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView folderStat;

  @NonNull
  public final AppCompatTextView folderVisibility;

  /**
   * Private, so only bind creates instances, and only with both views present.
   */
  private GroupResourcesListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView folderStat, @NonNull AppCompatTextView folderVisibility) {
    this.rootView = rootView;
    this.folderStat = folderStat;
    this.folderVisibility = folderVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupResourcesListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupResourcesListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate addView step that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.group_resources_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupResourcesListFooterBinding bind(@NonNull View rootView) {
    // After a break, this holds whichever of the two ids failed. folder_stat is checked first, so
    // it is reported when both are missing.
    int id;
    missingId: {
      id = R.id.folder_stat;
      TextView folderStat = ViewBindings.findChildViewById(rootView, id);
      if (folderStat == null) {
        break missingId;
      }

      id = R.id.folder_visibility;
      AppCompatTextView folderVisibility = ViewBindings.findChildViewById(rootView, id);
      if (folderVisibility == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new GroupResourcesListFooterBinding((LinearLayout) rootView, folderStat,
          folderVisibility);
    }
    // Example: if only folder_visibility is missing, id is R.id.folder_visibility and its resource
    // name ends the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
