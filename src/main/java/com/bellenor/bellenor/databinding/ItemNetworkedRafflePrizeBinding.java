/*
 * Binds item_networked_raffle_prize, a FrameLayout root with a play button image and a prize
 * image. inflate creates the views, and bind fetches button_play and then prize_image under the
 * root. bind casts the root to FrameLayout only once both views exist. The first of the two that
 * cannot be found is reported by resource name, so button_play is named when both are absent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemNetworkedRafflePrizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView buttonPlay;

  @NonNull
  public final AppCompatImageView prizeImage;

  private ItemNetworkedRafflePrizeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView buttonPlay, @NonNull AppCompatImageView prizeImage) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.prizeImage = prizeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkedRafflePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkedRafflePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_networked_raffle_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkedRafflePrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_play;
      AppCompatImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.prize_image;
      AppCompatImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      // Both child lookups have succeeded by this point, so the only failure left here is a root
      // that is not a FrameLayout.
      return new ItemNetworkedRafflePrizeBinding((FrameLayout) rootView, buttonPlay, prizeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
