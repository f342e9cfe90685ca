/*
 * Binds the activity_intro layout, rooted in a FrameLayout, to a LinearLayout of dots and a
 * ViewPager from the androidx.viewpager library. The inflate overloads create the tree and pass it
 * to bind. bind resolves both children by id before building the binding through its private
 * constructor.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final ViewPager viewpager;

  private ActivityIntroBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dotsContainer,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.dotsContainer = dotsContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching happens through parent.addView only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.dots_container;
      // findChildViewById looks only below the root and returns null when no child carries the id,
      // which sends control to the failure path.
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The FrameLayout cast holds only if the inflated or supplied root view is a FrameLayout.
      return new ActivityIntroBinding((FrameLayout) rootView, dotsContainer, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
