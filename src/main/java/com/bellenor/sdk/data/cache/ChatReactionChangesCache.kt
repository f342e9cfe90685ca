package com.bellenor.sdk.data.cache

import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.reaction.ReactionChange
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.time.ServerTime

/**
 * Keeps track of reaction changes locally and applies them to chat messages.
 *
 * This cache uses an in-memory changesMap containing emoji changes for chat messages.
 */
internal object ChatReactionChangesCache {

    /**
     * Map structure:
     *
     * "ThreadId"
     *   .. "MsgNum" : (New emoji; Timestamp)
     */
    private val changeMap = HashMap<String, MutableMap<Int, ReactionChange>>()

    /**
     * If there are changes, they will be applied to the given messages.
     * Otherwise, the original messages list will be returned.
     */
    fun apply(messages: List<ChatMessage>): List<ChatMessage> {
        // hasChanges() is a cheap check that skips copying the map when nothing is pending.
        if (messages.isEmpty() || !hasChanges()) {
            return messages
        }
        // The copy is made under the lock, inner maps included, because setChangingEmoji keeps
        // changing them. The messages are then mapped without holding the lock. takeIf covers a
        // clear() that ran after the hasChanges() check.
        val changes = synchronized(changeMap) {
            changeMap.mapValues {
                it.value.toMap()
            }.takeIf { it.isNotEmpty() }
        } ?: return messages

        val myId = Me.profileId

        return messages.map { message ->
            apply(message, myId, changes)
        }
    }

    /**
     * Clears all saved emoji changes for chat messages
     */
    fun clear() {
        synchronized(changeMap) {
            changeMap.clear()
        }
    }

    /**
     * Returns the currently "changing" emoji for a chat message,
     * or null if none are available.
     */
    fun getChangingEmoji(threadId: String, msgNum: Int): String? {
        return synchronized(changeMap) {
            changeMap[threadId]?.get(msgNum)
        }?.emoji
    }

    /**
     * Whether there are any current emoji changes for chat messages
     */
    fun hasChanges(): Boolean {
        return synchronized(changeMap) {
            changeMap.isNotEmpty()
        }
    }

    /**
     * Removes the saved "changing" emoji for a chat message.
     * Returns whether there previously was something set or not.
     */
    fun removeChangingEmoji(threadId: String, msgNum: Int): Boolean {
        return synchronized(changeMap) {
            val messageMap = changeMap[threadId] ?: return@synchronized false

            val returnValue = messageMap.remove(msgNum) != null

            // Thread maps left empty are dropped, so hasChanges() reports false once the last
            // change is removed.
            if (messageMap.isEmpty()) {
                changeMap.remove(threadId)
            }

            returnValue
        }
    }

    /**
     * Sets a new emoji for a chat message.
     */
    fun setChangingEmoji(threadId: String, msgNum: Int, emoji: String): Long {
        // The timestamp is read outside the lock; the same value is stored and returned. A later
        // call for the same message replaces the earlier change.
        val now = ServerTime.currentMillis()
        return synchronized(changeMap) {
            val messageMap = changeMap.getOrPut(threadId) { HashMap() }
            messageMap[msgNum] = ReactionChange(emoji, now)
            now
        }
    }

    private fun apply(
        message: ChatMessage,
        myId: String,
        changes: Map<String, Map<Int, ReactionChange>>,
    ): ChatMessage {
        // A change is applied only to messages whose localNum is 0; any other message is returned
        // as is.
        if (message.localNum != 0) {
            return message
        }

        val change = changes[message.threadId]?.get(message.msgNum)
            ?: return message

        val newReactions = change.applyTo(myId, message.reactions)

        // applyTo returning the same list instance means nothing changed, so the message is not
        // copied.
        return if (newReactions !== message.reactions) {
            message.copy(reactions = newReactions)
        } else {
            message
        }
    }
}
