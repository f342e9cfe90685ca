/*
 * Lets one object act as the keyboard listener and as five comment item click listeners for a
 * PostPageFragment. Each callback forwards its arguments unchanged to a static method, with the
 * fragment first. The keyboard change goes to PostPageFragment.forwardCommentBarKeyboard. The five
 * comment actions go to PostPageFragment.PostCommentsAdapter. The fragment is the only state kept,
 * so one instance can serve many comment views without them affecting one another.
 */
package unnamed;

import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.utils.KeyboardUtil;
import com.bellenor.view.fragments.PostPageFragment;
import com.bellenor.view.widgets.CommentItemView;

public final class PostCommentsListener implements KeyboardUtil.OnSoftInputChangedListener, CommentItemView.OnAddReactionClickListener, CommentItemView.OnReactionsClickListener, CommentItemView.OnReplyClickListener, CommentItemView.OnViewPreviousRepliesClickListener, CommentItemView.OnNestedCommentClickListener {
    public final PostPageFragment fragment;

    public PostCommentsListener(PostPageFragment postPageFragment) {
        this.fragment = postPageFragment;
    }

    @Override
    public final void onAddReactionClick(Comment comment) {
        PostPageFragment.PostCommentsAdapter.forwardAddReaction(this.fragment, comment);
    }

    /**
     * Passes the outer comment and then the nested one that was tapped, in that order.
     */
    @Override
    public final void onNestedCommentClick(Comment comment, Comment nestedComment) {
        PostPageFragment.PostCommentsAdapter.forwardViewNestedThread(this.fragment, comment, nestedComment);
    }

    @Override
    public final void onReactionsClick(Comment comment) {
        PostPageFragment.PostCommentsAdapter.forwardShowReactions(this.fragment, comment);
    }

    @Override
    public final void onReplyClick(Comment comment) {
        PostPageFragment.PostCommentsAdapter.forwardReplyComment(this.fragment, comment);
    }

    /**
     * The shown flag is passed on as received; this class does not react to the keyboard itself.
     */
    @Override
    public final void onSoftInputChanged(boolean shown) {
        PostPageFragment.forwardCommentBarKeyboard(this.fragment, shown);
    }

    @Override
    public final void onViewPreviousRepliesClick(Comment comment) {
        PostPageFragment.PostCommentsAdapter.forwardViewCommentThread(this.fragment, comment);
    }
}
