/*
 * Holds an immutable collection of emoji reactions, each tied to a profile id, and converts
 * between that list and the map form emoji → profile id → epoch milliseconds. The list constructor
 * derives per-emoji counts ordered by EmojiCount, and the primary constructor then builds the
 * default summary string from those counts once. The companion's putReaction and removeReaction
 * edit the map form and return new maps, while change edits the list form and returns a new
 * Reactions; neither changes its inputs.
 */
package com.bellenor.sdk.domain.model.reaction

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The string default is computed when the object is built, with at most 7 emojis, no gap and the
 * total reaction count, and toString() returns it unchanged afterwards.
 */
@Parcelize
data class Reactions(
    private val all: List<Reaction>,
    private val emojiCounts: List<EmojiCount>,
    private val string: String = toString(emojiCounts, 7, 0, all.size),
) : Iterable<Reaction>, Parcelable, Serializable {

    companion object {

        const val EMOJI_1 = "\uD83E\uDD29" // Star-struck
        const val EMOJI_2 = "\uD83D\uDE03" // Grinning face with big eyes
        const val EMOJI_3 = "\uD83E\uDD23" // Rolling on the floor laughing
        const val EMOJI_4 = "\uD83D\uDE41" // Slightly frowning face
        const val EMOJI_5 = "\uD83D\uDC4D" // Thumbs up
        const val EMOJI_6 = "\uD83D\uDC4E" // Thumbs down

        /**
         * The position of an emoji in this array breaks ties between equal counts in
         * EmojiCount.compareTo.
         */
        @JvmStatic
        val DEFAULT_EMOJIS: Array<String> =
            arrayOf(EMOJI_1, EMOJI_2, EMOJI_3, EMOJI_4, EMOJI_5, EMOJI_6)

        /**
         * Groups reactions by emoji in order of first appearance, keeps only each group's size and
         * sorts the results, so the most used emoji comes first.
         */
        private fun count(reactions: List<Reaction>): List<EmojiCount> {

            if (reactions.isEmpty())
                return emptyList()

            val answer = ArrayList<EmojiCount>()

            val map = LinkedHashMap<String, MutableList<Reaction>>()
            for (reaction in reactions) {
                map.getOrPut(reaction.emoji) { ArrayList() } += reaction
            }
            for ((k, v) in map)
                answer += EmojiCount(k, v.size)

            return answer.sorted()
        }

        private fun indexOfDefaultEmoji(emoji: String): Int =
            DEFAULT_EMOJIS.indexOfFirst { it == emoji }

        /**
         * The result is sorted with Reaction's own ordering, so the map's iteration order does not
         * decide the list order.
         */
        fun from(map: Map<String, Map<String, Long>>): Reactions {
            val reactions = ArrayList<Reaction>()
            for ((emoji, profileMap) in map) {
                val list = ArrayList<Reaction>(profileMap.size)
                for ((profileId, timestamp) in profileMap) {
                    list += Reaction(emoji, profileId, timestamp)
                }
                reactions += list
            }
            reactions.sort()
            return Reactions(reactions)
        }

        /**
         * Returns the first reaction seen for each distinct emoji, in list order.
         */
        private fun initiators(reactions: List<Reaction>): List<Reaction> {

            if (reactions.isEmpty())
                return emptyList()

            val answer = ArrayList<Reaction>()

            val emojis: MutableSet<String> = HashSet()

            for (reaction in reactions) {
                if (emojis.add(reaction.emoji))
                    answer += reaction
            }

            return answer
        }

        /**
         * Null or empty input gives a map holding just this reaction.
         */
        fun putReaction(reactions: Map<String, Map<String, Long>>?, reaction: Reaction) : Map<String, Map<String, Long>> {
            if (reactions.isNullOrEmpty()) {
                return mapOf(toPair(reaction))
            }
            // Removing the profile everywhere first ensures that a profile appears under at most
            // one emoji.
            val reactionsMap = removeReaction(reactions, reaction.profileId) ?: emptyMap()
            val emojiMap = reactionsMap[reaction.emoji]
            if (emojiMap != null) {
                val updated = emojiMap + (reaction.profileId to reaction.timestamp.toEpochMilliseconds())
                return reactionsMap + (reaction.emoji to updated)
            }
            return reactionsMap + toPair(reaction)
        }

        fun removeReaction(reactions: Map<String, Map<String, Long>>?, profileId: String) : Map<String, Map<String, Long>>? {
            if (reactions.isNullOrEmpty()) {
                return reactions
            }
            val result = LinkedHashMap<String, Map<String, Long>>()
            for ((key, value) in reactions) {
                var profiles = value
                // Inner maps are copied only when they hold the profile, so untouched entries are
                // reused as they are.
                if (profiles.containsKey(profileId)) {
                    val mutable = profiles.toMutableMap()
                    mutable.remove(profileId)
                    profiles = mutable
                }
                // An emoji left with no profiles is dropped, so that later counts never see an
                // empty entry.
                if (profiles.isNotEmpty()) {
                    result[key] = profiles
                }
            }
            return result
        }

        private fun toPair(reaction: Reaction) : Pair<String, Map<String, Long>> =
            Pair(reaction.emoji, mapOf(reaction.profileId to reaction.timestamp.toEpochMilliseconds()))

        // Lists at most `max` emojis, each followed by `gap` spaces, then the total count.
        private fun toString(emojiCounts: List<EmojiCount>, max: Int, gap: Int, count: Int): String {

            if (emojiCounts.isEmpty())
                return ""

            return buildString {
                var index = 1
                for (emojiCount in emojiCounts) {
                    append(emojiCount.emoji)
                    repeat(gap) { append(' ') }
                    // The check comes after the append, so at least one emoji is written even when
                    // max is 0. For example, counts for 😀 and 👍 with 3 reactions, max 7 and gap 0
                    // give "😀👍3".
                    if (index++ >= max)
                        break
                }
                append(count)
            }
        }
    }

    constructor(reactions: List<Reaction>) : this(
        reactions,
        count(reactions),
    )

    constructor() : this(
        emptyList(),
        emptyList(),
    )

    @Parcelize
    data class EmojiCount(
        val emoji: String,
        val count: Int,
    ) : Comparable<EmojiCount>, Parcelable, Serializable {

        // Higher counts sort first. On a tie, two default emojis follow their position in
        // DEFAULT_EMOJIS, two other emojis compare as strings, and a default emoji comes before
        // any other.
        override fun compareTo(other: EmojiCount): Int {

            // The most reactions category comes first.
            if (count != other.count)
                return other.count.compareTo(count)

            val emoji1 = indexOfDefaultEmoji(emoji)
            val emoji2 = indexOfDefaultEmoji(other.emoji)

            if (emoji1 != -1 && emoji2 != -1)
                return emoji1.compareTo(emoji2)

            if (emoji1 == -1 && emoji2 == -1)
                return emoji.compareTo(other.emoji)

            return if (emoji1 != -1) -1 else 1
        }
    }

    /**
     * A null or empty emoji only removes the profile's reaction. Otherwise the new reaction is
     * added after the remaining ones without re-sorting, and the counts are rebuilt.
     */
    fun change(emoji: String?, profileId: String, epochMillis: Long): Reactions {

        var reactions = all.filterNot { it.profileId == profileId }
        if (!emoji.isNullOrEmpty())
            reactions += Reaction(emoji, profileId, epochMillis)

        return Reactions(reactions)
    }

    override fun toString(): String = string

    fun find(profileId: String): Reaction? =
        all.firstOrNull { it.profileId == profileId }

    fun findEmoji(profileId: String): String? = find(profileId)?.emoji

    operator fun get(index: Int): Reaction = all[index]

    fun getEmojis(): List<String> = emojiCounts.map { it.emoji }

    fun getSize(): Int = all.size

    fun isEmpty(): Boolean = all.isEmpty()

    fun isNotEmpty(): Boolean = all.isNotEmpty()

    override fun iterator(): Iterator<Reaction> = all.iterator()

    fun toList(emoji: String): List<Reaction> = all.filter { it.emoji == emoji }

    fun toList(): List<Reaction> = all

    /**
     * This is the inverse of from. If one profile appears twice under the same emoji, the later
     * timestamp wins.
     */
    fun toMap(): Map<String, Map<String, Long>> =
        all.groupBy(keySelector = { it.emoji }, valueTransform = { it.profileId to it.timestamp.toEpochMilliseconds() }).mapValues { entry -> entry.value.associate { it.first to it.second } }

    /**
     * This rebuilds the summary with the caller's limit and spacing instead of returning the
     * stored string.
     */
    fun toString(max: Int, gap: Int): String = toString(emojiCounts, max, gap, getSize())
}
