/*
 * Binds the group_signup_requests_bar layout, whose root LinearLayout is exposed twice: through
 * getRoot and as the groupSignupRequestsBar field. Only the text view beneath it is looked up. If
 * that view is absent, bind throws a NullPointerException naming its ID.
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

public final class GroupSignupRequestsBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout groupSignupRequestsBar;

  @NonNull
  public final TextView groupSignupRequestsText;

  private GroupSignupRequestsBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupSignupRequestsBar, @NonNull TextView groupSignupRequestsText) {
    this.rootView = rootView;
    this.groupSignupRequestsBar = groupSignupRequestsBar;
    this.groupSignupRequestsText = groupSignupRequestsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSignupRequestsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSignupRequestsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the LinearLayout itself is returned; it is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.group_signup_requests_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSignupRequestsBarBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even if the text view exists.
    LinearLayout groupSignupRequestsBar = (LinearLayout) rootView;

    int id;
    // A missing text view breaks to the throw below, with id naming it.
    missingId: {
      id = R.id.group_signup_requests_text;
      TextView groupSignupRequestsText = ViewBindings.findChildViewById(rootView, id);
      if (groupSignupRequestsText == null) {
        break missingId;
      }

      return new GroupSignupRequestsBarBinding((LinearLayout) rootView, groupSignupRequestsBar,
          groupSignupRequestsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
