/*
 * Forwards observer updates to BellenorCommentThreadActivity, casting each value to the type the
 * chosen handler expects, so one class can serve two different streams.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.view.activities.BellenorCommentThreadActivity;

public final class CommentThreadObserver
implements Observer {
    // 0 observes the comment, anything else the bellenor
    public final int id;
    public final BellenorCommentThreadActivity activity;

    public CommentThreadObserver(BellenorCommentThreadActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int id = this.id;
        BellenorCommentThreadActivity activity = this.activity;
        // Id 0 exits through the empty case and casts to Comment; other ids cast to Bellenor. A
        // value of the wrong type throws ClassCastException, while null passes the cast.
        switch (id) {
            default: {
                BellenorCommentThreadActivity.onBellenorChanged(activity, (Bellenor)value);
                return;
            }
            case 0: 
        }
        BellenorCommentThreadActivity.onCommentChanged(activity, (Comment)value);
    }
}
