/*
 * Binds the views of the payment post edit layout to typed fields so callers reach them without
 * their own lookups. Callers use one of the inflate methods or bind. inflate builds the view tree
 * and hands it to bind. bind looks up seventeen views, of which sixteen are children found by ID
 * and one is the root itself. It constructs the binding only when every lookup succeeds; otherwise
 * it reports the first ID that was missing.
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
import com.bellenor.view.widgets.AttachmentsUploadView;
import com.bellenor.view.widgets.ComposePaymentProductsView;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityPaymentPostEditBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it. It is the same object stored in contentRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AttachmentsUploadView attachments;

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
   * Holds the root view itself, not a child found by ID, so it is always the same object as
   * rootView.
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
   * Private, so instances come only from bind, where each argument has already been checked
   * non-null.
   */
  private ActivityPaymentPostEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachmentsUploadView attachments, @NonNull LinearLayout basePrice,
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
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ActivityPaymentPostEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityPaymentPostEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, while still using
    // parent to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_payment_post_edit, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout root that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, because it is cast both for contentRootView
   * and for the rootView field.
   */
  @NonNull
  public static ActivityPaymentPostEditBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the return, so no binding is built with
    // a missing view.
    missingId: {
      id = R.id.attachments;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so an ID on the
      // root itself would not be found this way.
      AttachmentsUploadView attachments = ViewBindings.findChildViewById(rootView, id);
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

      // The root is taken directly rather than looked up, because the child search would skip it.
      // This step changes no id, so it cannot be the cause of a missing-view message.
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

      // products here is a ComposePaymentProductsView; the same ID name is bound to a different
      // widget type in other layouts.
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

      // The root is passed twice, once as rootView and once as contentRootView. Both casts refer
      // to the same object.
      return new ActivityPaymentPostEditBinding((RelativeLayout) rootView, attachments, basePrice,
          basePriceHelp, basePriceProgress, basePriceText, buttonAddAttachment, buttonAddProduct,
          charCountText, contentRootView, descriptionContainer, descriptionEditor, dueDate,
          paymentMethod, paymentType, products, scrollView, titleEditor);
    }
    // id holds the ID of the lookup that failed, since checks run in order and stop at the first
    // null. If title_editor is missing but all earlier views exist, the message names
    // R.id.title_editor.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the resource name of the missing ID and passes it to
    // DispatchCallbacks.throwNullPointer.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
