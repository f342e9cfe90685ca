/*
 * Provides typed references into the activity_edit_member layout, a RelativeLayout root with one
 * required delete button. The inflate overloads build the tree and delegate to bind, the single
 * place where the button is found and checked. The public contentRootView and the private rootView
 * both hold that root.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityEditMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by ID button_delete; bind never stores null here, because a failed lookup goes to
   * the error path instead.
   */
  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final RelativeLayout contentRootView;

  private ActivityEditMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonDelete, @NonNull RelativeLayout contentRootView) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.contentRootView = contentRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps inflate returning the layout root, which bind requires, rather
    // than the parent container.
    View root = inflater.inflate(R.layout.activity_edit_member, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberBinding bind(@NonNull View rootView) {
    int id;
    // One lookup guards this block; if it returns null, the break skips construction and id still
    // names button_delete for the message.
    missingId: {
      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing button is reported before a
      // non-RelativeLayout root can throw ClassCastException.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      return new ActivityEditMemberBinding((RelativeLayout) rootView, buttonDelete,
          contentRootView);
    }
    // Turns the failed ID into its resource name for the text passed to
    // DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
