/*
 * Wraps the activity_campaign_prizes layout, a RelativeLayout root holding one RecyclerView, in a
 * holder with typed fields. inflate builds the tree and passes its root to bind, which finds the
 * RecyclerView by R.id.recycler_view. It reports a missing view by its resource name, and
 * otherwise returns a holder whose contentRootView is the root itself.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignPrizesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCampaignPrizesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_campaign_prizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignPrizesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of the wrong type fails with
      // ClassCastException even when recycler_view exists.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      id = R.id.recycler_view;
      // The lookup searches only below the root, which is why the root itself is cast rather than
      // looked up.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCampaignPrizesBinding((RelativeLayout) rootView, rootView_, recyclerView);
    }
    // Reached only when recycler_view is missing, so the reported name ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
