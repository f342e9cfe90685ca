/*
 * Wraps the item_bellenor_page_lineup_label layout, a LinearLayout root with one TextView child
 * found by the id label_new. Both inflate methods build the view tree and hand its root to bind,
 * which can also be called on a view inflated elsewhere. bind either returns a binding holding
 * both views or passes a message naming the missing id to DispatchCallbacks.throwNullPointer.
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

/**
 * Binds layout item_bellenor_page_lineup_label. An instance exists only once label_new is found, so
 * labelNew is never null.
 */
@SuppressWarnings("all")
public final class ItemBellenorPageLineupLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelNew;

  /**
   * Private, so bind is the only place in this class that builds a binding, and it calls this only
   * after the lookup has succeeded.
   */
  private ItemBellenorPageLineupLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelNew) {
    this.rootView = rootView;
    this.labelNew = labelNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellenorPageLineupLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellenorPageLineupLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.item_bellenor_page_lineup_label, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBellenorPageLineupLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before the lookup so that, after the break, it still holds the id that was
      // not found.
      id = R.id.label_new;
      TextView labelNew = ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout, and any other root type
      // throws ClassCastException here.
      return new ItemBellenorPageLineupLabelBinding((LinearLayout) rootView, labelNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
