/*
 * Wraps the activity_campaign_invitees layout, a RelativeLayout root holding a ListView, as a
 * holder with typed fields. inflate builds the tree and passes its root to bind, which finds the
 * list by the platform ID android.R.id.list and builds the holder. contentRootView and the private
 * root are the same object.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignInviteesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final ListView list;

  private ActivityCampaignInviteesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignInviteesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignInviteesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; addView then attaches it, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_campaign_invitees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignInviteesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast fails with ClassCastException before the lookup if the root is not a
      // RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      // This is the platform list ID rather than an app ID, so if it is missing the name reported
      // below reads android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Passes the same root twice, once as the private root and once as contentRootView.
      return new ActivityCampaignInviteesBinding((RelativeLayout) rootView, rootView_, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
