/*
 * Wraps the picker footer layout, whose root LinearLayout also serves as the createSubgroup field
 * and holds a name TextView. Either inflate overload routes through bind, which requires only the
 * name child to be present. Because the root is taken by cast rather than looked up, a root of
 * another type fails with a ClassCastException instead of the missing-view message.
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

import unnamed.DispatchCallbacks;

public final class SubgroupsPickerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createSubgroup;

  @NonNull
  public final TextView name;

  private SubgroupsPickerFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createSubgroup, @NonNull TextView name) {
    this.rootView = rootView;
    this.createSubgroup = createSubgroup;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubgroupsPickerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubgroupsPickerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root; attaching happens
    // separately, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.subgroups_picker_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubgroupsPickerFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // No lookup is done here: createSubgroup is the root itself, so it and rootView are the same
      // object and this entry can never be reported missing.
      LinearLayout createSubgroup = (LinearLayout) rootView;

      // name is the only child looked up, so the message below can only ever name this id.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new SubgroupsPickerFooterBinding((LinearLayout) rootView, createSubgroup, name);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    return null;
  }
}
