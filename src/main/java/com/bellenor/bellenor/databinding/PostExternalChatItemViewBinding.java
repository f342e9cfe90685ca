/*
 * Binds the post_external_chat_item_view layout, whose root is a PostChatItemView. bind looks up
 * an AppCompatImageView and two TextViews, arrow, group_name and post_title in that order. It
 * casts the root only once all three are found, and otherwise throws a NullPointerException naming
 * the first missing id. No field aliases the root; it is returned by getRoot.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PostChatItemView;

public final class PostExternalChatItemViewBinding implements ViewBinding {
  /**
   * Typed as PostChatItemView, so getRoot hands callers that type without a further cast.
   */
  @NonNull
  private final PostChatItemView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView postTitle;

  private PostExternalChatItemViewBinding(@NonNull PostChatItemView rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView groupName, @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.groupName = groupName;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public PostChatItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostExternalChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostExternalChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach, so root stays the PostChatItemView; the parent only supplies layout
    // params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.post_external_chat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostExternalChatItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search. For example, a layout lacking group_name breaks out with
    // id equal to R.id.group_name, and post_title is then never searched.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      // The cast comes after every lookup. A root of another type throws ClassCastException even
      // though all three children exist.
      return new PostExternalChatItemViewBinding((PostChatItemView) rootView, arrow, groupName,
          postTitle);
    }
    // getResourceName expands the int id into its full package:type/entry name, so the exception
    // text names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
