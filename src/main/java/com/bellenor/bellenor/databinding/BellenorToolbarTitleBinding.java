/*
 * Binds the bellenor_toolbar_title layout: a LinearLayout root holding a subtitle TextView and a
 * title TextView. bind looks up the subtitle first, then the title, and builds the binding only if
 * both are found. Otherwise it reports the resource name of the first one missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/** View binding for R.layout.bellenor_toolbar_title. */
public final class BellenorToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind once both text views were found, so neither field is ever null.
   */
  private BellenorToolbarTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the LinearLayout root, not the parent, because attaching is done
    // separately; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bellenor_toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorToolbarTitleBinding bind(@NonNull View rootView) {
    // Records the ID being searched so the error path after the labelled block can name it.
    int id;
    missingId: {
      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of another type throws ClassCastException.
      return new BellenorToolbarTitleBinding((LinearLayout) rootView, toolbarSubtitle, toolbarTitle);
    }
    // Example: a tree with toolbar_subtitle but no toolbar_title breaks at the second check with
    // id equal to R.id.toolbar_title, so the message names toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
