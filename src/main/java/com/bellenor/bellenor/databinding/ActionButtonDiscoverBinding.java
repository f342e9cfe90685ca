/*
 * Turns the action_button_discover layout into a binding object: inflate builds the view tree and
 * hands its root to bind, which finds the btn_discover text view under that root and stores both.
 * Callers then reach the text view through btnDiscover and the FrameLayout root through getRoot.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActionButtonDiscoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnDiscover;

  private ActionButtonDiscoverBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnDiscover) {
    this.rootView = rootView;
    this.btnDiscover = btnDiscover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, while parent still
    // supplies layout params; a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.action_button_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_discover;
      AppCompatTextView btnDiscover = ViewBindings.findChildViewById(rootView, id);
      // On a miss, id still holds R.id.btn_discover, so the error below names that resource.
      if (btnDiscover == null) {
        break missingId;
      }

      return new ActionButtonDiscoverBinding((FrameLayout) rootView, btnDiscover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
