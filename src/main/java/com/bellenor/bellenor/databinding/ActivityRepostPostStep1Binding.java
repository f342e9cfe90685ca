/*
 * Binds the first report-post step's LinearLayout to its two PreferenceView rows, report_to_admin
 * and report_to_bellenor. Both inflate overloads build the tree from
 * R.layout.activity_repost_post_step1 and go through bind, which returns a binding only when both
 * rows are found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityRepostPostStep1Binding implements ViewBinding {
  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final PreferenceView reportToAdmin;

  @NonNull
  public final PreferenceView reportToBellenor;

  private ActivityRepostPostStep1Binding(@NonNull LinearLayout rootView,
      @NonNull PreferenceView reportToAdmin, @NonNull PreferenceView reportToBellenor) {
    this.rootView = rootView;
    this.reportToAdmin = reportToAdmin;
    this.reportToBellenor = reportToBellenor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepostPostStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepostPostStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the layout is inflated with attach set to false and the view is added afterwards,
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repost_post_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepostPostStep1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, admin then bellenor; if report_to_admin is missing, the break happens
    // with id still set to it, so the second row is never searched.
    missingId: {
      id = R.id.report_to_admin;
      PreferenceView reportToAdmin = ViewBindings.findChildViewById(rootView, id);
      if (reportToAdmin == null) {
        break missingId;
      }

      id = R.id.report_to_bellenor;
      PreferenceView reportToBellenor = ViewBindings.findChildViewById(rootView, id);
      if (reportToBellenor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which getRoot then returns with
      // that type.
      return new ActivityRepostPostStep1Binding((LinearLayout) rootView, reportToAdmin,
          reportToBellenor);
    }
    // The failing ID is converted to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
