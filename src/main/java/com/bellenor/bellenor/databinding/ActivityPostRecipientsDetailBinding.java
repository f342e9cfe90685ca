/*
 * Gives typed access to the views of the activity_post_recipients_detail layout: the app bar, tab
 * layout and view pager. Both inflate overloads end in bind, which looks up each required child in
 * a fixed order. It builds the binding only when all of them are found, and otherwise reports the
 * first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/** {@link ViewBinding Binding} class for {@code activity_post_recipients_detail.xml}. */
public final class ActivityPostRecipientsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityContent;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPostRecipientsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityContent, @NonNull AppBarLayout appBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostRecipientsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostRecipientsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which is what bind needs; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_post_recipients_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostRecipientsDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so on failure it names the first missing
    // view; e.g. with app_bar found but tab_layout absent, the message names tab_layout.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // activityContent is the root view itself rather than a child, so it is cast from rootView
      // instead of searched for; both fields hold the same object.
      LinearLayout activityContent = (LinearLayout) rootView;

      return new ActivityPostRecipientsDetailBinding((LinearLayout) rootView, activityContent,
          appBar, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
