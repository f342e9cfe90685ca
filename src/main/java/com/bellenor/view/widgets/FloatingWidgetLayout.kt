/*
 * A ConstraintLayout widget that shows a list of items either as an expanded card list or as a
 * collapsed strip of icons, next to a floating action button. setItems builds or rebinds the item
 * rows and fills the collapsed icon slots. collapseItems and expandItems switch between the two
 * states, either at once through the force methods or through an AnimatorSet whose update
 * callbacks derive scale, alpha and translation from the measured views on every frame. The
 * itemsCollapsed flag and the running animator are shared state: a new toggle cancels any running
 * animation, and onLayout reads both to re-apply size-dependent offsets. Clicks go through
 * companion handlers to one OnWidgetClickListener.
 */
package com.bellenor.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.app.glide.ProfileId
import com.bellenor.model.ui.FloatingWidget
import com.bellenor.model.ui.FloatingWidgetItem
import com.bellenor.sdk.util.Logger
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewFloatingWidgetLayoutBinding
import java.util.ArrayList
import java.util.LinkedList

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors, so the layout can be
 * inflated from XML.
 */
class FloatingWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Called with true when an animated collapse set ends and false when an animated expand set
     * ends; the force methods never call it.
     */
    fun interface OnAnimationEndListener {
        fun onAnimationEnd(collapsed: Boolean)
    }

    /**
     * onExpansionClick comes from the collapsed strip, onCollapseClick from the close button or an
     * item's icons, and onItemClick from an item row that has an item bound.
     */
    interface OnWidgetClickListener {
        fun onExpansionClick()
        fun onCollapseClick()
        fun onItemClick(item: FloatingWidgetItem)
    }

    private val logger = Logger("float-widget-layout")
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Passing this as parent attaches the inflated views directly to this layout.
     */
    private val binding = ViewFloatingWidgetLayoutBinding.inflate(layoutInflater, this)

    /**
     * Holds detached item rows for reuse; createWidgetItemView takes from the end, so the most
     * recently cached row is reused first.
     */
    private val widgetItemViewCache = LinkedList<FloatingWidgetItemView>()
    /**
     * Fixed slots filled in order by setItems; slots beyond the icon count are set to GONE.
     */
    private val collapsedIcons = arrayOf(binding.floatingWidgetCollapsedIcon1, binding.floatingWidgetCollapsedIcon2, binding.floatingWidgetCollapsedIcon3)

    private var isFabDisabled = false

    private var widgetClickListener: OnWidgetClickListener? = null

    /**
     * Flipped before any animation starts, so it holds the target state rather than what is
     * currently drawn.
     */
    private var itemsCollapsed = true
    /**
     * Non-null only while an animated transition runs; the set's end listener or cancelAnimation
     * clears it.
     */
    private var animator: Animator? = null
    private var animationEndListener: OnAnimationEndListener? = null

    var items: List<FloatingWidgetItem> = emptyList()
        private set

    /**
     * Ratio of collapsed to expanded height, e.g. 60 / 240 = 0.25. It is 0 while either view is
     * unmeasured, which makes the expanded card scale down to nothing.
     */
    private fun calcCollapsedScale(): Float {
        val expandedHeight = binding.floatingWidgetExpanded.height
        if (expandedHeight <= 0) return 0f
        val collapsedHeight = binding.floatingWidgetCollapsed.height
        if (collapsedHeight <= 0) return 0f
        return collapsedHeight.toFloat() / expandedHeight.toFloat()
    }

    /**
     * Offset that slides the collapsed strip right so only the icons and the card's start margin
     * stay in view, e.g. width 300 − icons 96 − margin 16 = 188. A result at or below 0 becomes 0.
     */
    private fun calcCollapsedTranslationX(): Float {
        val margin = when (val layoutParams = binding.floatingWidgetCollapsedCard.layoutParams) {
            is MarginLayoutParams -> layoutParams.marginStart
            else -> 0
        }
        val availableWidth = binding.floatingWidgetCollapsed.width - binding.floatingWidgetCollapsedIcons.width - margin
        if (availableWidth <= 0) return 0f
        return availableWidth.toFloat()
    }

    /**
     * How far the FAB must move down to follow the shorter collapsed strip, e.g. 240 − 60 = 180;
     * no positive difference gives 0.
     */
    private fun calcFabTranslationY(): Float {
        val collapsedHeight = binding.floatingWidgetCollapsed.height
        val heightDiff = binding.floatingWidgetExpanded.height - collapsedHeight
        if (heightDiff <= 0) return 0f
        return heightDiff.toFloat()
    }

    /**
     * Returns true when an animation was running; callers take that as a reason to snap to the end
     * state instead of starting a new animation.
     */
    private fun cancelAnimation(): Boolean {
        val cancelledAnimator = animator
        if (cancelledAnimator != null) {
            cancelledAnimator.cancel()
            animator = null
            return true
        }
        return false
    }

    /**
     * Returns false if already collapsed. An animation runs only when none was just cancelled,
     * animate is true, there are items and the view is shown; otherwise the end state is applied
     * at once.
     */
    fun collapseItems(animate: Boolean): Boolean {
        if (itemsCollapsed) return false
        itemsCollapsed = true
        if (!cancelAnimation() && animate && items.isNotEmpty() && isShown) {
            val expandedHeight = binding.floatingWidgetExpanded.height
            // A zero expanded height means layout has not run, so the scale and offset math has
            // nothing to work with.
            if (expandedHeight <= 0) {
                logger.info("force items collapsed, layout is not complete")
                forceItemsCollapsed()
                return true
            }
            logger.info("collapse items with animation")
            // The strip starts visible at offset 0 on top of the expanded card, and leftAnimator
            // slides it out as the phase goes from 0 to 1.
            binding.floatingWidgetCollapsed.visibility = VISIBLE
            binding.floatingWidgetCollapsed.translationX = 0f

            // The target offset is recomputed every frame in onCollapseTranslationUpdate, so a
            // size change during the animation is followed.
            val leftAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { animation -> onCollapseTranslationUpdate(
                    this@FloatingWidgetLayout, animation as ValueAnimator
                ) }
                duration = 200L
            }

            // FAB visibility is read once here; the update callback moves the FAB only if it was
            // visible at the start.
            val fabVisible = binding.fabButton.visibility == VISIBLE
            val rightAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // With the expanded card gone the FAB offset is reset to 0.
                        binding.floatingWidgetExpanded.visibility = GONE
                        binding.fabButton.translationY = 0f
                    }
                })
                addUpdateListener { animation -> onCollapseAnimationUpdate(
                    this@FloatingWidgetLayout, fabVisible, animation as ValueAnimator
                ) }
                duration = 200L
            }
            val animatorSet = AnimatorSet().apply {
                // Both animators run at the same time for 200 ms.
                playTogether(rightAnimator, leftAnimator)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        logger.info("collapse items animation end")
                        this@FloatingWidgetLayout.animator = null
                        val listener = animationEndListener
                        listener?.onAnimationEnd(true)
                    }
                })
            }
            animatorSet.start()
            // Stored after start; the end listener sets it back to null.
            animator = animatorSet
            return true
        }
        logger.info { describeCollapseRequest(animate, this) }
        forceItemsCollapsed()
        return true
    }

    /**
     * Mirror of collapseItems: returns false if already expanded, otherwise animates under the
     * same conditions or snaps to the expanded state.
     */
    fun expandItems(animate: Boolean): Boolean {
        if (!itemsCollapsed) return false
        itemsCollapsed = false
        if (!cancelAnimation() && animate && items.isNotEmpty() && isShown) {
            val translationX = binding.floatingWidgetCollapsed.translationX
            // An offset of 0 or less means the strip was never moved out, so there is no distance
            // to slide back.
            if (translationX <= 0f) {
                logger.info("force items expanded, layout is not complete")
                forceItemsExpanded()
                return true
            }
            logger.info("expand items with animation")
            // Slides the strip from its current offset back to 0; played before the card grows.
            val leftAnimator = ObjectAnimator.ofFloat(binding.floatingWidgetCollapsed, "translationX", translationX, 0f).apply {
                duration = 200L
            }
            val fabVisible = binding.fabButton.visibility == VISIBLE
            // The 1.2 keyframe overshoots before settling: with a collapsed scale of 0.25, phase
            // 1.2 gives scaleY 0.25 + 0.75 × 1.2 = 1.15, and the FAB goes to −0.2 times its
            // offset, briefly past its resting place.
            val rightAnimator = ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                addListener(object : AnimatorListenerAdapter() {
                    // Runs once the slide ends because the set plays sequentially; zero scale and
                    // alpha keep the card from showing at full size before the first update frame.
                    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                        binding.floatingWidgetExpanded.visibility = VISIBLE
                        binding.floatingWidgetExpanded.scaleY = 0f
                        binding.floatingWidgetExpanded.alpha = 0f
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        // The strip stays hidden until the next collapse makes it visible again.
                        binding.floatingWidgetCollapsed.visibility = GONE
                        binding.fabButton.translationY = 0f
                    }
                })
                addUpdateListener { animation -> onExpandAnimationUpdate(
                    this@FloatingWidgetLayout, fabVisible, animation as ValueAnimator
                ) }
                duration = 200L
            }
            val animatorSet = AnimatorSet().apply {
                // Slide first, then grow: 200 ms plus 200 ms.
                playSequentially(leftAnimator, rightAnimator)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        logger.info("expand items animation end")
                        this@FloatingWidgetLayout.animator = null
                        val listener = animationEndListener
                        listener?.onAnimationEnd(false)
                    }
                })
            }
            animatorSet.start()
            animator = animatorSet
            return true
        }
        logger.info { describeExpandRequest(animate, this) }
        forceItemsExpanded()
        return true
    }

    /**
     * Snaps to the collapsed end state. Before layout the offset computes to 0; onLayout
     * re-applies it once sizes are known.
     */
    private fun forceItemsCollapsed() {
        binding.floatingWidgetExpanded.visibility = GONE
        binding.floatingWidgetCollapsed.visibility = VISIBLE
        binding.floatingWidgetCollapsed.alpha = 1f
        binding.floatingWidgetCollapsed.translationX = calcCollapsedTranslationX()
        binding.fabButton.translationY = 0f
    }

    /**
     * Resets scale and alpha, which an interrupted animation may have left partway.
     */
    private fun forceItemsExpanded() {
        binding.floatingWidgetCollapsed.visibility = GONE
        binding.floatingWidgetExpanded.visibility = VISIBLE
        binding.floatingWidgetExpanded.alpha = 1f
        binding.floatingWidgetExpanded.scaleY = 1f
        binding.fabButton.translationY = 0f
    }

    /**
     * A new row gets its click listeners once, bound to itself, so rows reused from the cache keep
     * working. It is inflated unattached because setItems adds it.
     */
    private fun createWidgetItemView(): FloatingWidgetItemView {
        if (widgetItemViewCache.isEmpty()) {
            val itemView = layoutInflater.inflate(R.layout.floating_widget_item_view, binding.floatingWidgetExpandedList, false) as FloatingWidgetItemView
            itemView.setOnClickListener { handleItemClick(itemView, this@FloatingWidgetLayout, it) }
            itemView.setOnIconsClickListener { handleItemCollapseClick(this@FloatingWidgetLayout, it) }
            return itemView
        }
        return widgetItemViewCache.removeLast()
    }

    /**
     * Every current row is moved to the cache before the list is cleared, so rebuilding reuses
     * them.
     */
    private fun removeWidgetItemViews() {
        for (i in 0 until binding.floatingWidgetExpandedList.childCount) {
            widgetItemViewCache.add(binding.floatingWidgetExpandedList.getChildAt(i) as FloatingWidgetItemView)
        }
        binding.floatingWidgetExpandedList.removeAllViews()
    }

    /**
     * Puts the pivot at the card's bottom edge minus its bottom margin, e.g. 240 − 16 = 224, so
     * scaling shrinks the card toward the bottom. Skipped while unmeasured.
     */
    private fun updateExpandedPivotY() {
        val expandedHeight = binding.floatingWidgetExpanded.height
        if (expandedHeight <= 0) return
        val margin = (binding.floatingWidgetExpandedCard.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        binding.floatingWidgetExpanded.pivotY = (expandedHeight - margin).toFloat()
    }

    /**
     * Re-applies offsets that depend on size after each layout pass. Collapsed with no animation:
     * the strip offset is recomputed. Expanded while an animation runs: the FAB gets the full
     * height difference.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val itemsCollapsed = itemsCollapsed
        val animator = this.animator
        if (itemsCollapsed) {
            if (animator == null) {
                binding.floatingWidgetCollapsed.translationX = calcCollapsedTranslationX()
            }
        } else if (animator != null) {
            binding.fabButton.translationY = calcFabTranslationY()
        }
    }

    /**
     * Returns null while the FAB is disabled.
     */
    fun getActionButton(): FloatingActionButton? {
        return if (isFabDisabled) null else binding.fabButton
    }

    fun isFabDisabled(): Boolean {
        return isFabDisabled
    }

    /**
     * No-op when unchanged; disabling sets the FAB to GONE and enabling sets it to VISIBLE.
     */
    fun setFabDisabled(disabled: Boolean) {
        if (disabled == isFabDisabled) return
        isFabDisabled = disabled
        binding.fabButton.visibility = if (disabled) GONE else VISIBLE
    }

    /**
     * No-op when the new list equals the current one. An empty list hides the widget, caches all
     * rows and, if an animation was cancelled, snaps to the state in itemsCollapsed. A list with
     * the same row count is rebound in place; any other count caches all rows and rebuilds them.
     */
    fun setItems(items: List<FloatingWidgetItem>, imageLoader: ImageLoader) {
        if (this.items == items) return
        logger.info { describeSetItems(items) }
        this.items = items
        if (items.isEmpty()) {
            binding.floatingWidget.visibility = GONE
            removeWidgetItemViews()
            if (cancelAnimation()) {
                if (itemsCollapsed) forceItemsCollapsed() else forceItemsExpanded()
            }
        } else {
            binding.floatingWidget.visibility = VISIBLE
            if (items.size != binding.floatingWidgetExpandedList.childCount) {
                removeWidgetItemViews()
                for (item in items) {
                    val itemView = createWidgetItemView()
                    itemView.setItem(item, imageLoader)
                    binding.floatingWidgetExpandedList.addView(itemView)
                }
            } else {
                for ((index, item) in items.withIndex()) {
                    (binding.floatingWidgetExpandedList.getChildAt(index) as FloatingWidgetItemView).setItem(item, imageLoader)
                }
            }
        }
        // Several items give the first icon of each, skipping items without icons; a single item
        // gives all of its icons. With 1 item of 5 icons, slots 1 to 3 show its first three.
        val iconList = if (items.isEmpty()) emptyList() else if (items.size > 1) {
            ArrayList<FloatingWidgetItem.Icon>().also { list ->
                for (item in items) {
                    item.icons.firstOrNull()?.let { list.add(it) }
                }
            }
        } else {
            items[0].icons
        }
        // Each slot is fully reset for its icon type so nothing from a previous binding remains.
        for ((index, iconView) in collapsedIcons.withIndex()) {
            if (index < iconList.size) {
                iconView.visibility = VISIBLE
                when (val icon = iconList[index]) {
                    is FloatingWidgetItem.ResourceIcon -> {
                        iconView.setImageBackgroundColor(null)
                        // A pending image load is cancelled first so a late result does not
                        // replace the local icon.
                        iconView.cancelIconLoad(imageLoader)
                        iconView.setIconResource(icon.resId)
                        iconView.isBadgeVisible = icon.badge
                    }
                    is FloatingWidgetItem.EmojiIcon -> {
                        iconView.setImageBackgroundColor(icon.backgroundColor)
                        iconView.cancelIconLoad(imageLoader)
                        iconView.setIconEmoji(icon.emoji)
                    }
                    is FloatingWidgetItem.UrlIcon -> {
                        iconView.setImageBackgroundColor(null)
                        iconView.loadIcon(imageLoader, icon.url, icon.emoji)
                    }
                    is FloatingWidgetItem.ProfileIcon -> {
                        iconView.setImageBackgroundColor(null)
                        iconView.loadIcon(imageLoader, ProfileId(icon.profileId))
                    }
                }
            } else {
                iconView.visibility = GONE
            }
        }
    }

    fun setOnAnimationEndListener(listener: OnAnimationEndListener?) {
        animationEndListener = listener
    }

    fun setOnFabClickListener(listener: OnClickListener?) {
        binding.fabButton.setOnClickListener(listener)
    }

    fun setOnWidgetClickListener(listener: OnWidgetClickListener?) {
        widgetClickListener = listener
    }

    /**
     * Applies the items, then animates to the requested state; a state that already holds makes
     * collapseItems or expandItems return false without restarting anything.
     */
    fun setWidget(widget: FloatingWidget, imageLoader: ImageLoader) {
        setItems(widget.items, imageLoader)
        if (widget.isCollapsed) {
            collapseItems(true)
        } else {
            expandItems(true)
        }
    }

    /**
     * Does nothing while disabled, so the GONE set by setFabDisabled stays.
     */
    fun showFloatingActionButton() {
        if (isFabDisabled) return
        binding.fabButton.show()
    }

    fun hideFloatingActionButton() {
        if (isFabDisabled) return
        binding.fabButton.hide()
    }

    /**
     * Reads the XML attributes, then recycles the typed array. In the layout editor it shows the
     * expanded state with one placeholder row.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatingWidgetLayout)
        setFabDisabled(typedArray.getBoolean(R.styleable.FloatingWidgetLayout_fabDisabled, false))
        typedArray.getDrawable(R.styleable.FloatingWidgetLayout_fabSrc)?.also {
            binding.fabButton.setImageDrawable(it)
        }
        typedArray.getString(R.styleable.FloatingWidgetLayout_fabContentDescription)?.also {
            binding.fabButton.contentDescription = it
        }
        typedArray.recycle()
        if (isInEditMode) {
            itemsCollapsed = false
            binding.floatingWidget.visibility = View.VISIBLE
            val itemView = FloatingWidgetItemView(context)
            binding.floatingWidgetExpandedList.addView(itemView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            binding.floatingWidgetExpanded.visibility = View.VISIBLE
            binding.floatingWidgetCollapsed.visibility = View.GONE
        }
        // handlers
        binding.floatingWidgetCollapsed.setOnClickListener { handleCollapsedClick(this, it) }
        binding.floatingWidgetClose.setOnClickListener { handleCloseClick(this, it) }
    }

    companion object {
        private fun describeSetItems(items: List<FloatingWidgetItem>) = "set items: ${items.size}"

        private fun onCollapseTranslationUpdate(
            layout: FloatingWidgetLayout,
            animator: ValueAnimator
        ) {
            // Offset times phase, e.g. 188 × 0.5 = 94 halfway through.
            layout.binding.floatingWidgetCollapsed.translationX = layout.calcCollapsedTranslationX() * (animator.animatedValue as Float)
        }

        private fun onCollapseAnimationUpdate(
            layout: FloatingWidgetLayout,
            fabVisible: Boolean,
            animator: ValueAnimator
        ) {
            val phase = animator.animatedValue as Float
            // The pivot is updated each frame so it follows the current height.
            layout.updateExpandedPivotY()
            val collapsedScale = layout.calcCollapsedScale()
            // scaleY goes from 1 to the collapsed scale, e.g. 1 − 0.75 × 0.5 = 0.625 at phase 0.5
            // with a scale of 0.25, while the two views cross-fade.
            layout.binding.floatingWidgetExpanded.scaleY = 1f - (1f - collapsedScale) * phase
            layout.binding.floatingWidgetExpanded.alpha = 1f - phase
            layout.binding.floatingWidgetCollapsed.alpha = phase
            if (fabVisible) {
                layout.binding.fabButton.translationY = layout.calcFabTranslationY() * phase
            }
        }

        private fun describeCollapseRequest(animate: Boolean, layout: FloatingWidgetLayout)
            = "force items collapsed, animate: $animate, items: ${layout.items.size}"

        private fun onExpandAnimationUpdate(
            layout: FloatingWidgetLayout,
            fabVisible: Boolean,
            animator: ValueAnimator
        ) {
            val phase = animator.animatedValue as Float
            // Reverse of the collapse update: scaleY rises from the collapsed scale and the FAB
            // offset shrinks to 0 as the phase reaches 1.
            layout.updateExpandedPivotY()
            layout.binding.floatingWidgetCollapsed.alpha = 1f - phase
            layout.binding.floatingWidgetExpanded.alpha = phase
            val collapsedScale = layout.calcCollapsedScale()
            layout.binding.floatingWidgetExpanded.scaleY = collapsedScale + (1f - collapsedScale) * phase
            if (fabVisible) {
                layout.binding.fabButton.translationY = layout.calcFabTranslationY() * (1f - phase)
            }
        }

        private fun describeExpandRequest(animate: Boolean, layout: FloatingWidgetLayout)
            = "force items expanded, animate: $animate, items: ${layout.items.size}"

        private fun handleCollapsedClick(layout: FloatingWidgetLayout, view: View) {
            layout.widgetClickListener?.onExpansionClick()
        }

        private fun handleCloseClick(layout: FloatingWidgetLayout, view: View) {
            layout.widgetClickListener?.onCollapseClick()
        }

        /**
         * A row with no bound item ignores the click.
         */
        private fun handleItemClick(item: FloatingWidgetItemView, layout: FloatingWidgetLayout, view: View) {
            item.item?.let { layout.widgetClickListener?.onItemClick(it) }
        }

        /**
         * A click on an item row's icons is reported as a collapse request, not as an item click.
         */
        private fun handleItemCollapseClick(layout: FloatingWidgetLayout, widgetItemView: View) {
            layout.widgetClickListener?.onCollapseClick()
        }
    }
}
