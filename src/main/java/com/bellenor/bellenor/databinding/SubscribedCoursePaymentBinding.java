/*
 * Binds the subscribed_course_payment layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up the arrow icon and three text views under that root.
 * bind stores them with the ConstraintLayout root in one object whose fields are all final. bind
 * can also be called directly on a view tree inflated elsewhere, and because the constructor is
 * private it is the only way to obtain an instance.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class SubscribedCoursePaymentBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private SubscribedCoursePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView paymentStatus, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.paymentStatus = paymentStatus;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedCoursePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedCoursePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, while attaching is
    // left to the next step; attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.subscribed_course_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedCoursePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order: arrow_icon, payment_status, title, value. With both title and
    // value absent, the block is left at title, so the message names only title.
    missingId: {
      id = R.id.arrow_icon;
      // findChildViewById searches every descendant of the root, not only its direct children.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast fails with a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new SubscribedCoursePaymentBinding((ConstraintLayout) rootView, arrowIcon,
          paymentStatus, title, value);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing title
    // yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
