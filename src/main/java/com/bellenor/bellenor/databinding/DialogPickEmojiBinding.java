/*
 * Binds the dialog_pick_emoji layout to nine typed child references: seven EmojiPickerItemView
 * fields, an ImageActionButton and the fixed_emojis LinearLayout, held under a FrameLayout root.
 * inflate always inflates detached, adds the root to parent by hand when asked, and then calls
 * bind. bind looks up each child in a fixed order and builds the instance only when all nine are
 * present. Otherwise it stops at the first missing ID and passes that ID's resource name to
 * DispatchCallbacks.throwNullPointer. The fields are final, so one binding always refers to the
 * same view objects.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.EmojiPickerItemView;
import com.bellenor.view.widgets.ImageActionButton;

import unnamed.DispatchCallbacks;

public final class DialogPickEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiPickerItemView emoji11;

  @NonNull
  public final EmojiPickerItemView emoji12;

  @NonNull
  public final EmojiPickerItemView emoji13;

  @NonNull
  public final EmojiPickerItemView emoji14;

  @NonNull
  public final EmojiPickerItemView emoji21;

  @NonNull
  public final EmojiPickerItemView emoji22;

  @NonNull
  public final EmojiPickerItemView emoji23;

  @NonNull
  public final ImageActionButton emojiMore;

  @NonNull
  public final LinearLayout fixedEmojis;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is a view
   * found in the same tree.
   */
  private DialogPickEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiPickerItemView emoji11, @NonNull EmojiPickerItemView emoji12,
      @NonNull EmojiPickerItemView emoji13, @NonNull EmojiPickerItemView emoji14,
      @NonNull EmojiPickerItemView emoji21, @NonNull EmojiPickerItemView emoji22,
      @NonNull EmojiPickerItemView emoji23, @NonNull ImageActionButton emojiMore,
      @NonNull LinearLayout fixedEmojis) {
    this.rootView = rootView;
    this.emoji11 = emoji11;
    this.emoji12 = emoji12;
    this.emoji13 = emoji13;
    this.emoji14 = emoji14;
    this.emoji21 = emoji21;
    this.emoji22 = emoji22;
    this.emoji23 = emoji23;
    this.emojiMore = emojiMore;
    this.fixedEmojis = fixedEmojis;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the inflater would otherwise return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_pick_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickEmojiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a view is missing the ID reported after the
    // block is exactly the one that failed.
    missingId: {
      id = R.id.emoji_11;
      // findChildViewById is generic, so the type of the local decides the cast: a view of a
      // different class under emoji_11 throws a ClassCastException here instead of taking the
      // missing-view path.
      EmojiPickerItemView emoji11 = ViewBindings.findChildViewById(rootView, id);
      if (emoji11 == null) {
        break missingId;
      }

      id = R.id.emoji_12;
      EmojiPickerItemView emoji12 = ViewBindings.findChildViewById(rootView, id);
      if (emoji12 == null) {
        break missingId;
      }

      id = R.id.emoji_13;
      EmojiPickerItemView emoji13 = ViewBindings.findChildViewById(rootView, id);
      if (emoji13 == null) {
        break missingId;
      }

      id = R.id.emoji_14;
      EmojiPickerItemView emoji14 = ViewBindings.findChildViewById(rootView, id);
      if (emoji14 == null) {
        break missingId;
      }

      id = R.id.emoji_21;
      EmojiPickerItemView emoji21 = ViewBindings.findChildViewById(rootView, id);
      if (emoji21 == null) {
        break missingId;
      }

      id = R.id.emoji_22;
      EmojiPickerItemView emoji22 = ViewBindings.findChildViewById(rootView, id);
      if (emoji22 == null) {
        break missingId;
      }

      id = R.id.emoji_23;
      EmojiPickerItemView emoji23 = ViewBindings.findChildViewById(rootView, id);
      if (emoji23 == null) {
        break missingId;
      }

      id = R.id.emoji_more;
      ImageActionButton emojiMore = ViewBindings.findChildViewById(rootView, id);
      if (emojiMore == null) {
        break missingId;
      }

      // fixed_emojis is checked last, so when it and an emoji view are both missing, the emoji
      // view's ID is the one reported.
      id = R.id.fixed_emojis;
      LinearLayout fixedEmojis = ViewBindings.findChildViewById(rootView, id);
      if (fixedEmojis == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; this cast runs only after all nine lookups have
      // succeeded.
      return new DialogPickEmojiBinding((FrameLayout) rootView, emoji11, emoji12, emoji13, emoji14,
          emoji21, emoji22, emoji23, emojiMore, fixedEmojis);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
