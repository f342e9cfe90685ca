/*
 * Binds the campaigns_new_empty_state layout, whose root is a CardView, to typed fields for its
 * two text views and two image views. Both inflate overloads inflate the layout unattached, add it
 * to the parent only on request, and pass the root to bind. A root inflated elsewhere can also be
 * passed to bind directly. bind resolves the four children by id in a fixed order and builds the
 * binding only when all of them are found; otherwise it reports the first id it could not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CampaignsNewEmptyStateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to CardView, so a layout root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView campaignsEmptyStateDescription;

  @NonNull
  public final AppCompatImageView campaignsEmptyStateInfo;

  @NonNull
  public final TextView campaignsEmptyStateTitle;

  @NonNull
  public final AppCompatImageView campaignsEmptyStateVideoImage;

  private CampaignsNewEmptyStateBinding(@NonNull CardView rootView,
      @NonNull TextView campaignsEmptyStateDescription,
      @NonNull AppCompatImageView campaignsEmptyStateInfo,
      @NonNull TextView campaignsEmptyStateTitle,
      @NonNull AppCompatImageView campaignsEmptyStateVideoImage) {
    this.rootView = rootView;
    this.campaignsEmptyStateDescription = campaignsEmptyStateDescription;
    this.campaignsEmptyStateInfo = campaignsEmptyStateInfo;
    this.campaignsEmptyStateTitle = campaignsEmptyStateTitle;
    this.campaignsEmptyStateVideoImage = campaignsEmptyStateVideoImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsNewEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsNewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent; when a parent is given it only supplies layout parameters.
    View root = inflater.inflate(R.layout.campaigns_new_empty_state, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsNewEmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can report the missing view.
    int id;
    missingId: {
      id = R.id.campaigns_empty_state_description;
      // findChildViewById returns null when no view below rootView has the id; the generic result
      // is assigned to the declared type, so a view of another class fails with a
      // ClassCastException rather than a null.
      TextView campaignsEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_info;
      AppCompatImageView campaignsEmptyStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateInfo == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_title;
      TextView campaignsEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.campaigns_empty_state_video_image;
      AppCompatImageView campaignsEmptyStateVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignsEmptyStateVideoImage == null) {
        break missingId;
      }

      return new CampaignsNewEmptyStateBinding((CardView) rootView, campaignsEmptyStateDescription,
          campaignsEmptyStateInfo, campaignsEmptyStateTitle, campaignsEmptyStateVideoImage);
    }
    // Reached only through a break, with id holding the first lookup that returned null; for
    // example, if only the title is absent, the description and info lookups succeed and the
    // message names campaigns_empty_state_title.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
