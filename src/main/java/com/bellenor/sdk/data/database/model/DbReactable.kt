package com.bellenor.sdk.data.database.model

/**
 * Row that carries a [reactions] map and can be copied with a replaced one,
 * so reaction-update helpers can be generic over the row type.
 */
interface DbReactable<T : DbReactable<T>> {
    /**
     * Nullable, so helpers must handle both null and an empty map.
     */
    val reactions: Map<String, Map<String, Long>>?

    /** Same entity with [reactions] replaced. */
    fun copyWithReactions(reactions: Map<String, Map<String, Long>>?): T
}
