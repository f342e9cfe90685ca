/*
 * Gives typed access to the attendance footer layout, a LinearLayout root holding one TextView
 * named note. The inflate overloads inflate the layout and pass the result to bind, which finds
 * the note view and builds the binding, or reports the id that was not found.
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

public final class RegisterBellenorAttendanceFooterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView note;

  private RegisterBellenorAttendanceFooterBinding(
      @NonNull LinearLayout rootView, @NonNull TextView note) {
    this.rootView = rootView;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBellenorAttendanceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBellenorAttendanceFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, parent only shapes layout parameters; the optional attach below is a
    // separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.register_bellenor_attendance_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBellenorAttendanceFooterBinding bind(@NonNull View rootView) {
    int id = R.id.note;
    // The search covers the root's descendants, not the root itself.
    TextView note = ViewBindings.findChildViewById(rootView, id);
    if (note == null) {
      DispatchCallbacks.throwNullPointer(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }

    // The cast assumes the layout's root is a LinearLayout; another root type fails here even
    // after the note lookup has succeeded.
    return new RegisterBellenorAttendanceFooterBinding((LinearLayout) rootView, note);
  }
}
