/*
 * Lets one object serve as all six CommentItemView listener interfaces for a
 * BellenorCommentsAdapter, forwarding each callback and its comment arguments to the adapter's
 * matching static handler. The adapter is fixed at construction and shared by every callback, so
 * one instance can be registered for every event kind.
 */
package unnamed;

import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentsAdapter;
import com.bellenor.view.widgets.CommentItemView;

public final class CommentItemListener implements CommentItemView.OnHighlightedListener, CommentItemView.OnAddReactionClickListener, CommentItemView.OnReactionsClickListener, CommentItemView.OnReplyClickListener, CommentItemView.OnViewPreviousRepliesClickListener, CommentItemView.OnNestedCommentClickListener {

    /**
     * Receives every forwarded event; the listener keeps no state of its own, so all behaviour
     * lives in the adapter's handlers.
     */
    public final BellenorCommentsAdapter adapter;

    public CommentItemListener(BellenorCommentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAddReactionClick(Comment comment) {
        BellenorCommentsAdapter.handleAddReactionClick(this.adapter, comment);
    }

    @Override
    public void onCommentHighlighted(Comment comment) {
        BellenorCommentsAdapter.handleCommentHighlighted(this.adapter, comment);
    }

    @Override
    public void onNestedCommentClick(Comment comment, Comment nestedComment) {
        // The outer comment and the nested comment are passed through in the order received.
        BellenorCommentsAdapter.handleNestedCommentClick(this.adapter, comment, nestedComment);
    }

    @Override
    public void onReactionsClick(Comment comment) {
        BellenorCommentsAdapter.handleReactionsClick(this.adapter, comment);
    }

    @Override
    public void onReplyClick(Comment comment) {
        BellenorCommentsAdapter.handleReplyClick(this.adapter, comment);
    }

    @Override
    public void onViewPreviousRepliesClick(Comment comment) {
        BellenorCommentsAdapter.handleViewPreviousRepliesClick(this.adapter, comment);
    }
}
