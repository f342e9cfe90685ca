/*
 * Forwards LiveData updates to PostCommentThreadActivity: id 0 treats each value as a Comment and
 * calls onCommentChanged, any other id treats it as a Post and calls onPostChanged.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.view.activities.PostCommentThreadActivity;

public final class PostCommentThreadObserver implements Observer {
    public final int classId;
    public final PostCommentThreadActivity activity;

    public PostCommentThreadObserver(PostCommentThreadActivity postCommentThreadActivity, int classId) {
        this.classId = classId;
        this.activity = postCommentThreadActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast happens only when a value arrives, so attaching an observer with the wrong id
        // to a stream fails with ClassCastException at the first update.
        switch (this.classId) {
            case 0:
                PostCommentThreadActivity.onCommentChanged(this.activity, (Comment) obj);
                break;
            default:
                PostCommentThreadActivity.onPostChanged(this.activity, (Post) obj);
                break;
        }
    }
}
