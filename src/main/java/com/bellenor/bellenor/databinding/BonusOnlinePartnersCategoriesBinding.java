/*
 * Binds bonus_online_partners_categories, whose root is a HorizontalScrollView wrapping one
 * LinearLayout named categories. inflate builds the tree and hands it to bind. bind finds
 * categories by id and returns the binding, or throws NullPointerException naming that id when it
 * is absent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class BonusOnlinePartnersCategoriesBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout categories;

  private BonusOnlinePartnersCategoriesBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout categories) {
    this.rootView = rootView;
    this.categories = categories;
  }

  /**
   * Narrows the return type to HorizontalScrollView, so callers can use scroll methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusOnlinePartnersCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusOnlinePartnersCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the HorizontalScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.bonus_online_partners_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusOnlinePartnersCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the scroll view, so categories must be a descendant, not
      // the root itself.
      id = R.id.categories;
      LinearLayout categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a HorizontalScrollView.
      return new BonusOnlinePartnersCategoriesBinding((HorizontalScrollView) rootView, categories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
