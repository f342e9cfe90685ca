/*
 * Forwards one chat message to a chosen chat thread. createIntent stores the message under
 * "chat_message". When a thread is clicked, the same extra is passed on to ChatMessagingActivity
 * along with the thread id. This activity then reports RESULT_OK and closes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview

class SelectGroupChatsToForwardActivity : SelectGroupChatsActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, message: ChatMessage?): Intent {
            val intent = Intent(context, SelectGroupChatsToForwardActivity::class.java)
            intent.putExtra("chat_message", message)
            return intent
        }
    }

    override fun onChatThreadClick(thread: ChatThreadOverview) {
        val intent = Intent(this, ChatMessagingActivity::class.java)
        intent.putExtra("chat_thread_id", thread.id)
        // The message is read back as a plain Parcelable, so it is passed on as it came. If
        // createIntent was given null, the extra stays null.
        intent.putExtra("chat_message", getIntent().getParcelableExtra<Parcelable>(
            "chat_message"))
        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
