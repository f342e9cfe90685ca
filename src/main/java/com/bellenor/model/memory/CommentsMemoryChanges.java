/*
 * Layers pending comment edits over a comment list loaded for an entity: comments being deleted,
 * comments still being sent, and reaction changes. Deletions are kept as sets of comment gids per
 * entity gid, sends as a SendingComments per entity gid, and reactions in a ReactionMemoryChanges
 * keyed by the reaction adapter. apply(entityGid, parentGid, comments) edits the given list in
 * place. It first removes deleted comments and their direct replies, then drops the current user's
 * newer comments and inserts the pending sends, then overlays pending reactions on each remaining
 * comment. Each map is guarded by its own lock, and the locks are taken one at a time.
 */
package com.bellenor.model.memory;

import android.text.TextUtils;

import com.bellenor.model.Self;
import com.bellenor.model.entities.BaseComment;
import com.bellenor.model.entities.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CommentsMemoryChanges <EntityType extends Entity, CommentType extends BaseComment> implements MemoryChanges<EntityType> {
    /**
     * Keyed by entity gid and guarded by synchronizing on the map itself; an entry is removed once
     * its SendingComments becomes empty.
     */
    private final Map<String, SendingComments> sendingCommentsMap = new HashMap<String, SendingComments>();
    /**
     * Entity gid to the gids of comments pending deletion; a set is removed from the map when its
     * last gid goes.
     */
    private final Map<String, Set<String>> deletingCommentsMap = new HashMap<String, Set<String>>();
    private final ReactionMemoryChanges<CommentType, String> reactionMemoryChanges;
    private final EntityAdapter<EntityType, CommentType> entityAdapter;

    /**
     * Supplies an entity's comment list. apply(EntityType) edits the returned list and never sets
     * it back, so the adapter must return the entity's own list for the changes to stay on the
     * entity.
     */
    public interface EntityAdapter<EntityType extends Entity, CommentType extends BaseComment> {
        ArrayList<CommentType> getComments(EntityType entity);
    }

    /**
     * The reaction store is built here from the given adapter and owned by this instance;
     * getReactionMemoryChanges exposes it.
     */
    CommentsMemoryChanges(EntityAdapter<EntityType, CommentType> entityAdapter, ReactionMemoryChanges.EntityAdapter<CommentType, String> reactionAdapter) {
        this.entityAdapter = entityAdapter;
        this.reactionMemoryChanges = new ReactionMemoryChanges<CommentType, String>(reactionAdapter);
    }

    public void addDeletingComment(String entityGid, String commentGid) {
        synchronized (deletingCommentsMap) {
            Set<String> commentGidSet = deletingCommentsMap.get(entityGid);
            if (commentGidSet == null) {
                commentGidSet = new HashSet<String>();
                deletingCommentsMap.put(entityGid, commentGidSet);
            }
            commentGidSet.add(commentGid);
        }
    }

    /**
     * The timestamp becomes the Sending's lastCommentTime, which sets where the comment is
     * inserted, and it may lower the entity's limit timestamp.
     */
    public void addSendingComment(String entityGid, CommentType comment, long timestamp) {
        synchronized (sendingCommentsMap) {
            SendingComments sendingComments = sendingCommentsMap.get(entityGid);
            if (sendingComments == null) {
                sendingComments = new SendingComments();
                sendingCommentsMap.put(entityGid, sendingComments);
            }
            sendingComments.add(comment, timestamp);
        }
    }

    @Override
    public boolean apply(EntityType entity) {
        // Applies to top-level comments with parentGid null, so every pending send for the entity
        // is inserted whatever its parent. getEntityGid throws IllegalArgumentException when the
        // entity is not Remotable.
        return apply(getEntityGid(entity), null, entityAdapter.getComments(entity));
    }

    public void clear() {
        synchronized (sendingCommentsMap) {
            sendingCommentsMap.clear();
        }
        synchronized (deletingCommentsMap) {
            deletingCommentsMap.clear();
        }
        reactionMemoryChanges.clear();
    }

    protected String getEntityGid(EntityType entity) {
        // Entities that are not Entity.Remotable have no gid here and are rejected with an
        // exception instead of a null gid.
        if (entity instanceof Entity.Remotable) {
            return ((Entity.Remotable) entity).getGid();
        }
        throw new IllegalArgumentException();
    }

    public ReactionMemoryChanges<CommentType, String> getReactionMemoryChanges() {
        return reactionMemoryChanges;
    }

    public void removeDeletingComment(String entityGid, String commentGid) {
        synchronized (deletingCommentsMap) {
            Set<String> commentGidSet = deletingCommentsMap.get(entityGid);
            if (commentGidSet != null) {
                commentGidSet.remove(commentGid);
                // Removing the last gid drops the entity's entry.
                if (commentGidSet.isEmpty()) {
                    deletingCommentsMap.remove(entityGid);
                }
            }
        }
    }

    public void removeSendingComment(String entityGid, CommentType comment) {
        synchronized (sendingCommentsMap) {
            SendingComments sendingComments = sendingCommentsMap.get(entityGid);
            if (sendingComments != null) {
                // Matching is by reference, so this must receive the same comment object that was
                // passed to addSendingComment.
                sendingComments.remove(comment);
                if (sendingComments.isEmpty()) {
                    sendingCommentsMap.remove(entityGid);
                }
            }
        }
    }

    public void updateLastSentTime(String entityGid, long lastCommentTime) {
        synchronized (sendingCommentsMap) {
            SendingComments sendingComments = sendingCommentsMap.get(entityGid);
            if (sendingComments != null) {
                // Does nothing when no send is pending for the entity.
                sendingComments.updateLastSentTime(lastCommentTime);
            }
        }
    }

    public boolean apply(String entityGid, String parentGid, ArrayList<CommentType> comments) {
        // changed counts edits: one per removed comment, one if the sending pass ran, and one per
        // comment whose reactions changed. An empty entityGid or a null list returns false with
        // nothing changed.
        int changed = 0;
        if (!TextUtils.isEmpty(entityGid) && comments != null) {
            synchronized (deletingCommentsMap) {
                Set<String> gidSet = deletingCommentsMap.get(entityGid);
                if (gidSet != null) {
                    Iterator<CommentType> iterator = comments.iterator();
                    while (iterator.hasNext()) {
                        BaseComment comment = iterator.next();
                        // A comment goes when its own gid is pending deletion, or when its parent
                        // gid is. Only direct replies are caught this way, not replies to replies.
                        if (gidSet.contains(comment.getGid())
                            || (!TextUtils.isEmpty(comment.getParentGid()) && gidSet.contains(comment.getParentGid()))) {
                            // Removing through the iterator lets the list shrink during the walk
                            // without skipping elements.
                            iterator.remove();
                            ++changed;
                        }
                    }
                }
            }
            synchronized (sendingCommentsMap) {
                SendingComments sendingComments = sendingCommentsMap.get(entityGid);
                // sendingComments.apply returns true for any non-null list, so this counts as a
                // change whenever a send is pending, even if nothing was inserted.
                if (sendingComments != null && sendingComments.apply(comments, parentGid)) {
                    ++changed;
                }
            }
            // Skips the per-comment loop when no reaction change is pending at all.
            if (reactionMemoryChanges.hasChangingReactions()) {
                for (CommentType comment : comments) {
                    if (reactionMemoryChanges.apply(comment)) {
                        ++changed;
                    }
                }
            }
        }
        return changed > 0;
    }

    /**
     * A pending comment and the time after which it is placed in the list; updateLastSentTime can
     * raise that time.
     */
    private static class Sending<CommentType> {
        CommentType comment;
        long lastCommentTime;

        Sending(CommentType comment, long lastCommentTime) {
            this.comment = comment;
            this.lastCommentTime = lastCommentTime;
        }
    }

    /**
     * Non-static, so it shares CommentType with the outer class. limitTimestamp starts at
     * Long.MAX_VALUE, so no comment is newer than it until a send is added.
     */
    private class SendingComments {
        private final ArrayList<Sending<CommentType>> sendingList = new ArrayList<Sending<CommentType>>();
        private long limitTimestamp = Long.MAX_VALUE;

        public void add(CommentType comment, long timestamp) {
            sendingList.add(new Sending<CommentType>(comment, timestamp));
            // limitTimestamp keeps the smallest timestamp added; for example, adding at 100 and
            // then at 80 leaves it at 80.
            if (timestamp < limitTimestamp) {
                limitTimestamp = timestamp;
            }
        }

        /**
         * Same as apply(comments, null), which inserts every pending send regardless of parent.
         */
        public boolean apply(ArrayList<CommentType> comments) {
            return apply(comments, null);
        }

        public boolean isEmpty() {
            return sendingList.isEmpty();
        }

        public void remove(CommentType comment) {
            Iterator<Sending<CommentType>> iterator = sendingList.iterator();
            while (iterator.hasNext()) {
                // Only the first Sending holding this exact object is removed.
                if (iterator.next().comment == comment) {
                    iterator.remove();
                    break;
                }
            }
        }

        public void updateLastSentTime(long lastCommentTime) {
            // Raises the limit, and every lastCommentTime below the new time, only when the limit
            // is currently lower. For example, with the limit at 80 and sends at 80 and 100,
            // updateLastSentTime(90) sets the limit to 90 and the first send to 90, and leaves the
            // second at 100.
            if (limitTimestamp < lastCommentTime) {
                limitTimestamp = lastCommentTime;
                for (Sending<CommentType> sending : sendingList) {
                    if (sending.lastCommentTime < lastCommentTime) {
                        sending.lastCommentTime = lastCommentTime;
                    }
                }
            }
        }

        public boolean apply(ArrayList<CommentType> comments, String parentGid) {
            if (comments == null) {
                return false;
            }
            // Identifies which comments belong to the current user, so only those are dropped
            // below.
            String profileGid = Self.getProfileGid();
            // Drop own comments newer than the limit; the pending ones stand in for them
            for (int i = comments.size() - 1; i >= 0; --i) {
                BaseComment comment = comments.get(i);
                // The walk runs from the end and stops at the first comment not newer than the
                // limit, so it relies on the list being in ascending time order. Other users'
                // newer comments are kept. For example, with a limit of 100 and times [90, 110
                // mine, 120 other], the 110 comment is removed and the walk stops at 90.
                if (comment.getTimestamp() > limitTimestamp) {
                    if (TextUtils.equals(profileGid, comment.getFromProfileGid())) {
                        comments.remove(i);
                    }
                } else {
                    break;
                }
            }
            // Insert each pending comment after the last comment not newer than its time
            for (Sending<CommentType> sending : sendingList) {
                // With a parentGid, only sends with exactly that parent gid are inserted; with a
                // null or empty one, all sends are.
                if (!TextUtils.isEmpty(parentGid) && !parentGid.equals(sending.comment.getParentGid())) {
                    continue;
                }
                // Steps back past every comment newer than the send's time, so a comment with an
                // equal time stays before it. For example, with times [50, 70, 90] and
                // lastCommentTime 70, i stops at 1 and the send goes in at index 2.
                int i = comments.size() - 1;
                while (i >= 0) {
                    if (comments.get(i).getTimestamp() > sending.lastCommentTime) {
                        i--;
                    } else {
                        break;
                    }
                }
                comments.add(i + 1, sending.comment);
            }
            // True for any non-null list, even when nothing was removed or inserted.
            return true;
        }
    }
}
