/*
 * Wraps the activity_select_bank_account layout: a LinearLayout root with a RecyclerView, an error
 * TextView and a ProgressBar below it. bind finds those three in that order, then builds the
 * instance. The first one missing causes a NullPointerException naming its ID. Both inflate
 * overloads finish in bind, so callers get either a complete instance or an exception.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

/**
 * A view binding class for the {@code activity_select_bank_account} layout resource file.
 */
public final class ActivitySelectBankAccountBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankCards;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySelectBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bankCards, @NonNull TextView errorView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bankCards = bankCards;
    this.errorView = errorView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBankAccountBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout only in the return statement. A root of another type
    // therefore passes all three lookups before failing with ClassCastException.
    int id;
    missingId: {
      id = R.id.bank_cards;
      RecyclerView bankCards = ViewBindings.findChildViewById(rootView, id);
      if (bankCards == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Reached only after bank_cards and error_view were found. If progress_bar alone is missing,
      // it is the ID named in the exception.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivitySelectBankAccountBinding((LinearLayout) rootView, bankCards, errorView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySelectBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
