/*
 * Binds the bonus_partner_page_shortcut_item layout and exposes its shortcut-name TextView next to
 * the root LinearLayout. inflate creates the view tree and passes it to bind. bind finds the
 * TextView by id and returns the binding, or throws when the view is absent.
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

public final class BonusPartnerPageShortcutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shortcutName;

  private BonusPartnerPageShortcutItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shortcutName) {
    this.rootView = rootView;
    this.shortcutName = shortcutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPartnerPageShortcutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPartnerPageShortcutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation returns the item's root instead of the parent. When attachToParent
    // is true, parent cannot be null.
    View root = inflater.inflate(R.layout.bonus_partner_page_shortcut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPartnerPageShortcutItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A missing shortcut_name breaks out here, and control falls to the shared error path with id
    // still set to that resource.
    missingId: {
      id = R.id.shortcut_name;
      TextView shortcutName = ViewBindings.findChildViewById(rootView, id);
      if (shortcutName == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new BonusPartnerPageShortcutItemBinding((LinearLayout) rootView, shortcutName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
