/*
 * Click listener bound to one CommentNestedView that passes the clicked View on to a static
 * handler: kind 0 goes to dispatchReactionsClick and any other value goes to
 * dispatchAddReactionClick.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.CommentNestedView;

public final class CommentNestedClickListener implements View.OnClickListener {
    public final int kind;
    public final CommentNestedView view;

    public CommentNestedClickListener(CommentNestedView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                CommentNestedView.dispatchReactionsClick(this.view, v);
                return;
            default:
                CommentNestedView.dispatchAddReactionClick(this.view, v);
                return;
        }
    }
}
