/*
 * Holds the views of the activity_verify_bank_cards layout: a RelativeLayout root with a
 * LinearLayout named emptyVerifyCards, a ProgressBar, a RecyclerView and a toolbar. inflate builds
 * the tree and passes its root to bind, which finds the four children in order and fails with a
 * NullPointerException naming the first missing one. The toolbar is kept as a nested
 * BellenorToolbarBinding, so its inner views are reached through that binding rather than through
 * fields here.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivityVerifyBankCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyVerifyCards;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding object, not a View; its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final BellenorToolbarBinding toolbar;

  private ActivityVerifyBankCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyVerifyCards, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull BellenorToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyVerifyCards = emptyVerifyCards;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBankCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_bank_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBankCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_verify_cards;
      LinearLayout emptyVerifyCards = ViewBindings.findChildViewById(rootView, id);
      if (emptyVerifyCards == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here. Its inner views are
      // resolved by BellenorToolbarBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind is not caught here, so it leaves this bind as
      // it is rather than going through the missing-id path below.
      BellenorToolbarBinding binding_toolbar = BellenorToolbarBinding.bind(toolbar);

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // lookup has already passed.
      return new ActivityVerifyBankCardsBinding((RelativeLayout) rootView, emptyVerifyCards,
          progress, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
