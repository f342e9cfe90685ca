/*
 * Passes reaction clicks from a nested comment view to static dispatch methods on the comment
 * plugin, handing over both the nested view and the plugin so the handler can tell which nested
 * comment and which plugin the click belongs to.
 */
package com.bellenor.view.widgets;

public final class NestedCommentsListener implements CommentNestedView.OnReactionsClickListener,
        CommentNestedView.OnAddReactionClickListener {
    public final CommentNestedView nestedView;
    public final CommentItemView.NestedCommentsPlugin plugin;

    public NestedCommentsListener(CommentNestedView nestedView, CommentItemView.NestedCommentsPlugin plugin) {
        this.nestedView = nestedView;
        this.plugin = plugin;
    }

    @Override
    public void onReactionsClick() {
        CommentItemView.NestedCommentsPlugin.dispatchNestedReactionsClick(nestedView, plugin);
    }

    @Override
    public void onAddReactionClick() {
        CommentItemView.NestedCommentsPlugin.dispatchNestedAddReactionClick(nestedView, plugin);
    }
}
