/*
 * Binds the home_tab_group layout, whose root is a HomeTabView with one TextView, tab_text.
 * inflate builds the view and passes it to bind, which looks the text up and, if it is absent,
 * reports its resource name through DispatchCallbacks.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.HomeTabView;

import unnamed.DispatchCallbacks;

public final class HomeTabGroupBinding implements ViewBinding {
  @NonNull
  private final HomeTabView rootView;

  @NonNull
  public final TextView tabText;

  private HomeTabGroupBinding(@NonNull HomeTabView rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public HomeTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; when attachToParent is true the view is added below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_tab_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing tab_text is reported before a
      // wrong root type could raise ClassCastException.
      return new HomeTabGroupBinding((HomeTabView) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
