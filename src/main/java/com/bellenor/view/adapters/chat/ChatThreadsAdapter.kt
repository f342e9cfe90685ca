/*
 * Shows a paged list of chat thread overviews in a RecyclerView, where every row holds a thread
 * view and a native ad view, and at most one row shows the ad. onCreateViewHolder attaches the
 * click, long-click and ad-info handlers once per holder. onBindViewHolder then renders the thread
 * from the group names, caches and image loader, and decides whether this row is the ad row from
 * adPosition, ad and editMode. Edit mode and the selected-ID set are shared state: leaving edit
 * mode clears the selection, and ad or selection changes refresh single rows where they can.
 * Picker mode hides message text and dates and restyles the name.
 */
package com.bellenor.view.adapters.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.ad.AdvanceAd
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadSummary
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.ui.cache.DataCache
import com.bellenor.sdk.util.time.format.chatDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ChatThreadAndAdViewBinding
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.dialogs.AdInfoDialog
import com.bellenor.view.widgets.ChatThreadView
import com.bellenor.view.widgets.ad.NativeAdMessageItemView
import kotlinx.datetime.Instant

@StabilityInferred(parameters = 0)
class ChatThreadsAdapter(
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val profileCache: DataCache<String, Profile>,
    private val threadSummaryCache: DataCache<String, ChatThreadSummary>,
    private val isMyChat: Boolean,
    private val isPickerMode: Boolean = false
) : PagingDataAdapter<ChatThreadOverview, ChatThreadsAdapter.ChatThreadAndAdViewHolder>(COMPARATOR) {

    /**
     * While null, no row shows an ad.
     */
    private var ad: AdvanceAd? = null

    /** Position where the ad is placed. Note that if this position is greater than the latest item in the adapter,
     * the ad will be placed at the bottom / end of this adapter. */
    internal var adPosition: Int = RecyclerView.NO_POSITION

    /**
     * While true, every row shows its check state and the ad is hidden.
     */
    private var editMode = false

    private var onItemClickListener: OnItemClickListener? = null

    private var onItemLongClickListener: OnItemLongClickListener? = null

    /**
     * Replaced as a whole by updateGroupNames and passed to every bind.
     */
    private var groupNamesMap: Map<String, String> = emptyMap()

    /**
     * Passed to bind only outside picker mode; in picker mode bind gets null instead.
     */
    private val dateFormatter = object : ChatThreadView.DateFormatter {
        override fun format(timestamp: Instant): CharSequence? {
            return chatDateTimeFormatter.format(timestamp)
        }
    }

    /**
     * Keyed by thread id rather than position, so shifting positions do not change which threads
     * are selected.
     */
    private val selectedThreadIdSet = mutableSetOf<String>()

    /**
     * Lazy, so the dimension is read only when the first picker-mode holder is created.
     */
    private val pickerTextSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.font_subtitle1)
    }

    /**
     * Returns a copy, so later selection changes do not show through to the caller.
     */
    val selectedThreadIds: Set<String>
        get() = selectedThreadIdSet.toSet()

    val selectedThreadCount: Int
        get() = selectedThreadIdSet.size

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelectedThreadIds() {
        // Skips the full rebind when nothing is selected.
        if (selectedThreadIdSet.isNotEmpty()) {
            selectedThreadIdSet.clear()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatThreadAndAdViewHolder {
        val binding = ChatThreadAndAdViewBinding.inflate(layoutInflater, parent, false)
        return ChatThreadAndAdViewHolder(binding).also { holder ->
            if (isPickerMode) {
                holder.chatThreadView.isMessageHidden = true
                holder.chatThreadView.setNameTextSize(TypedValue.COMPLEX_UNIT_PX, pickerTextSize.toFloat())
                holder.chatThreadView.setUnreadBold(false)
            }
            // Reads the thread from the view at click time because holders are recycled; rows with
            // no bound thread send no callback.
            holder.chatThreadView.setOnClickListener {
                holder.chatThreadView.chatThread?.let {
                    onItemClickListener?.onItemClick(it, holder.bindingAdapterPosition)
                }
            }
            holder.chatThreadView.setOnLongClickListener {
                val chatThread = holder.chatThreadView.chatThread
                if (chatThread != null) {
                    onItemLongClickListener?.onItemLongClick(chatThread, holder.bindingAdapterPosition)
                }
                // Consumes the long click even when no thread or listener is present.
                true
            }
            holder.adView.setInfoClickListener {
                AdInfoDialog(context).show()
            }
        }
    }

    override fun onBindViewHolder(holder: ChatThreadAndAdViewHolder, position: Int) {
        // Can be null for a paging placeholder, and bind then receives null.
        val chatThreadOverview = getItem(position)
        holder.chatThreadView.bind(
            chatThreadOverview,
            groupNamesMap,
            profileCache,
            threadSummaryCache,
            imageLoader,
            if (isPickerMode) null else dateFormatter,
            isMyChat,
            editMode
        )
        // Outside edit mode this passes null rather than false; in edit mode a null item counts as
        // unselected.
        holder.chatThreadView.setChecked(
            if (editMode) {
                selectedThreadIdSet.contains(chatThreadOverview?.id)
            } else {
                null
            }
        )

        // The ad goes on row adPosition, or on the last row if adPosition is past the end. With
        // adPosition 5 and 3 items it goes on row 2; with adPosition 1 it goes on row 1.
        val adShown = !editMode && adPosition >= 0 && ad != null && (position == adPosition ||
                adPosition >= itemCount && position == itemCount - 1)
        if (adShown) {
            holder.adView.isVisible = adShown
            holder.adView.ad = ad!!
        } else {
            // This branch is needed because a recycled holder may still be showing an ad from its
            // earlier row.
            holder.adView.isGone = true
        }
    }

    /**
     * Visibility is read before the swap, so the row refreshes whether the ad appears, disappears
     * or is replaced.
     */
    fun setAdvert(ad: AdvanceAd?) {
        val wasAdVisible = isAdVisible()
        this.ad = ad
        this.notifyAdChanged(wasAdVisible)
    }

    fun setAdPosition(position: Int) {
        // The argument is one-based. setAdPosition(3) stores 2, and setAdPosition(0) stores -1,
        // which disables the ad.
        val newAdPosition = position - 1
        if (newAdPosition != adPosition) {
            val wasAdVisible = isAdVisible()
            val oldPosition = adPosition
            adPosition = newAdPosition
            // Refreshes the old row so it hides the ad, then the new row so it shows it.
            if (oldPosition >= 0 && wasAdVisible) {
                notifyAdRowChanged(oldPosition)
            }
            if (newAdPosition >= 0 && isAdVisible()) {
                notifyAdRowChanged(newAdPosition)
            }
        }
    }

    fun isAdVisible(): Boolean {
        return adPosition >= 0 && ad != null && !editMode
    }

    private fun notifyAdChanged(wasVisible: Boolean) {
        if (adPosition >= 0 && (wasVisible || isAdVisible())) {
            notifyAdRowChanged(adPosition)
        }
    }

    private fun notifyAdRowChanged(position: Int) {
        // Clamps to the last row to match the bind rule. Position 10 with 4 items notifies row 3;
        // an empty list gives -1 and nothing is notified.
        val notifyPosition = if (position < itemCount) position else itemCount - 1
        if (notifyPosition >= 0) {
            notifyItemChanged(notifyPosition)
        }
    }

    fun isEditMode() = editMode

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(editMode: Boolean) {
        if (this.editMode != editMode) {
            this.editMode = editMode
            if (!editMode) {
                selectedThreadIdSet.clear()
            }
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        onItemLongClickListener = listener
    }

    /**
     * Returns null when the position is out of range or holds a placeholder, otherwise whether the
     * thread is selected.
     */
    fun isThreadSelected(position: Int) =
        if (position >= 0 && position < itemCount) {
            getItem(position)?.let { thread ->
                selectedThreadIdSet.contains(thread.id)
            }
        } else {
            null
        }

    fun toggleThreadSelection(position: Int): Boolean {
        return if (position >= 0 && position < itemCount) {
            getItem(position)?.let { thread ->
                val wasAdVisible = isAdVisible()
                thread.id.let {
                    if (selectedThreadIdSet.contains(it)) {
                        selectedThreadIdSet.remove(it)
                    } else {
                        selectedThreadIdSet.add(it)
                    }
                }
                notifyItemChanged(position)
                // Also rebinds the ad row when the ad is visible before or after the toggle.
                notifyAdChanged(wasAdVisible)
                // False means the position was out of range or held no loaded thread.
                true
            } ?: false
        } else {
            false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAllThreads() {
        // The snapshot's items exclude placeholders, so threads that are not loaded yet are not
        // selected.
        snapshot().items.forEach {
            selectedThreadIdSet.add(it.id)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateGroupNames(groupNames: Map<String, String>) {
        groupNamesMap = groupNames
        notifyDataSetChanged()
    }

    class ChatThreadAndAdViewHolder(binding: ChatThreadAndAdViewBinding) :
        ViewBindingHolder<ChatThreadAndAdViewBinding>(binding) {

        val chatThreadView: ChatThreadView
            get() = binding.chatThreadView.root

        val adView: NativeAdMessageItemView
            get() = binding.adView
    }

    fun interface OnItemClickListener {
        fun onItemClick(thread: ChatThreadOverview, position: Int)
    }

    fun interface OnItemLongClickListener {
        fun onItemLongClick(thread: ChatThreadOverview, position: Int)
    }

    companion object {

        /**
         * Rows match by thread id, and any change to equals-visible content rebinds the matched
         * row.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<ChatThreadOverview>() {

            override fun areItemsTheSame(
                oldItem: ChatThreadOverview,
                newItem: ChatThreadOverview
            ) = oldItem.id == newItem.id

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: ChatThreadOverview,
                newItem: ChatThreadOverview
            ) = oldItem == newItem
        }
    }
}
