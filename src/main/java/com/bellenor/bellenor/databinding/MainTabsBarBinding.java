/*
 * Holds typed references to the views of the main_tabs_bar layout: a LinearLayout root, five
 * checkable tab buttons, four badge FrameLayouts and four counter TextViews. Callers either
 * inflate the layout, which hands the new root to bind, or pass an existing root straight to bind.
 * bind looks every child up by ID and builds the instance only when all are present; otherwise it
 * throws with the resource name of the first missing ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckableImageButton;

public final class MainTabsBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout groupsBadge;

  @NonNull
  public final TextView groupsBadgeCounter;

  @NonNull
  public final FrameLayout homeBadge;

  @NonNull
  public final TextView homeBadgeCounter;

  /**
   * mainTabsBar is the root itself rather than a looked-up child, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout mainTabsBar;

  @NonNull
  public final FrameLayout notificationsBadge;

  @NonNull
  public final TextView notificationsBadgeCounter;

  @NonNull
  public final CheckableImageButton tabActivities;

  @NonNull
  public final CheckableImageButton tabFundraising;

  @NonNull
  public final CheckableImageButton tabGroups;

  @NonNull
  public final CheckableImageButton tabHome;

  @NonNull
  public final CheckableImageButton tabMessages;

  @NonNull
  public final FrameLayout unansweredMessagesBadge;

  @NonNull
  public final TextView unansweredMessagesBadgeCounter;

  /**
   * Private so instances only come from bind, after each reference has been checked for null.
   */
  private MainTabsBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout groupsBadge,
      @NonNull TextView groupsBadgeCounter, @NonNull FrameLayout homeBadge,
      @NonNull TextView homeBadgeCounter, @NonNull LinearLayout mainTabsBar,
      @NonNull FrameLayout notificationsBadge, @NonNull TextView notificationsBadgeCounter,
      @NonNull CheckableImageButton tabActivities, @NonNull CheckableImageButton tabFundraising,
      @NonNull CheckableImageButton tabGroups, @NonNull CheckableImageButton tabHome,
      @NonNull CheckableImageButton tabMessages, @NonNull FrameLayout unansweredMessagesBadge,
      @NonNull TextView unansweredMessagesBadgeCounter) {
    this.rootView = rootView;
    this.groupsBadge = groupsBadge;
    this.groupsBadgeCounter = groupsBadgeCounter;
    this.homeBadge = homeBadge;
    this.homeBadgeCounter = homeBadgeCounter;
    this.mainTabsBar = mainTabsBar;
    this.notificationsBadge = notificationsBadge;
    this.notificationsBadgeCounter = notificationsBadgeCounter;
    this.tabActivities = tabActivities;
    this.tabFundraising = tabFundraising;
    this.tabGroups = tabGroups;
    this.tabHome = tabHome;
    this.tabMessages = tabMessages;
    this.unansweredMessagesBadge = unansweredMessagesBadge;
    this.unansweredMessagesBadgeCounter = unansweredMessagesBadgeCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be bound before it enters the parent; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_tabs_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBarBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup so that, after a break out of the labeled block, the
    // code below knows which view was missing.
    int id;
    // Each lookup breaks out of this block on null, so reaching the return means all thirteen
    // child views were found. Lookups run in a fixed order, so when several are missing the error
    // names the first; for example, with both home_badge and tab_home absent it reports
    // home_badge.
    missingId: {
      id = R.id.groups_badge;
      FrameLayout groupsBadge = ViewBindings.findChildViewById(rootView, id);
      if (groupsBadge == null) {
        break missingId;
      }

      id = R.id.groups_badge_counter;
      TextView groupsBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (groupsBadgeCounter == null) {
        break missingId;
      }

      id = R.id.home_badge;
      FrameLayout homeBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeBadge == null) {
        break missingId;
      }

      id = R.id.home_badge_counter;
      TextView homeBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (homeBadgeCounter == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-ID error.
      LinearLayout mainTabsBar = (LinearLayout) rootView;

      id = R.id.notifications_badge;
      FrameLayout notificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadge == null) {
        break missingId;
      }

      id = R.id.notifications_badge_counter;
      TextView notificationsBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadgeCounter == null) {
        break missingId;
      }

      id = R.id.tab_activities;
      CheckableImageButton tabActivities = ViewBindings.findChildViewById(rootView, id);
      if (tabActivities == null) {
        break missingId;
      }

      id = R.id.tab_fundraising;
      CheckableImageButton tabFundraising = ViewBindings.findChildViewById(rootView, id);
      if (tabFundraising == null) {
        break missingId;
      }

      id = R.id.tab_groups;
      CheckableImageButton tabGroups = ViewBindings.findChildViewById(rootView, id);
      if (tabGroups == null) {
        break missingId;
      }

      id = R.id.tab_home;
      CheckableImageButton tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_messages;
      CheckableImageButton tabMessages = ViewBindings.findChildViewById(rootView, id);
      if (tabMessages == null) {
        break missingId;
      }

      id = R.id.unanswered_messages_badge;
      FrameLayout unansweredMessagesBadge = ViewBindings.findChildViewById(rootView, id);
      if (unansweredMessagesBadge == null) {
        break missingId;
      }

      id = R.id.unanswered_messages_badge_counter;
      TextView unansweredMessagesBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (unansweredMessagesBadgeCounter == null) {
        break missingId;
      }

      // Only reached once every lookup above has returned a non-null view, which is what lets each
      // field carry @NonNull.
      return new MainTabsBarBinding((LinearLayout) rootView, groupsBadge, groupsBadgeCounter,
          homeBadge, homeBadgeCounter, mainTabsBar, notificationsBadge, notificationsBadgeCounter,
          tabActivities, tabFundraising, tabGroups, tabHome, tabMessages,
          unansweredMessagesBadge, unansweredMessagesBadgeCounter);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
