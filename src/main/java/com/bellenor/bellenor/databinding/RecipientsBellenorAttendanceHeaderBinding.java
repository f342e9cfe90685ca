/*
 * Wraps the attendance header layout: a FrameLayout root holding a LinearLayout container, a
 * MemberDetailsSpinner and a text view. The inflate overloads end in bind, which finds
 * header_container, header_details_spinner and header_text in that order and throws on the first
 * one missing, so a built binding always has all three.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.MemberDetailsSpinner;

public final class RecipientsBellenorAttendanceHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final MemberDetailsSpinner headerDetailsSpinner;

  @NonNull
  public final TextView headerText;

  private RecipientsBellenorAttendanceHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerContainer,
      @NonNull MemberDetailsSpinner headerDetailsSpinner, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerDetailsSpinner = headerDetailsSpinner;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsBellenorAttendanceHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsBellenorAttendanceHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns this layout's root rather than the parent.
    // Attaching happens below only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.recipients_bellenor_attendance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsBellenorAttendanceHeaderBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_details_spinner;
      // The generic lookup's result is cast to the declared type on assignment, so a view with
      // this id but of another class throws ClassCastException rather than being treated as
      // missing.
      MemberDetailsSpinner headerDetailsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailsSpinner == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new RecipientsBellenorAttendanceHeaderBinding((FrameLayout) rootView, headerContainer,
          headerDetailsSpinner, headerText);
    }
    // Example: container and spinner found but header_text absent leaves id at R.id.header_text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
