/*
 * Binds group_get_started_page, whose root is a GroupGetStartedPageView, and exposes two text
 * buttons, a title, a description, an options container and an included divider. inflate builds
 * the tree and hands it to bind. bind resolves the six children in order and throws with the
 * resource name of the first missing id. The divider is kept as an HbarBinding rather than as a
 * plain view.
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
import com.bellenor.view.widgets.GroupGetStartedPageView;

/**
 * Every field is final and set once through the private constructor, which only bind calls.
 */
public final class GroupGetStartedPageBinding implements ViewBinding {
  @NonNull
  private final GroupGetStartedPageView rootView;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView description;

  /**
   * Only the container is bound; nothing inside it gets a field of its own.
   */
  @NonNull
  public final LinearLayout options;

  @NonNull
  public final HbarBinding optionsDivider;

  @NonNull
  public final TextView title;

  private GroupGetStartedPageBinding(@NonNull GroupGetStartedPageView rootView,
      @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView description,
      @NonNull LinearLayout options, @NonNull HbarBinding optionsDivider, @NonNull TextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.description = description;
    this.options = options;
    this.optionsDivider = optionsDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public GroupGetStartedPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupGetStartedPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation borrows the parent's layout params without attaching the root. addView attaches it
   * afterwards on request, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static GroupGetStartedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_get_started_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupGetStartedPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button1;
      TextView button1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options_divider;
      View optionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionsDivider == null) {
        break missingId;
      }
      // The divider's subtree is bound before title is looked up, so an exception from
      // HbarBinding.bind reaches the caller first.
      HbarBinding binding_optionsDivider = HbarBinding.bind(optionsDivider);

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a GroupGetStartedPageView; a different root type throws
      // ClassCastException here.
      return new GroupGetStartedPageBinding((GroupGetStartedPageView) rootView, button1, button2,
          description, options, binding_optionsDivider, title);
    }
    // id still holds the failed lookup, for example R.id.options_divider when the included divider
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
