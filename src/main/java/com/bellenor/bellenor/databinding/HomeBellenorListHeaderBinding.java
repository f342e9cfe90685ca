/*
 * Binds the home_bellenor_list_header layout, a LinearLayout with a promotion banner card, its
 * image, title, description, button row and dismiss icon, plus an included unanswered section.
 * inflate creates the views and calls bind. bind finds each child by id in a fixed order and wraps
 * the included section in its own UnhandledItemViewBinding. It builds the binding only when every
 * lookup succeeds. The first id not found stops the search, and bind reports that id by resource
 * name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.DispatchCallbacks;

public final class HomeBellenorListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView promotionBanner;

  @NonNull
  public final LinearLayout promotionBannerButtons;

  @NonNull
  public final TextView promotionBannerDescription;

  @NonNull
  public final AppCompatImageView promotionBannerDismiss;

  @NonNull
  public final RoundedImageView promotionBannerImage;

  @NonNull
  public final TextView promotionBannerTitle;

  /**
   * A nested binding for the included unanswered view rather than a plain View, so that view's own
   * children are reached through this field.
   */
  @NonNull
  public final UnhandledItemViewBinding unanswered;

  private HomeBellenorListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView promotionBanner, @NonNull LinearLayout promotionBannerButtons,
      @NonNull TextView promotionBannerDescription,
      @NonNull AppCompatImageView promotionBannerDismiss,
      @NonNull RoundedImageView promotionBannerImage, @NonNull TextView promotionBannerTitle,
      @NonNull UnhandledItemViewBinding unanswered) {
    this.rootView = rootView;
    this.promotionBanner = promotionBanner;
    this.promotionBannerButtons = promotionBannerButtons;
    this.promotionBannerDescription = promotionBannerDescription;
    this.promotionBannerDismiss = promotionBannerDismiss;
    this.promotionBannerImage = promotionBannerImage;
    this.promotionBannerTitle = promotionBannerTitle;
    this.unanswered = unanswered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBellenorListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBellenorListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added by hand below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_bellenor_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBellenorListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before it searches, so a break out of the labelled block leaves id
    // holding the id that was not found; with the banner and buttons present but no description,
    // id ends as R.id.promotion_banner_description.
    missingId: {
      id = R.id.promotion_banner;
      CardView promotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionBanner == null) {
        break missingId;
      }

      id = R.id.promotion_banner_buttons;
      LinearLayout promotionBannerButtons = ViewBindings.findChildViewById(rootView, id);
      if (promotionBannerButtons == null) {
        break missingId;
      }

      id = R.id.promotion_banner_description;
      TextView promotionBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionBannerDescription == null) {
        break missingId;
      }

      id = R.id.promotion_banner_dismiss;
      AppCompatImageView promotionBannerDismiss = ViewBindings.findChildViewById(rootView, id);
      if (promotionBannerDismiss == null) {
        break missingId;
      }

      id = R.id.promotion_banner_image;
      RoundedImageView promotionBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionBannerImage == null) {
        break missingId;
      }

      id = R.id.promotion_banner_title;
      TextView promotionBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionBannerTitle == null) {
        break missingId;
      }

      id = R.id.unanswered;
      View unanswered = ViewBindings.findChildViewById(rootView, id);
      if (unanswered == null) {
        break missingId;
      }
      // The found view goes through UnhandledItemViewBinding.bind, so the header holds a typed
      // binding for the include instead of the bare view.
      UnhandledItemViewBinding binding_unanswered = UnhandledItemViewBinding.bind(unanswered);

      return new HomeBellenorListHeaderBinding((LinearLayout) rootView, promotionBanner,
          promotionBannerButtons, promotionBannerDescription, promotionBannerDismiss,
          promotionBannerImage, promotionBannerTitle, binding_unanswered);
    }
    // Reached only through a break: getResourceName turns the int id into its full resource name
    // for the message given to DispatchCallbacks.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
