/*
 * Runs one of five forwarding methods on PostPageFragment, chosen by variant and given the
 * captured fragment. It returns nothing and keeps no other state.
 */
package unnamed;

import com.bellenor.view.fragments.PostPageFragment;

public final class PostPageRunnable implements Runnable {
    public final int variant;
    public final PostPageFragment fragment;

    /**
     * The variant is fixed here, so each instance always runs the same forwarding method.
     */
    public PostPageRunnable(PostPageFragment postPageFragment, int i) {
        this.variant = i;
        this.fragment = postPageFragment;
    }

    @Override
    public final void run() {
        int i = this.variant;
        PostPageFragment postPageFragment = this.fragment;
        switch (i) {
            case 0:
                PostPageFragment.forwardDeletePostDirectly(postPageFragment);
                return;
            case 1:
                PostPageFragment.forwardTrackEnterComment(postPageFragment);
                return;
            case 2:
                PostPageFragment.forwardFocusCommentBar(postPageFragment);
                return;
            case 3:
                PostPageFragment.forwardInvalidateOptionsMenu(postPageFragment);
                return;
            // Variant 4 and above, and any negative variant, all call forwardScrollToBottom.
            default:
                PostPageFragment.forwardScrollToBottom(postPageFragment);
                return;
        }
    }
}
