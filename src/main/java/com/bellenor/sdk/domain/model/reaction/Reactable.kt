package com.bellenor.sdk.domain.model.reaction

/**
 * Interface for models that support emoji reactions.
 */
interface Reactable<T : Reactable<T>> {
    /**
     * The current reactions on this entity.
     */
    val reactions: Reactions?

    /**
     * Returns a new instance with the given [reactions] applied.
     */
    fun copyWithReactions(reactions: Reactions?): T
}
