/*
 * Applies one user's reaction edit either to a Reactions list or to a map of emoji to profile id
 * to timestamp. In both forms any earlier entries for that profile are dropped first; an empty
 * emoji stops there, and otherwise one entry carrying this emoji and timestamp is added.
 */
package com.bellenor.sdk.domain.model.reaction

/**
 * Represents a change to a user's reaction.
 *
 * An empty [emoji] removes the user's reaction; otherwise it replaces it.
 */
data class ReactionChange(val emoji: String, val timestamp: Long) {

    /**
     * Removing "p" from {a={p=1}, b={p=2, q=3}} yields {b={q=3}}, since emojis left with no
     * reactors are dropped.
     */
    private fun remove(
        profileId: String,
        reactions: Map<String, Map<String, Long>>
    ): Map<String, Map<String, Long>> =
        reactions.mapNotNull { (emoji, reactorMap) ->
            val newMap = if (reactorMap.containsKey(profileId)) reactorMap - profileId else reactorMap

            if (newMap.isNotEmpty()) emoji to newMap else null
        }.toMap()

    /**
     * Apply the change for [profileId] to a list of [Reaction]s.
     */
    fun applyTo(
        profileId: String,
        reactions: Reactions?
    ): Reactions? {
        // Null or empty input is returned unchanged; otherwise the filtered result is wrapped,
        // even when it ends up empty.
        return if (emoji.isEmpty()) {
            reactions
                ?.takeIf { it.isNotEmpty() }
                ?.filter { it.profileId != profileId }
                ?.let { Reactions(it) }
                ?: reactions
        } else {
            val filtered = reactions?.filter { it.profileId != profileId } ?: emptyList()
            Reactions(filtered + Reaction(emoji, profileId, timestamp))
        }
    }

    fun applyTo(
        profileId: String,
        reactions: Map<String, Map<String, Long>>?
    ): Map<String, Map<String, Long>>? {
        val updated = if (emoji.isEmpty()) {
            // Returns early, giving null when removing the profile empties every emoji.
            return if (reactions != null && reactions.isNotEmpty()) {
                remove(profileId, reactions).takeIf { it.isNotEmpty() }
            } else {
                reactions
            }
        } else {
            if (reactions != null && reactions.isNotEmpty()) remove(profileId, reactions) else emptyMap()
        }

        // The profile was already removed above, so this only merges it in beside the other
        // reactors of the same emoji.
        val emojiMap = updated[emoji]
        return if (emojiMap != null) {
            updated + (emoji to (emojiMap + (profileId to timestamp)))
        } else {
            updated + (emoji to mapOf(profileId to timestamp))
        }
    }
}
