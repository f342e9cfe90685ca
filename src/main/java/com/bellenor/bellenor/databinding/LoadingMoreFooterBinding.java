/*
 * Binds a footer layout made of a FrameLayout root that holds one required LinearLayout child,
 * loadingMoreContent. inflate builds the tree and hands it to bind, which checks for that child
 * and wraps both views.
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

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class LoadingMoreFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingMoreContent;

  private LoadingMoreFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadingMoreContent) {
    this.rootView = rootView;
    this.loadingMoreContent = loadingMoreContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument form called with no parent and no attachment.
   */
  @NonNull
  public static LoadingMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.loading_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so the missing-id path can only name loading_more_content.
      id = R.id.loading_more_content;
      LinearLayout loadingMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LoadingMoreFooterBinding((FrameLayout) rootView, loadingMoreContent);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
