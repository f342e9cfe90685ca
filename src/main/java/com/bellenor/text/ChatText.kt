/*
 * Turns a chat message into display text. System events (participants added, leaving or removed,
 * and renames) become sentences from string resources, and any other message type passes through
 * as its own text. The you flag marks the current user as the actor and selects the "by you"
 * wording. The participants in the message content are checked against the current session, so the
 * text says "you" when the current user is the subject. userName is the actor's name.
 */
package com.bellenor.text

import android.content.Context
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.ChatName
import com.bellenor.sdk.domain.model.chat.ChatParticipantsDelta
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R

object ChatText {

    @JvmStatic
    fun getMessageText(context: Context, message: ChatMessage, userName: String?, you: Boolean): CharSequence {
        // A null actor name becomes an empty string, so format strings never receive null for it.
        val nameSafe = userName ?: ""

        return when (message.type) {
            ChatMessageType.ADD -> {
                // Content that is not a ChatParticipantsDelta yields an empty string rather than
                // an error.
                val added = message.content as? ChatParticipantsDelta
                if (added != null) {
                    // The wording follows total, not the list itself; a participant missing at an
                    // index renders as an empty name through getName.
                    val size = added.total
                    when (size) {
                        1 -> {
                            if (you) {
                                context.getString(R.string.chat_one_person_added_by_you, getName(added.firstOrNull()))
                            } else {
                                val newParticipant = added.firstOrNull()
                                // When someone else added the current user, the sentence names
                                // only the adder.
                                if (isSelf(newParticipant)) {
                                    context.getString(R.string.chat_you_added, nameSafe)
                                } else {
                                    context.getString(R.string.chat_one_person_added, nameSafe, getName(newParticipant))
                                }
                            }
                        }

                        2 -> {
                            if (you) {
                                context.getString(R.string.chat_two_people_added_by_you, getName(added.firstOrNull()), getName(added.getOrNull(1)))
                            } else {
                                val newParticipant1 = added.firstOrNull()
                                val newParticipant2 = added.getOrNull(1)
                                // The current user may be at either position; the other
                                // participant is the one named alongside "you".
                                if (isSelf(newParticipant1)) {
                                    context.getString(R.string.chat_you_and_other_added, nameSafe, getName(newParticipant2))
                                } else if (isSelf(newParticipant2)) {
                                    context.getString(R.string.chat_you_and_other_added, nameSafe, getName(newParticipant1))
                                } else {
                                    context.getString(R.string.chat_two_people_added, nameSafe, getName(newParticipant1), getName(newParticipant2))
                                }
                            }
                        }

                        else -> {
                            // A total of zero or below lands here and yields an empty string.
                            if (size > 2) {
                                if (you) {
                                    context
                                        .getString(
                                            R.string.chat_many_people_added_by_you,
                                            getName(added.firstOrNull()),
                                            (size - 1).toString(),
                                        )
                                } else {
                                    // Every listed participant is checked for the current user,
                                    // not just the first; when found, only the count is shown.
                                    if (containsSelf(added)) {
                                        context.getString(R.string.chat_you_and_more_added, nameSafe, (size - 1).toString())
                                    } else {
                                        context
                                            .getString(
                                                R.string.chat_many_people_added,
                                                nameSafe,
                                                getName(added.firstOrNull()),
                                                (size - 1).toString(),
                                            )
                                    }
                                }
                            } else {
                                ""
                            }
                        }
                    }
                } else {
                    ""
                }
            }

            ChatMessageType.LEAVE -> {
                // If no participant can be read, the text falls back to the actor name.
                val user = (message.content as? ChatParticipantsDelta)?.firstOrNull()
                if (isSelf(user)) {
                    context.getString(R.string.chat_you_left)
                } else {
                    context.getString(R.string.chat_person_left, user?.name ?: nameSafe)
                }
            }

            ChatMessageType.REMOVE -> {
                val removed = message.content as? ChatParticipantsDelta
                // A removal with no participants produces an empty string.
                if (removed != null && removed.total > 0) {
                    if (you) {
                        context.getString(R.string.chat_person_removed_by_you, getName(removed.firstOrNull()))
                    } else {
                        val participant = removed.firstOrNull()
                        if (isSelf(participant)) {
                            context.getString(R.string.chat_you_removed, nameSafe)
                        } else {
                            context.getString(R.string.chat_person_removed, nameSafe, getName(participant))
                        }
                    }
                } else {
                    ""
                }
            }

            ChatMessageType.RENAME -> {
                val part1 =
                    if (you) {
                        context.getString(R.string.chat_named_by_you)
                    } else {
                        context.getString(R.string.chat_named, nameSafe)
                    }
                // Missing or non-ChatName content leaves the new name blank, so the text ends with
                // a space after part1.
                val chatName = (message.content as? ChatName)?.text
                "$part1 ${chatName ?: ""}"
            }

            else -> {
                // Every other message type shows its stored text.
                message.text
            }
        }
    }

    private fun getName(member: ChatParticipantsDelta.Participant?): String = member?.name ?: ""

    /**
     * True when any participant passes isSelf; an empty list gives false.
     */
    private fun containsSelf(members: List<ChatParticipantsDelta.Participant>): Boolean = members.firstOrNull {
        isSelf(it)
    } != null

    /**
     * A participant counts as the current user only when it is present and Me.test accepts its
     * profileId.
     */
    private fun isSelf(member: ChatParticipantsDelta.Participant?): Boolean = member != null && Me.test(member.profileId)
}
