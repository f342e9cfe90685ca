/*
 * Plugs comment reactions into the shared reaction command through an adapter that holds the
 * comment's reaction memory changes, the comment gid as entity key, the emoji and the bellenor
 * gid. The adapter answers for the request path, the stored reactions, saving a reaction under a
 * request id and building the event; the loading and saving steps read the comment by its gid from
 * the comment DAO.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.content.ContentValues;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.ChangeReactionCommand;
import com.bellenor.controller.events.reactions.BellenorCommentReactionEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BellenorComment;
import com.bellenor.model.memory.ReactionChanges;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.model.reaction.Reactions;

import java.util.Collections;

/**
 * Changes an emoji reaction on a bellenor comment. The adapter supplies the comment-specific path,
 * storage and event to the shared reaction command.
 */
public class ChangeBellenorCommentReactionCommand extends ChangeReactionCommand {

    public ChangeBellenorCommentReactionCommand(SessionController controller,
                                             String bellenorGid, String commentGid, String emoji) {
        // The adapter is keyed by the comment gid. The bellenor gid is kept separately because both
        // the path and the event need it.
        super(controller, new AdapterImpl(DaoManager.getBellenorDao().getMemoryChanges()
                .getCommentsMemoryChanges().getReactionMemoryChanges(), commentGid, emoji, bellenorGid));
    }

    private static class AdapterImpl extends Adapter<String> {

        private final String mBellenorGid;

        public AdapterImpl(ReactionChanges reactionChanges, String commentGid, String emoji, String bellenorGid) {
            super(reactionChanges, commentGid, emoji);
            mBellenorGid = bellenorGid;
        }

        @Override
        public Event createReactionEvent(Reactions reactions) {
            // The event carries both gids, with the comment gid taken from the entity key.
            return new BellenorCommentReactionEvent(reactions, mBellenorGid, getEntityKey());
        }

        @Override
        public String getRequestPath() {
            // Example: bellenor "b1" and comment "c9" give
            // "core/v1/sponds/b1/comments/c9/reaction".
            return "core/v1/sponds/" + mBellenorGid + "/comments/" + getEntityKey() + "/reaction";
        }

        @Override
        public Reactions loadReactions() {
            BellenorComment entity = DaoManager.getBellenorCommentDao().get(getEntityKey());
            // Null both when the comment is not stored and when it has no reactions.
            return entity != null ? entity.getReactions() : null;
        }

        @Override
        public boolean saveReaction(long requestId) {
            // The saver is built per call and works on the entity key and emoji held by the
            // adapter, tagged with the given request id.
            return new ReactionSaver<String>() {

                @Override
                protected String getReactionColumn() {
                    return "reactions";
                }

                // Unlike the adapter's loadReactions, a stored comment without reactions yields an
                // empty Reactions here, so only a missing comment gives null.
                @Override
                protected Reactions loadReactions() {
                    BellenorComment entity = DaoManager.getBellenorCommentDao().get(AdapterImpl.this.getEntityKey());
                    if (entity != null) {
                        Reactions reactions = entity.getReactions();
                        if (reactions != null) {
                            return reactions;
                        }
                        return new Reactions(Collections.EMPTY_LIST);
                    }

                    return null;
                }

                @Override
                protected boolean updateEntity(String gid, ContentValues values) {
                    // True only when the update changed at least one row for that comment gid.
                    return DaoManager.getBellenorCommentDao().update(gid, values) > 0;
                }
            }.save(getEntityKey(), getEmoji(), requestId);
        }
    }
}
