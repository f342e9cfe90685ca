package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.ChatBellenor
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.BellenorChatItemView

class WriteBellenorMessageActivity : WriteMessageActivity() {
    private var bellenor: ChatBellenor? = null

    override val contentViewResourceId: Int get() = R.layout.activity_write_bellenor_message

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        val view = findViewById<BellenorChatItemView>(R.id.bellenor)
        // The extra is absent or null when the ChatBellenor overload is given a null bellenor. The card
        // is then hidden and messages are sent as plain TEXT.
        val chatBellenor = intent.getParcelableExtra<ChatBellenor>(EXTRA_CHAT_BELLENOR).also { bellenor = it }

        if (chatBellenor != null) {
            view.visibility = View.VISIBLE
            view.bind(chatBellenor)
        } else {
            view.visibility = View.GONE
        }

        BellenorAnalytics.getInstance().enteredChat(false, "Event")
    }

    override val groupChatName: String? get() {
        // A name is returned only when a bellenor is attached and a chat name is required. Otherwise
        // the result is null.
        return bellenor.takeIf { it != null && isNameChatRequired }?.heading
    }

    override fun createChatMessage(text: String): ChatMessage {
        // The message type follows the bellenor field: BELLENOR with the bellenor attached, or TEXT when
        // none was passed in.
        return ChatMessage.createForSend(Me.profileId, if (bellenor != null) ChatMessageType.BELLENOR else ChatMessageType.TEXT, text, content = bellenor)
    }

    companion object {
        private const val EXTRA_CHAT_BELLENOR = "chat_bellenor"

        @JvmStatic
        fun createIntent(context: Context, bellenor: Bellenor, profileGids: ArrayList<String>?, activityTitle: String?, placeholder: String?, nameChat: Boolean): Intent {
            // If the bellenor has no group, the group name becomes an empty string and the group id
            // passed on is null.
            val chatBellenor = ChatBellenor(bellenor.id, bellenor.heading, bellenor.beginTime, bellenor.group?.name ?: "")
            return createIntent(context, chatBellenor, bellenor.group?.id, profileGids, activityTitle, placeholder, nameChat)
        }

        @JvmStatic
        fun createIntent(context: Context, bellenor: Bellenor, profileGid: String, activityTitle: String?, placeholder: String?): Intent {
            // The single recipient is wrapped in a one-element list. Chat naming is always off for
            // this overload.
            val profileGids = ArrayList<String>(1)
            profileGids.add(profileGid)
            return createIntent(context, bellenor, profileGids, activityTitle, placeholder, false)
        }

        @JvmStatic
        fun createIntent(context: Context, bellenor: ChatBellenor?, groupGid: String?, profileGids: ArrayList<String>?, activityTitle: String?, placeholder: String?, nameChat: Boolean): Intent {
            val intent = WriteMessageActivity.createIntent(context, WriteBellenorMessageActivity::class.java, groupGid, profileGids, activityTitle, placeholder)
            intent.putExtra(EXTRA_CHAT_BELLENOR, bellenor)
            intent.putExtra("name_chat", nameChat)
            return intent
        }
    }
}
