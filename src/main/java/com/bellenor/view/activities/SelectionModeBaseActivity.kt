/*
 * Base activity that switches the toolbar into a selection mode and back, and can pin or free an
 * app bar. enterSelectionMode stores the exit listener, saves the current navigation icon and
 * shows a tinted close icon. exitSelectionMode clears the listener and puts the saved icon back,
 * so calls should be paired with enter first. While a listener is set, the back press goes to it
 * instead of the usual back handling. Subclasses supply the close icon's tint through
 * exitIconTintColor.
 */
package com.bellenor.view.activities

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.appbar.AppBarLayout
import com.bellenor.bellenor.R
import com.bellenor.view.components.SelectionModeController

abstract class SelectionModeBaseActivity : AbstractBellenorActivity(), SelectionModeController {
    private var exitSelectionModeListener: SelectionModeController.OnExitSelectionModeListener? = null

    var isSelectionMode = false
        private set
    private var navigationIcon: Drawable? = null

    private fun setAppBarDraggable(appBar: AppBarLayout, draggable: Boolean) {
        val layoutParams = appBar.layoutParams
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            val behavior = layoutParams.behavior as AppBarLayout.Behavior?
            if (behavior != null) {
                // A null callback restores the default dragging. Otherwise a callback whose
                // canDrag always returns false stops the app bar from being dragged.
                behavior.setDragCallback(if (draggable) null else object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout) = false
                })
            }
        }
    }

    @CallSuper
    override fun enterSelectionMode(listener: SelectionModeController.OnExitSelectionModeListener?) {
        exitSelectionModeListener = listener
        isSelectionMode = true
        toolbar?.let {
            navigationIcon = it.navigationIcon
            ContextCompat.getDrawable(this, R.drawable.baseline_close_black_24)?.let { icon ->
                val wrappedIcon = DrawableCompat.wrap(icon).mutate()
                // The wrapped drawable is mutated before tinting so the tint does not reach other
                // drawables loaded from the same resource, which share constant state.
                wrappedIcon.setTint(exitIconTintColor)
                it.navigationIcon = wrappedIcon
            }
        }
    }

    @CallSuper
    override fun exitSelectionMode() {
        exitSelectionModeListener = null
        isSelectionMode = false
        // The saved icon is cleared right after, so calling exit twice without a new enter sets
        // the toolbar icon to null.
        toolbar?.let { it.navigationIcon = navigationIcon }
        navigationIcon = null
    }

    abstract val exitIconTintColor: Int

    fun lockAppBar(appBar: AppBarLayout?) {
        appBar?.let {
            setAppBarDraggable(it, false)
            // Collapses the app bar at once, without animation. Locking happens before collapsing
            // so the collapsed bar cannot be dragged open again.
            it.setExpanded(false, false)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With a listener set, only its callback runs. Without one, a subclass may consume the
        // press through onNavigateBackward before the default back handling.
        exitSelectionModeListener?.onExitSelectionMode() ?: run {
            if (!onNavigateBackward()) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Subclasses return true once they have handled the back press. The default false lets
     * super.onBackPressed run.
     */
    open fun onNavigateBackward(): Boolean {
        return false
    }

    fun unlockAppBar(appBar: AppBarLayout?) {
        appBar?.let { setAppBarDraggable(it, true) }
    }
}
