/*
 * Supplies ViewPager pages as fragments built from a list of tabs. Each tab is built either by a
 * CustomFragmentFactory or by instantiating its class through the FragmentManager's fragment
 * factory, with any arguments attached. The constructor attaches the adapter to the pager. addTab
 * and removeTab change the list and notify the pager. A SparseArray keyed by page position tracks
 * the live fragments: it is filled in getItem and instantiateItem and cleared in destroyItem, so
 * getFragment returns null for pages not currently held.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * When resumeOnlyCurrentFragment is true, the adapter uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 * Otherwise it uses the older setUserVisibleHint behaviour, which is also the default.
 */
open class FragmentTabsAdapter @JvmOverloads constructor(
    private val context: Context,
    private val mFragmentManager: FragmentManager,
    pager: ViewPager,
    resumeOnlyCurrentFragment: Boolean = false,
) : FragmentStatePagerAdapter(
    mFragmentManager,
    if (resumeOnlyCurrentFragment) FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    else FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT,
) {

    /**
     * A tab carries either a class with optional arguments or a factory. getItem tries the factory
     * first.
     */
    class TabInfo(val clss: Class<*>?, val args: Bundle?, val factory: CustomFragmentFactory? = null)

    private val mTabs = arrayListOf<TabInfo>()

    private val mPageReferenceMap = SparseArray<Fragment?>()

    init {
        /**
         * The tab list and the reference map are declared above this block, so both already exist
         * when the pager is handed this adapter.
         */
        pager.adapter = this
    }

    fun addTab(clss: Class<*>?, args: Bundle?) {
        mTabs.add(TabInfo(clss, args))
        notifyDataSetChanged()
    }

    fun addTab(factory: CustomFragmentFactory) {
        mTabs.add(TabInfo(null, null, factory))
        notifyDataSetChanged()
    }

    /**
     * Matches by class equality. Factory-built tabs have a null class, so they never match here.
     */
    fun containsTab(clazz: Class<*>): Boolean {
        for (tab in mTabs) {
            if (tab.clss == clazz) {
                return true
            }
        }
        return false
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        // The reference is dropped once the fragment is destroyed, so getFragment cannot return a
        // destroyed page.
        mPageReferenceMap.remove(position)
    }

    override fun getCount(): Int {
        return mTabs.size
    }

    fun getFragment(position: Int): Fragment? {
        return mPageReferenceMap.get(position)
    }

    override fun getItem(position: Int): Fragment {
        val info = mTabs[position]
        // If a tab has neither a factory nor a class, getItem throws IllegalArgumentException.
        val fragment = info.factory?.create() ?: (info.clss?.let { clss ->
            val fragmentFactory = mFragmentManager.fragmentFactory
            val fragment = fragmentFactory.instantiate(clss.classLoader, clss.name)
            if (info.args != null) {
                fragment.arguments = info.args!!
            }
            return@let fragment
        } ?: throw IllegalArgumentException("Required value was null."))
        mPageReferenceMap.put(position, fragment)
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // The base class can return a fragment it already holds without calling getItem, so the
        // map is also updated here.
        mPageReferenceMap.put(position, fragment)
        return fragment
    }

    /**
     * Only the first tab with the given class is removed. The method returns false when no tab has
     * that class.
     */
    fun removeTab(clazz: Class<*>): Boolean {
        val iterator = mTabs.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().clss == clazz) {
                iterator.remove()
                notifyDataSetChanged()
                return true
            }
        }
        return false
    }

    interface CustomFragmentFactory {
        fun create(): Fragment
    }
}
