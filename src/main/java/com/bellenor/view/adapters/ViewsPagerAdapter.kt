/*
 * Serves a ViewPager from prebuilt Views held in memory, each paired by index with a title.
 * instantiateItem attaches the stored View itself and returns it as the page key, so
 * isViewFromObject and getItemPosition compare by identity. Callers can batch changes by turning
 * notifications off, adding or clearing pages, then calling notifyDataSetChanged once, which turns
 * notifications back on.
 */
package com.bellenor.view.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

open class ViewsPagerAdapter() : PagerAdapter() {

    private val pageViews: ArrayList<View> = ArrayList()
    private val pageTitles: ArrayList<CharSequence> = ArrayList()
    private var notifyOnChanges = true

    /**
     * Titles and views pair by index; if the counts differ, the page count follows the views and a
     * missing title falls back to the superclass.
     */
    constructor(titles: Array<CharSequence>, vararg views: View) : this() {
        pageViews.addAll(listOf(*views))
        pageTitles.addAll(listOf(*titles))
    }

    fun addPage(view: View, title: CharSequence) {
        pageViews.add(view)
        pageTitles.add(title)
        if (notifyOnChanges)
            notifyDataSetChanged()
    }

    fun clear() {
        pageViews.clear()
        pageTitles.clear()
        if (notifyOnChanges)
            notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return pageViews.size
    }

    fun getItem(index: Int): View {
        return pageViews[index]
    }

    override fun getItemPosition(view: Any): Int {
        for (i in pageViews.indices) {
            if (view === pageViews[i])
                return i
        }
        // A View no longer in the list reports POSITION_NONE, so the pager drops that page after a
        // data change.
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (position >= 0 && position < pageTitles.size)
            return pageTitles[position]

        return super.getPageTitle(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val frame = pageViews[position]
        container.addView(frame)
        return frame
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        // Because of this reset, any notification, including one made from outside, re-enables
        // notifying for later addPage and clear calls.
        notifyOnChanges = true
    }

    fun setNotifyOnChanges(notifyOnChanges: Boolean) {
        this.notifyOnChanges = notifyOnChanges
    }
}
