/*
 * Binds a tip box layout whose FrameLayout root is also exposed as tipsView. Inside it are a close
 * icon and a content text. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds the two children by id, then takes the root as tipsView, and throws with the
 * first missing child's name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class NotificationTipBoxInMainTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentText;

  /**
   * The same object as rootView. Both come from the same cast in bind.
   */
  @NonNull
  public final FrameLayout tipsView;

  private NotificationTipBoxInMainTabBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView contentText, @NonNull FrameLayout tipsView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTipBoxInMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTipBoxInMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.notification_tip_box_in_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTipBoxInMainTabBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // close_icon is looked up before content_text, so the first null lookup decides the error.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a FrameLayout but
      // has both children fails here with ClassCastException, not the missing-view message.
      FrameLayout tipsView = (FrameLayout) rootView;

      return new NotificationTipBoxInMainTabBinding((FrameLayout) rootView, closeIcon, contentText,
          tipsView);
    }
    // Only the two lookups can break out, so id is close_icon or content_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
