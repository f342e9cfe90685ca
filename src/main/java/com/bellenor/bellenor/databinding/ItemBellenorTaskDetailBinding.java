/*
 * Wraps item_bellenor_task_detail, a LinearLayout root with three TextViews and one ImageView
 * found by id. The inflate methods create the tree and pass its root to bind. bind looks up
 * confirm_by, guardian_for, menu and name in that order, and on the first one it cannot find it
 * sends the missing id's resource name to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binds item_bellenor_task_detail. All four child fields are set only after every lookup succeeds.
 */
@SuppressWarnings("all")
public final class ItemBellenorTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmBy;

  @NonNull
  public final TextView guardianFor;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView name;

  /**
   * Private, so every instance comes from bind and holds the exact view objects bind found.
   */
  private ItemBellenorTaskDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmBy,
      @NonNull TextView guardianFor, @NonNull ImageView menu, @NonNull TextView name) {
    this.rootView = rootView;
    this.confirmBy = confirmBy;
    this.guardianFor = guardianFor;
    this.menu = menu;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellenorTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater generates no LayoutParams for the root, so the root's
    // layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellenorTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root, and attaching is done below so
    // that inflate returns the root itself and not the parent.
    View root = inflater.inflate(R.layout.item_bellenor_task_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBellenorTaskDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, which is what the error path reads after
      // a break.
      id = R.id.confirm_by;
      TextView confirmBy = ViewBindings.findChildViewById(rootView, id);
      if (confirmBy == null) {
        break missingId;
      }

      id = R.id.guardian_for;
      TextView guardianFor = ViewBindings.findChildViewById(rootView, id);
      if (guardianFor == null) {
        break missingId;
      }

      // This child is looked up as an ImageView, unlike the three TextViews around it.
      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. For example, if guardian_for is absent, the
      // break happens with id set to R.id.guardian_for, and menu and name are never searched.
      return new ItemBellenorTaskDetailBinding((LinearLayout) rootView, confirmBy, guardianFor, menu,
          name);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
