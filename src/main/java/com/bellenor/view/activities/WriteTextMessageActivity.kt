package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.session.Me

class WriteTextMessageActivity : WriteMessageActivity() {
    override val contentViewResourceId: Int get() = R.layout.activity_write_text_message

    /**
     * Plain text chats never supply a chat name.
     */
    override val groupChatName: String? get() = null

    override fun createChatMessage(text: String): ChatMessage {
        // This is always a TEXT message with no bellenor attached.
        return ChatMessage.createForSend(Me.profileId, ChatMessageType.TEXT, text)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, groupGid: String?, profileGids: ArrayList<String>?, activityTitle: String?, placeholder: String?): Intent {
            // Only the base extras are set; there is no bellenor extra.
            return WriteMessageActivity.createIntent(context, WriteTextMessageActivity::class.java, groupGid, profileGids, activityTitle, placeholder)
        }
    }
}
