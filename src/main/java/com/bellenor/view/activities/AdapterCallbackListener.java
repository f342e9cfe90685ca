/*
 * Routes comment-row and section-header callbacks to static handlers, passing along one stored
 * target. The same target is cast to a RepliesAdapter for the two reaction callbacks and to a
 * RecipientsAdapter for section checks, so an instance only works for the callbacks that match
 * what it was built with.
 */
package com.bellenor.view.activities;

import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.view.widgets.CommentItemView;
import com.bellenor.view.widgets.ListSectionHeaderView;

public final class AdapterCallbackListener implements CommentItemView.OnAddReactionClickListener, CommentItemView.OnReactionsClickListener, ListSectionHeaderView.OnCheckClickListener {

    /**
     * Cast again on every callback, so a target of the wrong type throws ClassCastException.
     */
    public final Object target;

    public AdapterCallbackListener(Object target) {
        this.target = target;
    }

    @Override
    public void onAddReactionClick(Comment comment) {
        BaseCommentThreadActivity.RepliesAdapter.handleAddReactionClick((BaseCommentThreadActivity.RepliesAdapter) target, comment);
    }

    @Override
    public void onReactionsClick(Comment comment) {
        BaseCommentThreadActivity.RepliesAdapter.handleReactionsClick((BaseCommentThreadActivity.RepliesAdapter) target, comment);
    }

    @Override
    public void onSectionCheckClick(String sectionName) {
        CreateEventFromPollSelectRecipientsActivity.RecipientsAdapter.toggleSection((CreateEventFromPollSelectRecipientsActivity.RecipientsAdapter) target, sectionName);
    }
}
