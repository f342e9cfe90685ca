/*
 * Holds typed references to the activity_bonus_join_group_campaign layout: a LinearLayout root
 * with a next button, a description, a CircleImageView image and a title. inflate builds the view
 * tree and passes its root to bind. bind verifies each child by id in field order and returns an
 * instance only when all are present. A missing child ends bind with a NullPointerException that
 * names the first absent id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

public final class ActivityBonusJoinGroupCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final TextView description;

  /**
   * Typed as the app's CircleImageView, so the layout must declare that class or a subclass under
   * this id.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView title;

  private ActivityBonusJoinGroupCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull TextView description,
      @NonNull CircleImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusJoinGroupCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusJoinGroupCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout root itself; attaching is then done
    // manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bonus_join_group_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusJoinGroupCampaignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is button_next, description, image, title. With image and title both absent, only
      // image is reported.
      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      // The match is cast to CircleImageView; a plain ImageView with this id would throw
      // ClassCastException here.
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded, so no field is ever null.
      return new ActivityBonusJoinGroupCampaignBinding((LinearLayout) rootView, buttonNext,
          description, image, title);
    }
    // getResourceName gives a package:id/entry name for the id that failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
