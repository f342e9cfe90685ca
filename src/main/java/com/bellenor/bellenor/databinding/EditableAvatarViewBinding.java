/*
 * Binds the editable_avatar_view layout, whose only view is an EditableAvatarView at the root.
 * There are no children to look up, so bind just casts the root and stores it twice; getRoot() and
 * avatar return the same object.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.EditableAvatarView;

import unnamed.DispatchCallbacks;

public final class EditableAvatarViewBinding implements ViewBinding {
  @NonNull
  private final EditableAvatarView rootView;

  @NonNull
  public final EditableAvatarView avatar;

  private EditableAvatarViewBinding(@NonNull EditableAvatarView rootView,
      @NonNull EditableAvatarView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public EditableAvatarView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditableAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditableAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done below by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.editable_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditableAvatarViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root that is not an EditableAvatarView fails this cast with a ClassCastException.
    EditableAvatarView view = (EditableAvatarView) rootView;
    return new EditableAvatarViewBinding(view, view);
  }
}
