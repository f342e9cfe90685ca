/*
 * Lays out and animates a set of adapter-supplied child views at fractional (0..1) positions taken
 * from a formation, and lets the user drag them with snapping to guide lines. setLineupFormation
 * creates or adds children and fills childrenPosition with interpolated points on each animation
 * frame; onLayout turns each point into pixel bounds and an alpha. When the animation ends, the
 * target becomes currentLineup, children marked REMOVE are dropped from the end, and guide lines
 * are rebuilt in pixels. While dragging, the ViewDragHelper callbacks snap the captured child,
 * write its new fraction back into the current formation, and dispatchDraw paints the active
 * lines. An adapter must be set before the first formation is applied.
 */
package com.bellenor.view.widgets.lineup

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper
import com.bellenor.app.AppConfig
import com.bellenor.sdk.domain.model.lineup.LineupFormation
import com.bellenor.sdk.domain.model.lineup.LineupPosition
import kotlin.math.abs

/**
 * Lineup formation editor and animated viewer.
 *
 * This view works in **relative coordinates** (0..1) so the same [LineupFormation] can be rendered at
 * different sizes.
 *
 * ### Core concepts
 * - **Formation**: target layout (number of players + x/y positions in 0..1 range).
 * - **Adapter**: provides child views and binds data to them.
 * - **Guide lines**: vertical/horizontal alignment helpers shown while dragging. Snapping uses a tolerance in
 *   [ANCHOR_OFFSET] pixels.
 * - **Animation**: [setLineupFormation] interpolates from the current formation to the target.
 *
 * This file focuses on:
 * - inflating/initialising children from an adapter;
 * - interpolating between two formations while an animation runs;
 * - manual drag support (via [ViewDragHelper]) for direct manipulation;
 * - guide-line rendering and “snap-to-guideline” behaviour.
 */
class LineupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
	ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Target formation while a transition is being computed; calculateChildrenPosition reads it,
     * and it is cleared once the target has settled into currentLineup.
     */
    private var newLineup: LineupFormation? = null

    private var adapter: LineupViewAdapter<*>? = null
    private val guideLinePaint: Paint by lazy {
        Paint().apply {
            this.style = Paint.Style.STROKE
            this.color = Color.LTGRAY
            this.strokeWidth = 2f
            this.pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
        }
    }
    private var mCallback: Callback? = null
    /**
     * Shared between the touch path and the delayed scale-up runnable: set on press, cleared on
     * up, cancel or drag release, and re-read when the runnable fires.
     */
    @Volatile
    private var needToScale = false
    /**
     * Child under the finger at ACTION_DOWN when touch-to-scale is on; null if the press falls
     * between children.
     */
    private var touchedChildView: View? = null

    /**
     * Transition length in milliseconds for the animator built in setLineupFormation.
     */
    private var animDuration = 300L

    /**
     * Pixel shifts added only where guide lines are drawn; snapping still uses the unshifted line
     * values.
     */
    private var horizontalGuideLineOffset = 0
    private var verticalGuideLineOffset = 0

    /**
     * Meaning that user can drag the child view in this view.
     */
    private var isDraggingMode = false
    /**
     * Settled formation. Drags mutate its position objects in place, so getFormation returns the
     * edited positions.
     */
    private var currentLineup: LineupFormation? = null
    private var anim: ValueAnimator? = null
    /**
     * One fractional center per child slot. During a transition it has the larger of the old and
     * new team sizes, so departing children still have a slot.
     */
    private var childrenPosition: Array<Point?>? = null
    /**
     * Last fraction computed; a repeated non-zero fraction skips recomputation.
     */
    private var currentAnimPercent = 0f
    /**
     * Pixel range, ANCHOR_OFFSET either side of the line the dragged child is snapped to; non-null
     * ranges are what dispatchDraw paints.
     */
    private var hGuideLineRange: IntRange? = null
    private var vGuideLineRange: IntRange? = null
    // maybe we need to change it to a tree map, to search the closest one in a quick way
    private val sortedHGuideLines = ArrayList<Int>()
    /**
     * Distinct x pixel values of the current formation's players, kept ascending for the binary
     * search in findClosest.
     */
    private val sortedVGuideLines = ArrayList<Int>()
    private var touchToScale = false
    /**
     * Number of players sitting on each pixel line, keyed by the line value; needRemoveGuideLine
     * reads it.
     */
    private val guideLineHAttachedViewCount = HashMap<Int, Int>()
    private val guideLineVAttachedViewCount = HashMap<Int, Int>()

    // a negative index rebinds every child, otherwise only the child at that index
    private val dataChangeObserver = object : DataSetObserver {
	    // An index at or past childCount binds nothing, so a notification for a slot that has no
	    // view yet is dropped.
	    override fun onChanged(index: Int) {
		    if (index < 0) {
			    for (i in 0 until childCount) {
				    adapter?.onBindView(getChildAt(i), i)
			    }
		    } else if (index < childCount) {
			    adapter?.onBindView(getChildAt(index), index)
		    }
	    }
    }

    /**
     * The helper drives direct manipulation. snappedX and snappedY hold the pixel center the child
     * is currently held on, and 0 means not held.
     */
    private val dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
	    private var snappedX = 0
	    private var snappedY = 0

	    // Drops the captured child's own lines when it is the only player on them, so it is not
	    // pulled back to where it started. A line shared with others stays; for example, three
	    // players on x=300 give a count of 3, and that line is kept.
	    override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
		    calculateTheHorizontalGuideLineOffset(capturedChild)
		    val centerX = getViewCenterX(capturedChild)
		    val centerY = getViewCenterY(capturedChild)

		    // findClosest returns the nearest line at any distance, not only within ANCHOR_OFFSET.
		    val nowVGuideLine = findClosest(sortedVGuideLines, centerX)
		    val nowHGuideLine = findClosest(sortedHGuideLines, centerY)

		    nowVGuideLine?.let {
			    if (needRemoveGuideLine(it, false)) {
				    sortedVGuideLines.remove(it)
			    }
		    }
		    nowHGuideLine?.let {
			    if (needRemoveGuideLine(it, true)) {
				    sortedHGuideLines.remove(it)
			    }
		    }
	    }

	    // Runs after each move. While the child is held on a line and its center stays under
	    // DRAG_OUT_OFFSET px away, it is re-laid on that line. For example, with snappedX=300 a
	    // center of 302 is pulled back to 300, while 303 falls through to a fresh range lookup.
	    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
		    var centerX = getViewCenterX(changedView)
		    var centerY = getViewCenterY(changedView)
		    // Local flag that shadows the view's field; it only records that the snapped range
		    // changed during this move.
		    var needToScale = false

		    if (this.snappedX > 0 && abs(centerX - this.snappedX) < DRAG_OUT_OFFSET) {
			    changedView.layout(this.snappedX - changedView.width / 2,
					    changedView.top,
					    this.snappedX + changedView.width / 2,
					    changedView.bottom)
		    } else {
			    // Only a change of range (entering, leaving or switching lines) counts, so haptics
			    // and redraw happen once per change rather than on every move.
			    val findClosestRange = findClosestRange(sortedVGuideLines, centerX)
			    if (vGuideLineRange != findClosestRange) {
				    needToScale = true
				    vGuideLineRange = findClosestRange

				    // A null range leaves the child where ViewDragHelper placed it.
				    vGuideLineRange?.let {
					    centerX = getCenterPosition(it)
					    this.snappedX = centerX
					    changedView.layout(centerX - changedView.width / 2,
							    changedView.top,
							    centerX + changedView.width / 2,
							    changedView.bottom)
				    }
			    }
		    }

		    // Same holding and lookup for the vertical axis, using snappedY and the horizontal
		    // lines.
		    if (this.snappedY > 0 && abs(centerY - this.snappedY) < DRAG_OUT_OFFSET) {
			    changedView.layout(changedView.left,
					    this.snappedY - changedView.height / 2,
					    changedView.right,
					    this.snappedY + changedView.height / 2)
		    } else {
			    val findClosestRange = findClosestRange(sortedHGuideLines, centerY)
			    if (hGuideLineRange != findClosestRange) {
				    needToScale = true
				    hGuideLineRange = findClosestRange

				    hGuideLineRange?.let {
					    centerY = getCenterPosition(it)
					    this.snappedY = centerY
					    changedView.layout(changedView.left,
							    centerY - changedView.height / 2,
							    changedView.right,
							    centerY + changedView.height / 2)
				    }
			    }
		    }

		    // update the percent
		    updateThePercentByPosition(changedView, centerX, centerY)
		    // Haptics fire only while some line is still active, not when the child leaves every
		    // line; invalidate repaints the guide lines.
		    if (needToScale) {
			    if (hGuideLineRange != null || vGuideLineRange != null) {
				    changedView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
			    }
			    invalidate()
		    }
	    }

	    // Undoes the press scale, then settles each axis on the nearest line within ANCHOR_OFFSET.
	    // With width 1000 and a line at 500, a release at center 505 falls in 493..507, so the x
	    // fraction written is 0.5. requestLayout then places the child from that updated point.
	    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
		    // scale down
		    this@LineupView.needToScale = false
		    touchedChildView?.let { scale(it, false) }
		    mCallback?.onStopDrag()

		    val centerX = getViewCenterX(releasedChild)
		    val centerY = getViewCenterY(releasedChild)

		    val findClosestRangeX = findClosestRange(sortedVGuideLines, centerX)
		    val findClosestRangeY = findClosestRange(sortedHGuideLines, centerY)

		    val targetX = if (findClosestRangeX != null) {
			    getCenterPosition(findClosestRangeX)
		    } else {
			    centerX
		    }
		    val targetY = if (findClosestRangeY != null) {
			    getCenterPosition(findClosestRangeY)
		    } else {
			    centerY
		    }

		    // This must come before updateGuideLines, which rebuilds the lines from the positions
		    // just edited, so a removed line reappears and the new spot gets a line.
		    updateThePercentByPosition(releasedChild, targetX, targetY)
		    currentLineup?.let {
			    updateGuideLines(it)
		    }

		    // Clearing the ranges hides the lines on the next draw, and the zeroed snap values let
		    // the next capture start unsnapped.
		    hGuideLineRange = null
		    this.snappedX = 0
		    vGuideLineRange = null
		    this.snappedY = 0
		    requestLayout()
	    }

	    // Only LineupPlayerView children can be captured, and only in dragging mode; onStartDrag
	    // fires on each accepted capture.
	    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
		    if (!isDraggingMode) return false

		    when (child) {
			    is LineupPlayerView -> {
				    mCallback?.onStartDrag()
				    return true
			    }
			    else -> return false
		    }
	    }

	    // A positive range tells the helper that the child can move on that axis when it checks
	    // touch slop.
	    override fun getViewHorizontalDragRange(child: View): Int {
		    return width - child.width
	    }

	    override fun getViewVerticalDragRange(child: View): Int {
		    return height - child.height
	    }

	    // Keeps the child's whole box inside this view horizontally.
	    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
		    return left.coerceAtLeast(0).coerceAtMost(width - child.width)
	    }

	    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
		    return top.coerceAtLeast(0).coerceAtMost(height - child.height)
	    }
    })

    /**
     * With touch-to-scale on, a press enlarges the child under the finger only if it is still held
     * after 160 ms, so a quick tap does not pulse. Whether to intercept is left to the drag helper
     * either way.
     */
    public override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
	    if (touchToScale) {
		    when (ev.action) {
			    MotionEvent.ACTION_DOWN -> {
				    touchedChildView = findViewAtPosition(ev.x, ev.y)
				    needToScale = true
				    // The runnable reads needToScale and touchedChildView when it runs, so an up
				    // or cancel within 160 ms prevents the scale-up.
				    postDelayed({
					    if (needToScale) {
						    touchedChildView?.let { scale(it, true) }
					    }
				    }, 160L)
			    }
			    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
				    needToScale = false
				    touchedChildView?.let { scale(it, false) }
				    touchedChildView = null
			    }
			    else -> Unit
		    }
	    }
	    return dragHelper.shouldInterceptTouchEvent(ev)
    }

    /**
     * Registration is undone here and redone on attach, so a detached view gets no data-change
     * callbacks.
     */
    public override fun onDetachedFromWindow() {
	    adapter?.let {
		    it.unregisterDataSetObserver(dataChangeObserver)
	    }
	    super.onDetachedFromWindow()
    }

    public override fun onAttachedToWindow() {
	    adapter?.let {
		    it.registerDataSetObserver(dataChangeObserver)
	    }
	    super.onAttachedToWindow()
    }

    /**
     * In dragging mode every event is consumed, so the helper keeps receiving the rest of the
     * gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
	    dragHelper.processTouchEvent(event)
	    if (this.isDraggingMode) {
		    return true
	    }
	    return super.onTouchEvent(event)
    }

    /**
     * Each point is a fractional center converted to pixels. For example, width 1000, x 0.25 and
     * child width 100 give left = 250 - 50 = 200. Nothing is laid out before the first formation,
     * and a child with no point keeps its previous bounds.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
	    childrenPosition?.let { points ->
		    val measuredViewWidth = measuredWidth
		    val measureViewHeight = measuredHeight
		    for (index in 0 until childCount) {
			    val child = getChildAt(index)
			    val childWidth = child.measuredWidth
			    val childHeight = child.measuredHeight

			    // A child index past the points array, or a null point, skips that child.
			    val point = try {
				    points[index] ?: continue
			    } catch (e: Exception) {
				    continue
			    }

			    val childLeft =
				    (point.x * measuredViewWidth - childWidth / 2).toInt()
			    val childTop =
				    (point.y * measureViewHeight - childHeight / 2).toInt()
			    child.layout(
					    childLeft,
					    childTop,
					    childLeft + childWidth,
					    childTop + childHeight
			    )
			    updateChangedViewAlpha(point, child)
		    }
	    }
    }

    /**
     * Guide lines are pixel values, so they are recomputed for the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
	    super.onSizeChanged(w, h, oldw, oldh)
	    currentLineup?.let { updateGuideLines(it) }
    }

    private fun onFormationChanged(from: LineupFormation?, to: LineupFormation) {
	    updateGuideLines(to)
    }

    /**
     * Lines are drawn before the children, so the players appear above them; they show only in
     * dragging mode and only for active snap ranges.
     */
    public override fun dispatchDraw(canvas: Canvas) {
	    if (isDraggingMode) {
		    hGuideLineRange?.let { hGuideLineRange ->
			    val centerPosition: Int = getCenterPosition(hGuideLineRange)
			    this.drawLine(canvas, true, centerPosition + horizontalGuideLineOffset.toFloat())
		    }
		    vGuideLineRange?.let { vGuideLineRange ->
			    val centerPosition: Int = getCenterPosition(vGuideLineRange)
			    this.drawLine(canvas, false, centerPosition + verticalGuideLineOffset.toFloat())
		    }
	    }
	    super.dispatchDraw(canvas)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	    // Children get at most a sixth of this view in each dimension; a 600x900 view allows
	    // children up to 100x150.
	    val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth / 6, MeasureSpec.AT_MOST)
	    val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight / 6, MeasureSpec.AT_MOST)
	    measureChildren(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    fun setTouchToScaleEnabled(enabled: Boolean) {
	    this.touchToScale = enabled
    }

    /**
     * The adapter hears only real changes, while the callback is told on every call.
     */
    fun setDraggingEnabled(isDraggingMode: Boolean) {
	    if (isDraggingMode != this.isDraggingMode) {
		    this.isDraggingMode = isDraggingMode
		    adapter?.onDraggingModeChanged(isDraggingMode, this)
	    }
	    mCallback?.onSetDraggingMode(isDraggingMode)
    }

    fun setAdapter(adapter: LineupViewAdapter<*>) {
	    this.adapter = adapter
	    adapter.registerDataSetObserver(dataChangeObserver)
    }

    /**
     * An equal formation is ignored. The first formation is placed directly; later ones add any
     * missing children and then animate from the old positions to the new ones.
     */
    fun setLineupFormation(lineup: LineupFormation) {
	    // Production builds skip this check. The first call then creates no children, and later
	    // calls reach the throw in tryAddChildren.
	    if (!AppConfig.PRODUCTION && adapter == null) {
		    throw IllegalArgumentException("you must set an adapter at first!")
	    }
	    if (this.currentLineup != lineup) {
		    // A running animation is finished first, so its end handler settles the formation it
		    // was heading to before the new one starts.
		    this.anim?.takeIf { it.isStarted }?.end()
		    this.newLineup = lineup
		    val currentLineup = this.currentLineup
		    if (currentLineup == null) {
			    // calculateChildrenPosition runs while currentLineup is still null, which makes it
			    // copy the target positions directly; currentLineup is assigned only afterwards.
			    firstInitChildren(lineup)
			    // make the view motionless
			    this.calculateChildrenPosition(0f)
			    requestLayout()
			    this.currentLineup = lineup
			    this.newLineup = null
			    this.onFormationChanged(null, lineup)
			    return
		    }
		    tryAddChildren(lineup)
		    // Integer steps 0..100 become fractions 0..1; a value of 37 gives 0.37.
		    val anim = ValueAnimator.ofInt(0, 100)
		    anim.duration = animDuration
		    anim.addUpdateListener { animator ->
			    val animPercent = animator.animatedValue as Int / 100f
			    calculateChildrenPosition(animPercent)
			    requestLayout()
		    }
		    anim.addListener(object : Animator.AnimatorListener {

			    override fun onAnimationRepeat(animation: Animator) {
			    }

			    // The also block captures the old formation as it before the reassignment, so
			    // onFormationChanged receives both ends. tryRemoveExtraViews reads the modes left
			    // by the last frame.
			    override fun onAnimationEnd(animation: Animator) {
				    this@LineupView.currentLineup.also {
					    this@LineupView.currentLineup = lineup
					    newLineup = null
					    tryRemoveExtraViews()
					    onFormationChanged(it, lineup)
				    }
			    }

			    override fun onAnimationCancel(animation: Animator) {
			    }

			    override fun onAnimationStart(animation: Animator) {
			    }
		    })
		    this.anim = anim
		    anim.start()
	    }
    }

    /**
     * this method will be called when all animations are finished
     */
    private fun tryRemoveExtraViews() {
	    // REMOVE points only occupy the tail indices past the new team size, so removing that many
	    // views from the end drops exactly those children.
	    var removeCount = 0
	    this.childrenPosition?.let {
		    for (point in it) {
			    if (point?.mode == Mode.REMOVE) {
				    removeCount++
			    }
		    }
	    }
	    if (removeCount > 0) {
		    removeViews(this.childCount - removeCount, removeCount)
	    }
    }

    /**
     * Sizes the points array to the larger of the current child count and the new team size. Going
     * from 11 to 7 keeps 11 slots, so children 7..10 can fade out; going from 7 to 11 creates
     * children 7..10 first.
     */
    private fun tryAddChildren(newLineup: LineupFormation) {
	    val adapter = this.adapter
	    if (adapter != null) {
		    val currentViewCount = this.childCount
		    val totalCount = newLineup.teamSize
		    if (currentViewCount < totalCount) {
			    val willAddCount = totalCount - currentViewCount
			    (0 until willAddCount).forEach { index ->
				    val child = adapter.onCreateView(this, currentViewCount + index)
				    addView(child)
			    }
			    this.childrenPosition = arrayOfNulls(totalCount)
		    } else if (currentViewCount > totalCount) {
			    this.childrenPosition = arrayOfNulls(currentViewCount)
		    } else {
			    this.childrenPosition = arrayOfNulls(totalCount)
		    }
		    val childHeight = this.childCount
		    val arraySize = this.childrenPosition!!.size
	    } else {
		    throw IllegalArgumentException("you must set an adapter at first!")
	    }
    }

    fun getFormation() = this.currentLineup
    /**
     * False when no formation has been set.
     */
    fun isCustomFormation() = this.currentLineup?.isCustom ?: false
    fun isInDraggingMode() = this.isDraggingMode

    /**
     * Pixel center to fraction; for example x=250 in a width of 1000 gives 0.25.
     */
    private fun updateThePercentByPosition(child: View, x: Int, y: Int) {
	    val xPercent = x * 1f / width
	    val yPercent = y * 1f / height
	    updateThePercent(child, xPercent, yPercent)
    }

    /**
     * Update the percent if user made the child a new position
     */
    private fun updateThePercent(child: View, xPercent: Float, yPercent: Float) {
	    // Writes into the current formation's position object in place; this relies on child index
	    // matching position index. An index of -1 for a foreign view throws here and is swallowed.
	    try {
		    val childIndex = indexOfChild(child)
		    val currentPosition = this.currentLineup?.positions?.get(childIndex)
		    currentPosition?.x = xPercent
		    currentPosition?.y = yPercent
		    currentPosition?.let {
			    updatePoint(childIndex, it.x, it.y)
		    }
	    } catch (e: Throwable) {
		    /* otherwise the view may index out of bounds, just ignore it */
	    }
    }

    /**
     * Moves the laid-out point of the child at [index], if there is one.
     */
    private fun updatePoint(index: Int, pointX: Float, pointY: Float) {
	    // An out-of-range index or a null point is ignored; only the coordinates change, and the
	    // point's mode stays as it was.
	    val points = this.childrenPosition
	    if (points != null && index >= 0 && index < points.size) {
		    val point = points[index]
		    point?.x = pointX
		    point?.y = pointY
	    }
    }

    /**
     * Returns the first child in index order whose layout bounds, edges inclusive, contain the
     * point; scale and translation are not considered.
     */
    private fun findViewAtPosition(x: Float, y: Float): View? {
		    for (index in 0 until this.childCount) {
			    val child = getChildAt(index)
			    if (x in child.left.toFloat()..child.right.toFloat()
					    && y in child.top.toFloat()..child.bottom.toFloat()) {
				    return child
			    }
		    }
		    return null
    }

    /**
     * Initialise children and their positions for the first [LineupFormation] applied.
     *
     * Child views are created via the adapter's [LineupViewAdapter.onCreateView].
     */
    private fun firstInitChildren(lineup: LineupFormation) {
	    // Without an adapter nothing is created and childrenPosition stays null, so no later
	    // layout step places children.
	    val adapter = this.adapter
	    if (adapter != null) {
		    val totalCount = lineup.teamSize
		    for (index in 0 until totalCount) {
			    addView(adapter.onCreateView(this, index))
		    }
		    this.childrenPosition = arrayOfNulls(lineup.teamSize)
	    }
    }

    /**
     * While `setLineupFormation` is called, there might be some views gone.
     * We will use the animation, make these views' mode to [Mode.REMOVE],
     * and when animation finished, we should call [ViewGroup.removeViews].
     */
    private fun calculateChildrenPosition(animPercent: Float) {
	    val points = this.childrenPosition
	    val newLineup = newLineup
	    if (points != null && newLineup != null) {
		    // 0 is always recomputed, so the direct first placement runs even after an earlier
		    // frame.
		    if (animPercent != 0f && currentAnimPercent == animPercent) return

		    currentAnimPercent = animPercent
		    val pointCount = points.size

		    if (currentLineup == null) {
			    (0 until pointCount).forEach { index ->
				    val currentPlayerView: LineupPosition = newLineup.positions[index]
				    points[index] = Point(currentPlayerView.x, currentPlayerView.y)
			    }
		    } else {
			    // The branch depends on team sizes. Shared indices interpolate. When shrinking,
			    // tail children stay at their old spots and fade out; when growing, tail children
			    // sit at their new spots and fade in. For example, going from 11 to 10 leaves
			    // index 10 still with alpha 1-p.
			    val currentLineup = requireNotNull(currentLineup)
			    val count = currentLineup.teamSize
			    val newVesselCount = newLineup.teamSize

			    if (count > newVesselCount) {
				    // we need to remove some children
				    (0 until pointCount).forEach { index ->
					    if (index < newVesselCount) {
						    fillPoint(currentLineup, newLineup, points, index, animPercent)
					    } else {
						    val lineupPosition: LineupPosition = currentLineup.positions[index]
						    val point = Point(lineupPosition.x, lineupPosition.y)
						    point.mode = Mode.REMOVE
						    point.animPercent = animPercent
						    points[index] = point
					    }
				    }
			    } else if (count < newVesselCount) {
				    // we need to add some children
				    (0 until pointCount).forEach { index ->
					    if (index < count) {
						    // update the point's position from the old position to the new position
						    fillPoint(currentLineup, newLineup, points, index, animPercent)
					    } else {
						    val lineupPosition: LineupPosition = newLineup.positions[index]
						    val point = Point(lineupPosition.x, lineupPosition.y)
						    point.mode = Mode.ADD
						    point.animPercent = animPercent
						    points[index] = point
					    }
				    }
			    } else {
				    // count == newVesselCount
				    (0 until pointCount).forEach { index ->
					    fillPoint(currentLineup, newLineup, points, index, animPercent)
				    }
			    }
		    }
	    }
    }

    /**
     * Moves a fraction p of the way from the old position to the new one on each axis. For
     * example, old 0.2, new 0.6 and p 0.25 give 0.2 + 0.4*0.25 = 0.3. A fresh Point resets the
     * mode to KEEP, so this child's alpha is left unchanged.
     */
    private fun fillPoint(
            curLineup: LineupFormation,
            newLineup: LineupFormation,
            points: Array<Point?>,
            i: Int,
            animPercent: Float,
    ) {
	    val lineupViewEntity2 = newLineup.positions[i]
	    val px = lineupViewEntity2.x
	    val py = lineupViewEntity2.y
	    val lineupViewEntity1 = curLineup.positions[i]
	    val childOriginX = lineupViewEntity1.x
	    val childOriginY = lineupViewEntity1.y
	    val pxAbs = abs(childOriginX - px)
	    val pyAbs = abs(childOriginY - py)
	    val pxAnimable = pxAbs * animPercent
	    val pyAnimable = pyAbs * animPercent
	    val pointX: Float
	    val pointY: Float

	    if (childOriginX > px) {
		    pointX = childOriginX - pxAnimable
	    } else if (childOriginX < px) {
		    pointX = childOriginX + pxAnimable
	    } else {
		    // px == pxOrigin
		    pointX = px
	    }

	    if (childOriginY > py) {
		    pointY = childOriginY - pyAnimable
	    } else if (childOriginY < py) {
		    pointY = childOriginY + pyAnimable
	    } else {
		    // py == pyOrigin
		    pointY = py
	    }
	    points[i] = Point(pointX, pointY)
    }

    /**
     * Taken once from the first captured player while the offset is still 0; a non-zero value from
     * setHorizontalGuidelineOffset is kept.
     */
    private fun calculateTheHorizontalGuideLineOffset(view: View) {
	    if (view is LineupPlayerView && horizontalGuideLineOffset == 0) {
		    horizontalGuideLineOffset = -view.getCenterOffset()
	    }
    }

    private fun getViewCenterY(view: View): Int {
	    return view.top + view.height / 2
    }

    /**
     * True only when exactly one player was counted on that line; a missing key yields null and
     * therefore false.
     */
    private fun needRemoveGuideLine(guideLine: Int, isHorizontal: Boolean): Boolean {
	    return if (isHorizontal) {
		    guideLineHAttachedViewCount[guideLine] == 1
	    } else {
		    guideLineVAttachedViewCount[guideLine] == 1
	    }
    }

    private fun getViewCenterX(view: View): Int {
	    return view.left + view.width / 2
    }

    /**
     * The window is inclusive and ANCHOR_OFFSET wide on each side. With a line at 500, a value of
     * 507 gives 493..507, while 508 gives null.
     */
    private fun findClosestRange(list: List<Int>, value: Int): IntRange? {
	    findClosest(list, value)?.let {
		    val range = IntRange(it - ANCHOR_OFFSET, it + ANCHOR_OFFSET)
		    if (value in range.first..range.last) {
			    return range
		    }
	    }
	    return null
    }

    /**
     * Reverses the range construction and returns the line's pixel value.
     */
    private fun getCenterPosition(range: IntRange): Int {
	    return range.first + ANCHOR_OFFSET
    }

    /**
     * The list must be ascending for binarySearch. A miss returns -(insertion point)-1, so
     * abs(result)-1 is the insertion point. Ties go to the lower line: with [100,200] and 150, the
     * result is -2, the insertion point is 1, and 50 > 50 is false, giving 100.
     */
    private fun findClosest(list: List<Int>, value: Int): Int? {
	    if (list.isEmpty()) return null

	    var lower: Int? = null
	    var upper: Int? = null
	    val result = list.binarySearch(value)
	    if (result >= 0) {
		    // value is in the [list]
		    return list[result]
	    }
	    ((abs(result) - 1).let { index ->
		    if (index > 0) {
			    // we need to find the lower-bound
			    lower = list[index - 1]
		    }
		    if (index < list.size) {
			    // we need to find the upper-bound
			    upper = list[index]
		    }
	    })

	    val lowerBound = lower
	    val upperBound = upper
	    return if (lowerBound == null) {
		    upperBound
	    } else if (upperBound == null) {
		    lowerBound
	    } else {
		    if (value - lowerBound > upperBound - value) {
			    upperBound
		    } else {
			    // the one is value - lowerBound <= upperBound - value
			    lowerBound
		    }
	    }
    }

    /**
     * randomNum is the y of a horizontal line or the x of a vertical one; each line spans the
     * whole view.
     */
    private fun drawLine(canvas: Canvas, isHorizontal: Boolean, randomNum: Float) {
	    val width = width
	    val height = height
	    if (isHorizontal) {
		    canvas.drawLine(0f, randomNum, width.toFloat(), randomNum, guideLinePaint)
	    } else {
		    canvas.drawLine(randomNum, 0f, randomNum, height.toFloat(), guideLinePaint)
	    }
    }

    /**
     * Lets callers adjust the shared paint in place; calling it creates the lazy paint.
     */
    fun setGuideLinePaint(block: Paint.() -> Unit) {
	    guideLinePaint.apply(block)
    }

    /**
     * Update the guide-line
     */
    private fun updateGuideLines(lineup: LineupFormation) {
	    val width = width
	    val height = height
	    this.sortedHGuideLines.clear()
	    this.sortedVGuideLines.clear()
	    guideLineVAttachedViewCount.clear()
	    guideLineHAttachedViewCount.clear()
	    val mapHPoints = LinkedHashSet<Int>()
	    val mapVPoints = LinkedHashSet<Int>()
	    // Lines are in pixels for the current size. The counts record how many players share each
	    // line, which decides whether capturing a player drops its line. Before the view has a
	    // size, every line falls at 0; they are rebuilt once the size is known.
	    for (point in lineup.positions) {
		    val x = (point.x * width).toInt()
		    mapVPoints.add(x)
		    guideLineVAttachedViewCount[x] = guideLineVAttachedViewCount.getOrDefault(x, 0) + 1

		    val y = (point.y * height).toInt()
		    mapHPoints.add(y)
		    guideLineHAttachedViewCount[y] = guideLineHAttachedViewCount.getOrDefault(y, 0) + 1
	    }
	    // The values come from sets, so each line appears once; sorting gives the ascending order
	    // that findClosest's binary search needs.
	    sortedHGuideLines.addAll(mapHPoints)
	    sortedHGuideLines.distinct()
	    sortedHGuideLines.sort()
	    sortedVGuideLines.addAll(mapVPoints)
	    sortedVGuideLines.distinct()
	    sortedVGuideLines.sort()
    }

    /**
     * Enlarges to 1.4 and lifts by half of the negated horizontal offset; an offset of -20 gives
     * translationY 10. Translation changes only when scaleY changes.
     */
    private fun scale(view: View, scale: Boolean) {
	    if (scale) {
		    if (view.scaleX != 1.4f) {
			    view.scaleX = 1.4f
		    }
		    if (view.scaleY != 1.4f) {
			    view.scaleY = 1.4f
			    view.translationY = -horizontalGuideLineOffset / 2f
		    }
	    } else {
		    if (view.scaleX != 1f) {
			    view.scaleX = 1f
		    }
		    if (view.scaleY != 1f) {
			    view.scaleY = 1f
			    view.translationY = 0f
		    }
	    }
    }

    /**
     * ADD fades in with the percent, REMOVE fades out, and KEEP leaves the alpha as it was.
     */
    private fun updateChangedViewAlpha(point: Point, child: View) {
	    when (point.mode) {
		    Mode.ADD -> child.alpha = point.animPercent
		    Mode.REMOVE -> child.alpha = 1f - point.animPercent
		    else -> {
		    }
	    }
    }

    fun setGuideLineColor(color: Int) {
	    guideLinePaint.color = color
    }

    /**
     * Affects only where the lines are drawn, not where snapping happens.
     */
    fun setVerticalGuidelineOffset(guidelineOffset: Int) {
	    this.verticalGuideLineOffset = guidelineOffset
    }

    fun setHorizontalGuidelineOffset(guidelineOffset: Int) {
	    this.horizontalGuideLineOffset = guidelineOffset
    }

    fun setCallback(mCallback: Callback?) {
	    this.mCallback = mCallback
    }

    fun setAnimationDuration(duration: Long) {
	    this.animDuration = duration
    }

    /**
     * onStartDrag fires on each capture, onStopDrag on each release, and onSetDraggingMode on
     * every setDraggingEnabled call.
     */
    interface Callback {
	    fun onStartDrag()
	    fun onStopDrag()
	    fun onSetDraggingMode(isDraggingMode: Boolean)
    }

    /**
     * We have three mode so far:<br></br>
     * Add: add a new view to the layout, need show an Animation to view,
     * make it's alpha(default is 0) from 0 to 1.<br></br>
     * Remove: remove a view from the layout, make its alpha from 1 to 0 before it is removed.<br></br>
     * Keep: just keep this view, it's not been changed, it's also the default mode.
     */
    enum class Mode {
	    ADD, REMOVE, KEEP

    }

    /**
     * Fractional center plus the mode and percent that onLayout turns into an alpha.
     */
    class Point(x: Float, y: Float) : PointF(x, y) {
	    var mode = Mode.KEEP
	    var animPercent = 0f
    }

    companion object {
        /**
         * only take effects if the guide-line's offset less equal than this variable
         */
        private const val ANCHOR_OFFSET = 7
        /**
         * Pixels: a snapped child is held on its line while its center stays less than this
         * distance from it.
         */
        private const val DRAG_OUT_OFFSET = 3
        private const val SCALE = 1.4f
    }
}
