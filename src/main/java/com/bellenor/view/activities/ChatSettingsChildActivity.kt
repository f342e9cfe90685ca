/*
 * Settings screen that uses its own layout and, on each chat thread update, refreshes the
 * participants view after the base handling. Its intent factory adds the thread gid and name
 * extras only when they are non-null, so a missing value leaves that extra unset.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.bellenor.R
import kotlin.jvm.JvmStatic

class ChatSettingsChildActivity : ChatSettingsActivity() {

    override val contentViewResourceId = R.layout.activity_chat_settings_child

    override fun onChatThreadUpdated(chatThread: ChatThreadDetail) {
        super.onChatThreadUpdated(chatThread)
        updateParticipantsView(chatThread)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, threadGid: String?, threadName: CharSequence?): Intent {
            val intent = Intent(context, ChatSettingsChildActivity::class.java)
            if (threadGid != null) {
                intent.putExtra("chat_thread_gid", threadGid)
            }
            if (threadName != null) {
                intent.putExtra("chat_thread_name", threadName)
            }
            return intent
        }
    }
}
