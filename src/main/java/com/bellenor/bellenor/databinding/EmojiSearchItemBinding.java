/*
 * Holds typed references to the emoji_search_item layout: a LinearLayout root, an EmojiTextView
 * and a TextView. Both inflate overloads inflate the layout and hand the result to bind, which
 * callers can also use on a view inflated elsewhere. bind resolves the two children by id and
 * throws a NullPointerException naming the first one it cannot find, so every constructed binding
 * has all three references set.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class EmojiSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiTextView emojiText;

  @NonNull
  public final TextView shortCode;

  private EmojiSearchItemBinding(@NonNull LinearLayout rootView, @NonNull EmojiTextView emojiText,
      @NonNull TextView shortCode) {
    this.rootView = rootView;
    this.emojiText = emojiText;
    this.shortCode = shortCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false, even when attaching is wanted, still lets a non-null
    // parent supply layout params for the root; the view is then added by hand below.
    View root = inflater.inflate(R.layout.emoji_search_item, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiSearchItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emoji_text;
      EmojiTextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      id = R.id.short_code;
      TextView shortCode = ViewBindings.findChildViewById(rootView, id);
      if (shortCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new EmojiSearchItemBinding((LinearLayout) rootView, emojiText, shortCode);
    }
    // Yields the full name, for example "com.bellenor.bellenor:id/short_code", so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
