/*
 * Contract for recording, reading and dropping one pending reaction per entity key, implemented by
 * ReactionMemoryChanges.
 */
package com.bellenor.model.memory;

public interface ReactionChanges <EntityKeyType> {
    long addChangingReaction(EntityKeyType key, String emoji);

    String getChangingReaction(EntityKeyType key);

    boolean hasChangingReactions();

    void removeChangingReaction(EntityKeyType key);

}
