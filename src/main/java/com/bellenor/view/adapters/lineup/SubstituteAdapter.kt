/*
 * Shows substitute players in a RecyclerView list, where each row is a LineupPlayerView and a
 * click reports the row's current position and item. add and submitListWithAddItem put an empty
 * player at the end of the list, which acts as a trailing placeholder; getSubstitutes leaves every
 * empty player out. Every change builds a new list and passes it to submitList. setBellenor stores
 * the registration, owner and absent-id state that onBindViewHolder passes to each row.
 */
package com.bellenor.view.adapters.lineup

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.ui.ResponderPlayer
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.widgets.lineup.LineupPlayerView
import kotlinx.coroutines.CoroutineScope

class SubstituteAdapter(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val onClickListener: (position: Int, item: ResponderPlayer) -> Unit,
) : ListRecyclerAdapter<ResponderPlayer, GenericViewHolder<LineupPlayerView>>() {
    /**
     * Lazy, so resources are read only when the first row is created; rows get 4-pixel-dimension
     * horizontal and 8 vertical padding from these.
     */
    private val dp8: Int by lazy {
        val res = context.resources
        res.getDimensionPixelSize(R.dimen.c8)
    }

    private val dp4: Int by lazy {
        val res = context.resources
        res.getDimensionPixelSize(R.dimen.c4)
    }

    private var isBellenorRegistered: Boolean = false
    private var hasManagePermission: Boolean = false

    /**
     * These are private and never assigned in this class, so the overrides below always return
     * null.
     */
    private var scope: CoroutineScope? = null
    private var comparator: Comparator<ResponderPlayer>? = null
    private var diffCallback: DiffUtil.ItemCallback<ResponderPlayer>? = null

    private val absentResponderIds = mutableSetOf<String>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GenericViewHolder<LineupPlayerView> {
        val root = LineupPlayerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(dp4, dp8, dp4, dp8)
            setImageLoader(imageLoader)
        }
        return GenericViewHolder(root).apply {
            root.setOnClickListener {
                // The position is read at click time because the holder may since have been
                // rebound or moved; NO_POSITION means it is not currently bound to an item.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onClickListener(position, getItem(position))
            }
        }
    }

    override fun onBindViewHolder(
        holder: GenericViewHolder<LineupPlayerView>,
        position: Int,
    ) {
        val root = holder.rootView
        val item = getItem(position)
        // canAdd is always true for substitute rows.
        root.bind(isBellenorRegistered, hasManagePermission, item, true, absentResponderIds)
    }

    override val coroutineScope: CoroutineScope? get() {
        return scope
    }

    override val itemComparator: Comparator<ResponderPlayer>? get() {
        return comparator
    }

    override val itemDiffCallback: DiffUtil.ItemCallback<ResponderPlayer>? get() {
        return diffCallback
    }

    fun add(player: ResponderPlayer) {
        // Existing empty players, the old placeholder among them, are dropped before appending,
        // e.g. [A, empty] plus B gives [A, B, empty].
        val data = filter { !it.isEmpty() }.toMutableList()
        data.add(player)
        data.add(ResponderPlayer.createEmpty())
        return submitList(data)
    }

    fun remove(player: ResponderPlayer) {
        // Every entry with the same responderId is removed, not just this instance.
        val data = dataSet.filter { it.responderId != player.responderId }
        return submitList(data)
    }

    fun removeByResponderId(responderId: String) {
        val data = dataSet.filter { it.responderId != responderId }
        return submitList(data)
    }

    fun removeByResponderId(responderIds: Set<String>) {
        val data = dataSet.filter { it.responderId !in responderIds }
        return submitList(data)
    }

    /**
     * Puts player at index and drops any other entry with the same responderId. For example, with
     * [A, B, C], index 0 and player C, duplicatePosition is 2, the list becomes [C, B, C], and
     * then [C, B]. The method does nothing if the responderId at index already matches, and if any
     * step throws, submitList is skipped.
     */
    fun replaceAndRemoveDuplicateOne(index: Int, player: ResponderPlayer) {
        if (player.responderId != getItem(index).responderId) {
            val data = dataSet
            runCatching {
                val duplicatePosition = data.indexOfFirst { it.responderId == player.responderId }
                data.removeAt(index)
                data.add(index, player)
                if (duplicatePosition in 0 until data.size) {
                    data.removeAt(duplicatePosition)
                }
            }.onSuccess {
                submitList(data)
            }
        }
    }

    fun setBellenor(bellenor: Bellenor) {
        this.isBellenorRegistered = bellenor.isRegistered
        this.hasManagePermission = bellenor.isOwner()
        absentResponderIds.clear()
        absentResponderIds.addAll(bellenor.respondents.filter { it.attendanceStatus?.isAbsent == true }.map { it.recipientId })
    }

    fun getSubstitutes(): List<ResponderPlayer> {
        return filter { !it.isEmpty() }
    }

    fun submitListWithAddItem(data: List<ResponderPlayer>?) {
        // A null list is treated as empty, so the result is just the placeholder.
        val newList = data?.toMutableList() ?: mutableListOf()
        newList.add(ResponderPlayer.createEmpty())
        submitList(newList)
    }
}
