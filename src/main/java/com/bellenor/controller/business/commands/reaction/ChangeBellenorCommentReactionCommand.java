/*
 * Binds the generic reaction flow to bellenor comments. The adapter builds the comment reaction
 * path and event, reads reactions from the stored comment, and writes updated reactions into that
 * comment's "reactions" column.
 */
package com.bellenor.controller.business.commands.reaction;

import android.content.ContentValues;

import com.bellenor.controller.business.SessionController;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.controller.events.reactions.BellenorCommentReactionEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BaseComment;
import com.bellenor.model.entities.BellenorComment;
import com.bellenor.model.memory.ReactionChanges;
import com.bellenor.model.pojo.Reactions;

/**
 * Changes a reaction on a bellenor comment, keyed by comment gid. The bellenor gid is used only for the
 * request path and the event.
 */
public class ChangeBellenorCommentReactionCommand extends ChangeReactionCommand<String> {

    private static class AdapterImpl extends Adapter<String> {
        private final String mBellenorGid;

        public AdapterImpl(ReactionChanges changes, String entityKey, String emoji, String bellenorGid) {
            super(changes, entityKey, emoji);
            mBellenorGid = bellenorGid;
        }

        /**
         * The event carries the reactions passed in, whether optimistic or stored, together with
         * both the bellenor gid and the comment gid.
         */
        public Event createReactionEvent(Reactions reactions) {
            return new BellenorCommentReactionEvent(reactions, mBellenorGid, getEntityKey());
        }

        public String getRequestPath() {
            // For example, bellenor "S1" and comment "C1" give
            // core/v1/sponds/S1/comments/C1/reaction.
            return "core/v1/sponds/" + mBellenorGid + "/comments/" + ((String) getEntityKey()) + "/reaction";
        }

        /**
         * Returns null when the comment is not stored; the caller in ChangeReactionCommand then
         * starts from an empty Reactions.
         */
        public Reactions loadReactions() {
            BaseComment comment = (BellenorComment) DaoManager.getBellenorCommentDao().get(getEntityKey());
            return comment != null ? comment.getReactions() : null;
        }

        /**
         * Unlike loadReactions above, this saver's loader turns a stored comment without reactions
         * into an empty set. A missing comment still yields null, so save returns false without
         * writing.
         */
        public boolean saveReaction(final long timestamp) {
            return new ReactionSaver<String>() {
                protected String getReactionColumn() {
                    return "reactions";
                }

                protected Reactions loadReactions() {
                    Reactions reactions = null;
                    BaseComment comment = (BellenorComment) DaoManager.getBellenorCommentDao().get(getEntityKey());
                    if (comment != null) {
                        reactions = comment.getReactions();
                        if (reactions == null) {
                            reactions = new Reactions();
                        }
                    }
                    return reactions;
                }

                protected boolean updateEntity(String entityKey, ContentValues values) {
                    // The write counts as successful only when the DAO reports at least one
                    // updated row.
                    return DaoManager.getBellenorCommentDao().update(entityKey, values) > 0;
                }
            }.save(getEntityKey(), getEmoji(), timestamp);
        }
    }

    public ChangeBellenorCommentReactionCommand(SessionController sessionController, String bellenorGid, String commentGid, String emoji) {
        // Pending state lives in the comment reaction changes held by the bellenor DAO, so every
        // command using that store sees it.
        super(sessionController, new AdapterImpl(DaoManager.getBellenorDao().getMemoryChanges()
                .getCommentsMemoryChanges().getReactionMemoryChanges(), commentGid, emoji, bellenorGid));
    }
}
