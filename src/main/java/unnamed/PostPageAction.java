/*
 * Zero-argument callback bound to a PostPageFragment that, on each invoke, returns the result of
 * one of four forwarding accessors on the fragment: post gid lookup, mention candidates, image
 * loader or post gid.
 */
package unnamed;

import com.bellenor.view.fragments.PostPageFragment;

import kotlin.jvm.functions.Function0;

public final class PostPageAction implements Function0 {
    public final int variant;
    public final PostPageFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        PostPageFragment postPageFragment = this.fragment;
        // Variants 0 to 2 are matched explicitly; 3 and any other value return forwardPostGid.
        switch (i) {
            case 0:
                return PostPageFragment.forwardPostGidLookup(postPageFragment);
            case 1:
                return PostPageFragment.forwardMentionCandidates(postPageFragment);
            case 2:
                return PostPageFragment.forwardImageLoader(postPageFragment);
            default:
                return PostPageFragment.forwardPostGid(postPageFragment);
        }
    }

    public PostPageAction(PostPageFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
}
