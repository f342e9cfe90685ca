/*
 * Binds the activity_campaign_remove_participants layout. Its RelativeLayout root is exposed
 * twice, through getRoot and as contentRootView, alongside a TextView under android.R.id.empty, a
 * RecyclerView and a ProgressBar. inflate builds the layout and passes the root to bind. bind
 * checks the three children in a fixed order and builds the binding only when all are found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignRemoveParticipantsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because the root carries this id and child lookups
   * never match the root itself.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  private ActivityCampaignRemoveParticipantsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextView empty,
      @NonNull RecyclerView list, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.empty = empty;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignRemoveParticipantsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignRemoveParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent's layout parameters. Attaching happens below when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_campaign_remove_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignRemoveParticipantsBinding bind(@NonNull View rootView) {
    // The root is cast before the lookups, so a root of the wrong type throws ClassCastException
    // before any missing child is reported. The same reference is cast again when the binding is
    // built.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Both android.R.id.empty and android.R.id.list are platform ids, so the layout must use
      // @android:id names for them; progress comes from the app's R class.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityCampaignRemoveParticipantsBinding((RelativeLayout) rootView,
          contentRootView, empty, list, progress);
    }
    // The message names the first id that failed. For example, with empty present and list
    // missing, it names list whether or not progress exists.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
