/*
 * Wraps the inflated activity_bellenor_recipients_detail layout in one object whose fields point
 * at its root RelativeLayout, a progress bar, a tab bar and a ViewPager. Both inflate overloads
 * inflate the layout and pass the tree to bind. bind looks up each child by id and throws, naming
 * the resource, as soon as one is absent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RecipientsBellenorTabBar;

/**
 * Typed holder for the views of activity_bellenor_recipients_detail. Every field is set once in bind
 * and is never null afterwards.
 */
public final class ActivityBellenorRecipientsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, not a child; bind fills it from the root itself.
   */
  @NonNull
  public final RelativeLayout activityContent;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecipientsBellenorTabBar tabBar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityBellenorRecipientsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContent, @NonNull ProgressBar progressLoading,
      @NonNull RecipientsBellenorTabBar tabBar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.progressLoading = progressLoading;
    this.tabBar = tabBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityBellenorRecipientsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching happens afterwards
   * through addView. So attachToParent true needs a non-null parent, and bind sees the same tree
   * either way.
   */
  @NonNull
  public static ActivityBellenorRecipientsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bellenor_recipients_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellenorRecipientsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below and skips the return, so an
    // incomplete binding is never built.
    missingId: {
      // The root doubles as activityContent, so this cast and the one in the constructor call
      // throw ClassCastException unless the layout's root is a RelativeLayout.
      RelativeLayout activityContent = (RelativeLayout) rootView;

      id = R.id.progress_loading;
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      RecipientsBellenorTabBar tabBar = (RecipientsBellenorTabBar) ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityBellenorRecipientsDetailBinding((RelativeLayout) rootView, activityContent,
          progressLoading, tabBar, viewpager);
    }
    // id still holds the lookup that failed. For example, it is R.id.tab_bar when the tab bar is
    // absent, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
