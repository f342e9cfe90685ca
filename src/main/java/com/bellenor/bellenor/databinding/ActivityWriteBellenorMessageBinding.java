/*
 * Binds the views of the activity_write_bellenor_message layout to typed fields. Callers get an
 * instance from an inflate overload, which inflates the layout and passes its root to bind. They
 * can also call bind directly on a root inflated elsewhere. bind resolves each required child by
 * ID, wraps the bellenor child in its own binding, and only then calls the private constructor.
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
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Holds the views of activity_write_bellenor_message. contentRootView is the root itself, and bellenor
 * is kept as its own nested binding.
 */
public final class ActivityWriteBellenorMessageBinding implements ViewBinding {
  /**
   * The same object as contentRootView. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText messageEditor;

  @NonNull
  public final BellenorInternalChatItemViewBinding bellenor;

  private ActivityWriteBellenorMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText messageEditor,
      @NonNull BellenorInternalChatItemViewBinding bellenor) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.messageEditor = messageEditor;
    this.bellenor = bellenor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteBellenorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteBellenorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters.
    // When attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_write_bellenor_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteBellenorMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run message_editor, then bellenor. A break leaves id at the first one missing, and that
    // resource name is reported.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any ID is checked.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.message_editor;
      TextInputEditText messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      id = R.id.bellenor;
      View bellenor = ViewBindings.findChildViewById(rootView, id);
      if (bellenor == null) {
        break missingId;
      }
      // The nested binding is built only after the bellenor view has been found, so it never
      // receives null here.
      BellenorInternalChatItemViewBinding bellenorBinding = BellenorInternalChatItemViewBinding.bind(bellenor);

      return new ActivityWriteBellenorMessageBinding((RelativeLayout) rootView, contentRootView,
          messageEditor, bellenorBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
