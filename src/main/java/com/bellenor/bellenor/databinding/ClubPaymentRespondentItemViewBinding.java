/*
 * Binds club_payment_respondent_item_view. bind finds the subtitle and title text views under a
 * ClubPaymentRespondentItemView root and stores them. Both inflate overloads create the tree and
 * then call bind, so callers holding a binding reach the two texts without further lookups.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ClubPaymentRespondentItemView;

import unnamed.DispatchCallbacks;

public final class ClubPaymentRespondentItemViewBinding implements ViewBinding {
  @NonNull
  private final ClubPaymentRespondentItemView rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ClubPaymentRespondentItemViewBinding(@NonNull ClubPaymentRespondentItemView rootView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ClubPaymentRespondentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubPaymentRespondentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubPaymentRespondentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the view is added to parent here, so parent
    // must not be null then.
    View root = inflater.inflate(R.layout.club_payment_respondent_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubPaymentRespondentItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      // subtitle is checked before title, so a layout missing both reports subtitle.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. The cast throws ClassCastException if the root has
      // another type.
      return new ClubPaymentRespondentItemViewBinding((ClubPaymentRespondentItemView) rootView,
          subtitle, title);
    }
    // getResourceName turns the missing id into a package:type/name string for the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
