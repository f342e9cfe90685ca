/*
 * Wraps the edit_member_field_note layout, whose root must be a LinearLayout that holds a TextView
 * with id edit_member_field_note. Both inflate overloads end in bind. bind looks the TextView up
 * once and stores it next to the root, so callers read it from the public field instead of
 * searching the tree again.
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

public final class EditMemberFieldNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editMemberFieldNote;

  private EditMemberFieldNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editMemberFieldNote) {
    this.rootView = rootView;
    this.editMemberFieldNote = editMemberFieldNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMemberFieldNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMemberFieldNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_member_field_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMemberFieldNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor, and id still holds the lookup that failed,
    // so the message built below names that exact view.
    missingId: {
      id = R.id.edit_member_field_note;
      TextView editMemberFieldNote = ViewBindings.findChildViewById(rootView, id);
      if (editMemberFieldNote == null) {
        break missingId;
      }

      return new EditMemberFieldNoteBinding((LinearLayout) rootView, editMemberFieldNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
