/*
 * Binds the group wizard layout, whose four page containers each get their own
 * GroupWizardPageBinding. bind finds page0 through page3 by id in order and binds each page as
 * soon as it is found. The nested bind for an earlier page therefore runs before any later page is
 * looked up. A page missing from the layout stops the walk, and its resource name goes into the
 * message for DispatchCallbacks.throwNullPointer. Otherwise the root, cast to GroupWizardView, and
 * the four page bindings form the result.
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
import com.bellenor.view.widgets.GroupWizardView;

import unnamed.DispatchCallbacks;

public final class GroupWizardViewBinding implements ViewBinding {
  @NonNull
  private final GroupWizardView rootView;

  @NonNull
  public final GroupWizardPageBinding page0;

  @NonNull
  public final GroupWizardPageBinding page1;

  @NonNull
  public final GroupWizardPageBinding page2;

  @NonNull
  public final GroupWizardPageBinding page3;

  private GroupWizardViewBinding(@NonNull GroupWizardView rootView,
      @NonNull GroupWizardPageBinding page0, @NonNull GroupWizardPageBinding page1,
      @NonNull GroupWizardPageBinding page2, @NonNull GroupWizardPageBinding page3) {
    this.rootView = rootView;
    this.page0 = page0;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
  }

  @Override
  @NonNull
  public GroupWizardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupWizardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupWizardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so adding to the parent happens only below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.group_wizard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupWizardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id tracks the page being looked for. If page0 and page1 resolve but page2 is absent, the
    // message names page2 and page3 is never checked.
    missingId: {
      id = R.id.page0;
      View page0 = ViewBindings.findChildViewById(rootView, id);
      if (page0 == null) {
        break missingId;
      }
      // The found container becomes the root of a nested binding, so its own required children are
      // checked by that class, not here.
      GroupWizardPageBinding binding_page0 = GroupWizardPageBinding.bind(page0);

      id = R.id.page1;
      View page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }
      GroupWizardPageBinding binding_page1 = GroupWizardPageBinding.bind(page1);

      id = R.id.page2;
      View page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }
      GroupWizardPageBinding binding_page2 = GroupWizardPageBinding.bind(page2);

      id = R.id.page3;
      View page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
        break missingId;
      }
      GroupWizardPageBinding binding_page3 = GroupWizardPageBinding.bind(page3);

      // The cast needs the inflated root to be a GroupWizardView.
      return new GroupWizardViewBinding((GroupWizardView) rootView, binding_page0, binding_page1,
          binding_page2, binding_page3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
