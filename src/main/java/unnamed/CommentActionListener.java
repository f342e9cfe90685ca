/*
 * Lets one object act as the reply, add-reaction and reactions listener of CommentItemView, so a
 * single instance can be registered for all three. Each callback passes the clicked Comment and
 * the captured activity to a matching static method on BaseCommentThreadActivity. No state is kept
 * beyond the activity reference.
 */
package unnamed;

import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.view.activities.BaseCommentThreadActivity;
import com.bellenor.view.widgets.CommentItemView;

public final class CommentActionListener implements CommentItemView.OnReplyClickListener, CommentItemView.OnAddReactionClickListener, CommentItemView.OnReactionsClickListener {
  public final BaseCommentThreadActivity activity;

  public CommentActionListener(BaseCommentThreadActivity baseCommentThreadActivity) {
    this.activity = baseCommentThreadActivity;
  }

  @Override // com.bellenor.view.widgets.CommentItemView.OnAddReactionClickListener
  public void onAddReactionClick(Comment comment) {
    BaseCommentThreadActivity.addReactionToComment(this.activity, comment);
  }

  @Override // com.bellenor.view.widgets.CommentItemView.OnReactionsClickListener
  public void onReactionsClick(Comment comment) {
    BaseCommentThreadActivity.showReactionsForComment(this.activity, comment);
  }

  @Override // com.bellenor.view.widgets.CommentItemView.OnReplyClickListener
  public void onReplyClick(Comment comment) {
    BaseCommentThreadActivity.focusComposerOnReply(this.activity, comment);
  }
}
