/*
 * Binds the view_campaign_splash_avatar layout by inflating it directly into a required parent and
 * then searching that parent for the emoji TextView and the image view. Because the views are
 * added to parent, parent becomes the root that getRoot returns. If either view is absent, bind
 * passes the missing ID's resource name to DispatchCallbacks instead of building the holder.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.DispatchCallbacks;

public final class ViewCampaignSplashAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final CircleImageView image;

  private ViewCampaignSplashAvatarBinding(@NonNull View rootView, @NonNull TextView emoji,
      @NonNull CircleImageView image) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a layout on top of the given view group.
   *
   * @param parent The view group on which to inflate the layout.
   */
  @NonNull
  public static ViewCampaignSplashAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    }
    // The inflated views join parent as children, which is why bind runs on parent and not on a
    // separate root.
    inflater.inflate(R.layout.view_campaign_splash_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCampaignSplashAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emoji is checked before image, so if both are absent the message names emoji.
      id = R.id.emoji;
      TextView emoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ViewCampaignSplashAvatarBinding(rootView, emoji, image);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
