/*
 * Turns a paged list of chat messages into RecyclerView rows, picking one of many view holders for
 * each message from its type and from whether it came from the internal user. onBindViewHolder
 * compares each message with the items just before and after it to work out grouping, time gaps
 * and the details state, then passes these down a bind chain that runs from MessageUserViewHolder
 * through the internal or external base holder into the concrete holder. Adapter fields shared by
 * every holder hold the read receipts, the chat info, the selected details row and the highest
 * message numbers seen so far for reading, promos and reactions. Clicks from all holders go
 * through one internal listener to an optional external one, and setters such as setChatInfo,
 * setDetailsVisibility and updateReadInfo trigger targeted or full rebinds.
 */
package com.bellenor.view.adapters.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.app.glide.ProfileId
import com.bellenor.feature.mention.core.MentionClickListener
import com.bellenor.feature.mention.view.MentionTextViewUtil
import com.bellenor.sdk.domain.model.chat.ChatImage
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageSource
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.chat.ChatReadInfo
import com.bellenor.sdk.domain.model.chat.ChatReadReceipt
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.service.ChatReadRecorder
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.chat.GetChatReadRecorderUseCase
import com.bellenor.sdk.mapper.toLegacy
import com.bellenor.sdk.ui.cache.DataCache
import com.bellenor.sdk.util.time.format.ChatDateTimeFormatter
import com.bellenor.sdk.util.time.format.chatDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.text.ChatText
import com.bellenor.utils.EmojiUtils
import com.bellenor.utils.ScreenUtils
import com.bellenor.view.actions.CampaignPromoCodeMessageButtonAction
import com.bellenor.view.helper.ResourceHelper
import com.bellenor.view.widgets.ChatMessageImageView
import com.bellenor.view.widgets.ChatMessageImagesView
import com.bellenor.view.widgets.PostChatItemView
import com.bellenor.view.widgets.BellenorChatItemView
import com.bellenor.view.widgets.fundraising.campaign.CampaignChatItemView
import kotlin.math.abs

/**
 * The profile cache supplies display names for general text rows and for sender names in group
 * chats. The mention listener is handed only to the text, image and file holders. Rows are diffed
 * with COMPARATOR, so message and local numbers decide identity.
 */
class ChatMessagingAdapter(
        private val context: Context,
        private val imageLoader: ImageLoader,
        private val profileCache: DataCache<String, Profile>,
        private val mentionClickListener: MentionClickListener?
) : PagingDataAdapter<ChatMessage, ChatMessagingAdapter.MessageViewHolder>(COMPARATOR) {

    /**
     * Owner-facing callbacks for every kind of tap on a row. The image and link variants carry an
     * index or button number that says which image or button in the row was hit.
     */
    interface MessageClickListener {
        fun onMessageClick(message: ChatMessage)
        fun onMessageLongClick(message: ChatMessage)
        fun onMessageProfileClick(message: ChatMessage)
        fun onMessageReactionsClick(message: ChatMessage)
        fun onMessageAddReactionClick(message: ChatMessage)
        fun onMessageDetailsClick(message: ChatMessage)
        fun onMessageErrorClick(message: ChatMessage)
        fun onMessageImageClick(message: ChatMessage, imageIndex: Int)
        fun onMessageImageLongClick(message: ChatMessage, imageIndex: Int)
        fun onMessageBellenorClick(message: ChatMessage)
        fun onMessageBellenorLongClick(message: ChatMessage)
        fun onMessagePostClick(message: ChatMessage)
        fun onMessagePostLongClick(message: ChatMessage)
        fun onMessageFileClick(message: ChatMessage)
        fun onMessageFileLongClick(message: ChatMessage)
        fun onMessageCampaignClick(message: ChatMessage)
        fun onMessageCampaignLongClick(message: ChatMessage)
        fun onMessageExtraNoteClick(message: ChatMessage)
        fun onMessageLinkClick(message: ChatMessage, buttonNumber: Int)
        fun onMessageLinkLongClick(message: ChatMessage, buttonNumber: Int)
    }

    /**
     * Snapshot of the conversation that drives visibility rules: group chats show sender names and
     * read names, isSelfAccess gates read marking and the reaction button, and isLostAccess hides
     * the reaction button.
     */
    data class ChatInfo(
            val participantIds: Set<String>,
            val isGroupChat: Boolean,
            val isSelfAccess: Boolean,
            val isLostAccess: Boolean
    )

    /**
     * The ordinal of each entry is used directly as the RecyclerView view type and is turned back
     * into an entry in onCreateViewHolder, so both sides must use the same enum order. The when in
     * onCreateViewHolder is an expression, so any new entry needs a holder branch there before the
     * code compiles.
     */
    enum class MessagingType {
        INCOMING_IMAGE,
        INCOMING_BELLENOR,
        INCOMING_POST,
        INCOMING_TEXT,
        INCOMING_LINK,
        INCOMING_FILE,
        INCOMING_CASHBACK_PROMO,
        INCOMING_PARTNER_PROMO,
        INCOMING_CAMPAIGN,
        INCOMING_DELETED,
        OUTGOING_IMAGE,
        OUTGOING_BELLENOR,
        OUTGOING_POST,
        OUTGOING_TEXT,
        OUTGOING_LINK,
        OUTGOING_FILE,
        OUTGOING_CAMPAIGN,
        OUTGOING_DELETED,
        SPINNER,
        GENERAL_TEXT,
        PLACEHOLDER,
    }

    /**
     * INVISIBLE hides the status line under a row, COLLAPSED shows a short read text such as a
     * count, and EXPANDED lets getReadText list reader names when there are more than two readers.
     */
    enum class DetailsVisibility {
        INVISIBLE, COLLAPSED, EXPANDED
    }

    /**
     * Resolved once when the adapter is built and reused as the mention colour for outgoing text,
     * file and image rows.
     */
    private val textOnForegroundColor = context.getColor(R.color.text_on_foreground_primary)
    /**
     * Created on the first call to markMessagesAsReadUpToPosition. The lazy uses no locking, so it
     * is only sound when that first call and later ones come from one thread.
     */
    private val chatReadRecorder: ChatReadRecorder by lazy(LazyThreadSafetyMode.NONE) {
        GetChatReadRecorderUseCase().invoke()
    }
    private val dateFormatter: ChatDateTimeFormatter = chatDateTimeFormatter
    /**
     * Holders are given this forwarder and never the owner's listener. Because it reads
     * mExternalItemClickListener on every tap, holders built before setMessageItemClickListener
     * still reach the current listener, and taps are dropped while that field is null.
     */
    private val mInternalItemClickListener: MessageClickListener = object : MessageClickListener {
        override fun onMessageClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageClick(message)
        }

        override fun onMessageLongClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageLongClick(message)
        }

        override fun onMessageProfileClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageProfileClick(message)
        }

        override fun onMessageReactionsClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageReactionsClick(message)
        }

        override fun onMessageAddReactionClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageAddReactionClick(message)
        }

        override fun onMessageDetailsClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageDetailsClick(message)
        }

        override fun onMessageErrorClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageErrorClick(message)
        }

        override fun onMessageImageClick(message: ChatMessage, imageIndex: Int) {
            mExternalItemClickListener?.onMessageImageClick(message, imageIndex)
        }

        override fun onMessageImageLongClick(message: ChatMessage, imageIndex: Int) {
            mExternalItemClickListener?.onMessageImageLongClick(message, imageIndex)
        }

        override fun onMessageBellenorClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageBellenorClick(message)
        }

        override fun onMessageBellenorLongClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageBellenorLongClick(message)
        }

        override fun onMessagePostClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessagePostClick(message)
        }

        override fun onMessagePostLongClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessagePostLongClick(message)
        }

        override fun onMessageFileClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageFileClick(message)
        }

        override fun onMessageFileLongClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageFileLongClick(message)
        }

        override fun onMessageCampaignClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageCampaignClick(message)
        }

        override fun onMessageCampaignLongClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageCampaignLongClick(message)
        }

        override fun onMessageExtraNoteClick(message: ChatMessage) {
            mExternalItemClickListener?.onMessageExtraNoteClick(message)
        }

        override fun onMessageLinkClick(message: ChatMessage, buttonNumber: Int) {
            mExternalItemClickListener?.onMessageLinkClick(message, buttonNumber)
        }

        override fun onMessageLinkLongClick(message: ChatMessage, buttonNumber: Int) {
            mExternalItemClickListener?.onMessageLinkLongClick(message, buttonNumber)
        }
    }
    /**
     * Set through setMessageItemClickListener and may be null, in which case every forwarded click
     * does nothing.
     */
    private var mExternalItemClickListener: MessageClickListener? = null
    /**
     * Highest message number already reported as read. It starts at -1 and only grows, so
     * scrolling back never reports an older number.
     */
    private var mReadMsgNum: Int = -1
    /**
     * Together with mDetailsVisibility this is the one row whose details state was set explicitly;
     * -1 means none. The lookup pairs it with local number 0.
     */
    private var mDetailsVisibleMsgNum: Int = -1
    /**
     * Highest promo message number seen while binding, shared by the link and promo holders so
     * that only the newest promo shows its extra note.
     */
    private var lastPromoMsgNum: Int = -1
    /**
     * Highest message number seen while binding that was flagged isLastReactableMessage; external
     * rows compare against it to decide on the add-reaction button.
     */
    private var lastReactableMsgNum: Int = -1
    private var mDetailsVisibility: DetailsVisibility = DetailsVisibility.INVISIBLE
    /**
     * Replaced as a whole by updateReadInfo and read by getReadText and getReadReceiptsCount
     * during binding.
     */
    private var readInfo: ChatReadInfo = ChatReadInfo.EMPTY
    /**
     * Starts as a one-to-one chat with self access and no lost access until setChatInfo is called.
     */
    private var chatInfo: ChatInfo = ChatInfo(emptySet(), false, true, false)

    /**
     * The default applies only when the final loaded item is the thread's last message and is
     * SYNCED. An explicit state set for that msgNum wins. Otherwise OUTGOING_TEXT, OUTGOING_IMAGE
     * and OUTGOING_BELLENOR default to COLLAPSED, and every other type stays INVISIBLE.
     */
    private val lastMessageDetailsVisibility: DetailsVisibility
        get() {
            val lastMessage = threadLastMessage
            if (lastMessage != null && lastMessage.status === ChatMessageStatus.SYNCED) {
                if (lastMessage.msgNum == mDetailsVisibleMsgNum) {
                    return mDetailsVisibility
                }

                when (getMessagingType(lastMessage)) {
                    MessagingType.OUTGOING_TEXT, MessagingType.OUTGOING_IMAGE, MessagingType.OUTGOING_BELLENOR ->
                        return DetailsVisibility.COLLAPSED
                    else -> {}
                }
            }
            return DetailsVisibility.INVISIBLE
        }

    /**
     * Public lookup for the state a row would use. An explicit selection wins, then the thread's
     * last message falls back to the derived default, and every other row is INVISIBLE. Only local
     * number 0 can count as the thread's last message here.
     */
    fun getDetailsVisibility(msgNum: Int): DetailsVisibility {
        return when {
            msgNum == mDetailsVisibleMsgNum -> mDetailsVisibility
            isThreadLastMessage(msgNum, 0) -> lastMessageDetailsVisibility
            else -> DetailsVisibility.INVISIBLE
        }
    }

    /**
     * Bounds-checked getItem. It still returns null for an unloaded paging placeholder inside the
     * range, and onBindViewHolder treats that the same as having no neighbour.
     */
    private fun getItemOrNull(position: Int): ChatMessage? {
        return if (position >= 0 && position < itemCount) getItem(position) else null
    }

    /**
     * An out-of-range position is caught and shown as PLACEHOLDER, and getMessagingType also
     * returns PLACEHOLDER for null items, so unloaded pages get the placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        val type = try {
            getMessagingType(getItem(position))
        } catch (e: IndexOutOfBoundsException) {
            MessagingType.PLACEHOLDER
        }
        return type.ordinal
    }

    /**
     * Turns a message and local number into the loaded item, or null when getMessageIndex finds
     * nothing and returns -1.
     */
    fun getMessage(msgNum: Int, localNum: Int): ChatMessage? {
        val index = getMessageIndex(msgNum, localNum)
        return if (index >= 0) getItem(index) else null
    }

    /**
     * Same bounds check as getItemOrNull, exposed for callers outside the adapter.
     */
    fun getMessageAt(position: Int): ChatMessage? {
        return if (position in 0..<itemCount) getItem(position) else null
    }

    /**
     * Finds the position of a message by its message number and local number, or returns -1. The
     * binary search assumes items are sorted ascending by message number and then by local number.
     * Messages that are still sending, with localNum above 0, are first looked up by a linear scan
     * from the end, because they sit at the tail of the list.
     */
    private fun getMessageIndex(msgNum: Int, localNum: Int): Int {
        var minIndex = 0
        var maxIndex = itemCount - 1
        // Optimization for newly added messages: scan the still-sending messages at the end first
        if (localNum > 0) {
            // The scan skips null items and stops at the first loaded item that is not SENDING.
            // Example: items [..., SYNCED 41, SENDING 41/1, SENDING 41/2] with a lookup for 41/2
            // checks the last item and returns it at once.
            var ii = maxIndex
            while (ii >= 0) {
                val m = getItem(ii)
                if (m != null) {
                    if (m.status != ChatMessageStatus.SENDING) {
                        break  /* Optimization ended */
                    } else if (m.msgNum == msgNum && m.localNum == localNum) {
                        return ii
                    }
                }
                --ii
            }
        }

        // Binary search by message number and local number
        while (minIndex <= maxIndex) {
            // Midpoint computed as min plus half the span, which avoids int overflow from adding
            // the two indices.
            val i = minIndex + ((maxIndex - minIndex) shr 1)
            val message = getItem(i)
            if (message != null) {
                val iMsgNum = message.msgNum
                val iLocalNum = message.localNum
                if (iMsgNum == msgNum && iLocalNum == localNum) {
                    return i
                } else if (msgNum < iMsgNum || iMsgNum == msgNum && localNum < iLocalNum) {
                    maxIndex = i - 1
                } else {
                    minIndex = i + 1
                }
            } else {
                // An unloaded placeholder cannot be compared, so the search stops here
                break
            }
        }
        return -1
    }

    /**
     * Number of read receipts recorded for this message number, so 0 when readInfo has none.
     */
    private fun getReadReceiptsCount(message: ChatMessage): Int {
        return readInfo.getReadReceipts(message.msgNum).size
    }

    /**
     * Builds the status text for a synced message from its read receipts, or returns null when
     * there are none. A one-to-one chat gives the plain seen text. A group gives seen-by-all when
     * every participant id appears among the receipts, and otherwise uses the receipt count to
     * pick one name, two names, or a count or name list.
     */
    private fun getReadText(message: ChatMessage, expanded: Boolean): CharSequence? {
        val readReceipts: List<ChatReadReceipt> = readInfo.getReadReceipts(message.msgNum)
        if (readReceipts.isNotEmpty()) {
            // Any receipt at all in a one-to-one chat counts as seen, whoever wrote it.
            if (!chatInfo.isGroupChat) {
                return context.getString(R.string.chat_message_seen)
            }
            val participantIds = chatInfo.participantIds
            // Group chat
            if (participantIds.isNotEmpty() && readReceipts.size >= participantIds.size) {
                val participantReadCount = readReceipts.count { participantIds.contains(it.profileId) }
                if (participantReadCount >= participantIds.size) {
                    return context.getString(R.string.chat_message_seen_by_all)
                }
            }
            when {
                // With one receipt the reader's full name goes into the single-name string.
                readReceipts.size == 1 -> {
                    // Single read receipt
                    return context.getString(R.string.chat_message_seen_by_1, readReceipts[0].fullName)
                }
                // Short names are used by default and full names replace both when the short names
                // are equal, so two readers both shortened to the same name can still be told
                // apart.
                readReceipts.size == 2 -> {
                    // Two read receipts
                    var nameA =
                        readReceipts[0].shortName
                    var nameB =
                        readReceipts[1].shortName
                    if (nameA == nameB) {
                        // Both readers have the same short name, show full names
                        nameA =
                            readReceipts[0].fullName
                        nameB =
                            readReceipts[1].fullName
                    }
                    return context.getString(R.string.chat_message_seen_by_2, nameA, nameB)
                }
                // Collapsed rows show only the count, for example 5 receipts give the count string
                // with 5. Expanded rows list the non-empty full names through the single-name
                // string.
                readReceipts.size > 2 -> {
                    // More than two read receipts
                    if (expanded) {
                        // Show each of the names that are available
                        val readerNames = ArrayList<CharSequence>()
                        for (receipt in readReceipts) {
                            val name = receipt.fullName
                            if (name.isNotEmpty()) readerNames.add(name)
                        }
                        // joinToString separates the names with its default comma and space, for
                        // example "Anna Berg, Ola Dahl".
                        val nameList =
                            readerNames.joinToString { it }
                        // Every full name was empty, so the count string is used as in the
                        // collapsed case.
                        if (nameList.isBlank()) {
                            // No names available, show the count instead
                            return context.getString(R.string.chat_message_seen_by_x, readReceipts.size.toString())
                        }
                        // Prepare list of available names
                        return context.getString(R.string.chat_message_seen_by_1, nameList)
                    }
                    return context.getString(R.string.chat_message_seen_by_x, readReceipts.size.toString())
                }
            }
        }
        return null
    }

    /**
     * The final loaded item, but only when it carries the isLastMessage flag. When more pages
     * follow or the last slot is still a placeholder this is null, and no row gets the
     * last-message default.
     */
    val threadLastMessage: ChatMessage?
        get() {
            val itemCount = itemCount
            if (itemCount > 0) {
                val message = getItem(itemCount - 1)
                if (message != null && message.isLastMessage) return message
            }
            return null
        }

    /**
     * True only when both the message number and the local number match the thread's last message.
     */
    private fun isThreadLastMessage(msgNum: Int, localNum: Int): Boolean {
        val threadLastMessage = threadLastMessage
        return threadLastMessage != null && threadLastMessage.msgNum == msgNum && threadLastMessage.localNum == localNum
    }

    /**
     * Rebinds just one row. Nothing happens when the message is not loaded or when the binary
     * search stops at a placeholder.
     */
    private fun notifyMessageChanged(msgNum: Int, localNum: Int) {
        val index = getMessageIndex(msgNum, localNum)
        if (index >= 0) notifyItemChanged(index)
    }

    /**
     * Only MessageItemViewHolder rows are bound; placeholder and spinner holders keep their
     * inflated layout. Each bind reads the neighbours on both sides, which is why setChatInfo,
     * updateReadInfo and setDetailsVisibility trigger rebinds instead of holders keeping their own
     * state.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        if (holder is MessageItemViewHolder) {
            val item = getItem(position)
            if (item != null) {
                // Set before bind because click listeners and
                // MessageGeneralTextViewHolder.updateText read holder.message rather than the bind
                // argument.
                holder.message = item
                val source = item.source
                val time = item.timestamp.toEpochMilliseconds()
                val prevItem = getItemOrNull(position - 1)
                val nextItem = getItemOrNull(position + 1)

                // Sources are compared by identity, which matches enum constants, so two messages
                // from the same source enum value count as the same side.
                val hasPrevMessageFromSameSource = prevItem != null &&
                        prevItem.source === source

                val hasNextMessageFromSameSource = nextItem != null &&
                        nextItem.source === source

                val isSameSourceAsPrev: Boolean
                val isSameSourceAsNext: Boolean

                // Internal messages need only the matching source. External ones also need the
                // same sender profile id, so two different senders in a group start new groups.
                if (source === ChatMessageSource.EXTERNAL_USER) {
                    // External messages share one source, so the sender's profile must match too
                    isSameSourceAsPrev = hasPrevMessageFromSameSource && prevItem!!.userProfileId == item.userProfileId
                    isSameSourceAsNext = hasNextMessageFromSameSource && nextItem!!.userProfileId == item.userProfileId
                } else {
                    isSameSourceAsPrev = hasPrevMessageFromSameSource
                    isSameSourceAsNext = hasNextMessageFromSameSource
                }

                // A missing neighbour gives a gap of Long.MAX_VALUE, which exceeds both
                // thresholds, so the first loaded row shows a timestamp and starts a group. The
                // details state comes from the explicit selection when the row is that synced
                // message, else from the last-message default when nothing loaded follows it, else
                // INVISIBLE.
                holder.bind(
                    message = item,
                    prevItem = prevItem,
                    nextItem = nextItem,
                    isSameSourceAsPrev = isSameSourceAsPrev,
                    prevTimeGap = if (prevItem == null) Long.MAX_VALUE else abs(time - prevItem.timestamp.toEpochMilliseconds()),
                    isSameSourceAsNext = isSameSourceAsNext,
                    nextTimeGap = if (nextItem == null) Long.MAX_VALUE else abs(nextItem.timestamp.toEpochMilliseconds() - time),
                    detailsVisibility = if (item.msgNum == mDetailsVisibleMsgNum && item.status === ChatMessageStatus.SYNCED) mDetailsVisibility
                    else if (nextItem == null) lastMessageDetailsVisibility
                    else DetailsVisibility.INVISIBLE
                )
            }
        }
    }

    /**
     * Inflates the layout for the view type and attaches the shared click forwarder. Only the
     * text, image and file holders receive the mention listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inverse of the ordinal returned by getItemViewType; an index outside the enum would
        // throw here.
        val messagingType = MessagingType.entries[viewType]

        val holder: MessageViewHolder = when (messagingType) {
            MessagingType.OUTGOING_TEXT -> MessageInternalUserTextViewHolder(
                layoutInflater.inflate(R.layout.item_message_internal_text, parent, false),
                mentionClickListener
            )
            MessagingType.OUTGOING_IMAGE -> MessageInternalUserImageViewHolder(
                layoutInflater.inflate(R.layout.item_message_internal_image, parent, false),
                mentionClickListener
            )
            MessagingType.OUTGOING_BELLENOR -> MessageInternalUserBellenorViewHolder(
                layoutInflater.inflate(R.layout.item_message_internal_bellenor, parent, false)
            )
            MessagingType.OUTGOING_POST -> MessageInternalUserPostViewHolder(
                layoutInflater.inflate(R.layout.item_message_internal_post, parent, false)
            )
            MessagingType.OUTGOING_FILE -> MessageInternalUserFileViewHolder(
                layoutInflater.inflate(R.layout.item_message_internal_file, parent, false),
                mentionClickListener
            )
            MessagingType.OUTGOING_CAMPAIGN -> MessageInternalUserCampaignViewHolder(
                layoutInflater.inflate(R.layout.item_message_internal_campaign, parent, false)
            )
            MessagingType.OUTGOING_LINK -> MessageInternalUserLinkViewHolder(
                layoutInflater.inflate(R.layout.item_message_internal_link, parent, false)
            )
            MessagingType.OUTGOING_DELETED -> MessageInternalDeletedViewHolder(
                layoutInflater.inflate(R.layout.item_message_internal_deleted, parent, false)
            )
            MessagingType.INCOMING_TEXT -> MessageExternalUserTextViewHolder(
                layoutInflater.inflate(R.layout.item_message_external_text, parent, false),
                mentionClickListener
            )
            MessagingType.INCOMING_IMAGE -> MessageExternalUserImageViewHolder(
                layoutInflater.inflate(R.layout.item_message_external_image, parent, false),
                mentionClickListener
            )
            MessagingType.INCOMING_BELLENOR -> MessageExternalUserBellenorViewHolder(
                layoutInflater.inflate(R.layout.item_message_external_bellenor, parent, false)
            )
            MessagingType.INCOMING_POST -> MessageExternalUserPostViewHolder(
                layoutInflater.inflate(R.layout.item_message_external_post, parent, false)
            )
            MessagingType.INCOMING_FILE -> MessageExternalUserFileViewHolder(
                layoutInflater.inflate(R.layout.item_message_external_file, parent, false),
                mentionClickListener
            )
            MessagingType.INCOMING_CAMPAIGN -> MessageExternalUserCampaignViewHolder(
                layoutInflater.inflate(R.layout.item_message_external_campaign, parent, false)
            )
            // Cashback and partner promos share one holder; its bind tells them apart by message
            // type.
            MessagingType.INCOMING_CASHBACK_PROMO, MessagingType.INCOMING_PARTNER_PROMO ->
                MessageExternalUserPromoViewHolder(
                    layoutInflater.inflate(R.layout.item_message_external_promo, parent, false)
                )
            MessagingType.INCOMING_DELETED -> MessageExternalDeletedViewHolder(
                layoutInflater.inflate(R.layout.item_message_external_deleted, parent, false)
            )
            MessagingType.INCOMING_LINK -> MessageExternalUserLinkViewHolder(
                layoutInflater.inflate(R.layout.item_message_external_link, parent, false)
            )
            MessagingType.GENERAL_TEXT -> MessageGeneralTextViewHolder(
                layoutInflater.inflate(
                    R.layout.item_message_general_text,
                    parent,
                    false
                )
            )
            MessagingType.SPINNER -> MessageSpinnerViewHolder(
                layoutInflater.inflate(R.layout.item_message_spinner, parent, false)
            )
            MessagingType.PLACEHOLDER -> MessagePlaceholderViewHolder(
                layoutInflater.inflate(R.layout.item_message_placeholder, parent, false)
            )
        }
        // Placeholder and spinner holders take no clicks, so only item holders get the listener.
        if (holder is MessageItemViewHolder) {
            holder.clickListener = mInternalItemClickListener
        }
        return holder
    }

    /**
     * Reports reading up to a visible position by walking from that position towards index 0 until
     * it finds a loaded SYNCED message, then records its number once when it is higher than any
     * reported before. Nothing is reported when the viewer lacks self access or the position is
     * negative.
     */
    fun markMessagesAsReadUpToPosition(lastVisiblePosition: Int) {
        // Return if no messages to be marked as read
        if (!chatInfo.isSelfAccess || lastVisiblePosition < 0) {
            return
        }
        // Find and mark read up to top message
        val topMessageIndex = lastVisiblePosition.coerceAtMost(itemCount - 1)
        var topMessageI = topMessageIndex
        while (topMessageI > -1) {
            val itemMessage = getItem(topMessageI)
            // Sending, failed and unloaded rows are skipped so only server-known numbers are
            // reported. Example: a visible position whose row is SENDING falls back to the nearest
            // synced row above it, say message 57.
            if (itemMessage != null && itemMessage.status === ChatMessageStatus.SYNCED) {
                val msgNum = itemMessage.msgNum
                if (msgNum > mReadMsgNum) {
                    mReadMsgNum = msgNum
                    chatReadRecorder.markMessageAsRead(itemMessage.threadId, mReadMsgNum)
                }
                // Stops at the first synced row found, whether or not its number was new, because
                // rows below it have lower numbers.
                break
            }
            --topMessageI
        }
    }

    /**
     * isGroupChat defaults to more than one participant id. An unchanged value does nothing. When
     * only the participant set changed, only the rows showing details are rebound, because
     * seen-by-all depends on it; any change to the flags rebinds every row, since names, avatars
     * and reaction buttons depend on them.
     */
    fun setChatInfo(participantIds: Set<String>, isGroupChat: Boolean = participantIds.size > 1, isSelfAccess: Boolean = true, isLostAccess: Boolean = false) {
        val newChatInfo = ChatInfo(participantIds, isGroupChat, isSelfAccess, isLostAccess)
        if (chatInfo != newChatInfo) {
            val oldChatInfo = chatInfo
            chatInfo = newChatInfo
            if (oldChatInfo.isGroupChat == isGroupChat && oldChatInfo.isSelfAccess == isSelfAccess && oldChatInfo.isLostAccess == isLostAccess) {
                notifyDetailsChanged()
            } else {
                notifyMessagesChanged()
            }
        }
    }

    /**
     * Moves the explicit details state to one message, identified with local number 0. A negative
     * number forces INVISIBLE and clears the selection. Example: moving from message 40 to 42
     * rebinds 40 so it falls back to its default, then rebinds 42 with the new state.
     */
    fun setDetailsVisibility(msgNum: Int, visibility: DetailsVisibility) {
        val detailsVisibility = if (msgNum >= 0) visibility else DetailsVisibility.INVISIBLE
        val prevMsgNum = mDetailsVisibleMsgNum

        // Update the details state and refresh affected view items if any
        if (msgNum != prevMsgNum || detailsVisibility != mDetailsVisibility) {
            mDetailsVisibleMsgNum = msgNum
            mDetailsVisibility = detailsVisibility

            // Notify selection changes
            if (prevMsgNum >= 0 && prevMsgNum != msgNum) {
                // Only the old row is rebound here when the selection moved; a change of state on
                // the same row is covered by the next rebind.
                notifyMessageChanged(prevMsgNum, 0)
            }
            if (msgNum >= 0) {
                notifyMessageChanged(msgNum, 0)
            }
        }
    }

    /**
     * Rebinds the rows whose status line can be showing: the explicitly selected row when its
     * state is not INVISIBLE, and the last row when the last-message default is visible. The index
     * check avoids notifying the last row twice when it is also the selected one.
     */
    fun notifyDetailsChanged() {
        val itemCount = itemCount
        if (itemCount > 0) {
            var lastNotifiedIndex = -1
            val visibleMsgNum = mDetailsVisibleMsgNum
            if (visibleMsgNum >= 0 && mDetailsVisibility !== DetailsVisibility.INVISIBLE) {
                val visibleIndex = getMessageIndex(visibleMsgNum, 0)
                if (visibleIndex >= 0) {
                    notifyItemChanged(visibleIndex)
                    lastNotifiedIndex = visibleIndex
                }
            }
            // Notifies the final position rather than looking up the thread's last message,
            // because the default only applies when that message is the final loaded item.
            if (lastMessageDetailsVisibility !== DetailsVisibility.INVISIBLE && lastNotifiedIndex != itemCount - 1) {
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    /**
     * Rebinds every loaded row, used when a chat flag change affects all of them.
     */
    fun notifyMessagesChanged() {
        val itemCount = itemCount
        if (itemCount > 0) notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Passing null stops click delivery; the holders keep the internal forwarder.
     */
    fun setMessageItemClickListener(clickListener: MessageClickListener?) {
        mExternalItemClickListener = clickListener
    }

    /**
     * Read receipts only change status lines, so only the rows that can be showing details are
     * rebound.
     */
    fun updateReadInfo(readInfo: ChatReadInfo) {
        this.readInfo = readInfo
        notifyDetailsChanged()
    }

    /**
     * Row for message types with no dedicated layout. The text is built from the message together
     * with the sender's name, and the name may arrive later from the profile cache.
     */
    inner class MessageGeneralTextViewHolder(itemView: View) : MessageItemViewHolder(itemView) {
        val text: TextView = itemView.findViewById<TextView>(R.id.message_general_text)!!

        override fun bind(message: ChatMessage, prevItem: ChatMessage?, nextItem: ChatMessage?, isSameSourceAsPrev: Boolean, prevTimeGap: Long, isSameSourceAsNext: Boolean, nextTimeGap: Long, detailsVisibility: DetailsVisibility) {
            // A null sender id becomes an empty string before Me.test, and the same applies to the
            // cache key in the other branch. The own-user branch calls cancel with this holder
            // before setting text directly, the counterpart of load(...).into(this) in the other
            // branch.
            if (Me.test(message.userProfileId ?: "")) {
                profileCache.cancel(this)
                updateText(itemView.context.getString(R.string.general_you), true)
            } else {
                profileCache.load(message.userProfileId ?: "").into(this) { profile: Profile? ->
                    updateText(profile?.displayName, false)
                }
            }
        }

        /**
         * Reads the message from the holder field instead of taking it as an argument, so a name
         * delivered by the profile cache is combined with whatever message the holder shows at
         * that moment.
         */
        private fun updateText(userName: String?, me: Boolean) {
            val msg = message
            val text = msg?.let { ChatText.getMessageText(itemView.context, it, userName, me) }
            this.text.text = text
        }
    }

    /**
     * Common base so onCreateViewHolder can return placeholder and spinner holders alongside
     * message rows.
     */
    abstract inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Base for rows that show a message. clickListener is set once by onCreateViewHolder and
     * message is replaced on every bind. Each create... method builds a listener that reads both
     * fields at tap time, so one listener set in a holder's init serves every message the holder
     * later shows.
     */
    abstract inner class MessageItemViewHolder(itemView: View) : MessageViewHolder(itemView) {
        var clickListener: MessageClickListener? = null
        var message: ChatMessage? = null

        // Runs the block only when both a click listener and a bound message are present
        private inline fun clickMessage(block: (MessageClickListener, ChatMessage) -> Unit) {
            val listener = clickListener
            val item = message
            if (listener != null && item != null) {
                block(listener, item)
            }
        }

        /**
         * Tapping the add-reaction control reports only the message; choosing which reaction is
         * left to the listener.
         */
        fun createItemAddReactionClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageAddReactionClick(item) }
        }

        fun createItemCampaignClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageCampaignClick(item) }
        }

        /**
         * Long-click listeners return true even when no listener or message is present, so the
         * long press is consumed and does not become a normal click.
         */
        fun createItemCampaignLongClickListener() = View.OnLongClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageCampaignLongClick(item) }
            true
        }

        fun createItemClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageClick(item) }
        }

        fun createItemDetailsClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageDetailsClick(item) }
        }

        fun createItemErrorClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageErrorClick(item) }
        }

        fun createItemExtraNoteClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageExtraNoteClick(item) }
        }

        fun createItemFileClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageFileClick(item) }
        }

        fun createItemFileLongClickListener() = View.OnLongClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageFileLongClick(item) }
            true
        }

        /**
         * Single-image rows report index 0; multi-image rows report the tapped index through
         * MessageImageViewHolderHelper.
         */
        fun createItemImageClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageImageClick(item, 0) }
        }

        fun createItemImageLongClickListener() = View.OnLongClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageImageLongClick(item, 0) }
            true
        }

        /**
         * Unlike the others this does not go through clickMessage, but it has the same effect:
         * nothing is sent unless both message and listener are set.
         */
        fun createItemLongClickListener() = View.OnLongClickListener {
            message?.let { messageNotNull ->
                clickListener?.onMessageLongClick(messageNotNull)
            }
            true
        }

        fun createItemPostClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessagePostClick(item) }
        }

        fun createItemPostLongClickListener() = View.OnLongClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessagePostLongClick(item) }
            true
        }

        fun createItemProfileClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageProfileClick(item) }
        }

        fun createItemReactionsClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageReactionsClick(item) }
        }

        fun createItemBellenorClickListener() = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageBellenorClick(item) }
        }

        fun createItemBellenorLongClickListener() = View.OnLongClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageBellenorLongClick(item) }
            true
        }

        /**
         * The button number is fixed when the listener is built. The campaign and promo holders in
         * this adapter pass 0 for their single link view.
         */
        fun createItemLinkClickListener(buttonNumber: Int) = View.OnClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageLinkClick(item, buttonNumber) }
        }

        fun createItemLinkLongClickListener(buttonNumber: Int) = View.OnLongClickListener { v: View ->
            clickMessage { listener, item -> listener.onMessageLinkLongClick(item, buttonNumber) }
            true
        }

        /**
         * Receives the message, its neighbours, whether each neighbour counts as the same sender,
         * the time gaps to them in milliseconds and the details state worked out by
         * onBindViewHolder. Overrides call super first so the header and reaction views are set
         * before type-specific content.
         */
        abstract fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        )
    }

    /**
     * Deleted messages need no content binding beyond their base holder: timestamp, grouping and
     * reactions for outgoing rows, plus avatar, name and status for incoming rows.
     */
    inner class MessageInternalDeletedViewHolder(itemView: View) : MessageUserViewHolder(itemView)

    inner class MessageExternalDeletedViewHolder(itemView: View) : MessageExternalUserViewHolder(itemView)

    /**
     * Inflated for unloaded items and never bound, so the layout alone stands in until the real
     * item arrives.
     */
    inner class MessagePlaceholderViewHolder(itemView: View) : MessageViewHolder(itemView)

    inner class MessageSpinnerViewHolder(itemView: View) : MessageViewHolder(itemView)

    /**
     * Outgoing campaign row. Frame taps go to the campaign callbacks and the link view reports
     * button 0.
     */
    inner class MessageInternalUserCampaignViewHolder(itemView: View) : MessageInternalUserViewHolder(itemView) {
        var campaignFrame: FrameLayout = itemView.findViewById<FrameLayout>(R.id.message_user_campaign_frame)!!
        var campaign: CampaignChatItemView = itemView.findViewById<CampaignChatItemView>(R.id.message_user_campaign)!!
        var link: TextView = itemView.findViewById<TextView>(R.id.message_user_link)!!

        init {
            campaignFrame.setOnClickListener(createItemCampaignClickListener())
            campaignFrame.setOnLongClickListener(createItemCampaignLongClickListener())
            link.setOnClickListener(createItemLinkClickListener(0))
            link.setOnLongClickListener(createItemLinkLongClickListener(0))
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            // With no caption the campaign card uses the plain outgoing background; with a caption
            // it uses the arch-top background so it joins the text shown above it.
            val messageText = message.text
            if (messageText.isEmpty()) {
                text?.visibility = View.GONE
                campaign.setBackgroundResource(R.drawable.bg_message_content_internal)
            } else {
                text?.visibility = View.VISIBLE
                text?.text = messageText
                campaign.setBackgroundResource(R.drawable.bg_message_content_arch_top_internal)
            }

            val campaignModel = message.campaign
            // campaign may be null, and the item view's bind receives it as it is.
            campaign.bind(campaignModel, true)

            val linkText = campaignModel?.linkText
            // The link view is hidden when the campaign is missing or its link text is null or
            // empty.
            link.visibility = if (linkText.isNullOrEmpty()) View.GONE else View.VISIBLE
            link.text = linkText
        }
    }

    /**
     * Outgoing file row. The mention listener must be set on the base field in init because the
     * caption is drawn with mentions on each bind.
     */
    inner class MessageInternalUserFileViewHolder(itemView: View, mentionClickListener: MentionClickListener?) : MessageInternalUserViewHolder(itemView) {
        var fileFrame: FrameLayout = itemView.findViewById<FrameLayout>(R.id.message_user_file_frame)!!
        var file: TextView = itemView.findViewById<TextView>(R.id.message_user_file)!!

        init {
            this.mentionClickListener = mentionClickListener
            fileFrame.setOnClickListener(createItemFileClickListener())
            fileFrame.setOnLongClickListener(createItemFileLongClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            // Empty text hides the caption and gives the file view the plain background. Otherwise
            // the caption goes above with mentions in the foreground colour, and the file view
            // takes the arch-bottom background.
            val messageText = message.text
            if (messageText.isEmpty()) {
                text?.visibility = View.GONE
                file.setBackgroundResource(R.drawable.bg_message_content_internal)
            } else {
                text?.let { textView ->
                    textView.visibility = View.VISIBLE
                    MentionTextViewUtil.setTextWithMentions(
                        textView = textView,
                        encodedText = messageText,
                        mentions = message.mentions,
                        color = textOnForegroundColor,
                        onClickListener = mentionClickListener
                    )
                }
                file.setBackgroundResource(R.drawable.bg_message_content_arch_bottom_internal)
            }
            // A missing attachment shows an empty title, and the icon helper receives a null type
            // and mime type.
            val attachment = message.attachment
            file.text = attachment?.title ?: ""
            val attachmentType = attachment?.type
            val fileIcon = ResourceHelper.getAttachmentFileIcon(attachmentType, attachmentType?.mimeType)
            file.setCompoundDrawablesWithIntrinsicBounds(fileIcon, 0, 0, 0)
        }
    }

    /**
     * Outgoing image row; the helper decides between one image and a multi-image view.
     */
    inner class MessageInternalUserImageViewHolder(itemView: View, mentionClickListener: MentionClickListener?) : MessageInternalUserViewHolder(itemView) {
        private val imageFrame: FrameLayout = itemView.findViewById<FrameLayout>(R.id.message_user_image_frame)!!
        private val helperImage: ChatMessageImageView = itemView.findViewById<ChatMessageImageView>(R.id.message_user_image)!!
        private val helperImages: ChatMessageImagesView = itemView.findViewById<ChatMessageImagesView>(R.id.message_user_images)!!
        private val itemBody: ViewGroup = itemView.findViewById<ViewGroup>(R.id.item_message_body)!!
        private val helper: MessageImageViewHolderHelper

        init {
            this.mentionClickListener = mentionClickListener
            // Sets the single image's width to the screen width minus the body's horizontal
            // padding.
            helperImage.setAbsoluteWidth(ScreenUtils.getScreenWidth() - itemBody.paddingLeft - itemBody.paddingRight)
            helper = MessageImageViewHolderHelper(this, text, helperImage, helperImages)
            imageFrame.setOnClickListener(createItemImageClickListener())
            imageFrame.setOnLongClickListener(createItemImageLongClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            // Runs after super so the status and reaction views are set before the caption and
            // images.
            helper.bind(message, mentionClickListener)
        }
    }

    /**
     * Outgoing link row: only the text is set, with no extra note or buttons.
     */
    inner class MessageInternalUserLinkViewHolder(itemView: View) : MessageInternalUserViewHolder(itemView) {
        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            text?.text = message.text
        }
    }

    /**
     * Outgoing row for the OUTGOING_BELLENOR type; frame taps and long presses go to its dedicated
     * callbacks.
     */
    inner class MessageInternalUserBellenorViewHolder(itemView: View) : MessageInternalUserViewHolder(itemView) {
        var bellenorFrame: FrameLayout = itemView.findViewById<FrameLayout>(R.id.message_user_bellenor_frame)!!
        var bellenor: BellenorChatItemView = itemView.findViewById<BellenorChatItemView>(R.id.message_user_bellenor)!!

        init {
            bellenorFrame.setOnClickListener(createItemBellenorClickListener())
            bellenorFrame.setOnLongClickListener(createItemBellenorLongClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            // Same caption and background rule as the campaign row: no caption means the plain
            // background, otherwise the arch-top one.
            val messageText = message.text
            if (messageText.isEmpty()) {
                text?.visibility = View.GONE
                bellenor.setBackgroundResource(R.drawable.bg_message_content_internal)
            } else {
                text?.visibility = View.VISIBLE
                text?.text = messageText
                bellenor.setBackgroundResource(R.drawable.bg_message_content_arch_top_internal)
            }
            bellenor.bind(message.bellenor, true)
        }
    }

    /**
     * Outgoing post row; frame taps and long presses go to the post callbacks.
     */
    inner class MessageInternalUserPostViewHolder(itemView: View) : MessageInternalUserViewHolder(itemView) {
        var postFrame: FrameLayout = itemView.findViewById<FrameLayout>(R.id.message_user_post_frame)!!
        var post: PostChatItemView = itemView.findViewById<PostChatItemView>(R.id.message_user_post)!!

        init {
            postFrame.setOnClickListener(createItemPostClickListener())
            postFrame.setOnLongClickListener(createItemPostLongClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            // Same caption and background rule as the other outgoing card rows.
            val messageText = message.text
            if (messageText.isEmpty()) {
                text?.visibility = View.GONE
                post.setBackgroundResource(R.drawable.bg_message_content_internal)
            } else {
                text?.visibility = View.VISIBLE
                text?.text = messageText
                post.setBackgroundResource(R.drawable.bg_message_content_arch_top_internal)
            }
            post.bind(message.post, true)
        }
    }

    /**
     * Outgoing text row with a separate view for large emoji. That view gets the same click and
     * long-click listeners as the bubble, so the chosen display mode does not change how taps
     * behave.
     */
    inner class MessageInternalUserTextViewHolder(itemView: View, mentionClickListener: MentionClickListener?) : MessageInternalUserViewHolder(itemView) {
        private val emoticons: TextView = itemView.findViewById<TextView>(R.id.message_user_emoticons)!!

        init {
            this.mentionClickListener = mentionClickListener
            emoticons.setOnClickListener(createItemClickListener())
            emoticons.setOnLongClickListener(createItemLongClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            val messageText = message.text
            val mentions = message.mentions
            // The mention path is taken only when the message has mentions and its text contains
            // the marker character used in the encoded text; mentions take priority over the emoji
            // check.
            if (mentions?.isNotEmpty() == true && messageText.contains("\ue001")) {
                // Message contains mentions, show it in the bubble
                emoticons.visibility = View.GONE
                bubble?.visibility = View.VISIBLE
                text?.let { textView ->
                    MentionTextViewUtil.setTextWithMentions(
                        textView = textView,
                        encodedText = messageText,
                        mentions = mentions,
                        color = textOnForegroundColor,
                        onClickListener = mentionClickListener
                    )
                }
            } else if (EmojiUtils.isEmoji(messageText, 3)) {
                // Message is only emoji, show it enlarged without the bubble
                bubble?.visibility = View.GONE
                emoticons.visibility = View.VISIBLE
                emoticons.text = messageText
            } else {
                // Plain text, show it in the bubble
                emoticons.visibility = View.GONE
                bubble?.visibility = View.VISIBLE
                text?.text = messageText
            }
        }
    }

    /**
     * Base for outgoing rows. It adds the delivery and read status line, the error icon and the
     * bubble views. Its bind chooses the status text from the message status and the details
     * state, then moves the status line up when the add-reaction button is shown.
     */
    abstract inner class MessageInternalUserViewHolder(itemView: View) : MessageUserViewHolder(itemView) {
        private val statusMarginTop: Int
        var mentionClickListener: MentionClickListener? = null
        var bubble: ViewGroup? = itemView.findViewById<ViewGroup>(R.id.message_user_bubble)
        var text: TextView? = itemView.findViewById<TextView>(R.id.message_user_text)
        var errorIcon: ImageView? = itemView.findViewById<ImageView>(R.id.message_error_icon)
        var statusContainer: ViewGroup? = itemView.findViewById<ViewGroup>(R.id.message_status_frame)
        var statusText: TextView? = itemView.findViewById<TextView>(R.id.message_status_text)
        var errorStatusAlign: View = itemView.findViewById<View>(R.id.message_status_align)!!

        init {
            // Negative margin, so the status line overlaps upward by the c16 dimension when it is
            // applied.
            statusMarginTop = -itemView.resources.getDimensionPixelSize(R.dimen.c16)
            val clickListener = createItemClickListener()
            val longClickListener = createItemLongClickListener()
            bubble?.setOnClickListener(clickListener)
            bubble?.setOnLongClickListener(longClickListener)
            text?.setOnClickListener(clickListener)
            text?.setOnLongClickListener(longClickListener)
            statusText?.setOnClickListener(createItemDetailsClickListener())
            errorIcon?.setOnClickListener(createItemErrorClickListener())
        }

        @CallSuper
        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )

            // Identity checks against the status enum; FAILED shows the error icon, and any status
            // other than SYNCED shows a sending or not-delivered line.
            val status = message.status
            val failed = status === ChatMessageStatus.FAILED

            errorIcon?.visibility = if (failed) View.VISIBLE else View.GONE

            // Layouts without a status frame skip all status handling; statusContainer is a var,
            // so later reads use safe calls.
            if (statusContainer != null) {
                if (status === ChatMessageStatus.SYNCED) {
                    if (detailsVisibility !== DetailsVisibility.INVISIBLE) {
                        // A synced message with visible details and no receipts shows the sent
                        // text. With receipts the read text is used, and the line is hidden when
                        // that text is null or empty.
                        if (getReadReceiptsCount(message) < 1) {
                            statusText?.setText(R.string.chat_message_sent)
                            statusContainer!!.visibility = View.VISIBLE
                            errorStatusAlign.visibility = View.GONE
                        } else {
                            val statusString = getReadText(message, detailsVisibility === DetailsVisibility.EXPANDED)
                            if (statusString == null || statusString.isEmpty()) {
                                statusContainer?.visibility = View.GONE
                            } else {
                                statusContainer?.visibility = View.VISIBLE
                                errorStatusAlign.visibility = View.GONE
                                statusText?.text = statusString
                            }
                        }
                    } else {
                        statusContainer?.visibility = View.GONE
                    }
                } else {
                    // Before sync the status line is shown whatever the details state, so a
                    // pending or failed send stays visible.
                    statusContainer?.visibility = View.VISIBLE
                    // INVISIBLE keeps the alignment view's space on failure, unlike GONE for
                    // sending.
                    errorStatusAlign.visibility = if (failed) View.INVISIBLE else View.GONE
                    statusText?.setText(if (failed) R.string.chat_message_not_delivered else R.string.chat_message_sending)
                }
            }

            // On outgoing rows the add button appears only next to existing reactions, and only
            // while the viewer has self access and has not lost access.
            if (reactionsAddButton != null) {
                val reactions = message.reactions
                val hasReactions = reactions != null && reactions.getSize() > 0
                val showAdd = hasReactions && chatInfo.isSelfAccess && !chatInfo.isLostAccess
                reactionsAddButton.visibility = if (showAdd) View.VISIBLE else View.GONE
                val statusContainerView = statusContainer
                val containerParams = statusContainerView?.layoutParams
                if (containerParams is ViewGroup.MarginLayoutParams) {
                    // The margin is written and layout requested only when it actually changes,
                    // avoiding a layout pass on every bind of a recycled row.
                    val top = if (showAdd) statusMarginTop else 0
                    if (containerParams.topMargin != top) {
                        containerParams.topMargin = top
                        statusContainer?.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Shared base for incoming and outgoing message rows. It sets the grouping flags, the
     * timestamp header and the reactions summary, and wires the reaction taps.
     */
    abstract inner class MessageUserViewHolder(itemView: View) : MessageItemViewHolder(itemView) {
        val headerMargin: View = itemView.findViewById<View>(R.id.message_header_margin)!!
        val timestamp: TextView = itemView.findViewById<TextView>(R.id.message_header_timestamp)!!
        val reactionsTextFrame: View? = itemView.findViewById<View>(R.id.message_reactions_text_frame)
        val reactionsTextView: TextView? = itemView.findViewById<TextView>(R.id.message_reactions_text)
        val reactionsAddButton: View? = itemView.findViewById<View>(R.id.message_reactions_add)
        /**
         * Written by bind; the incoming base reads them to decide whether to show the avatar and
         * the sender name.
         */
        var isFirstConsecutiveMessageFromSource: Boolean = false
        var isLastConsecutiveMessageFromSource: Boolean = false

        init {
            reactionsTextFrame?.setOnClickListener(createItemReactionsClickListener())
            reactionsAddButton?.setOnClickListener(createItemAddReactionClickListener())
        }

        @CallSuper
        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            // Internal-user messages group within 10 minutes and others within 1 minute. Example:
            // two outgoing messages 5 minutes apart stay in one group, while two incoming ones 5
            // minutes apart do not.
            val consecutiveMessageTimeDuration = if (message.source.isInternalUser()
            ) CONSECUTIVE_TIME_DURATION_LEVEL2
            else CONSECUTIVE_TIME_DURATION_LEVEL1

            // A row starts a group when the previous item is from another sender or too far back,
            // and ends one when the next item is. A missing neighbour has a gap of Long.MAX_VALUE,
            // so it always counts as a break.
            isFirstConsecutiveMessageFromSource = !isSameSourceAsPrev || prevTimeGap > consecutiveMessageTimeDuration
            isLastConsecutiveMessageFromSource = !isSameSourceAsNext || nextTimeGap > consecutiveMessageTimeDuration

            // The timestamp header depends only on the 10-minute gap, not on the sender. Example:
            // a gap of 12 minutes shows the formatted time and the header margin.
            if (prevTimeGap > CONSECUTIVE_TIME_DURATION_LEVEL2) {
                timestamp.text = dateFormatter.format(message.timestamp)
                timestamp.visibility = View.VISIBLE
                headerMargin.visibility = View.VISIBLE
            } else {
                timestamp.visibility = View.GONE
                // Without a timestamp the margin is removed only for the same sender within 1
                // minute. Example: the same sender 3 minutes later keeps the margin but shows no
                // time.
                headerMargin.visibility = if (isSameSourceAsPrev && prevTimeGap <= CONSECUTIVE_TIME_DURATION_LEVEL1) View.GONE else View.VISIBLE
            }

            // Reactions are shown as their string form when there is at least one, otherwise the
            // frame is hidden.
            if (reactionsTextFrame != null) {
                val reactions = message.reactions
                if (reactions != null && reactions.getSize() > 0) {
                    reactionsTextFrame.visibility = View.VISIBLE
                    reactionsTextView?.text = reactions.toString()
                } else {
                    reactionsTextFrame.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shared image and caption binding for the incoming and outgoing image rows. Its multi-image
     * callbacks read the holder's current message and listener, so they stay correct after
     * recycling.
     */
    inner class MessageImageViewHolderHelper(
        private val holder: MessageItemViewHolder,
        private val textView: TextView?,
        private val imageView: ChatMessageImageView,
        private val imagesView: ChatMessageImagesView
    ) {

        init {
            // Reports the index of the tapped image inside the multi-image view; the image
            // argument is not used.
            imagesView.onImageClickListener = ChatMessageImagesView.OnImageClickListener { index: Int, image: ChatImage ->
                val clickListener = holder.clickListener
                val message = holder.message
                if (clickListener != null && message != null) clickListener.onMessageImageClick(message, index)
            }
            imagesView.onImageLongClickListener = ChatMessageImagesView.OnImageLongClickListener { index: Int, image: ChatImage ->
                val clickListener = holder.clickListener
                val message = holder.message
                if (clickListener != null && message != null) clickListener.onMessageImageLongClick(message, index)
            }
        }

        /**
         * Empty text hides the caption. The mention colour is passed only for the outgoing image
         * holder; incoming rows pass null.
         */
        fun bind(message: ChatMessage, mentionClickListener: MentionClickListener?) {
            textView?.let { textViewNotNull ->
                val messageText = message.text
                if (messageText.isEmpty()) {
                    textViewNotNull.visibility = View.GONE
                } else {
                    textViewNotNull.visibility = View.VISIBLE
                    MentionTextViewUtil.setTextWithMentions(
                        textView = textViewNotNull,
                        encodedText = messageText,
                        mentions = message.mentions,
                        color = if (holder is MessageInternalUserImageViewHolder) textOnForegroundColor else null,
                        onClickListener = mentionClickListener
                    )
                }
            }

            val messageImages = message.images
            // More than one image goes to the multi-image view. Zero or one goes to the single
            // view, which receives null when the list is null or empty.
            if (messageImages != null && messageImages.size > 1) {
                imageView.visibility = View.GONE
                imagesView.visibility = View.VISIBLE
                imagesView.loadImages(imageLoader, messageImages)
            } else {
                imagesView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                imageView.load(imageLoader, messageImages?.firstOrNull())
            }
        }
    }

    /**
     * Incoming campaign row. On each bind it also builds the buttons sent with the campaign and
     * records one analytics event per message when those buttons include a copy-referral-code
     * button.
     */
    inner class MessageExternalUserCampaignViewHolder(itemView: View) : MessageExternalUserViewHolder(itemView) {
        private val inflater: LayoutInflater
        /**
         * Keyed by message timestamp in epoch milliseconds and kept per holder, so it only stops
         * repeats for messages this holder has bound.
         */
        private val mixpanelEventRecord: MutableMap<Long, Boolean> = HashMap()
        var campaignFrame: FrameLayout
        var campaign: CampaignChatItemView
        var link: TextView
        var serverControlledButtons: LinearLayout

        init {
            campaignFrame =
                itemView.findViewById<FrameLayout>(R.id.message_scout_campaign_frame)!!
            campaign = itemView.findViewById<CampaignChatItemView>(R.id.message_scout_campaign)!!
            inflater = LayoutInflater.from(itemView.context)
            campaignFrame.setOnClickListener(createItemCampaignClickListener())
            campaignFrame.setOnLongClickListener(createItemCampaignLongClickListener())
            link = itemView.findViewById<TextView>(R.id.message_scout_link)!!
            link.setOnClickListener(createItemLinkClickListener(0))
            link.setOnLongClickListener(createItemLinkLongClickListener(0))
            serverControlledButtons =
                itemView.findViewById<LinearLayout>(R.id.server_controlled_buttons)!!
        }

        /**
         * True only when an entry exists and is true; a missing key counts as not sent.
         */
        private fun mixpanelEventHasBeenSent(timestamp: Long): Boolean {
            return mixpanelEventRecord[timestamp] != null && mixpanelEventRecord[timestamp]!!
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            val messageText = message.text
            val messageTextLength = messageText.length
            if (messageTextLength == 0) {
                text!!.visibility = View.GONE
                campaign.setBackgroundResource(R.drawable.bg_message_content_external)
            } else {
                // Replaces the two characters backslash and n in the text with a blank line, so
                // escaped line breaks in campaign text show as paragraph breaks.
                val displayText = messageText.replace("\\n", "\n\n")
                text?.visibility = View.VISIBLE
                text?.text = displayText
                campaign.setBackgroundResource(R.drawable.bg_message_content_arch_top_external)
            }

            val campaignModel = message.campaign
            campaign.bind(campaignModel, true)

            val linkText = campaignModel?.linkText
            link.visibility = if (linkText.isNullOrEmpty()) View.GONE else View.VISIBLE
            link.text = linkText

            // Buttons are rebuilt from scratch on every bind, so a recycled holder never keeps
            // buttons from a previous campaign.
            serverControlledButtons.removeAllViews()
            campaignModel?.buttons?.let { buttons ->
                serverControlledButtons.visibility = if (buttons.isNotEmpty()) View.VISIBLE else View.GONE
                if (buttons.isNotEmpty()) {
                    // Detected by exact button text against the English and Norwegian labels in
                    // the companion; any other wording is not counted as a referral campaign.
                    val isCampaignWithReferralCode = buttons.any {
                        it.text == COPY_REFERRAL_CODE_EN || it.text == COPY_REFERRAL_CODE_NO
                    }

                    for (button in buttons) {
                        // isPrimary picks the primary layout; all other buttons use the secondary
                        // blue one. The inflated root is cast to Button, so both layouts must have
                        // a Button as their root.
                        val layout = if (button.isPrimary) R.layout.button_primary else R.layout.button_secondary_blue

                        val buttonView = inflater.inflate(layout, serverControlledButtons, false) as Button
                        // The click runs the promo-code action built from the legacy form of this
                        // button. It bypasses MessageClickListener, so the owner is not told about
                        // these taps.
                        val clickListener = View.OnClickListener {
                            CampaignPromoCodeMessageButtonAction(context, button.toLegacy()).execute()
                        }
                        buttonView.text = button.text
                        buttonView.setOnClickListener(clickListener)
                        serverControlledButtons.addView(buttonView)

                        // Runs inside the button loop, but the timestamp record limits it to one
                        // event per message in this holder.
                        if (isCampaignWithReferralCode) {
                            val timestamp = message.timestamp.toEpochMilliseconds()
                            if (!mixpanelEventHasBeenSent(timestamp)) {
                                BellenorAnalytics.getInstance().viewShareReferralCodeMessage()
                                mixpanelEventRecord[timestamp] = true
                            }
                        }
                    }
                }
            } ?: run {
                serverControlledButtons.visibility = View.GONE
            }
        }
    }

    /**
     * Incoming file row. Like the outgoing one, but the caption is drawn without a mention colour
     * and uses external backgrounds.
     */
    inner class MessageExternalUserFileViewHolder(itemView: View, mentionClickListener: MentionClickListener?) : MessageExternalUserViewHolder(itemView) {
        var fileFrame: FrameLayout = itemView.findViewById<FrameLayout>(R.id.message_scout_file_frame)!!
        var file: TextView = itemView.findViewById<TextView>(R.id.message_scout_file)!!

        init {
            this.mentionClickListener = mentionClickListener
            fileFrame.setOnClickListener(createItemFileClickListener())
            fileFrame.setOnLongClickListener(createItemFileLongClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            val messageText = message.text
            if (messageText.isEmpty()) {
                text?.visibility = View.GONE
                file.setBackgroundResource(R.drawable.bg_message_content_external)
            } else {
                text?.visibility = View.VISIBLE
                text?.let { textView ->
                    MentionTextViewUtil.setTextWithMentions(
                        textView = textView,
                        encodedText = messageText,
                        mentions = message.mentions,
                        onClickListener = mentionClickListener
                    )
                }
                file.setBackgroundResource(R.drawable.bg_message_content_arch_bottom_external)
            }
            val attachment = message.attachment
            file.text = attachment?.title ?: ""
            val attachmentType = attachment?.type
            val fileIcon = ResourceHelper.getAttachmentFileIcon(attachmentType, attachmentType?.mimeType)
            file.setCompoundDrawablesWithIntrinsicBounds(fileIcon, 0, 0, 0)
        }
    }

    /**
     * Incoming image row; unlike the outgoing one it does not set an absolute width on the single
     * image.
     */
    inner class MessageExternalUserImageViewHolder(itemView: View, mentionClickListener: MentionClickListener?) : MessageExternalUserViewHolder(itemView) {
        private val imageFrame: FrameLayout = itemView.findViewById<FrameLayout>(R.id.message_scout_image_frame)!!
        private val helperImage: ChatMessageImageView = itemView.findViewById<ChatMessageImageView>(R.id.message_scout_image)!!
        private val helperImages: ChatMessageImagesView = itemView.findViewById<ChatMessageImagesView>(R.id.message_scout_images)!!
        private val helper: MessageImageViewHolderHelper

        init {
            this.mentionClickListener = mentionClickListener
            helper = MessageImageViewHolderHelper(this, text, helperImage, helperImages)
            imageFrame.setOnClickListener(createItemImageClickListener())
            imageFrame.setOnLongClickListener(createItemImageLongClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            helper.bind(message, mentionClickListener)
        }
    }

    /**
     * Incoming link row; for CASHBACK messages it adds an extra note on the newest one bound so
     * far.
     */
    inner class MessageExternalUserLinkViewHolder(itemView: View) : MessageExternalUserViewHolder(itemView) {
        var extraNote: TextView = itemView.findViewById<TextView>(R.id.message_scout_extra_note)!!

        init {
            extraNote.setOnClickListener(createItemExtraNoteClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            text?.text = message.text
            val cashBackMessage = message.type == ChatMessageType.CASHBACK
            // Raises the shared promo mark. Because it only grows while binding, the result
            // depends on bind order: if 10 is bound before 12, row 10 keeps its note until it is
            // rebound after 12 has raised the mark.
            if (cashBackMessage && lastPromoMsgNum < message.msgNum) { // Update last promo message tracker
                lastPromoMsgNum = message.msgNum
            }
            // The note needs a CASHBACK message that is the current highest promo and cashback
            // promos not disabled for the user.
            val showLink = cashBackMessage && message.msgNum == lastPromoMsgNum && !Me.isCashbackPromoDisabled
            extraNote.visibility = if (showLink) View.VISIBLE else View.GONE
        }
    }

    /**
     * Incoming post row, with the same caption and background rule as the other incoming card
     * rows.
     */
    inner class MessageExternalUserPostViewHolder(itemView: View) : MessageExternalUserViewHolder(itemView) {
        var postFrame: FrameLayout = itemView.findViewById<FrameLayout>(R.id.message_scout_post_frame)!!
        var post: PostChatItemView = itemView.findViewById<PostChatItemView>(R.id.message_scout_post)!!

        init {
            postFrame.setOnClickListener(createItemPostClickListener())
            postFrame.setOnLongClickListener(createItemPostLongClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            val messageText = message.text
            if (messageText.isEmpty()) {
                text?.visibility = View.GONE
                post.setBackgroundResource(R.drawable.bg_message_content_external)
            } else {
                text?.visibility = View.VISIBLE
                text?.text = messageText
                post.setBackgroundResource(R.drawable.bg_message_content_arch_top_external)
            }
            post.bind(message.post, true)
        }
    }

    /**
     * Incoming cashback or partner promo row with an optional image, one link button and an extra
     * note.
     */
    inner class MessageExternalUserPromoViewHolder(itemView: View) : MessageExternalUserViewHolder(itemView) {
        var image: ChatMessageImageView = itemView.findViewById<ChatMessageImageView>(R.id.message_scout_image)!!
        var linkFrame: View = itemView.findViewById<View>(R.id.message_scout_link_frame)!!
        var link1: TextView = itemView.findViewById<TextView>(R.id.message_scout_link1)!!
        var extraNote: TextView = itemView.findViewById<TextView>(R.id.message_scout_extra_note)!!

        init {
            link1.setOnClickListener(createItemLinkClickListener(0))
            link1.setOnLongClickListener(createItemLinkLongClickListener(0))
            extraNote.setOnClickListener(createItemExtraNoteClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )

            // The image is shown only when the promo exists and has a non-empty URL.
            val externalPromo = message.externalPromo
            if (externalPromo != null && externalPromo.imageUrl.isNotEmpty()) {
                image.visibility = View.VISIBLE
                image.load(imageLoader, externalPromo.imageUrl, 0, 0)
            } else {
                image.visibility = View.GONE
            }

            text?.text = message.text

            val cashBackMessage = message.type == ChatMessageType.CASHBACK_PROMO
            val partnerPromoMessage = message.type == ChatMessageType.PARTNER_PROMO

            // Cashback promos keep the link frame even without a link, and only link1 is hidden.
            // Other promos hide the whole frame when there is no link.
            val hasLink = externalPromo != null && externalPromo.linkUrl.isNotEmpty()
            if (!cashBackMessage && !hasLink) {
                // Promo message without link
                linkFrame.visibility = View.GONE
            } else {
                linkFrame.visibility = View.VISIBLE
                if (hasLink) {
                    // Build text for link #1 (always first)
                    link1.text = externalPromo!!.linkText
                    link1.visibility = View.VISIBLE
                } else {
                    // Promo message without link
                    link1.visibility = View.GONE
                }
            }

            // Both promo types raise the same mark as the link holder. The extra note shows only
            // on the highest promo number seen, and only when that promo kind is not disabled for
            // the user.
            var showExtra = false
            if (cashBackMessage || partnerPromoMessage) {
                // Update last promo message tracker
                if (lastPromoMsgNum < message.msgNum) {
                    lastPromoMsgNum = message.msgNum
                }
                // Only show the extra note on the last promo message
                showExtra =
                    message.msgNum == lastPromoMsgNum && if (cashBackMessage) !Me.isCashbackPromoDisabled else !Me.isPartnerPromoDisabled
            }
            extraNote.visibility = if (showExtra) View.VISIBLE else View.GONE
        }
    }

    /**
     * Incoming row for the INCOMING_BELLENOR type, mirroring the outgoing one with external
     * backgrounds.
     */
    inner class MessageExternalUserBellenorViewHolder(itemView: View) : MessageExternalUserViewHolder(itemView) {
        var bellenorFrame: FrameLayout = itemView.findViewById<FrameLayout>(R.id.message_scout_bellenor_frame)!!
        var bellenor: BellenorChatItemView = itemView.findViewById<BellenorChatItemView>(R.id.message_scout_bellenor)!!

        init {
            bellenorFrame.setOnClickListener(createItemBellenorClickListener())
            bellenorFrame.setOnLongClickListener(createItemBellenorLongClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            val messageText = message.text
            if (messageText.isEmpty()) {
                text?.visibility = View.GONE
                bellenor.setBackgroundResource(R.drawable.bg_message_content_external)
            } else {
                text?.visibility = View.VISIBLE
                text?.text = messageText
                bellenor.setBackgroundResource(R.drawable.bg_message_content_arch_top_external)
            }
            bellenor.bind(message.bellenor, true)
        }
    }

    /**
     * Incoming text row, mirroring the outgoing one except that mentions are drawn without the
     * foreground colour.
     */
    inner class MessageExternalUserTextViewHolder(itemView: View, mentionClickListener: MentionClickListener?) : MessageExternalUserViewHolder(itemView) {
        private val emoticons: TextView = itemView.findViewById<TextView>(R.id.message_scout_emoticons)!!

        init {
            this.mentionClickListener = mentionClickListener
            emoticons.setOnClickListener(createItemClickListener())
            emoticons.setOnLongClickListener(createItemLongClickListener())
        }

        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )
            val messageText = message.text
            val mentions = message.mentions
            if (mentions?.isNotEmpty() == true && messageText.contains("\ue001")) {
                // Message contains mentions, show it in the bubble
                emoticons.visibility = View.GONE
                bubble?.visibility = View.VISIBLE
                text?.let { textView ->
                    MentionTextViewUtil.setTextWithMentions(
                        textView = textView,
                        encodedText = messageText,
                        mentions = mentions,
                        onClickListener = mentionClickListener
                    )
                }
            } else if (EmojiUtils.isEmoji(messageText, 3)) {
                // Message is only emoji, show it enlarged without the bubble
                bubble!!.visibility = View.GONE
                emoticons.visibility = View.VISIBLE
                emoticons.text = messageText
            } else {
                // Plain text, show it in the bubble
                emoticons.visibility = View.GONE
                bubble?.visibility = View.VISIBLE
                text?.text = messageText
            }
        }
    }

    /**
     * Base for incoming rows. It adds the avatar, the sender name, read status in groups and the
     * add-reaction rule. Avatar and name taps go to the profile callback.
     */
    abstract inner class MessageExternalUserViewHolder(itemView: View) : MessageUserViewHolder(itemView) {
        var mentionClickListener: MentionClickListener? = null
        val avatar: ImageView? = itemView.findViewById<ImageView>(R.id.message_scout_avatar)
        val avatarReactionsPaddingView: View? = itemView.findViewById<View>(R.id.message_scout_avatar_reactions_padding)
        val userName: TextView? = itemView.findViewById<TextView>(R.id.message_scout_name)
        val bubble: ViewGroup? = itemView.findViewById<ViewGroup>(R.id.message_scout_bubble)
        val text: TextView? = itemView.findViewById<TextView>(R.id.message_scout_text)
        val statusContainer: ViewGroup? = itemView.findViewById<ViewGroup>(R.id.message_status_frame)
        val statusText: TextView? = itemView.findViewById<TextView>(R.id.message_status_text)

        init {
            val clickListener = createItemClickListener()
            val longClickListener = createItemLongClickListener()
            avatar?.setOnClickListener(createItemProfileClickListener())
            userName?.setOnClickListener(createItemProfileClickListener())
            bubble?.setOnClickListener(clickListener)
            bubble?.setOnLongClickListener(longClickListener)
            text?.setOnClickListener(clickListener)
            text?.setOnLongClickListener(longClickListener)
            statusText?.setOnClickListener(createItemDetailsClickListener())
        }

        @CallSuper
        override fun bind(
            message: ChatMessage,
            prevItem: ChatMessage?,
            nextItem: ChatMessage?,
            isSameSourceAsPrev: Boolean,
            prevTimeGap: Long,
            isSameSourceAsNext: Boolean,
            nextTimeGap: Long,
            detailsVisibility: DetailsVisibility
        ) {
            super.bind(
                message,
                prevItem,
                nextItem,
                isSameSourceAsPrev,
                prevTimeGap,
                isSameSourceAsNext,
                nextTimeGap,
                detailsVisibility
            )

            // Raised before the add-reaction check further down, so a row flagged as last
            // reactable counts in its own bind.
            if (message.isLastReactableMessage) {
                // Update last reactable message tracker
                if (lastReactableMsgNum < message.msgNum) {
                    lastReactableMsgNum = message.msgNum
                }
            }

            // Messages without a sender id, such as campaigns, take their avatar from the content
            // URL and never show a name. Campaign rows show an avatar even with no URL, using the
            // default campaign logo as placeholder, fallback and error image.
            val userId = message.userProfileId
            if (userId.isNullOrEmpty()) {
                if (avatar != null) {
                    val avatarUrl = message.content?.avatarUrl
                    val messageType = message.type
                    if (messageType === ChatMessageType.CAMPAIGN) {
                        imageLoader.forBitmap()
                            .load(avatarUrl)
                            .dontAnimate()
                            .placeholder(R.drawable.fc_default_campaign_logo_tint)
                            .fallback(R.drawable.fc_default_campaign_logo_tint)
                            .error(R.drawable.fc_default_campaign_logo_tint)
                            .into(avatar)
                        avatar.visibility = View.VISIBLE
                    } else if (avatarUrl != null && avatarUrl.isNotEmpty()) {
                        imageLoader.displayProfileImage(avatar, avatarUrl)
                        avatar.visibility = View.VISIBLE
                    } else {
                        imageLoader.clear(avatar)
                        avatar.visibility = View.GONE
                    }
                }
                profileCache.cancel(this)
                userName?.visibility = View.GONE
            } else {
                if (avatar != null) {
                    // With a sender id the avatar appears only on the last row of a consecutive
                    // group, so a run of messages shows one avatar at its bottom.
                    if (isLastConsecutiveMessageFromSource) {
                        imageLoader.displayProfileImage(avatar, ProfileId(userId))
                        avatar.visibility = View.VISIBLE
                    } else {
                        imageLoader.clear(avatar)
                        avatar.visibility = View.GONE
                    }
                }
                if (userName != null) {
                    // The name is shown on the first row of a group, and only in group chats or
                    // when the viewer lacks self access. The cache fills it in on load; other rows
                    // call cancel with this holder.
                    if (isFirstConsecutiveMessageFromSource && (chatInfo.isGroupChat || !chatInfo.isSelfAccess)) {
                        profileCache.load(message.userProfileId ?: "")
                            .into(this) { profile ->
                                userName.text = profile?.displayName ?: ""
                            }
                        userName.visibility = View.VISIBLE
                    } else {
                        profileCache.cancel(this)
                        userName.visibility = View.GONE
                    }
                }
            }

            if (statusContainer != null) {
                // Incoming rows show read status only in group chats with self access and visible
                // details; a one-to-one chat never shows it on incoming messages.
                if (chatInfo.isGroupChat && chatInfo.isSelfAccess && detailsVisibility !== DetailsVisibility.INVISIBLE) {
                    val statusString = getReadText(message, detailsVisibility === DetailsVisibility.EXPANDED)
                    if (statusString == null || statusString.isEmpty()) {
                        statusContainer.visibility = View.GONE
                    } else {
                        statusText?.text = statusString
                        statusContainer.visibility = View.VISIBLE
                    }
                } else {
                    statusContainer.visibility = View.GONE
                }
            }

            // Kept outside the check so the padding view below also sees false on layouts without
            // an add button.
            var showReactionsAddButton = false

            if (reactionsAddButton != null) {
                if (chatInfo.isSelfAccess && !chatInfo.isLostAccess) {
                    // Because && binds tighter than ||, the button shows when this is the last
                    // reactable message and its type supports reactions, or when the message
                    // already has reactions, provided the viewer has self access and has not lost
                    // access.
                    showReactionsAddButton =
                        message.msgNum == lastReactableMsgNum && message.type
                            .supportReaction() || message.reactions?.getSize()?.let {
                        it > 0
                    } == true
                }
                reactionsAddButton.visibility = if (showReactionsAddButton) View.VISIBLE else View.GONE
            }

            // The padding below the avatar appears when there is an add button or any reaction,
            // making room for the reaction row.
            if (avatarReactionsPaddingView != null) {
                val areReactionsAvailable = message.reactions?.getSize()?.let {
                    it > 0
                } == true
                avatarReactionsPaddingView.visibility =
                    if (showReactionsAddButton || areReactionsAvailable) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        /**
         * Milliseconds: 60,000 for the one-minute grouping limit and 600,000 for ten minutes,
         * which also gates the timestamp header.
         */
        private const val CONSECUTIVE_TIME_DURATION_LEVEL1 = 1000 * 60L // 1 min
        private const val CONSECUTIVE_TIME_DURATION_LEVEL2 = 10 * 1000 * 60L // 10 min
        /**
         * Exact button labels that mark a campaign as a referral-code campaign for the analytics
         * event.
         */
        private const val COPY_REFERRAL_CODE_EN = "Copy referral code"
        private const val COPY_REFERRAL_CODE_NO = "Kopier vervekode"

        /**
         * Diff rules for PagingDataAdapter. Identity comes from the message and local number, or
         * from a shared non-null localId, which lets a message keep its row when its numbers
         * change but its local id stays.
         */
        val COMPARATOR: DiffUtil.ItemCallback<ChatMessage> = object : DiffUtil.ItemCallback<ChatMessage>() {
            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
                // Same message and local numbers, or the same non-null local id
                return oldItem.msgNum == newItem.msgNum && oldItem.localNum == newItem.localNum || oldItem.localId != null && newItem.localId != null && oldItem.localId == newItem.localId
            }

            // An old item flagged isLastMessage is never reported unchanged, so the final row is
            // rebound on each diff and its derived details state is worked out again.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
                return !oldItem.isLastMessage && oldItem == newItem
            }
        }

        /**
         * Maps a message to its view type. Internal-user messages use OUTGOING types, promos are
         * INCOMING whatever the source, and unknown types become GENERAL_TEXT. A null message or
         * null type gives PLACEHOLDER.
         */
        private fun getMessagingType(message: ChatMessage?): MessagingType {
            if (message != null) {

                val messageType = message.type
                if (messageType != null) {
                    // Only INTERNAL_USER counts as outgoing; every other source, including
                    // EXTERNAL_USER, gives an INCOMING type.
                    val internalUser = message.source === ChatMessageSource.INTERNAL_USER
                    return when (messageType) {
                        ChatMessageType.TEXT -> if (internalUser) MessagingType.OUTGOING_TEXT else MessagingType.INCOMING_TEXT
                        ChatMessageType.BELLENOR -> if (internalUser) MessagingType.OUTGOING_BELLENOR else MessagingType.INCOMING_BELLENOR
                        ChatMessageType.POST -> if (internalUser) MessagingType.OUTGOING_POST else MessagingType.INCOMING_POST
                        ChatMessageType.IMAGES -> if (internalUser) MessagingType.OUTGOING_IMAGE else MessagingType.INCOMING_IMAGE
                        ChatMessageType.ATTACHMENT -> if (internalUser) MessagingType.OUTGOING_FILE else MessagingType.INCOMING_FILE
                        ChatMessageType.CAMPAIGN -> if (internalUser) MessagingType.OUTGOING_CAMPAIGN else MessagingType.INCOMING_CAMPAIGN
                        // CASHBACK and the other type on this branch share the link row.
                        ChatMessageType.CASHBACK, ChatMessageType.FJORDKRAFT -> if (internalUser) MessagingType.OUTGOING_LINK else MessagingType.INCOMING_LINK
                        ChatMessageType.CASHBACK_PROMO -> MessagingType.INCOMING_CASHBACK_PROMO
                        ChatMessageType.PARTNER_PROMO -> MessagingType.INCOMING_PARTNER_PROMO
                        ChatMessageType.DELETED -> if (internalUser) MessagingType.OUTGOING_DELETED else MessagingType.INCOMING_DELETED
                        else -> MessagingType.GENERAL_TEXT
                    }
                }
            }
            // Reached only for a null message or a message with a null type.
            return MessagingType.PLACEHOLDER
        }
    }
}
