/*
 * Wraps bonus_enable_cashback_list_item, exposing its root LinearLayout, a MaterialButton and a
 * TextView. inflate builds the view tree from the layout and hands it to bind. bind looks each
 * child up by id and throws if any is absent, so every returned binding has both children set.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class BonusEnableCashbackListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonEnable;

  @NonNull
  public final TextView groupName;

  private BonusEnableCashbackListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonEnable, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.buttonEnable = buttonEnable;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusEnableCashbackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusEnableCashbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_enable_cashback_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusEnableCashbackListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, button_enable then group_name; id is reassigned before each, so after
    // a break it names the first missing view and the later one is never checked.
    missingId: {
      id = R.id.button_enable;
      MaterialButton buttonEnable = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnable == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given a view inflated from another layout.
      return new BonusEnableCashbackListItemBinding((LinearLayout) rootView, buttonEnable,
          groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
