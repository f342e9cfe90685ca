/*
 * Shares one View.OnClickListener class between two PostPageFragment click targets. Mode 0 passes
 * the fragment and the clicked View to forwardShowMoreComments, and any other mode passes them to
 * forwardToolbarClick; nothing else happens on click.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.fragments.PostPageFragment;

public final class PostPageClickListener implements View.OnClickListener {
  public final PostPageFragment fragment;
  public final int mode;

  public PostPageClickListener(PostPageFragment postPageFragment, int mode) {
    this.mode = mode;
    this.fragment = postPageFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int mode = this.mode;
    PostPageFragment postPageFragment = this.fragment;
    switch (mode) {
      case 0:
        PostPageFragment.forwardShowMoreComments(postPageFragment, view);
        return;
      default:
        PostPageFragment.forwardToolbarClick(postPageFragment, view);
        return;
    }
  }
}
