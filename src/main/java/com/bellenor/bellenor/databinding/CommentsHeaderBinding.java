/*
 * Binds the comments section header: a title TextView and a show-more-comments TextView inside a
 * LinearLayout root. inflate builds R.layout.comments_header and passes the root to bind. bind
 * finds show_more_comments and then title, and builds the binding only when both exist. Otherwise
 * it reports the id it was looking for when the search failed.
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

import unnamed.DispatchCallbacks;

public final class CommentsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showMoreComments;

  @NonNull
  public final TextView title;

  private CommentsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showMoreComments, @NonNull TextView title) {
    this.rootView = rootView;
    this.showMoreComments = showMoreComments;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply; addView below attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.comments_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so if show_more_comments is found but title is not, the
      // report names title.
      id = R.id.show_more_comments;
      TextView showMoreComments = ViewBindings.findChildViewById(rootView, id);
      if (showMoreComments == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children exist at this point; the cast requires the root element to be a
      // LinearLayout.
      return new CommentsHeaderBinding((LinearLayout) rootView, showMoreComments, title);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
