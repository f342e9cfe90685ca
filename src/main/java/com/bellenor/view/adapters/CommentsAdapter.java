package com.bellenor.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.feature.mention.core.MentionClickListener;
import com.bellenor.model.Self;
import com.bellenor.model.SortOrder;
import com.bellenor.model.entities.BaseComment;
import com.bellenor.sdk.domain.model.reaction.Reactions;
import com.bellenor.view.widgets.CommentView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Holds a copy of the comments and can limit the visible count. Read state comes from an unread
 * timestamp plus the gids of comments already highlighted.
 */
public abstract class CommentsAdapter<T extends BaseComment> extends BaseAdapter {
    private final ArrayList<T> comments;
    private final Context context;
    private boolean replyDisabled;
    private final ImageLoader imageLoader;
    private final LayoutInflater inflater;
    private int maxVisibleCount;
    private final CommentView.OnHighlightedListener onHighlightedListener;
    private final HashSet<String> readComments;
    private final SortOrder sortOrder;
    private final boolean supportNested;
    private long unreadTimestamp;

    protected abstract void bindCommentView(View view, T comment, int position, boolean unread);

    protected abstract View createCommentView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    protected abstract CommentView<T> getCommentView(View view);

    public abstract MentionClickListener getMentionClickListener();

    public CommentsAdapter(Context context, ImageLoader imageLoader, SortOrder sortOrder, boolean supportNested) {
        this.comments = new ArrayList<>();
        // -1 turns unread tracking off; any value at or below zero does the same.
        this.unreadTimestamp = -1;
        this.readComments = new HashSet<>();
        // A highlighted comment counts as read
        this.onHighlightedListener = view -> {
            if (view.getComment() != null) {
                this.readComments.add(view.getComment().getGid());
            }
        };
        this.context = context;
        this.imageLoader = imageLoader;
        this.sortOrder = sortOrder;
        this.supportNested = supportNested;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return this.context;
    }

    public void clear() {
        this.unreadTimestamp = -1;
        this.readComments.clear();
        this.comments.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A limit of zero or less means no limit. Example: 10 comments with a limit of 3 gives a
        // count of 3.
        if (this.maxVisibleCount <= 0 || this.maxVisibleCount >= this.comments.size()) {
            return this.comments.size();
        }
        return this.maxVisibleCount;
    }

    public long getUnreadTimestamp() {
        return this.unreadTimestamp;
    }

    @Override
    public T getItem(int position) {
        // In ascending order only the last maxVisibleCount comments are shown
        if (this.sortOrder == SortOrder.ASC && this.maxVisibleCount > 0 && this.maxVisibleCount < this.comments.size()) {
            // Example: 10 comments with a limit of 3 maps position 0 to index 7. In any other
            // order the first comments are shown.
            position += this.comments.size() - this.maxVisibleCount;
        }
        return this.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list or the limit changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createCommentView(this.inflater, parent);
            CommentView<T> commentView = getCommentView(convertView);
            // The image loader and highlight listener are set only on new views. Recycled views
            // keep them.
            if (commentView != null) {
                commentView.setImageLoader(this.imageLoader);
                commentView.setOnHighlightedListener(this.onHighlightedListener);
            }
        }
        convertView.setTag(Integer.valueOf(position));
        T comment = getItem(position);
        // A comment is unread only if tracking is on, its time is at or after the timestamp, it is
        // not from the current user, and it was not highlighted.
        boolean isUnread = (this.unreadTimestamp <= 0 || comment.getTimestamp() < this.unreadTimestamp || Self.check(comment.getFromProfileGid()) || this.readComments.contains(comment.getGid())) ? false : true;
        bindCommentView(convertView, comment, position, isUnread);
        return convertView;
    }

    public void setMaxVisibleCount(int maxVisibleCount) {
        if (this.maxVisibleCount != maxVisibleCount) {
            this.maxVisibleCount = maxVisibleCount;
            notifyDataSetChanged();
        }
    }

    public int getMaxVisibleCount() {
        return this.maxVisibleCount;
    }

    public void setUnreadTimestamp(long unreadTimestamp) {
        // Setting a new timestamp forgets highlighted comments. Setting the same value keeps them.
        if (this.unreadTimestamp != unreadTimestamp) {
            this.unreadTimestamp = unreadTimestamp;
            this.readComments.clear();
            notifyDataSetChanged();
        }
    }

    public void update(ArrayList<T> comments, boolean replyDisabled) {
        // Replaces the comments. Null leaves the list empty, while the unread timestamp and read
        // gids are kept.
        this.comments.clear();
        if (comments != null) {
            this.comments.addAll(comments);
        }
        this.replyDisabled = replyDisabled;
        notifyDataSetChanged();
    }

    public boolean hasInvisibleComments() {
        return this.maxVisibleCount > 0 && this.maxVisibleCount < this.comments.size();
    }

    public boolean hasUnreadComments() {
        if (this.unreadTimestamp <= 0) {
            return false;
        }
        // Checks every comment, hidden ones included, with a strictly later timestamp.
        for (T comment : this.comments) {
            if (comment.getTimestamp() > this.unreadTimestamp && !this.readComments.contains(comment.getGid())) {
                return true;
            }
        }
        return false;
    }

    public boolean updateReactions(String commentGid, Reactions reactions) {
        // Each top-level comment is checked before its children. Only the first match is updated
        // and notified. Children are searched only when nesting is supported.
        for (T comment : this.comments) {
            if (TextUtils.equals(commentGid, comment.getGid())) {
                comment.setReactions(reactions);
                notifyDataSetChanged();
                return true;
            }
            if (this.supportNested && (comment instanceof BaseComment.NestedSupport)) {
                List children = ((BaseComment.NestedSupport) comment).getChildren();
                if (children != null) {
                    for (BaseComment child : (List<BaseComment>) children) {
                        if (TextUtils.equals(commentGid, child.getGid())) {
                            child.setReactions(reactions);
                            notifyDataSetChanged();
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isReplyDisabled() {
        return this.replyDisabled;
    }
}
