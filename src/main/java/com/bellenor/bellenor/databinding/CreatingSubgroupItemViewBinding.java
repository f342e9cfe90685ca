/*
 * Wraps the creating_subgroup_item_view layout as its root CreatingSubgroupItemView plus three
 * child views: a remove icon, a color swatch and a name label. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and builds the binding only if all
 * three are found, so callers can use the public fields without null checks.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircularColorView;
import com.bellenor.view.widgets.CreatingSubgroupItemView;

import unnamed.DispatchCallbacks;

public final class CreatingSubgroupItemViewBinding implements ViewBinding {
  @NonNull
  private final CreatingSubgroupItemView rootView;

  @NonNull
  public final AppCompatImageView removeSubgroup;

  @NonNull
  public final CircularColorView subgroupColor;

  @NonNull
  public final TextView subgroupName;

  private CreatingSubgroupItemViewBinding(@NonNull CreatingSubgroupItemView rootView,
      @NonNull AppCompatImageView removeSubgroup, @NonNull CircularColorView subgroupColor,
      @NonNull TextView subgroupName) {
    this.rootView = rootView;
    this.removeSubgroup = removeSubgroup;
    this.subgroupColor = subgroupColor;
    this.subgroupName = subgroupName;
  }

  @Override
  @NonNull
  public CreatingSubgroupItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatingSubgroupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatingSubgroupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so parent only supplies layout parameters
    // and the view is added by hand below. With attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.creating_subgroup_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatingSubgroupItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if subgroup_color is absent, remove_subgroup has already been found, the block
    // exits with id = R.id.subgroup_color, and subgroup_name is never searched.
    missingId: {
      id = R.id.remove_subgroup;
      AppCompatImageView removeSubgroup = ViewBindings.findChildViewById(rootView, id);
      if (removeSubgroup == null) {
        break missingId;
      }

      id = R.id.subgroup_color;
      CircularColorView subgroupColor = ViewBindings.findChildViewById(rootView, id);
      if (subgroupColor == null) {
        break missingId;
      }

      id = R.id.subgroup_name;
      TextView subgroupName = ViewBindings.findChildViewById(rootView, id);
      if (subgroupName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CreatingSubgroupItemView.
      return new CreatingSubgroupItemViewBinding((CreatingSubgroupItemView) rootView, removeSubgroup,
          subgroupColor, subgroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
