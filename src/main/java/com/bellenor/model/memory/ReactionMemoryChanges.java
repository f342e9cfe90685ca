/*
 * Holds one pending emoji reaction per entity key and overlays it on an entity's Reactions when
 * apply runs. The adapter maps an entity to its key and reads and writes its Reactions. apply
 * looks the pending reaction up by key and replaces the entity's Reactions with the result of
 * change, called with the emoji, the current profile id and the stored timestamp. Entries stay
 * until removeChangingReaction or clear, so each later copy of the entity gets the same change.
 */
package com.bellenor.model.memory;

import com.bellenor.model.entities.Entity;
import com.bellenor.sdk.domain.model.reaction.Reactions;
import com.bellenor.sdk.domain.session.Me;

import java.util.HashMap;
import java.util.Map;

public class ReactionMemoryChanges <T extends Entity, KeyType> implements ReactionChanges<KeyType>, MemoryChanges<T> {
    /**
     * One entry per key; adding a reaction for a key that already has one replaces it.
     */
    private final Map<KeyType, Reaction> reactionMap = new HashMap<KeyType, Reaction>();
    private final EntityAdapter<T, KeyType> entityAdapter;

    public interface EntityAdapter<T extends Entity, KeyType> {
        KeyType getEntityKey(T entity);
        Reactions getReactions(T entity);
        void setReactions(T entity, Reactions reactions);
    }

    private static class Reaction {
        String emoji;
        long timestamp;

        Reaction(String emoji, long timestamp) {
            this.emoji = emoji;
            this.timestamp = timestamp;
        }
    }

    ReactionMemoryChanges(EntityAdapter<T, KeyType> entityAdapter) {
        this.entityAdapter = entityAdapter;
    }

    @Override
    public long addChangingReaction(KeyType key, String emoji) {
        // The server time is taken before locking and returned, so the caller holds the same
        // timestamp that was stored; a null emoji is stored as an empty string instead of null.
        long timestamp = com.bellenor.Runtime.serverTimeMillis();
        synchronized (reactionMap) {
            reactionMap.put(key, new Reaction(emoji != null ? emoji : "", timestamp));
        }
        return timestamp;
    }

    @Override
    public boolean apply(T entity) {
        // Returns false at once when nothing is pending, without reading the entity.
        if (hasChangingReactions()) {
            Reactions reactions = entityAdapter.getReactions(entity);
            // An entity whose Reactions is null is left unchanged even when a reaction is pending
            // for it.
            if (reactions != null) {
                Reaction reaction;
                synchronized (reactionMap) {
                    // Only the lookup happens under the lock; the change and the set run after it
                    // is released.
                    reaction = reactionMap.get(entityAdapter.getEntityKey(entity));
                }
                if (reaction != null) {
                    // The Reactions returned by change replaces the entity's value through the
                    // adapter.
                    reactions = reactions.change(reaction.emoji, Me.getProfileId(), reaction.timestamp);
                    entityAdapter.setReactions(entity, reactions);
                    return true;
                }
            }
        }

        return false;
    }

    public void clear() {
        synchronized (reactionMap) {
            reactionMap.clear();
        }
    }

    @Override
    public String getChangingReaction(KeyType key) {
        synchronized (reactionMap) {
            Reaction reaction = reactionMap.get(key);
            return (reaction != null ? reaction.emoji : null);
        }
    }

    @Override
    public boolean hasChangingReactions() {
        synchronized (reactionMap) {
            return !reactionMap.isEmpty();
        }
    }

    @Override
    public void removeChangingReaction(KeyType key) {
        synchronized (reactionMap) {
            reactionMap.remove(key);
        }
    }
}
