package com.bellenor.view.fragments

import android.view.View

/**
 * Moves the filter bar and the list to their start offsets and starts the edit-mode slide, if one is pending.
 */
class EditModeEnterPreDrawRunnable(
    private val view: View,
    private val fragment: ChatThreadsFragment,
) : Runnable {
    override fun run() {
        // Nothing happens unless an enter animation is pending.
        if (fragment.pendingEnterAnimation) {
            val filterStart = fragment.filterBarSlideOffsetPx()
            val rowStart = fragment.rowSlideOffsetPx()
            // Negative offsets place both views at their start offsets before the first frame is
            // drawn, so the slide does not begin with a jump.
            fragment.filterBar.translationX = -filterStart
            fragment.recyclerView.translationX = -rowStart
            val animator =
                fragment.buildEditModeSlideAnimator(
                    fragment.filterBar,
                    0F,
                    0F,
                    null,
                )
            animator.start()
            fragment.editModeAnimator = animator
        }
    }
}
