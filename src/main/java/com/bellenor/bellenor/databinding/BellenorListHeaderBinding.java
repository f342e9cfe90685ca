/*
 * Binds the list header layout, whose root is a LinearLayout. Its single required child,
 * unanswered, is the root of an included layout and is wrapped in its own binding rather than
 * stored as a plain view. inflate leads to bind, which finds that child and then hands it to
 * UnhandledItemViewBinding.bind to build the nested binding.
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

import unnamed.DispatchCallbacks;

/**
 * Wraps bellenor_list_header. Its only bound child, unanswered, is an included layout exposed as its
 * own binding.
 */
public final class BellenorListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnhandledItemViewBinding unanswered;

  private BellenorListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull UnhandledItemViewBinding unanswered) {
    this.rootView = rootView;
    this.unanswered = unanswered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. Attaching is done by addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bellenor_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unanswered;
      // Looked up as a plain View because only its id is checked here. Its typed children come
      // from the nested binding.
      View unanswered = ViewBindings.findChildViewById(rootView, id);
      if (unanswered == null) {
        break missingId;
      }
      // Builds the nested binding from the included root, so unanswered exposes that layout's
      // views through UnhandledItemViewBinding.
      UnhandledItemViewBinding binding_unanswered = UnhandledItemViewBinding.bind(unanswered);

      return new BellenorListHeaderBinding((LinearLayout) rootView, binding_unanswered);
    }
    // The only id that can be reported here is the one for unanswered.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
