/*
 * Binds one lineup row, a LinearLayout holding a formation icon and a name label. The inflate
 * overloads create the row and pass it to bind. bind resolves the icon, then the name, and keeps
 * both in a new instance. If either view is absent, the message passed to DispatchCallbacks names
 * the first one missing.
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

/**
 * Binding for one bellenor_detail_lineup_item row: a LinearLayout root with a formation icon and a
 * name.
 */
public final class BellenorDetailLineupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconFormation;

  @NonNull
  public final TextView name;

  private BellenorDetailLineupItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconFormation, @NonNull TextView name) {
    this.rootView = rootView;
    this.iconFormation = iconFormation;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorDetailLineupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row's root layout attributes from XML are ignored and the row is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorDetailLineupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false regardless of the flag, then attaches with addView only
    // when asked; a null parent with a true flag cannot reach a successful addView.
    View root = inflater.inflate(R.layout.bellenor_detail_lineup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorDetailLineupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it identifies the missing view:
      // icon_formation if the icon is absent, otherwise name.
      id = R.id.icon_formation;
      AppCompatImageView iconFormation = ViewBindings.findChildViewById(rootView, id);
      if (iconFormation == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires rootView to be this row's LinearLayout root.
      return new BellenorDetailLineupItemBinding((LinearLayout) rootView, iconFormation, name);
    }
    // Resolves the failing ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
