/*
 * Binds the report-chat screen's layout to typed view references. inflate builds
 * R.layout.activity_report_chat and hands the root to bind, which looks up the app bar, two header
 * TextViews and five TextRadioView options in a fixed order. bind calls the private constructor
 * only when all of them are found; otherwise it stops at the first absent one and reports that ID
 * by name. The root view also serves as contentRootView, so both fields hold the same
 * RelativeLayout.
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

import com.google.android.material.appbar.AppBarLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.TextRadioView;

import unnamed.DispatchCallbacks;

public final class ActivityReportChatBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as contentRootView because
   * bind passes rootView for both.
   */
  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextRadioView harassment;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextRadioView illicitSales;

  @NonNull
  public final TextRadioView imposter;

  @NonNull
  public final TextRadioView inappropriate;

  @NonNull
  public final TextRadioView other;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * never null.
   */
  private ActivityReportChatBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout contentRootView, @NonNull TextRadioView harassment,
      @NonNull TextView headerDescription, @NonNull TextView headerTitle,
      @NonNull TextRadioView illicitSales, @NonNull TextRadioView imposter,
      @NonNull TextRadioView inappropriate, @NonNull TextRadioView other) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentRootView = contentRootView;
    this.harassment = harassment;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.illicitSales = illicitSales;
    this.imposter = imposter;
    this.inappropriate = inappropriate;
    this.other = other;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the parent, when given, only supplies layout
    // parameters; the explicit addView below does the attaching and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportChatBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed; for
    // example, if app_bar, harassment and header_description are found but header_title is not,
    // the message names header_title.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is used as contentRootView, so the cast
      // requires the layout's root to be a RelativeLayout.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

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

      id = R.id.imposter;
      TextRadioView imposter = ViewBindings.findChildViewById(rootView, id);
      if (imposter == null) {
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

      return new ActivityReportChatBinding((RelativeLayout) rootView, appBar, contentRootView,
          harassment, headerDescription, headerTitle, illicitSales, imposter, inappropriate,
          other);
    }
    // getResourceName turns the int ID into its readable resource name for the message; the return
    // null below only satisfies the compiler, which needs a return on this path.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
