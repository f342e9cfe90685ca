/*
 * Binds the list section layout, whose root is itself the only bound view. Unlike bindings that
 * search children, bind does no id lookup: it casts the given view to TextView and stores it
 * twice, as the root and as bellenorListSection.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * bellenor_list_section is a single TextView, so the root and bellenorListSection are the same object.
 */
public final class BellenorListSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView bellenorListSection;

  private BellenorListSectionBinding(@NonNull TextView rootView, @NonNull TextView bellenorListSection) {
    this.rootView = rootView;
    this.bellenorListSection = bellenorListSection;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bellenor_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorListSectionBinding bind(@NonNull View rootView) {
    // With no child ids to search, a null view is the only failure this method reports. The
    // message is the parameter name rather than a resource name.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Throws ClassCastException when the root is not a TextView. The same reference is passed for
    // both constructor arguments below.
    TextView bellenorListSection = (TextView) rootView;

    return new BellenorListSectionBinding((TextView) rootView, bellenorListSection);
  }
}
