/*
 * Holds typed references to the views of one nested comment row: avatar, sender, time, comment
 * text, a divider, a thumbnail RecyclerView and an embedded reactions bar. A caller gets an
 * instance either from inflate, which builds R.layout.comment_nested_view and hands the root to
 * bind, or from bind on a root that is already inflated. bind resolves every child by id before it
 * constructs anything, so any instance it returns has all fields set. The reactions bar is exposed
 * as its own CommentReactionsBinding rather than as a raw view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

import unnamed.DispatchCallbacks;

public final class CommentNestedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Built during bind from the comment_reactions child, so its fields point into that included
   * layout.
   */
  @NonNull
  public final CommentReactionsBinding commentReactions;

  @NonNull
  public final EmojiTextView commentText;

  @NonNull
  public final View nestedDivider;

  @NonNull
  public final TextView sender;

  @NonNull
  public final RecyclerView thumbnailList;

  @NonNull
  public final TextView time;

  private CommentNestedViewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull CommentReactionsBinding commentReactions, @NonNull EmojiTextView commentText,
      @NonNull View nestedDivider, @NonNull TextView sender, @NonNull RecyclerView thumbnailList,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentReactions = commentReactions;
    this.commentText = commentText;
    this.nestedDivider = nestedDivider;
    this.sender = sender;
    this.thumbnailList = thumbnailList;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentNestedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentNestedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; attaching is
    // done separately below, only when the caller asks for it.
    View root = inflater.inflate(R.layout.comment_nested_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentNestedViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the child that was missing.
    // For example, if avatar is found but comment_reactions is not, the message uses
    // comment_reactions.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_reactions;
      View commentReactions = ViewBindings.findChildViewById(rootView, id);
      if (commentReactions == null) {
        break missingId;
      }
      // This nested bind runs its own lookups inside the reactions view; if one of its children is
      // missing, the report comes from CommentReactionsBinding.bind with that child's id, not from
      // this method.
      CommentReactionsBinding binding_commentReactions = CommentReactionsBinding.bind(commentReactions);

      id = R.id.comment_text;
      EmojiTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.nested_divider;
      View nestedDivider = ViewBindings.findChildViewById(rootView, id);
      if (nestedDivider == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.thumbnail_list;
      RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's root element
      // to be a LinearLayout.
      return new CommentNestedViewBinding((LinearLayout) rootView, avatar, binding_commentReactions,
          commentText, nestedDivider, sender, thumbnailList, time);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // return below runs only if this call returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
