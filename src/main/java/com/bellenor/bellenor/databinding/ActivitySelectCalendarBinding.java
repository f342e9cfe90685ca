/*
 * Binds the activity_select_calendar layout, whose root is a RelativeLayout, to five typed fields:
 * the root again as contentRootView, two MaterialButtons, a LinearLayout container and a ListView.
 * The inflate methods create the view and hand it to bind, which resolves the four child ids in
 * turn and throws, naming the first one that is absent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivitySelectCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, taken from the root itself in bind rather than found by
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final MaterialButton grantAccessButton;

  @NonNull
  public final LinearLayout grantAccessContainer;

  @NonNull
  public final ListView list;

  @NonNull
  public final MaterialButton skipButton;

  private ActivitySelectCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull MaterialButton grantAccessButton,
      @NonNull LinearLayout grantAccessContainer, @NonNull ListView list,
      @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.grantAccessButton = grantAccessButton;
    this.grantAccessContainer = grantAccessContainer;
    this.list = list;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand below so that bind gets the layout root, not the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root serves as contentRootView without any search, so this runs before the first
      // lookup; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.grant_access_button;
      MaterialButton grantAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (grantAccessButton == null) {
        break missingId;
      }

      id = R.id.grant_access_container;
      LinearLayout grantAccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (grantAccessContainer == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R, so the ListView must carry
      // that framework id in the layout.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ActivitySelectCalendarBinding((RelativeLayout) rootView, contentRootView,
          grantAccessButton, grantAccessContainer, list, skipButton);
    }
    // id still holds the last value assigned before the break, which is the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
