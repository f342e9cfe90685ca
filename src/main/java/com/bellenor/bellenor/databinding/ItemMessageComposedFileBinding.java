/*
 * Binds the item_message_composed_file layout, a LinearLayout with a FrameLayout with id
 * button_remove and a TextView with id file inside. inflate creates the view and calls bind. bind
 * finds button_remove, then file, and returns the binding only when both exist; otherwise it names
 * the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemMessageComposedFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonRemove;

  @NonNull
  public final TextView file;

  private ItemMessageComposedFileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonRemove, @NonNull TextView file) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.file = file;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageComposedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageComposedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params during inflation; when attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_message_composed_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageComposedFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before every lookup; if button_remove is found but file is not, the break
    // leaves id as R.id.file.
    missingId: {
      id = R.id.button_remove;
      FrameLayout buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.file;
      TextView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new ItemMessageComposedFileBinding((LinearLayout) rootView, buttonRemove, file);
    }
    // Reached solely through a break; the resource name of the stored id is appended to the
    // message for DispatchCallbacks.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
