/*
 * Slides a header view up behind the toolbar as a nested scroll view scrolls, and fades the
 * toolbar in while it does. Only vertical scrolls are accepted. Each pre-scroll moves the header's
 * translationY between 0 (expanded) and minus the header height less the toolbar height
 * (collapsed). Theme colors and elevation are read on the first pre-scroll and kept in fields. The
 * collapse ratio then sets the toolbar's text alpha, background alpha, navigation icon tint and
 * elevation.
 */
package com.bellenor.view.behaviors

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.bellenor.bellenor.R
import com.bellenor.utils.ResourceUtils

@Keep
class ScrollHeaderBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    /**
     * Looked up once from the coordinator; if it is absent, the full header height is the collapse
     * distance and no toolbar styling happens.
     */
    private var toolbar: Toolbar? = null
    private var initialized = false
    private var titleTextColor = 0
    private var subtitleTextColor = 0
    private var toolbarBackgroundColor = 0
    private var navigationIconExpandedColor = 0
    private var navigationIconCollapsedColor = 0
    private var elevation = 0

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    /**
     * Decides whether this step moves the header: not when scrolling content up with the header
     * fully collapsed, and when scrolling down only if the scroll view is at its top and the
     * header is not fully expanded.
     */
    private fun canScroll(child: View, target: View, scrollY: Float, scrollRange: Int): Boolean {
        return if (scrollY > 0f && child.translationY <= -scrollRange) {
            false
        } else if (scrollY < 0f) {
            !(target.scrollY > 0 || child.translationY >= 0f)
        } else {
            true
        }
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Theme values are resolved here because the coordinator, and so its context, is first
        // handed over in this callback.
        if (target is NestedScrollView) {
            if (!initialized) {
                toolbar = coordinatorLayout.findViewById(R.id.toolbar)
                val resources = coordinatorLayout.resources
                val context = coordinatorLayout.context
                titleTextColor = ResourceUtils.getReferencedColor(context, R.attr.colorToolbarTitle)
                subtitleTextColor = ResourceUtils.getReferencedColor(context, R.attr.colorToolbarSubtitle)
                toolbarBackgroundColor = ResourceUtils.getReferencedColor(context, R.attr.colorToolbarBackground)
                navigationIconExpandedColor = resources.getColor(R.color.foreground_gray)
                navigationIconCollapsedColor = ResourceUtils.getReferencedColor(context, R.attr.colorToolbarAccent)
                elevation = resources.getDimensionPixelSize(R.dimen.toolbar_elevation)
                initialized = true
            }
            var toolbarHeight = 0
            if (toolbar != null) {
                toolbarHeight = toolbar!!.height
            }
            val distance = child.height - toolbarHeight
            if (canScroll(child, target, dy.toFloat(), distance)) {
                val oldTranslation = child.translationY
                // Clamps to the range from -distance to 0; e.g. a 300 px header under a 56 px
                // toolbar gives distance 244, so from -100 a dy of 50 lands at -150 and a dy of
                // 200 stops at -244.
                val newTranslation: Float = if (oldTranslation - dy < -distance) -distance.toFloat() else if (oldTranslation - dy > 0f) 0f else oldTranslation - dy
                child.translationY = newTranslation
                // The whole dy is reported consumed, so the scroll view holds still while the
                // header moves.
                consumed[1] = dy
                if (toolbar != null) {
                    // Continuing the example, -150 / -244 is about 0.61, so alpha is 156 of 255.
                    val ratio = newTranslation / -distance.toFloat()
                    val alpha = (ratio * 0xFF).toInt()
                    toolbar!!.setTitleTextColor(titleTextColor and (alpha shl 24 or 0xFFFFFF))
                    toolbar!!.setSubtitleTextColor((alpha shl 24 or 0xFFFFFF) and subtitleTextColor)
                    toolbar!!.setBackgroundColor(alpha shl 24 or (0xFFFFFF and toolbarBackgroundColor))
                    val navigationIcon = toolbar!!.navigationIcon
                    if (navigationIcon != null) {
                        val fromRed = Color.red(navigationIconExpandedColor)
                        val fromGreen = Color.green(navigationIconExpandedColor)
                        val fromBlue = Color.blue(navigationIconExpandedColor)
                        val toRed = Color.red(navigationIconCollapsedColor)
                        val toGreen = Color.green(navigationIconCollapsedColor)
                        val toBlue = Color.blue(navigationIconCollapsedColor)
                        val red = fromRed + ((toRed - fromRed) * ratio).toInt()
                        val green = fromGreen + ((toGreen - fromGreen) * ratio).toInt()
                        val blue = fromBlue + ((toBlue - fromBlue) * ratio).toInt()
                        navigationIcon.setColorFilter(Color.argb(0xFF, red, green, blue), PorterDuff.Mode.SRC_IN)
                    }
                    // Elevation appears only once the header is fully collapsed.
                    toolbar!!.translationZ = if (alpha < 0xFF) 0f else elevation.toFloat()
                }
            }
        }
    }
}
