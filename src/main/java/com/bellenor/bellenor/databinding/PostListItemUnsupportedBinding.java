/*
 * Binds the post_list_item_unsupported layout to typed views. Its LinearLayout root doubles as the
 * unsupportedContent field. inflate builds the tree and passes the root to bind, which does only
 * one child lookup, for unsupported_text, and throws when that view is missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class PostListItemUnsupportedBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout unsupportedContent;

  @NonNull public final TextView unsupportedText;

  private PostListItemUnsupportedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout unsupportedContent, @NonNull TextView unsupportedText) {
    this.rootView = rootView;
    this.unsupportedContent = unsupportedContent;
    this.unsupportedText = unsupportedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostListItemUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListItemUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. The addView call below attaches the root only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.post_list_item_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListItemUnsupportedBinding bind(@NonNull View rootView) {
    // The root itself serves as the unsupported content container.
    LinearLayout unsupportedContent = (LinearLayout) rootView;

    // ViewBindings.findChildViewById skips the root itself, which is why the container above is
    // taken by casting the root. A root that is not a LinearLayout throws ClassCastException at
    // that cast.
    int id;
    missingId: {
      id = R.id.unsupported_text;
      TextView unsupportedText = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedText == null) {
        break missingId;
      }

      return new PostListItemUnsupportedBinding((LinearLayout) rootView, unsupportedContent,
          unsupportedText);
    }
    // This line is reached only through the break above, so id is always unsupported_text, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
