/*
 * Shows one club message taken from a chat thread. onCreate reads the thread id from the intent
 * and loads the thread overview behind a progress indicator, then takes its last message. If the
 * id is missing, the load fails, or that message has no club payload, the activity just finishes.
 * Otherwise onChatThreadLoaded fills in the header, the HTML body (in a web view with fullscreen
 * video support), the attachments and the reply button, and then records the message as read.
 * chatMessage and clubMessage are lateinit and set only in onOverviewLoaded, so nothing may read
 * them before that runs.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.chat.ChatAttachment
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatClubMessage
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.usecase.chat.GetChatReadRecorderUseCase
import com.bellenor.sdk.domain.usecase.chat.RetrieveChatThreadOverviewUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityClubMessageBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.SysUtils
import com.bellenor.view.helper.FileOpener
import kotlinx.coroutines.launch
import unnamed.PathAndIntentHelpers

class ClubMessageActivity : WebPageActivity() {

    private lateinit var binding: ActivityClubMessageBinding

    private lateinit var chatMessage: ChatMessage
    private lateinit var clubMessage: ChatClubMessage

    /**
     * Opens a mail composer to the club's reply address with the message subject; an empty address
     * does nothing.
     */
    private fun eReply() {
        val replyEmail = clubMessage.replyEmail
        if (replyEmail.isNotEmpty()) {
            SysUtils.sendMail(this, replyEmail, clubMessage.subject)
        }
    }

    private fun onAttachmentClick(attachment: ChatAttachment) {
        FileOpener.open(
            this,
            attachment.title,
            attachment.mediaUrl,
            attachment.type.mimeType
        )
    }

    private fun onChatThreadLoaded() {
        binding.buttonReply.setOnClickListener { eReply() }

        ImageLoader.from(this).forBitmap()
            .load(clubMessage.clubImageUrl)
            .placeholder(R.drawable.avatar_club)
            .fallback(R.drawable.avatar_club)
            .error(R.drawable.avatar_club)
            .into(binding.clubIcon)

        val sender = clubMessage.senderName
        val senderTitle = clubMessage.senderTitle
        // The same text serves as both the toolbar subtitle and the sender line; for example,
        // sender "Anna" with title "Coach" gives "Anna ∙ Coach".
        val subtitle = sender + " \u2219 " + senderTitle

        title = clubMessage.clubName
        setSubtitle(subtitle)

        binding.clubName.text = clubMessage.clubName
        binding.clubSender.text = subtitle
        binding.messageSubject.text = clubMessage.subject
        val formatter = DatetimeFormatter.getDefault()
        binding.messageTime.text = formatter.formatShort(chatMessage.timestamp.toEpochMilliseconds(), false)

        // The base class's web view setup gets the coordinator as the normal root and the
        // fullscreen container as the place to show video.
        initializeWebView(
            binding.messageBody,
            object : WebPageActivity.VideoSupport {
                override fun getNonVideoRootView(): View {
                    return findViewById(R.id.coordinator)
                }

                override fun getVideoRootView(): ViewGroup {
                    return findViewById(R.id.fullscreen)
                }
            }
        )
        loadWebBody(clubMessage.message)

        if (!clubMessage.attachments.isEmpty()) {
            binding.messageAttachments.visibility = View.VISIBLE
            binding.messageAttachments.setOnItemClickListener { onAttachmentClick(it) }
            binding.messageAttachments.update(clubMessage.attachments)
        } else {
            binding.messageAttachments.visibility = View.GONE
        }

        // Without a reply address the reply frame is hidden and the scroll view's padding is
        // dropped along with it.
        if (TextUtils.isEmpty(clubMessage.replyEmail)) {
            binding.scrollView.setPadding(0, 0, 0, 0)
            binding.replyFrame.visibility = View.GONE
        }

        // mark message as read
        GetChatReadRecorderUseCase().invoke().markMessageAsRead(chatMessage.threadId, chatMessage.msgNum)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClubMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, false)

        val threadId = intent.getStringExtra(EXTRA_CHAT_THREAD_ID)
        // A missing or empty thread id closes the screen before any loading starts, so the
        // lateinit fields are never touched.
        if (threadId.isNullOrEmpty()) {
            finish()
            return
        }

        lifecycleScope.launch {
            // The use case runs inside the progress wrapper, and the outcome comes back as a
            // Result that is split into success and failure handlers.
            val result = withSimpleProgress {
                RetrieveChatThreadOverviewUseCase(threadId).invoke()
            }
            result.onSuccess(::onOverviewLoaded).onFailure(::onOverviewError)
        }
    }

    private fun onOverviewLoaded(overview: ChatThreadOverview) {
        val lastMessage = overview.lastMessage
        val clubMessage = lastMessage?.clubMessage
        // Both the last message and its club payload are required; a thread with no messages, or
        // whose latest message is not a club message, closes the screen.
        if (lastMessage != null && clubMessage != null) {
            this.chatMessage = lastMessage
            this.clubMessage = clubMessage
            onChatThreadLoaded()
        } else {
            finish()
        }
    }

    /**
     * Any load error closes the screen without showing a message.
     */
    private fun onOverviewError(error: Throwable) {
        finish()
    }

    companion object {

        private const val EXTRA_CHAT_THREAD_ID = "chat_thread_id"

        /**
         * If the thread id extra ends up null or empty, onCreate finishes immediately.
         */
        @JvmStatic
        fun createIntent(context: Context, threadId: String?): Intent {
            return PathAndIntentHelpers.checkedIntentWithExtra(
                context,
                context,
                ClubMessageActivity::class.java,
                EXTRA_CHAT_THREAD_ID,
                threadId
            )
        }
    }
}
