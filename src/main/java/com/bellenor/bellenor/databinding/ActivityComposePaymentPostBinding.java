/*
 * Ties the payment-compose layout to typed fields, so screen code can reach each widget without
 * looking it up by id. Both inflate methods build the tree from
 * R.layout.activity_compose_payment_post and pass its root to bind. bind looks up every required
 * descendant in a fixed order and stops with the first missing id's resource name; otherwise it
 * hands all the views to the private constructor. The instance then keeps these references, and
 * getRoot returns the top RelativeLayout.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AttachmentsComposeView;
import com.bellenor.view.widgets.ComposePaymentProductsView;
import com.bellenor.view.widgets.PreferenceView;

/**
 * Instances come only from bind, because the constructor is private. Each public field is final
 * and set once, so every field points into the same view tree that getRoot returns.
 */
public final class ActivityComposePaymentPostBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AttachmentsComposeView attachments;

  @NonNull
  public final LinearLayout basePrice;

  @NonNull
  public final AppCompatImageView basePriceHelp;

  @NonNull
  public final ProgressBar basePriceProgress;

  @NonNull
  public final TextView basePriceText;

  @NonNull
  public final MaterialButton buttonAddAttachment;

  @NonNull
  public final MaterialButton buttonAddProduct;

  @NonNull
  public final TextView charCountText;

  /**
   * Same object as rootView. bind casts the root itself instead of searching for it, because
   * findChildViewById looks only below the view it is given.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final TextInputEditText descriptionEditor;

  @NonNull
  public final PreferenceView dueDate;

  @NonNull
  public final PreferenceView paymentMethod;

  @NonNull
  public final PreferenceView paymentType;

  @NonNull
  public final ComposePaymentProductsView products;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText titleEditor;

  /**
   * Only stores references. Every null check has already passed in bind, which is what lets each
   * parameter carry NonNull.
   */
  private ActivityComposePaymentPostBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachmentsComposeView attachments, @NonNull LinearLayout basePrice,
      @NonNull AppCompatImageView basePriceHelp, @NonNull ProgressBar basePriceProgress,
      @NonNull TextView basePriceText, @NonNull MaterialButton buttonAddAttachment,
      @NonNull MaterialButton buttonAddProduct, @NonNull TextView charCountText,
      @NonNull RelativeLayout contentRootView, @NonNull FrameLayout descriptionContainer,
      @NonNull TextInputEditText descriptionEditor, @NonNull PreferenceView dueDate,
      @NonNull PreferenceView paymentMethod, @NonNull PreferenceView paymentType,
      @NonNull ComposePaymentProductsView products, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText titleEditor) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.basePrice = basePrice;
    this.basePriceHelp = basePriceHelp;
    this.basePriceProgress = basePriceProgress;
    this.basePriceText = basePriceText;
    this.buttonAddAttachment = buttonAddAttachment;
    this.buttonAddProduct = buttonAddProduct;
    this.charCountText = charCountText;
    this.contentRootView = contentRootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionEditor = descriptionEditor;
    this.dueDate = dueDate;
    this.paymentMethod = paymentMethod;
    this.paymentType = paymentType;
    this.products = products;
    this.scrollView = scrollView;
    this.titleEditor = titleEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityComposePaymentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityComposePaymentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to build the root's layout params and
    // returns the layout's own root. With true it would return the parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_compose_payment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, not only one from inflate, as long as it is a RelativeLayout with every
   * required id somewhere below it. If two descendants share an id, whichever findViewById reaches
   * first is bound.
   */
  @NonNull
  public static ActivityComposePaymentPostBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in this fixed order, so only the first missing id is reported. For example, with
    // both base_price and title_editor absent, the message names base_price.
    missingId: {
      id = R.id.attachments;
      AttachmentsComposeView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.base_price;
      LinearLayout basePrice = ViewBindings.findChildViewById(rootView, id);
      if (basePrice == null) {
        break missingId;
      }

      id = R.id.base_price_help;
      AppCompatImageView basePriceHelp = ViewBindings.findChildViewById(rootView, id);
      if (basePriceHelp == null) {
        break missingId;
      }

      id = R.id.base_price_progress;
      ProgressBar basePriceProgress = ViewBindings.findChildViewById(rootView, id);
      if (basePriceProgress == null) {
        break missingId;
      }

      id = R.id.base_price_text;
      TextView basePriceText = ViewBindings.findChildViewById(rootView, id);
      if (basePriceText == null) {
        break missingId;
      }

      id = R.id.button_add_attachment;
      MaterialButton buttonAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAttachment == null) {
        break missingId;
      }

      id = R.id.button_add_product;
      MaterialButton buttonAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProduct == null) {
        break missingId;
      }

      id = R.id.char_count_text;
      TextView charCountText = ViewBindings.findChildViewById(rootView, id);
      if (charCountText == null) {
        break missingId;
      }

      // Cast only after eight lookups have passed. A ViewGroup root that is not a RelativeLayout
      // therefore throws ClassCastException here, unless an earlier id was already missing.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_editor;
      TextInputEditText descriptionEditor = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditor == null) {
        break missingId;
      }

      id = R.id.due_date;
      PreferenceView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.payment_method;
      PreferenceView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_type;
      PreferenceView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.products;
      ComposePaymentProductsView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_editor;
      TextInputEditText titleEditor = ViewBindings.findChildViewById(rootView, id);
      if (titleEditor == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. Because the return leaves the method, the
      // code after the block runs only after a break.
      return new ActivityComposePaymentPostBinding((RelativeLayout) rootView, attachments,
          basePrice, basePriceHelp, basePriceProgress, basePriceText, buttonAddAttachment,
          buttonAddProduct, charCountText, contentRootView, descriptionContainer, descriptionEditor,
          dueDate, paymentMethod, paymentType, products, scrollView, titleEditor);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/title_editor instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need not declare it. A layout that lacks a
    // view fails here at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
