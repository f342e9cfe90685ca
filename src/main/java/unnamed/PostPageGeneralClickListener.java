/*
 * Forwards a view click to one of three static PostPageGeneralView methods, passing both the
 * stored page view and the clicked View. Kind 0 calls forwardSeenStatusClick, kind 1
 * forwardShowReactions, and any other value forwardAddReactionClick.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.PostPageGeneralView;

public final class PostPageGeneralClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Fixed at construction, so one listener instance always targets the same page view.
     */
    public final PostPageGeneralView pageView;

    public PostPageGeneralClickListener(PostPageGeneralView postPageGeneralView, int i) {
        this.kind = i;
        this.pageView = postPageGeneralView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        int i = this.kind;
        PostPageGeneralView postPageGeneralView = this.pageView;
        switch (i) {
            case 0:
                PostPageGeneralView.forwardSeenStatusClick(postPageGeneralView, view);
                break;
            case 1:
                PostPageGeneralView.forwardShowReactions(postPageGeneralView, view);
                break;
            default:
                PostPageGeneralView.forwardAddReactionClick(postPageGeneralView, view);
                break;
        }
    }
}
