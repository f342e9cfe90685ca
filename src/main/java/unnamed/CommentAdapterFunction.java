/*
 * Binds a single adapter manager into a one-argument function for comment-list events. invoke
 * casts its argument to Comment and forwards it, with the manager, to one of five static dispatch
 * methods chosen by kind.
 */
package unnamed;

import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentAdapterManager;

import kotlin.jvm.functions.Function1;

public final class CommentAdapterFunction implements Function1 {
    public final int kind;
    public final BellenorCommentAdapterManager manager;

    public CommentAdapterFunction(BellenorCommentAdapterManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object item) {
        // Kinds 0 to 3 each name their own handler, and any other value, including negatives,
        // falls to the view-previous-replies handler. A non-Comment argument throws
        // ClassCastException before any handler runs.
        switch (this.kind) {
            case 0:
                return BellenorCommentAdapterManager.dispatchAddReactionClick(this.manager, (Comment) item);
            case 1:
                return BellenorCommentAdapterManager.dispatchReactionsClick(this.manager, (Comment) item);
            case 2:
                return BellenorCommentAdapterManager.dispatchCommentClick(this.manager, (Comment) item);
            case 3:
                return BellenorCommentAdapterManager.dispatchReplyClick(this.manager, (Comment) item);
            default:
                return BellenorCommentAdapterManager.dispatchViewPreviousRepliesClick(this.manager, (Comment) item);
        }
    }
}
