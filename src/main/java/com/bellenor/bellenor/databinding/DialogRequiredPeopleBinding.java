/*
 * Binds the dialog_required_people layout: a ConstraintLayout root holding a divider, a
 * people_count TextView and a people_picker NumberPicker. bind looks up the three children in turn
 * and fails with the missing one's resource name. The root is not looked up: its cast is stored
 * both as rootView and as the public root field. inflate inflates detached, attaches the root to
 * parent only on request, and then binds.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DialogRequiredPeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class for divider without breaking the
   * assignment in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView peopleCount;

  @NonNull
  public final NumberPicker peoplePicker;

  /**
   * Always the same object as rootView, so root and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout root;

  private DialogRequiredPeopleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView peopleCount, @NonNull NumberPicker peoplePicker,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.divider = divider;
    this.peopleCount = peopleCount;
    this.peoplePicker = peoplePicker;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequiredPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequiredPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the ConstraintLayout root rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_required_people, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequiredPeopleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; any break leaves it naming the first child that was not
    // found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.people_count;
      TextView peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      id = R.id.people_picker;
      NumberPicker peoplePicker = ViewBindings.findChildViewById(rootView, id);
      if (peoplePicker == null) {
        break missingId;
      }

      // Cast rather than looked up: findChildViewById searches only below rootView, so it would
      // not match the root's own ID.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The same cast is passed twice, so it fills both rootView and root.
      return new DialogRequiredPeopleBinding((ConstraintLayout) rootView, divider, peopleCount,
          peoplePicker, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
