/*
 * Inflates or wraps the item_message_general_text layout and exposes its one text view as a typed
 * field. Both inflate overloads end in bind, which looks up that child by ID, casts the root to
 * LinearLayout and builds the binding. If the child is missing, the resource name of its ID goes
 * into the failure message.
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

public final class ItemMessageGeneralTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageGeneralText;

  private ItemMessageGeneralTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageGeneralText) {
    this.rootView = rootView;
    this.messageGeneralText = messageGeneralText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGeneralTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGeneralTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it. Attaching is left to the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_general_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGeneralTextBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and reaching the error
    // path with id still set.
    missingId: {
      id = R.id.message_general_text;
      TextView messageGeneralText = ViewBindings.findChildViewById(rootView, id);
      if (messageGeneralText == null) {
        break missingId;
      }

      return new ItemMessageGeneralTextBinding((LinearLayout) rootView, messageGeneralText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
