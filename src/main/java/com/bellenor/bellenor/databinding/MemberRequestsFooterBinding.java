/*
 * Holds typed references to the member_requests_footer layout, a LinearLayout root with a divider
 * view and a title label. Both inflate paths go through bind, which checks footer_divider before
 * title and stops at the first one missing.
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

import unnamed.DispatchCallbacks;

public final class MemberRequestsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView title;

  private MemberRequestsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull View footerDivider, @NonNull TextView title) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRequestsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRequestsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_requests_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRequestsFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_divider;
      // The divider is typed as plain View, so any view class placed under footer_divider binds
      // here without a cast failure.
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MemberRequestsFooterBinding((LinearLayout) rootView, footerDivider, title);
    }
    // On the error path id holds whichever of the two IDs failed, and its resource name is joined
    // to the fixed prefix, giving for example Missing required view with ID: package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
