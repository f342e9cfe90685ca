/*
 * Wraps the get-started layout: a GroupGetStartedView root with three page views, each held as its
 * own page binding. Both inflate overloads end in bind, which looks the pages up in order and
 * throws on the first one missing, so an instance exists only when all three are present.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.GroupGetStartedView;

public final class GroupGetStartedViewBinding implements ViewBinding {
  @NonNull
  private final GroupGetStartedView rootView;

  @NonNull
  public final GroupGetStartedPageBinding page1;

  @NonNull
  public final GroupGetStartedPageBinding page2;

  @NonNull
  public final GroupGetStartedPageBinding page3;

  private GroupGetStartedViewBinding(@NonNull GroupGetStartedView rootView,
      @NonNull GroupGetStartedPageBinding page1, @NonNull GroupGetStartedPageBinding page2,
      @NonNull GroupGetStartedPageBinding page3) {
    this.rootView = rootView;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
  }

  @Override
  @NonNull
  public GroupGetStartedView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupGetStartedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupGetStartedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent. Attaching is done by hand below, and a true attachToParent with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.group_get_started_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupGetStartedViewBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.page1;
      View page1;
      if ((page1 = ViewBindings.findChildViewById(rootView, id)) != null) {
        // Each page is bound as a nested binding before the next page is looked up.
        GroupGetStartedPageBinding binding_page1 = GroupGetStartedPageBinding.bind(page1);
        id = R.id.page2;
        View page2;
        if ((page2 = ViewBindings.findChildViewById(rootView, id)) != null) {
          GroupGetStartedPageBinding binding_page2 = GroupGetStartedPageBinding.bind(page2);
          id = R.id.page3;
          View page3;
          if ((page3 = ViewBindings.findChildViewById(rootView, id)) != null) {
            GroupGetStartedPageBinding binding_page3 = GroupGetStartedPageBinding.bind(page3);
            return new GroupGetStartedViewBinding((GroupGetStartedView) rootView, binding_page1,
                binding_page2, binding_page3);
          }
        }
      }
      break missingId;
    }
    // Example: page1 and page2 found but page3 absent leaves id at R.id.page3, and the message
    // names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
