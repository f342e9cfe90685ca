package com.bellenor.view.widgets.vpbs

import android.content.Context
import android.view.View
import android.view.ViewGroup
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
        val pager = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let(::findViewPager) ?: return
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

    private fun findViewPager(view: View): ViewPager? {
        if (view is ViewPager) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findViewPager(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
