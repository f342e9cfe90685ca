/*
 * Wraps the post_page_view layout, whose root is a PostPageView, in a binding that exposes only
 * that root; no children are looked up.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PostPageView;

import unnamed.DispatchCallbacks;

public final class PostPageViewBinding implements ViewBinding {
  @NonNull
  private final PostPageView rootView;

  private PostPageViewBinding(@NonNull PostPageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PostPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPageViewBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null rootView is checked explicitly and handed to
    // DispatchCallbacks.throwNullPointer with the name rootView.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // No child ids are searched, so the only requirement is that the root is a PostPageView for
    // this cast.
    return new PostPageViewBinding((PostPageView) rootView);
  }
}
