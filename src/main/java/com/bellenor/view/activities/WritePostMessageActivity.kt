/*
 * A write-message screen that can attach a shared post to the message. onCreated reads the
 * ChatPost extra, shows it in the post view or hides that view, and keeps it for
 * createChatMessage. That method builds a POST message with the post as content, or a plain TEXT
 * message when there is no post. When naming is asked for and a post is present, the post's title
 * becomes the new thread's name. Two createIntent overloads build the launch intent, and the
 * second turns a full Post into a ChatPost.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.ChatPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.title
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.PostChatItemView
import java.util.ArrayList

class WritePostMessageActivity : WriteMessageActivity() {
    /**
     * Set in onCreated. Null means a plain text message and no thread name.
     */
    private var post: ChatPost? = null

    override val contentViewResourceId: Int
        get() = R.layout.activity_write_post_message

    override fun createChatMessage(text: String): ChatMessage {
        return ChatMessage.createForSend(
            Me.profileId,
            if (post != null) ChatMessageType.POST else ChatMessageType.TEXT,
            text,
            content = post
        )
    }

    override val groupChatName: String?
        get() = if (post != null && isNameChatRequired) {
            // The !! rests on the null check just above. Since post is a var, Kotlin can't
            // smart-cast it.
            post!!.title
        } else {
            null
        }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        val postView: PostChatItemView = findViewById(R.id.post)
        // Read as optional here, even though both factories below always put a post.
        val chatPost: ChatPost? = intent.getParcelableExtra(EXTRA_CHAT_POST)
        post = chatPost
        if (chatPost != null) {
            postView.visibility = View.VISIBLE
            postView.bind(chatPost)
        } else {
            postView.visibility = View.GONE
        }
        // Logged once per creation, tagged "Post".
        BellenorAnalytics.getInstance().enteredChat(false, "Post")
    }

    companion object {
        const val EXTRA_CHAT_POST = "chat_post"

        @JvmStatic
        fun createIntent(
            context: Context,
            post: ChatPost,
            groupGid: String?,
            profileGids: ArrayList<String>?,
            activityTitle: String?,
            placeholder: String?,
            nameChat: Boolean
        ): Intent {
            // Adds the post and the naming flag on top of the base extras. No factory here sets
            // the bulk flag, so a launch built this way sends as a group message.
            val intent = WriteMessageActivity.createIntent(
                context,
                WritePostMessageActivity::class.java,
                groupGid,
                profileGids,
                activityTitle,
                placeholder
            )
            intent.putExtra(EXTRA_CHAT_POST, post)
            intent.putExtra(EXTRA_NAME_CHAT, nameChat)
            return intent
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            post: Post,
            profileGids: ArrayList<String>,
            activityTitle: String? = null,
            placeholder: String? = null,
            nameChat: Boolean = false
        ): Intent {
            // The group id comes from the post. A post with no group gets an empty group name,
            // e.g. post.group null gives ChatPost(id, type, title, "").
            return createIntent(
                context,
                ChatPost(post.id, post.type, post.title, post.group?.name ?: ""),
                post.groupId, profileGids,
                activityTitle, placeholder, nameChat
            )
        }
    }
}
