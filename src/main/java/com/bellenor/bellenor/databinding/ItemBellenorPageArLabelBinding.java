/*
 * Gives callers direct access to the label view in item_bellenor_page_ar_label without further
 * lookups. Both inflate overloads create the view tree and pass it to bind. bind finds the label
 * under the root, casts the root and builds the holder; when the label cannot be found, its
 * resource name is passed to DispatchCallbacks.throwNullPointer instead.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for item_bellenor_page_ar_label, a ConstraintLayout root holding the availability request
 * label.
 */
public final class ItemBellenorPageArLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityRequestLabel;

  private ItemBellenorPageArLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityRequestLabel) {
    this.rootView = rootView;
    this.availabilityRequestLabel = availabilityRequestLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellenorPageArLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellenorPageArLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters, because attachToRoot is false; attaching
    // happens in the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bellenor_page_ar_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBellenorPageArLabelBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so breaking out of this block leaves it holding the id of
    // the view that was not found.
    missingId: {
      id = R.id.availability_request_label;
      TextView availabilityRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (availabilityRequestLabel == null) {
        break missingId;
      }

      // The cast runs only after the label is found; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemBellenorPageArLabelBinding((ConstraintLayout) rootView, availabilityRequestLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
