/*
 * Binds the group-code entry screen, a LinearLayout root with one required view, a
 * GroupCodeEditor. inflate builds the tree, and bind either wraps it or throws.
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
import com.bellenor.view.widgets.GroupCodeEditor;

public final class ActivityEnterGroupCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupCodeEditor codeEditor;

  /**
   * Private, so instances come only from bind, which has already confirmed that codeEditor is
   * present.
   */
  private ActivityEnterGroupCodeBinding(@NonNull LinearLayout rootView,
      @NonNull GroupCodeEditor codeEditor) {
    this.rootView = rootView;
    this.codeEditor = codeEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterGroupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterGroupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enter_group_code, parent, false);
    // Needs a non-null parent whenever attachToParent is true. The view is added here because the
    // inflater call above was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterGroupCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // code_editor is searched for under the root. If it is absent, binding throws instead of
      // returning null. The later cast also requires the root to be a LinearLayout.
      id = R.id.code_editor;
      GroupCodeEditor codeEditor = ViewBindings.findChildViewById(rootView, id);
      if (codeEditor == null) {
        break missingId;
      }

      return new ActivityEnterGroupCodeBinding((LinearLayout) rootView, codeEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
