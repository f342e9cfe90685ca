/*
 * Holds typed references to the member_field_options_picker_view layout, whose root is a
 * MemberFieldOptionsPickerView containing a RecyclerView of options. The root is exposed twice, as
 * the private rootView behind getRoot and as the public memberFieldOptionsPicker field, and both
 * point at the same object. bind looks up only the RecyclerView by ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.MemberFieldOptionsPickerView;

import unnamed.DispatchCallbacks;

public final class MemberFieldOptionsPickerViewBinding implements ViewBinding {
  @NonNull
  private final MemberFieldOptionsPickerView rootView;

  @NonNull
  public final MemberFieldOptionsPickerView memberFieldOptionsPicker;

  @NonNull
  public final RecyclerView options;

  private MemberFieldOptionsPickerViewBinding(@NonNull MemberFieldOptionsPickerView rootView,
      @NonNull MemberFieldOptionsPickerView memberFieldOptionsPicker,
      @NonNull RecyclerView options) {
    this.rootView = rootView;
    this.memberFieldOptionsPicker = memberFieldOptionsPicker;
    this.options = options;
  }

  @Override
  @NonNull
  public MemberFieldOptionsPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberFieldOptionsPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberFieldOptionsPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_field_options_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberFieldOptionsPickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast instead of searched for, so no ID is set and no null check is
      // needed for it. A root of another type throws ClassCastException before any lookup runs.
      MemberFieldOptionsPickerView memberFieldOptionsPicker = (MemberFieldOptionsPickerView) rootView;

      // options is the only lookup, so it is the only ID the error path below can ever report.
      id = R.id.options;
      RecyclerView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      return new MemberFieldOptionsPickerViewBinding((MemberFieldOptionsPickerView) rootView,
          memberFieldOptionsPicker, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
