package com.bellenor.view.widgets.vpbs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog holding a ViewPager whose adapter is an IndexablePagerAdapter: only the
 * current page scrolls together with the sheet, so dragging a list on any page works.
 */
open class ViewPagerBottomSheetDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
    BottomSheetDialog(context, theme) {

    private var pagerHooked = false

    override fun onStart() {
        super.onStart()
        if (pagerHooked) return
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        sheet?.let { ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets -> adaptEdgeToEdge(insets.getInsets(WindowInsetsCompat.Type.systemBars())); insets } }
        val pager = sheet?.let(::findViewPager) ?: return
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val adapter = pager.adapter ?: return
                if (adapter !is IndexablePagerAdapter) return
                for (i in 0 until adapter.count) {
                    adapter.getItemView(i).isNestedScrollingEnabled = i == position
                }
                pager.requestLayout()
            }
        }
        pagerHooked = true
        pager.addOnPageChangeListener(listener)
        listener.onPageSelected(pager.currentItem)
    }

    /** Gets the system bar insets of the sheet, so a subclass can keep its content above the navigation bar. */
    protected open fun adaptEdgeToEdge(wInsets: Insets) {}

    private fun findViewPager(view: View): ViewPager? {
        if (view is ViewPager) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findViewPager(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
