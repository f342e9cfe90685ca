/*
 * Wraps the activity_edit_comment layout: a RelativeLayout root and a required MentionEditText
 * child named textEditor. Either inflate overload produces the view tree and passes it to bind.
 * bind checks the root's type first, then looks up the editor and reports its ID if it is absent.
 * contentRootView and the private rootView refer to the same RelativeLayout.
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

import com.bellenor.feature.mention.view.MentionEditText;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityEditCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  /**
   * A custom editor type from the mention feature; bind only needs the view with ID text_editor to
   * be of this type.
   */
  @NonNull
  public final MentionEditText textEditor;

  private ActivityEditCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull MentionEditText textEditor) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.textEditor = textEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: nothing is attached, and the root gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so root is always the layout's own top view, not parent.
    View root = inflater.inflate(R.layout.activity_edit_comment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommentBinding bind(@NonNull View rootView) {
    // Unlike the button-based bindings, the root is cast before any lookup. A root that is not a
    // RelativeLayout throws ClassCastException before the editor is even searched for.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    // id holds R.id.text_editor when the block is left early, which lets the error path name it.
    missingId: {
      id = R.id.text_editor;
      MentionEditText textEditor = ViewBindings.findChildViewById(rootView, id);
      if (textEditor == null) {
        break missingId;
      }

      return new ActivityEditCommentBinding((RelativeLayout) rootView, contentRootView, textEditor);
    }
    // Resolves the failed ID to its resource name; the return null below exists because Java
    // demands a return on this path.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
