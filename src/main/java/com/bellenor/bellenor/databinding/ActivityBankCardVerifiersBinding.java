/*
 * Holds typed references to the views of the activity_bank_card_verifiers layout, a LinearLayout
 * root with a RecyclerView and a ProgressBar. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by id and only then calls the private constructor, so
 * every instance has all fields non-null.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivityBankCardVerifiersBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankCardVerifiers;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityBankCardVerifiersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bankCardVerifiers, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bankCardVerifiers = bankCardVerifiers;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardVerifiersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardVerifiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and the root is added by hand below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_bank_card_verifiers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardVerifiersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bank_card_verifiers;
      RecyclerView bankCardVerifiers = ViewBindings.findChildViewById(rootView, id);
      if (bankCardVerifiers == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type fails
      // here with ClassCastException.
      return new ActivityBankCardVerifiersBinding((LinearLayout) rootView, bankCardVerifiers,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
