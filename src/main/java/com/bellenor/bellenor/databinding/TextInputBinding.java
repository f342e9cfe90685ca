/*
 * Binds the text_input layout. inflate builds the view tree under a RelativeLayout root, and bind
 * collects from it the click overlay, the Material TextInputEditText and its TextInputLayout. bind
 * resolves them in that order and stops at the first id it cannot find, reporting it through
 * DispatchCallbacks. Otherwise it returns one object holding all three views plus the root.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any widget-specific call on it needs a cast by the caller.
   */
  @NonNull
  public final View clickOverlay;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private TextInputBinding(@NonNull RelativeLayout rootView, @NonNull View clickOverlay,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.clickOverlay = clickOverlay;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root suitable layout parameters;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is click_overlay, edit_text, text_input_layout; if the overlay and the layout are
    // both missing, the message names only click_overlay.
    missingId: {
      id = R.id.click_overlay;
      // findChildViewById finds a view at any depth below the root, not only among its direct
      // children.
      View clickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast requires the layout's root to be a
      // RelativeLayout.
      return new TextInputBinding((RelativeLayout) rootView, clickOverlay, editText,
          textInputLayout);
    }
    // The numeric id is turned into its package:id/name resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
