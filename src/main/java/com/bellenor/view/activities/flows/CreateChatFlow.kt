/*
 * Carries a chat message to forward and a participant gid between screens as Intent extras, and
 * copy moves them from one intent to another.
 */
package com.bellenor.view.activities.flows

import android.content.Intent
import com.bellenor.sdk.domain.model.chat.ChatMessage

/**
 * Chat creation flow logic for Android UI layer.
 */
object CreateChatFlow {
    private const val EXTRA_FORWARD_MESSAGE = "forward_message"
    private const val EXTRA_PARTICIPANT_GID = "participant_gid"

    @JvmStatic
    fun getForwardMessage(intent: Intent): ChatMessage? {
        return intent.getParcelableExtra(EXTRA_FORWARD_MESSAGE)
    }

    @JvmStatic
    fun getParticipantGid(intent: Intent): String? {
        return intent.getStringExtra(EXTRA_PARTICIPANT_GID)
    }

    @JvmStatic
    fun setForwardMessage(intent: Intent, message: ChatMessage?): Intent {
        intent.putExtra(EXTRA_FORWARD_MESSAGE, message)
        return intent
    }

    @JvmStatic
    fun setParticipantGid(intent: Intent, participantGid: String?): Intent {
        intent.putExtra(EXTRA_PARTICIPANT_GID, participantGid)
        return intent
    }

    /**
     * Each of the two extras is copied only when src has it and dest lacks it, so values already
     * on dest win. A key present in src with a null value is copied as null.
     */
    @JvmStatic
    fun copy(src: Intent, dest: Intent) {
        if (!dest.hasExtra(EXTRA_FORWARD_MESSAGE) && src.hasExtra(EXTRA_FORWARD_MESSAGE)) {
            dest.putExtra(EXTRA_FORWARD_MESSAGE, src.getParcelableExtra<ChatMessage>(EXTRA_FORWARD_MESSAGE))
        }
        if (!dest.hasExtra(EXTRA_PARTICIPANT_GID) && src.hasExtra(EXTRA_PARTICIPANT_GID)) {
            dest.putExtra(EXTRA_PARTICIPANT_GID, src.getStringExtra(EXTRA_PARTICIPANT_GID))
        }
    }
}
