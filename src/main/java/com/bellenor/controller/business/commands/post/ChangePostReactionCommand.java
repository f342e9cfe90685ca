/*
 * Changes an emoji reaction on a post by giving ChangeReactionCommand an adapter for the
 * post-specific parts. These are the request path, the event to dispatch, and reading and writing
 * the stored post's reactions. The post gid serves as the entity key for the shared post reaction
 * memory changes.
 */
package com.bellenor.controller.business.commands.post;

import android.content.ContentValues;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.ChangeReactionCommand;
import com.bellenor.controller.events.reactions.PostReactionEvent;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.model.entities.converters.ReactionsConverter;
import com.bellenor.model.memory.PostMemoryChanges;
import com.bellenor.model.memory.ReactionChanges;
import com.bellenor.sdk.data.database.model.DbPost;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.model.reaction.Reactions;

import java.util.Collections;

public class ChangePostReactionCommand extends ChangeReactionCommand<String> {

    public ChangePostReactionCommand(SessionController sessionController, String postGid, String emoji) {
        super(sessionController, new AdapterImpl(PostMemoryChanges.getInstance().getReactionMemoryChanges(), postGid, emoji));
    }

    private static class AdapterImpl extends ChangeReactionCommand.Adapter<String> {

        public AdapterImpl(ReactionChanges<String> reactionChanges, String postGid, String emoji) {
            super(reactionChanges, postGid, emoji);
        }

        @Override
        public String getRequestPath() {
            // For example, post "p1" gives "core/v1/posts/p1/reaction".
            return "core/v1/posts/" + getEntityKey() + "/reaction";
        }

        @Override
        public Event createReactionEvent(Reactions reactions) {
            return new PostReactionEvent(reactions, getEntityKey());
        }

        @Override
        public Reactions loadReactions() {
            DbPost post = SavePostsProcess.getPostDao().getPostById(getEntityKey());
            // Returns null both when the post is not stored and when it has no reactions.
            return post != null && post.getReactions() != null ? Reactions.Companion.from(post.getReactions()) : null;
        }

        @Override
        public boolean saveReaction(long javaTime) {
            // Creates a new saver for each call and runs it straight away with the post gid, emoji
            // and time.
            return new ReactionSaver<String>() {
                @Override
                protected String getReactionColumn() {
                    return "reactions";
                }

                @Override
                protected Reactions loadReactions() {
                    DbPost post = SavePostsProcess.getPostDao().getPostById(AdapterImpl.this.getEntityKey());
                    if (post != null) {
                        Reactions reactions = post.getReactions() != null ? Reactions.Companion.from(post.getReactions()) : null;
                        // A stored post with no reactions yields an empty Reactions, so only a
                        // missing post row gives null.
                        return reactions != null ? reactions : new Reactions(Collections.emptyList());
                    }
                    return null;
                }

                @Override
                protected boolean updateEntity(String postGid, ContentValues values) {
                    // Succeeds only if the post is stored.
                    DbPost post = SavePostsProcess.getPostDao().getPostById(postGid);
                    if (post == null) {
                        return false;
                    }
                    // The new reactions arrive as the string stored under the reactions column; a
                    // null conversion stores the post with a null reactions map.
                    Reactions reactions = ReactionsConverter.Companion.getInstance().convertDbToEntityField(values.getAsString(getReactionColumn()));
                    SavePostsProcess.getPostDao().upsertPost(post.copyWithReactions(reactions != null ? reactions.toMap() : null));
                    return true;
                }
            }.save(getEntityKey(), getEmoji(), javaTime);
        }
    }
}
