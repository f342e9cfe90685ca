/*
 * Binds the media_selector_view layout, which is inflated straight into a caller-supplied parent,
 * and exposes its grid and progress bar.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class MediaSelectorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GridView grid;

  @NonNull
  public final ProgressBar progress;

  private MediaSelectorViewBinding(@NonNull View rootView, @NonNull GridView grid,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.grid = grid;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument inflate exists: the layout is always attached to parent, so a null
   * parent is rejected up front.
   */
  @NonNull
  public static MediaSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and parent itself is then bound rather than a separate
    // inflated root, so getRoot returns the caller's own ViewGroup.
    inflater.inflate(R.layout.media_selector_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaSelectorViewBinding bind(@NonNull View rootView) {
    int id;
    // Looks up grid, then progress; the first one not found stops the lookup, and its ID is
    // reported in the exception.
    missingId: {
      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new MediaSelectorViewBinding(rootView, grid, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
