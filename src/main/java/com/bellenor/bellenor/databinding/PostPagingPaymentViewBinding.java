/*
 * Binds the post_paging_payment_view layout, whose root is a PostPagingPaymentView, to typed
 * references for its eleven child views. Both inflate overloads inflate the layout and hand the
 * new root to bind. Callers that already hold an inflated view call bind directly. bind looks up
 * each child by ID in a fixed order and builds the binding only once all of them are found. The
 * first ID that fails to resolve is turned into its resource name for the error message.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PostPagingPaymentView;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.DispatchCallbacks;

public final class PostPagingPaymentViewBinding implements ViewBinding {
  @NonNull
  private final PostPagingPaymentView rootView;

  @NonNull
  public final AppCompatTextView acceptedCount;

  @NonNull
  public final LinearLayout collectionStatsContainer;

  /**
   * Kept as a plain View, so bind accepts whatever view type sits under this ID without narrowing
   * it.
   */
  @NonNull
  public final View collectionStatsDivider;

  @NonNull
  public final AppCompatTextView declinedCount;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView postDue;

  @NonNull
  public final TextView postGroup;

  @NonNull
  public final TextView postStatus;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final AppCompatTextView unansweredCount;

  @NonNull
  public final TextView uncollectedAmount;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already passed a null check.
   */
  private PostPagingPaymentViewBinding(@NonNull PostPagingPaymentView rootView,
      @NonNull AppCompatTextView acceptedCount, @NonNull LinearLayout collectionStatsContainer,
      @NonNull View collectionStatsDivider, @NonNull AppCompatTextView declinedCount,
      @NonNull RoundedImageView image, @NonNull TextView postDue, @NonNull TextView postGroup,
      @NonNull TextView postStatus, @NonNull TextView postTitle,
      @NonNull AppCompatTextView unansweredCount, @NonNull TextView uncollectedAmount) {
    this.rootView = rootView;
    this.acceptedCount = acceptedCount;
    this.collectionStatsContainer = collectionStatsContainer;
    this.collectionStatsDivider = collectionStatsDivider;
    this.declinedCount = declinedCount;
    this.image = image;
    this.postDue = postDue;
    this.postGroup = postGroup;
    this.postStatus = postStatus;
    this.postTitle = postTitle;
    this.unansweredCount = unansweredCount;
    this.uncollectedAmount = uncollectedAmount;
  }

  @Override
  @NonNull
  public PostPagingPaymentView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPagingPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPagingPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params from it, but
    // attachToRoot is false so the returned view is the inflated root rather than the parent.
    // Attaching is done by addView below instead. With attachToParent true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.post_paging_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPagingPaymentViewBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so an early break leaves it naming the
    // first missing view. For example, if declined_count is absent, the three lookups before it
    // succeeded and id equals R.id.declined_count.
    int id;
    missingId: {
      id = R.id.accepted_count;
      AppCompatTextView acceptedCount = ViewBindings.findChildViewById(rootView, id);
      if (acceptedCount == null) {
        break missingId;
      }

      id = R.id.collection_stats_container;
      LinearLayout collectionStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectionStatsContainer == null) {
        break missingId;
      }

      id = R.id.collection_stats_divider;
      View collectionStatsDivider = ViewBindings.findChildViewById(rootView, id);
      if (collectionStatsDivider == null) {
        break missingId;
      }

      id = R.id.declined_count;
      AppCompatTextView declinedCount = ViewBindings.findChildViewById(rootView, id);
      if (declinedCount == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.post_due;
      TextView postDue = ViewBindings.findChildViewById(rootView, id);
      if (postDue == null) {
        break missingId;
      }

      id = R.id.post_group;
      TextView postGroup = ViewBindings.findChildViewById(rootView, id);
      if (postGroup == null) {
        break missingId;
      }

      id = R.id.post_status;
      TextView postStatus = ViewBindings.findChildViewById(rootView, id);
      if (postStatus == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.unanswered_count;
      AppCompatTextView unansweredCount = ViewBindings.findChildViewById(rootView, id);
      if (unansweredCount == null) {
        break missingId;
      }

      id = R.id.uncollected_amount;
      TextView uncollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (uncollectedAmount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast throws ClassCastException if
      // the layout root is not a PostPagingPaymentView.
      return new PostPagingPaymentViewBinding((PostPagingPaymentView) rootView, acceptedCount,
          collectionStatsContainer, collectionStatsDivider, declinedCount, image, postDue,
          postGroup, postStatus, postTitle, unansweredCount, uncollectedAmount);
    }
    // getResourceName yields the package:type/entry form, for example ending in id/accepted_count.
    // This is appended to the message handed to DispatchCallbacks.throwNullPointer, and the null
    // return is reached only if that call returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
