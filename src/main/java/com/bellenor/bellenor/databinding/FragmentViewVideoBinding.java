/*
 * Binds the fragment_view_video layout, whose ConstraintLayout root holds three required children:
 * an OverlayImageView, a media3 PlayerView and a ProgressBar. inflate builds the tree and
 * delegates to bind. bind resolves the children in the order image, player, progress bar and stops
 * at the first one it cannot find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.OverlayImageView;

import unnamed.DispatchCallbacks;

public final class FragmentViewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlayImageView image;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after all three lookups return non-null views.
   */
  private FragmentViewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlayImageView image, @NonNull PlayerView player,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.image = image;
    this.player = player;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params. The addView below attaches the root on request, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewVideoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the view that was not found, so the message
    // below names exactly that view.
    missingId: {
      id = R.id.image;
      OverlayImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout.
      return new FragmentViewVideoBinding((ConstraintLayout) rootView, image, player, progressBar);
    }
    // For example, with no progress bar in the tree, id is R.id.progress_bar and the message ends
    // with its resource name.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
