/*
 * Supplies and binds the player views of a lineup widget, where each slot is keyed by an index and
 * holds a ResponderPlayer, and an empty player stands in for an unfilled slot. setBellenor stores
 * the registration flag, owner permission and absent respondent ids, and onBindView passes them to
 * every LineupPlayerView, so they reach the views on their next bind. Removing a player never
 * shrinks the data: the slot is replaced by an empty player at the same x/y. Switching dragging
 * mode updates elevation and the dragging flag on every LineupPlayerView child of the parent.
 */
package com.bellenor.view.adapters.lineup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.ui.ResponderPlayer
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.view.widgets.lineup.BaseLineupViewAdapter
import com.bellenor.view.widgets.lineup.LineupPlayerView

class LineupPlayerAdapter(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val canAdd: Boolean,
    private val onItemLongClickListener: (LineupPlayerView) -> Unit,
    private val onClickListener: (LineupPlayerView) -> Unit,
) : BaseLineupViewAdapter<ResponderPlayer>() {
    private var isBellenorRegistered: Boolean = false
    private var hasManagePermission: Boolean = false

    private val draggingCardElevation: Float = 8.0f

    private val absentResponderIds = mutableSetOf<String>()

    /**
     * Reads the tag that onCreateView set to the view type; any view whose tag is not an Int gives
     * -1.
     */
    fun getChildViewIndex(child: View): Int {
        return child.tag as? Int ?: -1
    }

    override fun onBindView(
        childView: View,
        position: Int,
    ) {
        // A position with no item still binds an empty player, so the slot is drawn rather than
        // skipped.
        val responder = getItem(position) ?: ResponderPlayer.createEmpty()
        when (childView) {
            is LineupPlayerView ->
                childView.bind(
                    isBellenorRegistered,
                    hasManagePermission,
                    responder,
                    canAdd,
                    absentResponderIds,
                )
        }
    }

    override fun onCreateView(
        parent: ViewGroup,
        viewType: Int,
    ): View {
        return LineupPlayerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tag = viewType
            setImageLoader(imageLoader)
            // Returning true consumes the long press, so the click listener does not also fire for
            // the same gesture.
            setOnLongClickListener { view ->
                onItemLongClickListener(view as LineupPlayerView)
                true
            }
            setOnClickListener { view -> onClickListener(view as LineupPlayerView) }
        }
    }

    /**
     * Cards get 8f elevation while dragging and 0f otherwise; children that are not
     * LineupPlayerView are left untouched.
     */
    override fun onDraggingModeChanged(canDrag: Boolean, parent: ViewGroup) {
        val childViews = parent.children
        for (childView in childViews) {
            if(childView is LineupPlayerView) {
                childView.apply {
                    setCardElevation(if(canDrag) draggingCardElevation else 0f)
                    isDraggingMode = canDrag
                }
            }
        }
    }

    fun remove(index: Int) {
        val item = dataList[index]
        // Keeping x and y leaves an empty slot at the same place in the lineup.
        return replace(index, ResponderPlayer.createEmpty(item.x, item.y))
    }

    fun removeExistByResponderId(responderId: Set<String>?) {
        // A null or empty set returns before any scan.
        responderId ?: return
        if (responderId.isEmpty()) return
        // Indices are collected first so that replace runs only after the keyAt/valueAt walk over
        // dataList has finished.
        val removedIndexList = mutableSetOf<Int>()
        val dataList = dataList
        for (i in 0 until dataList.size()) {
            val index = dataList.keyAt(i)
            val player = dataList.valueAt(i)
            if (player.responderId in responderId) {
                removedIndexList.add(index)
            }
        }
        removedIndexList.forEach { index ->
            val item = dataList[index]
            replace(index, ResponderPlayer.createEmpty(item.x, item.y))
        }
    }

    fun setBellenor(bellenor: Bellenor) {
        this.isBellenorRegistered = bellenor.isRegistered
        this.hasManagePermission = bellenor.isOwner()
        // Clearing first keeps absent ids from a previous Bellenor from lingering; a respondent
        // with a null attendanceStatus counts as not absent.
        absentResponderIds.clear()
        absentResponderIds.addAll(bellenor.respondents.filter { it.attendanceStatus?.isAbsent == true }.map { it.recipientId })
    }

    fun removeExistByResponderId(responderId: String?) {
        // A null or empty id is ignored; otherwise it goes through the set overload.
        if (!responderId.isNullOrEmpty()) {
            removeExistByResponderId(setOf(responderId))
        }
    }
}
