/*
 * Binds the share-info screen, whose ScrollView root holds two required buttons, share and skip.
 * inflate creates the layout, and bind returns the typed holder or throws, naming the absent
 * button.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivityShareInfoWithEcbBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, so callers can use scrolling methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnSkip;

  private ActivityShareInfoWithEcbBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnShare, @NonNull MaterialButton btnSkip) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareInfoWithEcbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off. The result is a detached tree that the caller
    // must add to a container or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareInfoWithEcbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_info_with_ecb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareInfoWithEcbBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // btn_share is checked before btn_skip. When a break happens, id holds the button whose
      // lookup just returned null.
      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ScrollView. A different root type throws
      // ClassCastException even when both buttons were found.
      return new ActivityShareInfoWithEcbBinding((ScrollView) rootView, btnShare, btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
