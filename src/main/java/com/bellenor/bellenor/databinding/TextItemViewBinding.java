/*
 * Binds the text_item_view layout, which has four required children under a LinearLayout root: a
 * disclosure image plus info, summary and title text views. inflate builds the tree and calls
 * bind. bind looks the children up in declaration order and either returns them together in one
 * object or reports the first missing id through DispatchCallbacks.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class TextItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup result is assigned to this type, so a view of an unrelated class under the
   * disclosure id fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView disclosure;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private TextItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView disclosure, @NonNull TextView info, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.disclosure = disclosure;
    this.info = info;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters while the views are created; attaching is done
    // afterwards only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.text_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is disclosure, info, summary, title; with only title missing, three lookups
    // succeed before the block is left at title.
    missingId: {
      id = R.id.disclosure;
      AppCompatImageView disclosure = ViewBindings.findChildViewById(rootView, id);
      if (disclosure == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four views were found; the root must be a LinearLayout for this cast to hold.
      return new TextItemViewBinding((LinearLayout) rootView, disclosure, info, summary, title);
    }
    // The message uses the readable resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
