/*
 * Binds the campaign_prizes_header layout, whose root is a LinearLayout, to typed fields for a
 * ProgressBar and two TextViews. The two inflate methods share one path: inflate, optionally add
 * to a parent, then bind. bind resolves every child before it builds the object, so a binding is
 * made only when all three IDs are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CampaignPrizesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private CampaignPrizesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignPrizesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated view is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignPrizesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that adding happens only through the explicit addView below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.campaign_prizes_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignPrizesHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order progress_loading, tv_desc, tv_title. The first that comes back
    // null breaks out with its ID still in id.
    missingId: {
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new CampaignPrizesHeaderBinding((LinearLayout) rootView, progressLoading, tvDesc,
          tvTitle);
    }
    // Turns the failing numeric ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
