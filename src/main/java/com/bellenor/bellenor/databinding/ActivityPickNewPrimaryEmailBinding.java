/*
 * Binds the activity_pick_new_primary_email layout, exposing a note TextView and a
 * ContactPointsView of emails under a LinearLayout root. inflate builds the tree and passes its
 * root to bind. bind looks up both views in order and constructs the binding only if both exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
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
import com.bellenor.view.widgets.ContactPointsView;

public final class ActivityPickNewPrimaryEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEmailNote;

  @NonNull
  public final ContactPointsView emails;

  private ActivityPickNewPrimaryEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addEmailNote, @NonNull ContactPointsView emails) {
    this.rootView = rootView;
    this.addEmailNote = addEmailNote;
    this.emails = emails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickNewPrimaryEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickNewPrimaryEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching to parent happens afterwards through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pick_new_primary_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickNewPrimaryEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // add_email_note is checked before emails, so if both are missing the message names
      // add_email_note, and emails is never looked up.
      id = R.id.add_email_note;
      TextView addEmailNote = ViewBindings.findChildViewById(rootView, id);
      if (addEmailNote == null) {
        break missingId;
      }

      id = R.id.emails;
      // The assignment casts to ContactPointsView, so a different view type under emails throws
      // ClassCastException.
      ContactPointsView emails = ViewBindings.findChildViewById(rootView, id);
      if (emails == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with any other root type fails with
      // ClassCastException.
      return new ActivityPickNewPrimaryEmailBinding((LinearLayout) rootView, addEmailNote, emails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
