/*
 * Gives typed access to the views of the activity_campaign_products layout: a RelativeLayout root,
 * a RecyclerView under the platform id android.R.id.list, and a ProgressBar. inflate builds the
 * layout and passes its root to bind. bind looks up the two children and either builds the binding
 * or reports the first id it could not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressLoading;

  private ActivityCampaignProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull RecyclerView list,
      @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.list = list;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The root is added to parent only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_campaign_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignProductsBinding bind(@NonNull View rootView) {
    // The root itself is exposed as contentRootView. It is cast rather than looked up because
    // findChildViewById searches only below the root. The cast runs before any lookup, so a root
    // that is not a RelativeLayout fails before a missing child could be reported.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    missingId: {
      // android.R.id.list is the platform's id, not one from the app's R class, so the layout must
      // declare @android:id/list for this lookup to match.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      return new ActivityCampaignProductsBinding((RelativeLayout) rootView, contentRootView, list,
          progressLoading);
    }
    // id still holds the id of the lookup that broke out, so list is named when it is absent, even
    // if progress_loading is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
