/*
 * Binds the post_page_seen_status layout: a LinearLayout root exposed both as rootView and as
 * seenStatus, plus one TextView child. inflate builds the tree and bind resolves the single child
 * by id.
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

public final class PostPageSeenStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout seenStatus;

  @NonNull
  public final TextView seenStatusText;

  private PostPageSeenStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seenStatus, @NonNull TextView seenStatusText) {
    this.rootView = rootView;
    this.seenStatus = seenStatus;
    this.seenStatusText = seenStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPageSeenStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPageSeenStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the view detached during inflation makes the returned view the layout root. A true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.post_page_seen_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPageSeenStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the seenStatus container, so only seen_status_text can be missing. The
      // cast needs the root to be a LinearLayout.
      LinearLayout seenStatus = (LinearLayout) rootView;

      id = R.id.seen_status_text;
      TextView seenStatusText = ViewBindings.findChildViewById(rootView, id);
      if (seenStatusText == null) {
        break missingId;
      }

      return new PostPageSeenStatusBinding((LinearLayout) rootView, seenStatus, seenStatusText);
    }
    // The only break comes from the seen_status_text search, so the message always names that id.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
