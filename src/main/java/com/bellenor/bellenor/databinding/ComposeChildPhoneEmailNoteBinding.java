/*
 * Inflates the compose_child_phone_email_note layout, or wraps a view already built from it, and
 * exposes its FrameLayout root plus two TextViews found by id. Both inflate overloads end in bind,
 * which looks up each child in turn and builds the binding only when every lookup succeeds. When a
 * lookup fails, the id that failed is reported by its resource name.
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

/** ComposeChildPhoneEmailNote. */
public final class ComposeChildPhoneEmailNoteBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView childAddPhoneEmailNote;

  @NonNull public final TextView childPhoneEmailNote;

  private ComposeChildPhoneEmailNoteBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView childAddPhoneEmailNote,
      @NonNull TextView childPhoneEmailNote) {
    this.rootView = rootView;
    this.childAddPhoneEmailNote = childAddPhoneEmailNote;
    this.childPhoneEmailNote = childPhoneEmailNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeChildPhoneEmailNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and its own layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeChildPhoneEmailNoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies
    // LayoutParams while addView below does the attaching, and the returned View is always the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.compose_child_phone_email_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeChildPhoneEmailNoteBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so a missing one can be reported
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that
    // failed; reaching the return inside means both views were found.
    missingId: {
      id = R.id.child_add_phone_email_note;
      TextView childAddPhoneEmailNote = ViewBindings.findChildViewById(rootView, id);
      if (childAddPhoneEmailNote == null) {
        break missingId;
      }

      id = R.id.child_phone_email_note;
      TextView childPhoneEmailNote = ViewBindings.findChildViewById(rootView, id);
      if (childPhoneEmailNote == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails here with a
      // ClassCastException.
      return new ComposeChildPhoneEmailNoteBinding(
          (FrameLayout) rootView, childAddPhoneEmailNote, childPhoneEmailNote);
    }
    // The message carries the failing id's full package:id/entry resource name; the return null
    // after it is reached only if that call returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
