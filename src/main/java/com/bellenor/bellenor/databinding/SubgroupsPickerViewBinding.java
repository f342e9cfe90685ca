/*
 * Wraps the picker's own layout, whose root is a SubgroupsPickerView holding a RecyclerView of
 * subgroups and a title TextView. Both inflate overloads route through bind. Bind looks up
 * subgroups and then title, and returns a binding only if both exist; otherwise it reports the
 * first id it could not find. The top element of the layout must be a SubgroupsPickerView for the
 * cast in bind to succeed.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.SubgroupsPickerView;

import unnamed.DispatchCallbacks;

public final class SubgroupsPickerViewBinding implements ViewBinding {
  @NonNull
  private final SubgroupsPickerView rootView;

  @NonNull
  public final RecyclerView subgroups;

  @NonNull
  public final TextView title;

  private SubgroupsPickerViewBinding(@NonNull SubgroupsPickerView rootView,
      @NonNull RecyclerView subgroups, @NonNull TextView title) {
    this.rootView = rootView;
    this.subgroups = subgroups;
    this.title = title;
  }

  @Override
  @NonNull
  public SubgroupsPickerView getRoot() {
    // Returns the custom view type instead of a plain View, so callers can reach
    // SubgroupsPickerView methods without casting.
    return rootView;
  }

  @NonNull
  public static SubgroupsPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubgroupsPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; it is attached by addView when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.subgroups_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubgroupsPickerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // subgroups is checked before title, so a layout lacking both reports subgroups.
      id = R.id.subgroups;
      RecyclerView subgroups = ViewBindings.findChildViewById(rootView, id);
      if (subgroups == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubgroupsPickerViewBinding((SubgroupsPickerView) rootView, subgroups, title);
    }
    // Builds the message from the resource name of whichever lookup failed last, since id is
    // reassigned before each check.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    return null;
  }
}
