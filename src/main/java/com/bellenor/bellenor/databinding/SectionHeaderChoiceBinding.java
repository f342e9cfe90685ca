/*
 * Wraps the section_header_choice layout and gives typed access to its barrier, check view,
 * description text and title text. Either inflate overload inflates the layout and passes the new
 * root to bind. bind can also be called directly on a view that is already inflated. It looks up
 * each required child by ID, stops at the first one missing, and puts that child's resource name
 * in the error message.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;

import unnamed.DispatchCallbacks;

/**
 * Holds one inflated header. The four public fields are fixed when the binding is built, so they
 * always refer to the views found at bind time.
 */
public final class SectionHeaderChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckView headerCheck;

  @NonNull
  public final TextView headerDesc;

  @NonNull
  public final TextView headerTitle;

  private SectionHeaderChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CheckView headerCheck, @NonNull TextView headerDesc, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.headerCheck = headerCheck;
    this.headerDesc = headerDesc;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view to it. Attaching happens separately below.
    View root = inflater.inflate(R.layout.section_header_choice, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderChoiceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing child in
    // check order. For example, if header_check is absent, id still equals R.id.header_check when
    // the block exits.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.header_check;
      CheckView headerCheck = ViewBindings.findChildViewById(rootView, id);
      if (headerCheck == null) {
        break missingId;
      }

      id = R.id.header_desc;
      TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerDesc == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast runs only after all four children are found. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new SectionHeaderChoiceBinding((ConstraintLayout) rootView, barrier, headerCheck,
          headerDesc, headerTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message passed
    // to DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
