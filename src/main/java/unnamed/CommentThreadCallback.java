/*
 * Turns an activity and a selector into a one-argument function. The selector decides whether the
 * argument is treated as a String or a Comment and which static activity method receives it.
 */
package unnamed;

import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.view.activities.BellenorCommentThreadActivity;

import kotlin.jvm.functions.Function1;

public final class CommentThreadCallback implements Function1 {
    public final int kind;
    public final BellenorCommentThreadActivity activity;

    public CommentThreadCallback(BellenorCommentThreadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is cast at call time, so a wrong type for the chosen kind throws
        // ClassCastException only when invoked. Every kind other than 0 expects a Comment.
        switch (kind) {
            case 0:
                return BellenorCommentThreadActivity.createThreadViewModel(activity, (String) value);
            default:
                return BellenorCommentThreadActivity.onCommentSent(activity, (Comment) value);
        }
    }
}
