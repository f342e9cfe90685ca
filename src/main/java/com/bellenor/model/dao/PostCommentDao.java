/*
 * Handles post_comments rows keyed by gid. Dirty marks are keyed by a "postGid/gid" string, and
 * in-memory reaction changes come from the shared PostMemoryChanges instance. sync first rewrites
 * each comment's post gid to the given post, then hands the batch to the inherited sync scoped to
 * that post's rows.
 */
package com.bellenor.model.dao;

import android.text.TextUtils;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Tables;
import com.bellenor.db.schema.type.DirtyEntityType;
import com.bellenor.model.entities.PostComment;
import com.bellenor.model.memory.PostMemoryChanges;
import com.bellenor.model.memory.ReactionMemoryChanges;

import java.util.ArrayList;

@AssertKeyColumns(keys = "gid", table = "post_comments")
public class PostCommentDao extends RemoteEntityDao<PostComment> {
    private static final String SYNC_SELECTION = "post_gid=?";

    /**
     * Obtained once at construction; clearMemoryChanges and applyMemoryChanges both act on this
     * one holder.
     */
    private final ReactionMemoryChanges<PostComment, String> reactionMemoryChanges = PostMemoryChanges.getInstance()
            .getCommentsMemoryChanges().getReactionMemoryChanges();

    PostCommentDao() {
        super(PostComment.class, Tables.PostComments.class);
    }

    @Override
    public DirtyEntityType getDirtyEntityType() {
        return DirtyEntityType.POST_COMMENT;
    }

    // Dirty mark methods.

    public boolean clearDirtyMark(String postGid, String gid) {
        // Example: post "p1" and comment "c9" give "p1/c9"; markAsDirty builds the same form so
        // the two keys match.
        return clearDirtyMark(postGid + "/" + gid);
    }

    public boolean markAsDirty(String postGid, String gid) {
        return markAsDirty(postGid + "/" + gid);
    }

    // Sync method.

    public void sync(String postGid, ArrayList<PostComment> comments) {
        // Forcing post_gid keeps every incoming comment inside the post_gid=? scope that the sync
        // selects on.
        for (PostComment comment : comments) {
            if (!TextUtils.equals(comment.getPostGid(), postGid)) {
                comment.setPostGid(postGid);
            }
        }

        sync(SYNC_SELECTION, new String[]{postGid},
                comments,
                new String[]{"post_gid"}, 0);
    }

    // Memory changes methods.

    @Override
    public void clearMemoryChanges() {
        reactionMemoryChanges.clear();
    }

    @Override
    public boolean applyMemoryChanges(PostComment comment) {
        // A null comment returns false without consulting the reaction changes.
        return comment != null && reactionMemoryChanges.apply(comment);
    }
}
