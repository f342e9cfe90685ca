/*
 * Exposes the twelve required views of the activity_promotion_message layout, whose root is a
 * FrameLayout, as public final fields set once in the private constructor. Instances come only
 * from bind, reached directly or through either inflate overload. bind searches the tree for each
 * id in declaration order and constructs the binding only after all twelve are found. A single
 * missing view stops the search and produces an error naming that view's resource id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.VideoEnabledWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.DispatchCallbacks;

/** {@link ViewBinding Binding} class for {@code activity_promotion_message.xml}. */
public final class ActivityPromotionMessageBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is not one of the twelve looked-up children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoEnabledWebView body;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout fullscreen;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout scrollHeader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private ActivityPromotionMessageBinding(@NonNull FrameLayout rootView,
      @NonNull VideoEnabledWebView body, @NonNull LinearLayout buttons,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout fullscreen,
      @NonNull CircleImageView logo, @NonNull TextView name, @NonNull LinearLayout scrollHeader,
      @NonNull NestedScrollView scrollView, @NonNull TextView subject, @NonNull TextView subtitle,
      @NonNull TextView time, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.buttons = buttons;
    this.coordinator = coordinator;
    this.fullscreen = fullscreen;
    this.logo = logo;
    this.name = name;
    this.scrollHeader = scrollHeader;
    this.scrollView = scrollView;
    this.subject = subject;
    this.subtitle = subtitle;
    this.time = time;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotion_message, parent, false);
    // When this is true, parent must not be null; the view is added after inflating so that bind
    // still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionMessageBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is read after the labeled block only when some
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both body and toolbar were absent the error would name
      // body, the first one checked.
      id = R.id.body;
      // findChildViewById searches the children of rootView, so these ids are expected below the
      // root, not on it.
      VideoEnabledWebView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      FrameLayout fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scroll_header;
      LinearLayout scrollHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollHeader == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after all lookups have already passed.
      return new ActivityPromotionMessageBinding((FrameLayout) rootView, body, buttons, coordinator, fullscreen, logo, name, scrollHeader, scrollView, subject, subtitle, time, toolbar);
    }
    // Reached only via break; getResourceName gives a readable package:id/entry name for the
    // message handed to DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
