/*
 * Binds the third report-post step: a RelativeLayout holding two header TextViews and four
 * TextRadioView options (harassment, illicit sales, inappropriate, other). inflate builds
 * R.layout.activity_repost_post_step3 and passes the root to bind. bind checks the six children in
 * a fixed order and builds the binding only when all are present. Unlike the report-chat binding,
 * it has no app bar, no imposter option and no separate content-root field.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.TextRadioView;

import unnamed.DispatchCallbacks;

public final class ActivityRepostPostStep3Binding implements ViewBinding {
  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final TextRadioView harassment;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextRadioView illicitSales;

  @NonNull
  public final TextRadioView inappropriate;

  @NonNull
  public final TextRadioView other;

  /**
   * Reached only from bind, after all six lookups have succeeded, so no field is null.
   */
  private ActivityRepostPostStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextRadioView harassment, @NonNull TextView headerDescription,
      @NonNull TextView headerTitle, @NonNull TextRadioView illicitSales,
      @NonNull TextRadioView inappropriate, @NonNull TextRadioView other) {
    this.rootView = rootView;
    this.harassment = harassment;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.illicitSales = illicitSales;
    this.inappropriate = inappropriate;
    this.other = other;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepostPostStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepostPostStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent only supplies layout
    // parameters; the explicit addView then requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_repost_post_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepostPostStep3Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup and read after the block, so a break reports the first
    // child missing in this order: harassment, header_description, header_title, illicit_sales,
    // inappropriate, other. For example, a layout lacking both inappropriate and other reports
    // only inappropriate.
    missingId: {
      id = R.id.harassment;
      TextRadioView harassment = ViewBindings.findChildViewById(rootView, id);
      if (harassment == null) {
        break missingId;
      }

      id = R.id.header_description;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.illicit_sales;
      TextRadioView illicitSales = ViewBindings.findChildViewById(rootView, id);
      if (illicitSales == null) {
        break missingId;
      }

      id = R.id.inappropriate;
      TextRadioView inappropriate = ViewBindings.findChildViewById(rootView, id);
      if (inappropriate == null) {
        break missingId;
      }

      id = R.id.other;
      TextRadioView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here rather
      // than in the lookups.
      return new ActivityRepostPostStep3Binding((RelativeLayout) rootView, harassment,
          headerDescription, headerTitle, illicitSales, inappropriate, other);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
