/*
 * Binds bonus_history_item: a root LinearLayout with three plain Views (bottomLine, cycle,
 * topLine), three TextViews and a CurrencyTextView named collected. inflate builds the tree and
 * passes it to bind. bind resolves the seven children by id in field order, stops at the first
 * absent one and throws NullPointerException naming it. Otherwise it builds a binding whose final
 * public fields give callers direct access to each view.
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
import com.bellenor.view.widgets.CurrencyTextView;

public final class BonusHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type with id bottom_line satisfies the lookup; the same holds
   * for cycle and topLine.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final CurrencyTextView collected;

  @NonNull
  public final View cycle;

  @NonNull
  public final TextView partner;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final View topLine;

  /**
   * Reached only from bind, once all seven lookups have returned non-null views.
   */
  private BonusHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull CurrencyTextView collected, @NonNull View cycle, @NonNull TextView partner,
      @NonNull TextView status, @NonNull TextView time, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.collected = collected;
    this.cycle = cycle;
    this.partner = partner;
    this.status = status;
    this.time = time;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.bonus_history_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. A missing time view, the sixth, is
    // reported as time, and top_line is never searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.collected;
      // A view with id collected that is not a CurrencyTextView fails this assignment with
      // ClassCastException.
      CurrencyTextView collected = ViewBindings.findChildViewById(rootView, id);
      if (collected == null) {
        break missingId;
      }

      id = R.id.cycle;
      View cycle = ViewBindings.findChildViewById(rootView, id);
      if (cycle == null) {
        break missingId;
      }

      id = R.id.partner;
      TextView partner = ViewBindings.findChildViewById(rootView, id);
      if (partner == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new BonusHistoryItemBinding((LinearLayout) rootView, bottomLine, collected, cycle,
          partner, status, time, topLine);
    }
    // The full resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
