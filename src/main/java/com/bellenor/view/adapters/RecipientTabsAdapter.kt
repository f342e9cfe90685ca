/*
 * Backs a ViewPager with a list of ready-made RecipientsTabPage views. A stored page is added to
 * the container when it is shown and removed when it is destroyed, and each page serves as its own
 * key object.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bellenor.view.widgets.RecipientsTabPage
import java.util.ArrayList

open class RecipientTabsAdapter(val context: Context) : PagerAdapter() {

    private val pageViews = ArrayList<RecipientsTabPage>()

    fun addPage(page: RecipientsTabPage) {
        pageViews.add(page)
    }

    fun clearPages() {
        pageViews.clear()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return pageViews.size
    }

    /**
     * Pages no longer in the list get POSITION_NONE, so the pager drops them after
     * notifyDataSetChanged, which neither addPage nor clearPages calls.
     */
    override fun getItemPosition(obj: Any): Int {
        for (i in pageViews.indices) {
            if (obj === pageViews[i]) {
                return i
            }
        }
        return POSITION_NONE
    }

    fun getPage(position: Int): RecipientsTabPage? {
        return if (position in pageViews.indices) {
            pageViews[position]
        } else null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pageViews[position]
        container.addView(page)
        return page
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
