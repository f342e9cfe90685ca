/*
 * Binds the post list header layout to typed fields for its two nested item views. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each required child by id,
 * wraps it in that child's own binding class and builds the object, or throws as soon as a child
 * is missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class PostListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedItemViewBinding failed;

  @NonNull
  public final UnhandledItemViewBinding unhandled;

  private PostListHeaderBinding(@NonNull LinearLayout rootView, @NonNull FailedItemViewBinding failed,
      @NonNull UnhandledItemViewBinding unhandled) {
    this.rootView = rootView;
    this.failed = failed;
    this.unhandled = unhandled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent contributes layout params and the view is not attached
   * anywhere.
   */
  @NonNull
  public static PostListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand, so a given parent still supplies
    // layout params; a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.post_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.failed;
      View failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }
      FailedItemViewBinding binding_failed = FailedItemViewBinding.bind(failed);

      id = R.id.unhandled;
      View unhandled = ViewBindings.findChildViewById(rootView, id);
      if (unhandled == null) {
        break missingId;
      }
      UnhandledItemViewBinding binding_unhandled = UnhandledItemViewBinding.bind(unhandled);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PostListHeaderBinding((LinearLayout) rootView, binding_failed, binding_unhandled);
    }
    // Turns the recorded id into its full resource name for the message, e.g. a missing unhandled
    // child gives "Missing required view with ID: com.bellenor.bellenor:id/unhandled".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
