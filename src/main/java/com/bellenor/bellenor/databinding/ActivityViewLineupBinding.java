/*
 * Builds a typed holder for the activity_view_lineup layout: a LinearLayout root holding an
 * included toolbar and a ViewPager2. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each required child in turn and fails on the first one absent, naming it in
 * the message.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityViewLineupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BellenorToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityViewLineupBinding(@NonNull LinearLayout rootView,
      @NonNull BellenorToolbarBinding toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewLineupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path. id is assigned
    // before every search, so the message names the first missing view.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so the found view is wrapped by
      // BellenorToolbarBinding.bind rather than stored directly.
      BellenorToolbarBinding binding_toolbar = BellenorToolbarBinding.bind(toolbar);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityViewLineupBinding((LinearLayout) rootView, binding_toolbar, viewpager);
    }
    // For example, a layout lacking the pager yields a message ending in the resource name of
    // R.id.viewpager, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
