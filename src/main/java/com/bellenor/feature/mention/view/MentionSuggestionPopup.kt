/*
 * Shows mention suggestions in a PopupWindow that wraps a RecyclerView filled by
 * MentionCandidateAdapter. show refreshes the list and query on every call but opens the window
 * only if it is not already showing. It opens centered below the anchor, or above it when
 * showAbove is set and the screen has room. Picking a row calls onMentionSelected and then
 * dismiss, which empties the adapter before closing. The window is as wide as the screen, and its
 * height is fixed once in init from a measured sample row.
 */
package com.bellenor.feature.mention.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.mention.core.MentionCandidate
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.PopupMentionedPeopleBinding
import com.bellenor.utils.dp
import com.bellenor.utils.ScreenUtils

/**
 * Popup window used to display mention suggestions while typing.
 *
 * @property onMentionSelected Callback invoked when the user selects a mention suggestion.
 */
class MentionSuggestionPopup(
    context: Context,
    private val imageLoader: ImageLoader,
    private val showAbove: Boolean = false,
    private val onMentionSelected: (MentionCandidate) -> Unit,
) {
    private val binding = PopupMentionedPeopleBinding.inflate(LayoutInflater.from(context))
    /**
     * Upper bound for the sample row's measured height in calculateMaxHeight.
     */
    private val maxHeight: Int = 240.dp()
    private val popupWindow: PopupWindow
    /**
     * Picking a row both reports it and closes the popup, so the list is cleared after every
     * selection.
     */
    private val adapter =
        MentionCandidateAdapter(
            imageLoader = imageLoader,
            onItemClick = { candidate ->
                onMentionSelected(candidate)
                dismiss()
            },
        )

    /**
     * Inflates a throwaway person_item_view row, measures it at screen width and scales its
     * height. E.g. a 64px row with 8px top and bottom margins gives 224 + 16 = 240px.
     */
    private fun calculateMaxHeight(): Int {
        val view = LayoutInflater.from(binding.root.context).inflate(R.layout.person_item_view, binding.root, false)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST),
        )
        val lp = binding.cardView.layoutParams as ViewGroup.MarginLayoutParams
        // Room for three and a half rows plus the card's vertical margins.
        return (view.measuredHeight * 3.5).toInt() + (lp.topMargin + lp.bottomMargin)
    }

    /**
     * Shows the popup above the target view when there is room for it, otherwise below it.
     */
    private fun showAbove(targetView: View) {
        // Uses the window height fixed in init, since the popup has not been laid out yet.
        val height = popupWindow.height
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        val y = location[1]
        // The popup goes above only when the anchor's top on screen is at least the popup height.
        // The offset lifts it by its own height plus the anchor's, then lowers it by text size
        // times line count for EditTexts over two lines; e.g. 240 and 100 with four 40px lines
        // gives -340 + 160 = -180.
        if (y >= height) {
            val textPadding =
                if (targetView is EditText && targetView.lineCount > 2) {
                    val textSize = targetView.paint.textSize.toInt()
                    textSize * targetView.lineCount
                } else {
                    0
                }
            popupWindow.showAsDropDown(targetView, 0, -(height + targetView.height) + textPadding, Gravity.NO_GRAVITY)
        } else {
            // Without room above, the popup drops directly below the anchor.
            popupWindow.showAsDropDown(targetView, 0, 0, Gravity.NO_GRAVITY)
        }
    }

    init {
        val recyclerView = binding.recycler
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        popupWindow =
            PopupWindow(context).apply {
                contentView = binding.root
                width = ScreenUtils.getScreenWidth()
                // calculateMaxHeight reads binding and maxHeight, which are declared above this
                // init block and so are already set.
                height = calculateMaxHeight()
                isTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
    }

    fun show(
        anchor: View,
        candidates: List<MentionCandidate>,
        query: String = "",
    ) {
        adapter.submitList(candidates, query)
        // Returns to the top on every update, even when the popup is already open.
        binding.recycler.scrollToPosition(0)
        // An open popup is only refreshed, never repositioned.
        if (popupWindow.isShowing) {
            return
        }
        if (showAbove) showAbove(anchor) else PopupWindowCompat.showAsDropDown(popupWindow, anchor, 0, 0, Gravity.CENTER_HORIZONTAL)
    }

    /**
     * Clears the suggestions and dismisses the popup if it is showing.
     */
    fun dismiss() {
        // The adapter is cleared even if the window is already closed, so the next show starts
        // from a fresh list.
        adapter.clear()
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Whether the Popup is Showing or Not.
     */
    fun isShowing(): Boolean {
        return popupWindow.isShowing
    }
}
