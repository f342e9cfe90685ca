/*
 * Wraps the subscribed course detail footer layout, binding its sixteen required children:
 * contact, payment method, cancel and history sections. Either inflate overload passes the
 * inflated root to bind. Bind looks up each child by id in alphabetical order and stops at the
 * first one that is missing. It reports that id instead of building a binding. Only a fully
 * resolved set reaches the private constructor, so every public field of a returned instance is
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class SubscribedCourseDetailFooterBinding implements ViewBinding {
  /**
   * The object returned by getRoot; each of the sixteen public views is a descendant found beneath
   * it by id in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelSubscriptionNote;

  @NonNull
  public final LinearLayout cancelView;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ConstraintLayout contactPersonView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TextView methodName;

  @NonNull
  public final TextView methodSummary;

  @NonNull
  public final TextView name;

  /**
   * Typed as MaterialButton, so the element with this id must be a MaterialButton or subclass; the
   * generic lookup in bind takes its type from the assignment target, and any other type fails
   * with a ClassCastException.
   */
  @NonNull
  public final MaterialButton paymentDetailCancelSubscription;

  @NonNull
  public final LinearLayout paymentDetailSubscriptionHistory;

  @NonNull
  public final ConstraintLayout paymentMethod;

  @NonNull
  public final ImageView paymentMethodIcon;

  @NonNull
  public final LinearLayout paymentMethodView;

  @NonNull
  public final TextView personLabel;

  @NonNull
  public final TextView phone;

  /**
   * Private, so instances come only from bind, which supplies every argument after its null check;
   * parameters follow the same alphabetical order as the fields and the lookups.
   */
  private SubscribedCourseDetailFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelSubscriptionNote, @NonNull LinearLayout cancelView,
      @NonNull TextView clubName, @NonNull ConstraintLayout contactPersonView,
      @NonNull TextView email, @NonNull TextView historyTitle, @NonNull TextView methodName,
      @NonNull TextView methodSummary, @NonNull TextView name,
      @NonNull MaterialButton paymentDetailCancelSubscription,
      @NonNull LinearLayout paymentDetailSubscriptionHistory,
      @NonNull ConstraintLayout paymentMethod, @NonNull ImageView paymentMethodIcon,
      @NonNull LinearLayout paymentMethodView, @NonNull TextView personLabel,
      @NonNull TextView phone) {
    this.rootView = rootView;
    this.cancelSubscriptionNote = cancelSubscriptionNote;
    this.cancelView = cancelView;
    this.clubName = clubName;
    this.contactPersonView = contactPersonView;
    this.email = email;
    this.historyTitle = historyTitle;
    this.methodName = methodName;
    this.methodSummary = methodSummary;
    this.name = name;
    this.paymentDetailCancelSubscription = paymentDetailCancelSubscription;
    this.paymentDetailSubscriptionHistory = paymentDetailSubscriptionHistory;
    this.paymentMethod = paymentMethod;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodView = paymentMethodView;
    this.personLabel = personLabel;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedCourseDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedCourseDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching is done separately below, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.subscribed_course_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedCourseDetailFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Sixteen lookups run in the order below, and the first null wins; for example, if both email
    // and phone are absent, the message names email, because the email check comes first and
    // breaks out.
    missingId: {
      id = R.id.cancel_subscription_note;
      TextView cancelSubscriptionNote = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionNote == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      LinearLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.contact_person_view;
      ConstraintLayout contactPersonView = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonView == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.method_name;
      TextView methodName = ViewBindings.findChildViewById(rootView, id);
      if (methodName == null) {
        break missingId;
      }

      id = R.id.method_summary;
      TextView methodSummary = ViewBindings.findChildViewById(rootView, id);
      if (methodSummary == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payment_detail_cancel_subscription;
      // Same generic lookup as the others; the MaterialButton type here is what the returned view
      // is cast to.
      MaterialButton paymentDetailCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailCancelSubscription == null) {
        break missingId;
      }

      id = R.id.payment_detail_subscription_history;
      LinearLayout paymentDetailSubscriptionHistory = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailSubscriptionHistory == null) {
        break missingId;
      }

      id = R.id.payment_method;
      ConstraintLayout paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_method_icon;
      ImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_view;
      LinearLayout paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = R.id.person_label;
      TextView personLabel = ViewBindings.findChildViewById(rootView, id);
      if (personLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Argument order must match the constructor; many neighbours share the TextView type, so a
      // swap would still compile but would bind views to the wrong fields.
      return new SubscribedCourseDetailFooterBinding((LinearLayout) rootView,
          cancelSubscriptionNote, cancelView, clubName, contactPersonView, email, historyTitle,
          methodName, methodSummary, name, paymentDetailCancelSubscription,
          paymentDetailSubscriptionHistory, paymentMethod, paymentMethodIcon, paymentMethodView,
          personLabel, phone);
    }
    // id still holds the id whose lookup failed, so the message names exactly one missing view.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    return null;
  }
}
