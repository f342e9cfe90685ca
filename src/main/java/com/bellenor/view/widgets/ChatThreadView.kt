/*
 * Binds one chat thread overview into a row whose views come from a binding made in
 * onFinishInflate, so bind and the setters only work on an inflated view. bind first fills in what
 * the overview itself holds. It then asks two caches for more: the thread summary gives the name
 * and avatars of direct and group threads, and the last sender's profile is fetched for group
 * threads. Rows are recycled, so each late result is applied only if the row still shows the same
 * thread or sender. The static bindThreadSummary and bindProfile do that late work.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ChatThreadViewBinding
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadSummary
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.Me
import com.bellenor.text.ChatText
import com.bellenor.sdk.ui.cache.DataCache
import kotlinx.datetime.Instant

/**
 * One row of the chat list: avatar(s), thread name, group name, last message, time, pinned and
 * unread marks, and a check mark in edit mode.
 */
class ChatThreadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Turns the thread's newest timestamp into the shown time; a null result hides both time
     * views.
     */
    fun interface DateFormatter {
        fun format(timestamp: Instant): CharSequence?
    }

    private lateinit var binding: ChatThreadViewBinding

    var chatThread: ChatThreadOverview? = null
        private set

    /**
     * Read on each bind. When true, the message line is hidden and the time and unread dot move to
     * their second views, so it must be set before bind.
     */
    var isMessageHidden: Boolean = false

    /**
     * Whether an unread thread's name is drawn bold; it only takes effect at the next bind.
     */
    private var unreadBold = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ChatThreadViewBinding.bind(this)
    }

    fun setNameTextSize(unit: Int, size: Float) {
        binding.chatName.setTextSize(unit, size)
    }

    fun setUnreadBold(bold: Boolean) {
        unreadBold = bold
    }

    /** null hides the check mark (not in edit mode); true or false shows it checked or not. */
    fun setChecked(checked: Boolean?) {
        binding.checkbox.isVisible = checked != null
        binding.checkbox.isSelected = checked == true
    }

    fun bind(
        thread: ChatThreadOverview?,
        groupNames: Map<String, String>,
        profileCache: DataCache<String, Profile>,
        threadSummaryCache: DataCache<String, ChatThreadSummary>,
        imageLoader: ImageLoader,
        dateFormatter: DateFormatter?,
        isMyChat: Boolean,
        editMode: Boolean,
    ) {
        chatThread = thread
        // chatThread is stored first, even when null, so a late cache result for the previous
        // thread fails its id check and is ignored.
        thread ?: return
        // Edit mode suppresses every unread mark: the bold name and both dots.
        val unread = thread.isUnread && !editMode
        binding.chatName.text = thread.name
        binding.chatName.setTypeface(null, if (unread && unreadBold) Typeface.BOLD else Typeface.NORMAL)
        val groupName = thread.groupId?.let { groupNames[it] }
        binding.groupName.text = groupName
        // The group is named only in the user's own chat list, and only when groupNames maps the
        // thread's group id to a non-empty name.
        binding.groupName.isVisible = isMyChat && !groupName.isNullOrEmpty()
        binding.chatMessage.isVisible = !isMessageHidden
        // The first text has no sender name; for group threads, bindProfile replaces it once the
        // sender's profile loads.
        binding.chatMessage.text = thread.lastMessage?.let { ChatText.getMessageText(context, it, null, Me.test(it.userProfileId)) }
        val time = dateFormatter?.format(thread.newestTimestamp)
        binding.chatTime1.text = time
        binding.chatTime1.isVisible = time != null && !isMessageHidden
        binding.chatTime2.text = time
        binding.chatTime2.isVisible = time != null && isMessageHidden
        binding.unreadDot.isVisible = unread && !isMessageHidden
        binding.unreadDot2.isVisible = unread && isMessageHidden
        binding.pinned.isVisible = thread.isPinned && !editMode
        // Any type other than DIRECT or GROUP counts as coming from a club, and shows the club
        // icon instead of an avatar.
        val fromClub = thread.type != ChatThreadType.DIRECT && thread.type != ChatThreadType.GROUP
        binding.clubMessageIcon.isVisible = fromClub
        binding.singleChatAvatar.isVisible = !fromClub
        // Hidden up front and shown again by bindThreadSummary only for a pair, so a recycled row
        // never keeps the previous thread's two avatars.
        binding.pairChatAvatarFrame.visibility = View.GONE
        if (fromClub) {
            // Clears any image a recycled row still shows in the single avatar view.
            imageLoader.clear(binding.singleChatAvatar)
        } else {
            // The summary may arrive after a later bind; it is applied only if the row still holds
            // this thread id.
            threadSummaryCache.load(thread.id).into(this) { summary ->
                if (summary != null && chatThread?.id == thread.id) bindThreadSummary(this, imageLoader, summary)
            }
        }
        val senderId = thread.lastMessage?.userProfileId
        // Only group threads with a known sender and a visible message line fetch the sender. The
        // callback checks that the row's last message still has that sender id.
        if (thread.type == ChatThreadType.GROUP && senderId != null && !isMessageHidden) {
            profileCache.load(senderId).into(binding.chatMessage) { profile ->
                if (profile != null && chatThread?.lastMessage?.userProfileId == senderId) bindProfile(this, imageLoader, profile)
            }
        }
    }

    companion object {
        /** Shows the thread's name as the repository works it out and its avatar: one picture, or two overlapping ones for a pair. */
        @JvmStatic
        fun bindThreadSummary(view: ChatThreadView, imageLoader: ImageLoader, summary: ChatThreadSummary) {
            val b = view.binding
            b.chatName.text = summary.displayName
            // For example, a summary with a second profile hides the single avatar and loads
            // firstAvatarUrl and secondAvatarUrl into the overlapping pair.
            if (summary.hasSecondProfile()) {
                b.singleChatAvatar.visibility = View.GONE
                b.pairChatAvatarFrame.visibility = View.VISIBLE
                imageLoader.displayProfileImage(b.pairChatAvatar1, summary.firstAvatarUrl)
                imageLoader.displayProfileImage(b.pairChatAvatar2, summary.secondAvatarUrl)
            } else {
                b.singleChatAvatar.visibility = View.VISIBLE
                b.pairChatAvatarFrame.visibility = View.GONE
                imageLoader.displayProfileImage(b.singleChatAvatar, summary.firstAvatarUrl)
            }
        }

        /**
         * Puts the last message's sender in front of the message, as group chats show it; a system message
         * (added, left, removed, renamed) names its sender in its own words.
         */
        @JvmStatic
        fun bindProfile(view: ChatThreadView, imageLoader: ImageLoader, profile: Profile) {
            // Reads the row's current thread, not the one the profile was loaded for; if that
            // thread has no last message, nothing changes.
            val message = view.chatThread?.lastMessage ?: return
            val text = ChatText.getMessageText(view.context, message, profile.displayName, Me.test(profile))
            // A system message already names its sender in its own text. Every other type is
            // wrapped in chat_thread_sender_message with the display name and the text.
            view.binding.chatMessage.text = if (message.type in SYSTEM_TYPES) text
                else view.context.getString(R.string.chat_thread_sender_message, profile.displayName, text)
        }

        private val SYSTEM_TYPES = setOf(ChatMessageType.ADD, ChatMessageType.LEAVE, ChatMessageType.REMOVE, ChatMessageType.RENAME)
    }
}
