/*
 * Binds the item_have_taken_task layout, a FrameLayout root with one TextView, have_taken_task.
 * inflate builds the view and passes it to bind, which looks up that child, casts the root and
 * returns the binding, or reports the missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemHaveTakenTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView haveTakenTask;

  private ItemHaveTakenTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView haveTakenTask) {
    this.rootView = rootView;
    this.haveTakenTask = haveTakenTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaveTakenTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaveTakenTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_have_taken_task, parent, false);
    // addView is done by hand because inflation used attach false; a null parent with
    // attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaveTakenTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.have_taken_task;
      TextView haveTakenTask = ViewBindings.findChildViewById(rootView, id);
      if (haveTakenTask == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException at this cast.
      return new ItemHaveTakenTaskBinding((FrameLayout) rootView, haveTakenTask);
    }
    // Only a break reaches this; id is R.id.have_taken_task, the single lookup, and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
