/*
 * Binds the emoji_picker layout, whose root is an EmojiPickerView with no other bound views, so
 * the binding exposes only getRoot. inflate creates the view and attaches it through addView when
 * asked. bind then casts the root into the private constructor.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.vanniktech.emoji.EmojiPickerView;

import unnamed.DispatchCallbacks;

public final class EmojiPickerBinding implements ViewBinding {
  @NonNull
  private final EmojiPickerView rootView;

  private EmojiPickerBinding(@NonNull EmojiPickerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EmojiPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, provides only layout parameters here; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.emoji_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // No child lookup happens; any root that is not an EmojiPickerView throws ClassCastException.
    return new EmojiPickerBinding((EmojiPickerView) rootView);
  }
}
