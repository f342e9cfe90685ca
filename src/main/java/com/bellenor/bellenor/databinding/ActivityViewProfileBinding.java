/*
 * Builds a typed holder for the activity_view_profile layout, with a ScrollView found below the
 * root. Its RelativeLayout root is exposed twice, through getRoot and as contentRootView. The
 * inflate overloads produce the view tree and delegate to bind, which performs the single lookup.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityViewProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final ScrollView scrollView;

  private ActivityViewProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so here parent is used only for layout parameters.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never trigger the
      // missing-view error.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityViewProfileBinding((RelativeLayout) rootView, contentRootView, scrollView);
    }
    // Only R.id.scroll_view can be missing here, so the message always names that ID. If
    // DispatchCallbacks.throwNullPointer returns, null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
