/*
 * Binds the bellenor_waiting_summary_view layout, whose root is a BellenorWaitingSummaryView
 * holding a CircularProgressBar and two TextViews. The root also serves as the waitingStatus
 * field, so getRoot and waitingStatus return the same view. bind looks up sporcle, then the note,
 * then the title. It stops at the first missing ID and reports its resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircularProgressBar;
import com.bellenor.view.widgets.BellenorWaitingSummaryView;

import unnamed.DispatchCallbacks;

/**
 * View binding for R.layout.bellenor_waiting_summary_view.
 */
public final class BellenorWaitingSummaryViewBinding implements ViewBinding {
  @NonNull
  private final BellenorWaitingSummaryView rootView;

  @NonNull
  public final CircularProgressBar sporcle;

  @NonNull
  public final BellenorWaitingSummaryView waitingStatus;

  @NonNull
  public final TextView waitingStatusNote;

  @NonNull
  public final TextView waitingStatusTitle;

  /**
   * Reached only from bind, so rootView and waitingStatus are always the same object and the three
   * children are non-null.
   */
  private BellenorWaitingSummaryViewBinding(@NonNull BellenorWaitingSummaryView rootView,
      @NonNull CircularProgressBar sporcle, @NonNull BellenorWaitingSummaryView waitingStatus,
      @NonNull TextView waitingStatusNote, @NonNull TextView waitingStatusTitle) {
    this.rootView = rootView;
    this.sporcle = sporcle;
    this.waitingStatus = waitingStatus;
    this.waitingStatusNote = waitingStatusNote;
    this.waitingStatusTitle = waitingStatusTitle;
  }

  @Override
  @NonNull
  public BellenorWaitingSummaryView getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorWaitingSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorWaitingSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done apart from inflation, so the custom root view, not the parent, is what
    // bind receives; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bellenor_waiting_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorWaitingSummaryViewBinding bind(@NonNull View rootView) {
    // Keeps the last ID searched; the root cast between the lookups does not change it, so a
    // failure always names one of the three child IDs.
    int id;
    missingId: {
      id = R.id.sporcle;
      // The progress bar must be a descendant of the root, since findChildViewById searches below
      // rootView.
      CircularProgressBar sporcle = ViewBindings.findChildViewById(rootView, id);
      if (sporcle == null) {
        break missingId;
      }

      // The root itself is waitingStatus, so it needs no lookup or null check. It throws
      // ClassCastException if it is not a BellenorWaitingSummaryView.
      BellenorWaitingSummaryView waitingStatus = (BellenorWaitingSummaryView) rootView;

      id = R.id.waiting_status_note;
      TextView waitingStatusNote = ViewBindings.findChildViewById(rootView, id);
      if (waitingStatusNote == null) {
        break missingId;
      }

      id = R.id.waiting_status_title;
      TextView waitingStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingStatusTitle == null) {
        break missingId;
      }

      return new BellenorWaitingSummaryViewBinding((BellenorWaitingSummaryView) rootView, sporcle,
          waitingStatus, waitingStatusNote, waitingStatusTitle);
    }
    // Example: if waiting_status_note is absent, id holds R.id.waiting_status_note when the block
    // exits, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
