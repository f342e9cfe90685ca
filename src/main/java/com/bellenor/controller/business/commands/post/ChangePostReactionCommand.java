package com.bellenor.controller.business.commands.post;

import android.content.ContentValues;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.ChangeReactionCommand;
import com.bellenor.controller.events.reactions.PostReactionEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Post;
import com.bellenor.model.memory.ReactionChanges;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.model.reaction.Reactions;

import java.util.Collections;

/**
 * Changes the current user's reaction on a post, keyed by post gid.
 */
public class ChangePostReactionCommand extends ChangeReactionCommand<String> {

    public ChangePostReactionCommand(SessionController sessionController, String postGid, String emoji) {
        super(sessionController, new AdapterImpl(DaoManager.getPostDao().getMemoryChanges().getReactionMemoryChanges(), postGid, emoji));
    }

    private static class AdapterImpl extends ChangeReactionCommand.Adapter<String> {

        public AdapterImpl(ReactionChanges<String> reactionChanges, String postGid, String emoji) {
            super(reactionChanges, postGid, emoji);
        }

        @Override
        public String getRequestPath() {
            // For post "p1" this gives "core/v1/posts/p1/reaction".
            return "core/v1/posts/" + getEntityKey() + "/reaction";
        }

        @Override
        public Event createReactionEvent(Reactions reactions) {
            return new PostReactionEvent(reactions, getEntityKey());
        }

        @Override
        public Reactions loadReactions() {
            // Returns null when the post is not stored locally.
            Post post = DaoManager.getPostDao().get(getEntityKey());
            return post != null ? post.getReactions() : null;
        }

        @Override
        public boolean saveReaction(long javaTime) {
            return new ReactionSaver<String>() {
                @Override
                protected String getReactionColumn() {
                    return "reactions";
                }

                @Override
                protected Reactions loadReactions() {
                    // A stored post with no reactions yields an empty Reactions. Null is returned
                    // only when the post is missing.
                    Post post = DaoManager.getPostDao().get(AdapterImpl.this.getEntityKey());
                    if (post != null) {
                        Reactions reactions = post.getReactions();
                        return reactions != null ? reactions : new Reactions(Collections.emptyList());
                    }
                    return null;
                }

                @Override
                protected boolean updateEntity(String postGid, ContentValues values) {
                    // Succeeds only if at least one row was updated.
                    return DaoManager.getPostDao().update(postGid, values) > 0;
                }
            }.save(getEntityKey(), getEmoji(), javaTime);
        }
    }
}
