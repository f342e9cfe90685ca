/*
 * Binds a layout whose entire content is a single HorizontalLabeledTextView, so the binding holds
 * only that root and exposes it through getRoot, with no child lookups. inflate creates the view
 * detached and optionally adds it to a parent before binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.HorizontalLabeledTextView;

import unnamed.DispatchCallbacks;

public final class CampaignPageSalesTextBinding implements ViewBinding {
  @NonNull
  private final HorizontalLabeledTextView rootView;

  private CampaignPageSalesTextBinding(@NonNull HorizontalLabeledTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalLabeledTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignPageSalesTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignPageSalesTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the HorizontalLabeledTextView itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.campaign_page_sales_text, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignPageSalesTextBinding bind(@NonNull View rootView) {
    // A null rootView is reported through DispatchCallbacks.throwNullPointer and yields null. Any other view
    // that is not a HorizontalLabeledTextView fails the cast below.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    } else {
      // No child IDs are checked, so the only failure cases are a null or wrongly typed root.
      return new CampaignPageSalesTextBinding((HorizontalLabeledTextView)rootView);
    }
  }
}
