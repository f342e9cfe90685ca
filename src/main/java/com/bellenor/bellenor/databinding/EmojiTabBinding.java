/*
 * Typed binding for the emoji_tab layout, whose root is an EmojiTextView used as the tab's text.
 * bind casts the root once and stores it as both rootView and tabText, so text set through either
 * one changes the same view.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class EmojiTabBinding implements ViewBinding {
  @NonNull
  private final EmojiTextView rootView;

  @NonNull
  public final EmojiTextView tabText;

  private EmojiTabBinding(@NonNull EmojiTextView rootView, @NonNull EmojiTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public EmojiTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below is the only attachment, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.emoji_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The tab text is the root itself, so no ID lookup is needed.
    EmojiTextView tabText = (EmojiTextView) rootView;

    return new EmojiTabBinding((EmojiTextView) rootView, tabText);
  }
}
