/*
 * Changes an emoji reaction on a post comment by giving ChangeReactionCommand an adapter for the
 * comment-specific parts. These are the request path, the event to dispatch, and reading the
 * stored comment's reactions and writing them back. The comment gid serves as the entity key for
 * the shared comment reaction memory changes. The post gid is kept separately because both the
 * path and the event need it.
 */
package com.bellenor.controller.business.commands.post;

import android.content.ContentValues;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.ChangeReactionCommand;
import com.bellenor.controller.events.reactions.PostCommentReactionEvent;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.model.entities.converters.ReactionsConverter;
import com.bellenor.model.memory.PostMemoryChanges;
import com.bellenor.model.memory.ReactionChanges;
import com.bellenor.sdk.data.database.model.DbPostComment;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.model.reaction.Reactions;

import java.util.Collections;

public class ChangePostCommentReactionCommand extends ChangeReactionCommand<String> {

    public ChangePostCommentReactionCommand(SessionController sessionController, String postGid, String commentGid, String emoji) {
        // The comment gid becomes the entity key, and the post gid is passed last, so the argument
        // order differs from the constructor's.
        super(sessionController, new AdapterImpl(
                PostMemoryChanges.getInstance().getCommentsMemoryChanges().getReactionMemoryChanges(),
                commentGid, emoji, postGid));
    }

    private static class AdapterImpl extends ChangeReactionCommand.Adapter<String> {
        private final String mPostGid;

        public AdapterImpl(ReactionChanges<String> reactionChanges, String postCommentGid, String emoji, String postGid) {
            super(reactionChanges, postCommentGid, emoji);
            mPostGid = postGid;
        }

        @Override
        public String getRequestPath() {
            // For example, post "p1" and comment "c9" give
            // "core/v1/posts/p1/comments/c9/reaction".
            return "core/v1/posts/" + mPostGid + "/comments/" + getEntityKey() + "/reaction";
        }

        @Override
        public Event createReactionEvent(Reactions reactions) {
            return new PostCommentReactionEvent(reactions, mPostGid, getEntityKey());
        }

        @Override
        public Reactions loadReactions() {
            // Returns null both when the comment is not stored and when it has no reactions.
            DbPostComment postComment = SavePostsProcess.getPostDao().getPostComment(getEntityKey());
            return postComment != null && postComment.getReactions() != null ? Reactions.Companion.from(postComment.getReactions()) : null;
        }

        @Override
        public boolean saveReaction(long javaTime) {
            // The saver is created fresh for each save and runs immediately with the comment gid,
            // emoji and the given time.
            return new ReactionSaver<String>() {
                @Override
                protected String getReactionColumn() {
                    return "reactions";
                }

                @Override
                protected Reactions loadReactions() {
                    DbPostComment postComment = SavePostsProcess.getPostDao().getPostComment(AdapterImpl.this.getEntityKey());
                    if (postComment != null) {
                        Reactions reactions = postComment.getReactions() != null ? Reactions.Companion.from(postComment.getReactions()) : null;
                        // Unlike the adapter's loadReactions, a stored comment with no reactions
                        // yields an empty Reactions, and null is returned only when the comment
                        // row is missing.
                        return reactions != null ? reactions : new Reactions(Collections.emptyList());
                    }
                    return null;
                }

                @Override
                protected boolean updateEntity(String postCommentGid, ContentValues values) {
                    DbPostComment postComment = SavePostsProcess.getPostDao().getPostComment(postCommentGid);
                    // Returning false when the comment is absent tells the saver that nothing was
                    // written.
                    if (postComment == null) {
                        return false;
                    }
                    // The saver passes the new reactions as a string under the reactions column;
                    // converting it back gives a map, or null when the conversion yields no
                    // reactions.
                    Reactions reactions = ReactionsConverter.Companion.getInstance().convertDbToEntityField(values.getAsString(getReactionColumn()));
                    SavePostsProcess.getPostDao().upsertPostComment(postComment.copyWithReactions(reactions != null ? reactions.toMap() : null));
                    return true;
                }
            }.save(getEntityKey(), getEmoji(), javaTime);
        }
    }
}
