/*
 * Binds item_networked_raffle_foot, whose LinearLayout root holds a last-winner image and a prize
 * description text. Both inflate overloads end in bind, which looks up last_winner and then
 * prize_description under the root. The holder is built only when both views exist. Lookup order
 * decides the error: when both views are missing, only last_winner is reported.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemNetworkedRaffleFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView lastWinner;

  @NonNull
  public final AppCompatTextView prizeDescription;

  private ItemNetworkedRaffleFootBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView lastWinner, @NonNull AppCompatTextView prizeDescription) {
    this.rootView = rootView;
    this.lastWinner = lastWinner;
    this.prizeDescription = prizeDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkedRaffleFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkedRaffleFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same tree as attaching
    // directly, while still letting parent supply layout parameters; the addView call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_networked_raffle_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkedRaffleFootBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.last_winner;
      AppCompatImageView lastWinner = ViewBindings.findChildViewById(rootView, id);
      if (lastWinner == null) {
        break missingId;
      }

      id = R.id.prize_description;
      AppCompatTextView prizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (prizeDescription == null) {
        break missingId;
      }

      return new ItemNetworkedRaffleFootBinding((LinearLayout) rootView, lastWinner,
          prizeDescription);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
