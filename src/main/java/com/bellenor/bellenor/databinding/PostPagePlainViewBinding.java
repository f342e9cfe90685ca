/*
 * Wraps the post_page_plain_view layout, rooted at a PostPagePlainView, in a holder of typed
 * references to its body text, pictures, attachments, visibility, time and title texts and a
 * videos LinearLayout. inflate builds the tree and delegates to bind, which resolves all seven
 * children by id in one pass and yields a binding only when every one is found. The references are
 * final and public, and getRoot returns the same root that bind received.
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
import com.bellenor.view.widgets.AutoLinkTextView;
import com.bellenor.view.widgets.PostPageAttachmentsView;
import com.bellenor.view.widgets.PostPagePlainView;
import com.bellenor.view.widgets.PostPicturesView;

import unnamed.DispatchCallbacks;

public final class PostPagePlainViewBinding implements ViewBinding {
  @NonNull
  private final PostPagePlainView rootView;

  @NonNull
  public final AutoLinkTextView bodyText;

  @NonNull
  public final PostPicturesView pictures;

  @NonNull
  public final PostPageAttachmentsView postAttachments;

  @NonNull
  public final TextView postVisibility;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout videos;

  private PostPagePlainViewBinding(@NonNull PostPagePlainView rootView,
      @NonNull AutoLinkTextView bodyText, @NonNull PostPicturesView pictures,
      @NonNull PostPageAttachmentsView postAttachments, @NonNull TextView postVisibility,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull LinearLayout videos) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.pictures = pictures;
    this.postAttachments = postAttachments;
    this.postVisibility = postVisibility;
    this.timeText = timeText;
    this.titleText = titleText;
    this.videos = videos;
  }

  @Override
  @NonNull
  public PostPagePlainView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPagePlainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root, and it stays
    // unattached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPagePlainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is checked here rather than passed to the inflater, so the view returned is
    // always the layout's root and never parent. A true flag with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.post_page_plain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPagePlainViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor and lands below with id still set to
    // that lookup's id. For a tree missing only pictures, the later five searches never run.
    missingId: {
      id = R.id.body_text;
      AutoLinkTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.pictures;
      PostPicturesView pictures = ViewBindings.findChildViewById(rootView, id);
      if (pictures == null) {
        break missingId;
      }

      id = R.id.post_attachments;
      PostPageAttachmentsView postAttachments = ViewBindings.findChildViewById(rootView, id);
      if (postAttachments == null) {
        break missingId;
      }

      id = R.id.post_visibility;
      TextView postVisibility = ViewBindings.findChildViewById(rootView, id);
      if (postVisibility == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videos;
      LinearLayout videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      // The cast requires the layout root to be a PostPagePlainView.
      return new PostPagePlainViewBinding((PostPagePlainView) rootView, bodyText, pictures,
          postAttachments, postVisibility, timeText, titleText, videos);
    }
    // Builds the message from the resource name of id, for example the entry videos when only that
    // child is absent. A successful bind never reaches the null return below.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
