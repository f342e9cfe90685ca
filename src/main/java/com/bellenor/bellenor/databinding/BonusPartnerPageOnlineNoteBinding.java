/*
 * Wraps the bonus_partner_page_online_note layout, whose root LinearLayout has no bound child
 * views. The binding therefore exposes only the root. The inflate overloads inflate the layout,
 * optionally add it to a parent, and delegate to bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

public final class BonusPartnerPageOnlineNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BonusPartnerPageOnlineNoteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPartnerPageOnlineNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPartnerPageOnlineNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the note layout itself. A parent is needed only when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.bonus_partner_page_online_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPartnerPageOnlineNoteBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only validation. A null root is rejected here,
    // because casting null would otherwise succeed and store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BonusPartnerPageOnlineNoteBinding((LinearLayout) rootView);
  }
}
