/*
 * Binds the activity_common_web layout to a single web view field. inflate creates the tree and
 * hands its root to bind. bind finds the one required child by id and casts the root to
 * LinearLayout.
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

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.VideoEnabledWebView;

import unnamed.DispatchCallbacks;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoEnabledWebView webView;

  private ActivityCommonWebBinding(@NonNull LinearLayout rootView,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // With only one lookup, no labeled block is needed. The id is kept in a local so the failure
    // message can name it.
    int id = R.id.web_view;
    VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }

    // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
    return new ActivityCommonWebBinding((LinearLayout) rootView, webView);
  }
}
