/*
 * Binds the bonus_partner_page_widget layout, exposing its body, button, image and title views
 * together with the root LinearLayout. It is used both on its own, through inflate, and as the
 * nested partnerWidget of BonusPartnerPageHeaderBinding, which passes a subtree directly to bind.
 * bind looks up four ids in order and builds the binding only when all four are found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class BonusPartnerPageWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partnerWidgetBody;

  /**
   * Declared as a TextView, so through this field callers get TextView and View methods for the
   * widget's button.
   */
  @NonNull
  public final TextView partnerWidgetButton;

  @NonNull
  public final ImageView partnerWidgetImage;

  @NonNull
  public final TextView partnerWidgetTitle;

  private BonusPartnerPageWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView partnerWidgetBody, @NonNull TextView partnerWidgetButton,
      @NonNull ImageView partnerWidgetImage, @NonNull TextView partnerWidgetTitle) {
    this.rootView = rootView;
    this.partnerWidgetBody = partnerWidgetBody;
    this.partnerWidgetButton = partnerWidgetButton;
    this.partnerWidgetImage = partnerWidgetImage;
    this.partnerWidgetTitle = partnerWidgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPartnerPageWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPartnerPageWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent separately, so the returned binding's root is the widget layout.
    // A null parent fails at addView when attachToParent is true.
    View root = inflater.inflate(R.layout.bonus_partner_page_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPartnerPageWidgetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The order is body, button, image, title, and the first missing id ends the lookups. For
    // example, if button and title are both absent, the error names partner_widget_button.
    missingId: {
      id = R.id.partner_widget_body;
      TextView partnerWidgetBody = ViewBindings.findChildViewById(rootView, id);
      if (partnerWidgetBody == null) {
        break missingId;
      }

      id = R.id.partner_widget_button;
      TextView partnerWidgetButton = ViewBindings.findChildViewById(rootView, id);
      if (partnerWidgetButton == null) {
        break missingId;
      }

      id = R.id.partner_widget_image;
      ImageView partnerWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerWidgetImage == null) {
        break missingId;
      }

      id = R.id.partner_widget_title;
      TextView partnerWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerWidgetTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. When this binding is nested, that root is the
      // partner_widget view found by the header's bind.
      return new BonusPartnerPageWidgetBinding((LinearLayout) rootView, partnerWidgetBody,
          partnerWidgetButton, partnerWidgetImage, partnerWidgetTitle);
    }
    // The resource name of the failed id is added to the message. When this bind is called from
    // the header binding, this exception passes straight out through the header's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
