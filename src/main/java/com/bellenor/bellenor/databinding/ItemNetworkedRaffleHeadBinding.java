/*
 * Binds item_networked_raffle_head, a CardView root that contains an InlineAlertView for the promo
 * code note. inflate builds the tree and hands it to bind. bind finds promo_code_note_view under
 * the root, casts the root to CardView and returns the holder. If the note view is missing, its
 * resource name is reported through DispatchCallbacks.throwNullPointer instead.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.InlineAlertView;

import unnamed.DispatchCallbacks;

public final class ItemNetworkedRaffleHeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final InlineAlertView promoCodeNoteView;

  private ItemNetworkedRaffleHeadBinding(@NonNull CardView rootView,
      @NonNull InlineAlertView promoCodeNoteView) {
    this.rootView = rootView;
    this.promoCodeNoteView = promoCodeNoteView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkedRaffleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkedRaffleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens in the next step and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_networked_raffle_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkedRaffleHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promo_code_note_view;
      InlineAlertView promoCodeNoteView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeNoteView == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast.
      return new ItemNetworkedRaffleHeadBinding((CardView) rootView, promoCodeNoteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
