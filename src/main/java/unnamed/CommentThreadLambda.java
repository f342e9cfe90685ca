/*
 * Exposes six single-argument callbacks of a BaseCommentThreadActivity as one Kotlin Function1.
 * The kind given at construction selects the static activity method, which receives the activity
 * plus the argument cast to the type it expects. That method's return value is passed back
 * unchanged.
 */
package unnamed;

import android.view.ViewGroup;

import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.view.activities.BaseCommentThreadActivity;
import com.bellenor.view.widgets.CommentItemView;

import kotlin.jvm.functions.Function1;

public final class CommentThreadLambda implements Function1 {
    public final BaseCommentThreadActivity activity;

    /** Selects which handler this lambda forwards to. */
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        BaseCommentThreadActivity baseCommentThreadActivity = this.activity;
        // Kinds 0 to 4 go to media selection, header inflation, footer inflation, item view setup
        // and reply, and any other value goes to edit. The argument must match the kind: kind 1
        // given a Comment throws ClassCastException.
        switch (kind) {
            case 0:
                return BaseCommentThreadActivity.onMediaSelected(baseCommentThreadActivity, (MediaInfo) obj);
            case 1:
                return BaseCommentThreadActivity.inflateHeader(baseCommentThreadActivity, (ViewGroup) obj);
            case 2:
                return BaseCommentThreadActivity.inflateFooter(baseCommentThreadActivity, (ViewGroup) obj);
            case 3:
                return BaseCommentThreadActivity.setupCommentItemView(baseCommentThreadActivity, (CommentItemView) obj);
            case 4:
                return BaseCommentThreadActivity.onReplyComment(baseCommentThreadActivity, (Comment) obj);
            default:
                return BaseCommentThreadActivity.onEditComment(baseCommentThreadActivity, (Comment) obj);
        }
    }

    public CommentThreadLambda(BaseCommentThreadActivity baseCommentThreadActivity, int kind) {
        this.kind = kind;
        this.activity = baseCommentThreadActivity;
    }
}
