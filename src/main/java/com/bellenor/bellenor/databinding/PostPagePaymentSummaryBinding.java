/*
 * Holds typed references to the twenty-two child views of the payment summary layout, whose root
 * is a LinearLayout. inflate builds the layout, optionally adds it to a parent and then hands the
 * root to bind; bind can also be called directly on a view inflated elsewhere. bind checks every
 * child by id in a fixed order and fails on the first missing one, so a returned binding has every
 * field set. Several fields come as container and text pairs, such as dueDate with dueDateText and
 * onlyProducts with onlyProductsText.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;
import com.bellenor.view.widgets.CircularColorView;

import unnamed.DispatchCallbacks;

@SuppressWarnings("all")
public final class PostPagePaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this container and addPayoutAccountDetailText are found by searching from the root, not
   * from each other, so the lookup of one does not depend on where the other sits in the tree.
   */
  @NonNull
  public final LinearLayout addPayoutAccountDetail;

  @NonNull
  public final TextView addPayoutAccountDetailText;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final LinearLayout dueDate;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final LinearLayout group;

  /**
   * Because this field is typed as CircularColorView, the view with id group_color must be of that
   * class, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final CircularColorView groupColor;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView iconGroup;

  @NonNull
  public final LinearLayout onlyProducts;

  @NonNull
  public final TextView onlyProductsText;

  /**
   * The view with id payment_description must be an AutoLinkTextView, for the same reason as
   * groupColor.
   */
  @NonNull
  public final AutoLinkTextView paymentDescription;

  @NonNull
  public final TextView postSentFrom;

  @NonNull
  public final LinearLayout postSentInfo;

  @NonNull
  public final TextView postSentTime;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final AppCompatImageView priceDisclosure;

  @NonNull
  public final TextView priceNote;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subgroupNames;

  @NonNull
  public final TextView titleText;

  private PostPagePaymentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPayoutAccountDetail, @NonNull TextView addPayoutAccountDetailText,
      @NonNull LinearLayout descriptionContainer, @NonNull LinearLayout dueDate,
      @NonNull TextView dueDateText, @NonNull LinearLayout group,
      @NonNull CircularColorView groupColor, @NonNull TextView groupName,
      @NonNull LinearLayout header, @NonNull AppCompatImageView iconGroup,
      @NonNull LinearLayout onlyProducts, @NonNull TextView onlyProductsText,
      @NonNull AutoLinkTextView paymentDescription, @NonNull TextView postSentFrom,
      @NonNull LinearLayout postSentInfo, @NonNull TextView postSentTime,
      @NonNull LinearLayout price, @NonNull AppCompatImageView priceDisclosure,
      @NonNull TextView priceNote, @NonNull TextView priceText, @NonNull TextView subgroupNames,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addPayoutAccountDetail = addPayoutAccountDetail;
    this.addPayoutAccountDetailText = addPayoutAccountDetailText;
    this.descriptionContainer = descriptionContainer;
    this.dueDate = dueDate;
    this.dueDateText = dueDateText;
    this.group = group;
    this.groupColor = groupColor;
    this.groupName = groupName;
    this.header = header;
    this.iconGroup = iconGroup;
    this.onlyProducts = onlyProducts;
    this.onlyProductsText = onlyProductsText;
    this.paymentDescription = paymentDescription;
    this.postSentFrom = postSentFrom;
    this.postSentInfo = postSentInfo;
    this.postSentTime = postSentTime;
    this.price = price;
    this.priceDisclosure = priceDisclosure;
    this.priceNote = priceNote;
    this.priceText = priceText;
    this.subgroupNames = subgroupNames;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPagePaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the result is unattached and LayoutInflater drops the root's layout
    // parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPagePaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters here. Attaching separately keeps the return
    // value as the inflated root, whereas attachToRoot true would return the parent.
    View root = inflater.inflate(R.layout.post_page_payment_summary, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPagePaymentSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, and the first null result breaks out with id still
    // naming that view. Checks follow field order, so a layout missing both due_date_text and
    // title_text reports due_date_text and never looks for title_text.
    missingId: {
      id = R.id.add_payout_account_detail;
      // findChildViewById searches only under rootView; a view elsewhere in the window with a
      // matching id is not found.
      LinearLayout addPayoutAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (addPayoutAccountDetail == null) {
        break missingId;
      }

      id = R.id.add_payout_account_detail_text;
      TextView addPayoutAccountDetailText = ViewBindings.findChildViewById(rootView, id);
      if (addPayoutAccountDetailText == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.due_date;
      LinearLayout dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_color;
      CircularColorView groupColor = ViewBindings.findChildViewById(rootView, id);
      if (groupColor == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_group;
      AppCompatImageView iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.only_products;
      LinearLayout onlyProducts = ViewBindings.findChildViewById(rootView, id);
      if (onlyProducts == null) {
        break missingId;
      }

      id = R.id.only_products_text;
      TextView onlyProductsText = ViewBindings.findChildViewById(rootView, id);
      if (onlyProductsText == null) {
        break missingId;
      }

      id = R.id.payment_description;
      AutoLinkTextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.post_sent_from;
      TextView postSentFrom = ViewBindings.findChildViewById(rootView, id);
      if (postSentFrom == null) {
        break missingId;
      }

      id = R.id.post_sent_info;
      LinearLayout postSentInfo = ViewBindings.findChildViewById(rootView, id);
      if (postSentInfo == null) {
        break missingId;
      }

      id = R.id.post_sent_time;
      TextView postSentTime = ViewBindings.findChildViewById(rootView, id);
      if (postSentTime == null) {
        break missingId;
      }

      id = R.id.price;
      LinearLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_disclosure;
      AppCompatImageView priceDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (priceDisclosure == null) {
        break missingId;
      }

      id = R.id.price_note;
      TextView priceNote = ViewBindings.findChildViewById(rootView, id);
      if (priceNote == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subgroup_names;
      TextView subgroupNames = ViewBindings.findChildViewById(rootView, id);
      if (subgroupNames == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All twenty-two lookups have succeeded here. The cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new PostPagePaymentSummaryBinding((LinearLayout) rootView, addPayoutAccountDetail,
          addPayoutAccountDetailText, descriptionContainer, dueDate, dueDateText, group, groupColor,
          groupName, header, iconGroup, onlyProducts, onlyProductsText, paymentDescription,
          postSentFrom, postSentInfo, postSentTime, price, priceDisclosure, priceNote, priceText,
          subgroupNames, titleText);
    }
    // This is reached only on break; getResourceName converts the numeric id into its full
    // resource name for the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
