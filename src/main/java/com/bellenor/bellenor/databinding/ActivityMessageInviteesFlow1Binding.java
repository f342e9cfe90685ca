/*
 * Binds the invitee-messaging choice layout under a RelativeLayout root. It holds two option rows,
 * each with its own RadioView, plus the TextView emptyView. The same root is also exposed as
 * contentRootView. inflate builds the tree and hands the root to bind, which finds the five
 * children by id and builds the binding only if each one is present.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivityMessageInviteesFlow1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioView checkGroupMessage;

  @NonNull
  public final RadioView checkSeparateMessage;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout optionGroupMessage;

  @NonNull
  public final LinearLayout optionSeparateMessage;

  /**
   * bind passes the same object as both rootView and contentRootView; all other arguments are the
   * children it found.
   */
  private ActivityMessageInviteesFlow1Binding(@NonNull RelativeLayout rootView,
      @NonNull RadioView checkGroupMessage, @NonNull RadioView checkSeparateMessage,
      @NonNull RelativeLayout contentRootView, @NonNull TextView emptyView,
      @NonNull LinearLayout optionGroupMessage, @NonNull LinearLayout optionSeparateMessage) {
    this.rootView = rootView;
    this.checkGroupMessage = checkGroupMessage;
    this.checkSeparateMessage = checkSeparateMessage;
    this.contentRootView = contentRootView;
    this.emptyView = emptyView;
    this.optionGroupMessage = optionGroupMessage;
    this.optionSeparateMessage = optionSeparateMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageInviteesFlow1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent shapes the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageInviteesFlow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a null parent together with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_message_invitees_flow_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageInviteesFlow1Binding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the child that was missing.
    int id;
    missingId: {
      id = R.id.check_group_message;
      RadioView checkGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkGroupMessage == null) {
        break missingId;
      }

      id = R.id.check_separate_message;
      RadioView checkSeparateMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkSeparateMessage == null) {
        break missingId;
      }

      // The root is cast, not looked up, and this runs after the two RadioView lookups. A root
      // that is not a RelativeLayout therefore throws ClassCastException only if both of them were
      // found.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.option_group_message;
      LinearLayout optionGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (optionGroupMessage == null) {
        break missingId;
      }

      id = R.id.option_separate_message;
      LinearLayout optionSeparateMessage = ViewBindings.findChildViewById(rootView, id);
      if (optionSeparateMessage == null) {
        break missingId;
      }

      return new ActivityMessageInviteesFlow1Binding((RelativeLayout) rootView, checkGroupMessage,
          checkSeparateMessage, contentRootView, emptyView, optionGroupMessage,
          optionSeparateMessage);
    }
    // This is reached only on a break. The name of the absent id is passed to
    // DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
