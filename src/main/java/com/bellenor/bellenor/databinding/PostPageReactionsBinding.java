/*
 * Binds the post_page_reactions layout, whose root LinearLayout is itself the reactions container
 * holding an add icon and an emoji text. inflate hands the root to bind, which reuses the root as
 * the reactions field and searches only for the two children.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class PostPageReactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reactions;

  @NonNull
  public final AppCompatImageView reactionsAdd;

  @NonNull
  public final EmojiTextView reactionsText;

  private PostPageReactionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reactions,
      @NonNull AppCompatImageView reactionsAdd, @NonNull EmojiTextView reactionsText) {
    this.rootView = rootView;
    this.reactions = reactions;
    this.reactionsAdd = reactionsAdd;
    this.reactionsText = reactionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPageReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPageReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_page_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPageReactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The reactions field is the root itself, cast rather than looked up, so it can never be the
      // missing view and no id is set for it.
      LinearLayout reactions = (LinearLayout) rootView;

      id = R.id.reactions_add;
      AppCompatImageView reactionsAdd = ViewBindings.findChildViewById(rootView, id);
      if (reactionsAdd == null) {
        break missingId;
      }

      id = R.id.reactions_text;
      EmojiTextView reactionsText = ViewBindings.findChildViewById(rootView, id);
      if (reactionsText == null) {
        break missingId;
      }

      // rootView and reactions end up as the same object, so getRoot and the reactions field are
      // interchangeable.
      return new PostPageReactionsBinding((LinearLayout) rootView, reactions, reactionsAdd,
          reactionsText);
    }
    // id names whichever of reactions_add or reactions_text was not found, checked in that order.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
