/*
 * Shows global and per-group notification settings as two tabs, using ViewPager2 and
 * TabLayoutMediator. The fragment instances are built once, lazily, and handed to the adapter. The
 * intent extra EXTRA_PAGE chooses which tab opens first.
 */
package com.bellenor.view.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityPushNotificationsBinding
import com.bellenor.view.fragments.BaseFragment
import com.bellenor.view.fragments.GlobalNotificationSettingFragment
import com.bellenor.view.fragments.GroupNotificationSettingFragment

class PushNotificationsActivity : AbstractBellenorActivity() {

    companion object {
        /**
         * PAGE_GLOBAL and PAGE_GROUP are also the tab positions, so they must match the order of
         * the fragments array.
         */
        const val EXTRA_PAGE = "page"
        const val PAGE_GLOBAL = 0
        const val PAGE_GROUP = 1
    }

    private lateinit var b: ActivityPushNotificationsBinding

    private val fragments by lazy {
        // The array order sets both the tab titles and the start page: index 0 is global and index
        // 1 is per group.
        arrayOf<BaseFragment>(GlobalNotificationSettingFragment(), GroupNotificationSettingFragment())
    }

    private var settingsAdapter: SettingsAdapter? = null

    private fun setupViewPager() {
        // An adapter that already exists is reused, not rebuilt.
        if (settingsAdapter == null) {
            settingsAdapter = SettingsAdapter(this, fragments)
        }
        b.viewpager.let {
            it.adapter = settingsAdapter
            TabLayoutMediator(b.tabLayout, it) { tab, position ->
                tab.text = if (position == PAGE_GLOBAL) {
                    getString(R.string.general_global)
                } else {
                    getString(R.string.general_per_group)
                }
            }.attach()
            // Only PAGE_GROUP moves the pager. A missing extra or any other value stays on page 0.
            // Passing false makes the pager jump there without a scroll animation.
            val targetPage = intent.getIntExtra(EXTRA_PAGE, PAGE_GLOBAL)
            if (targetPage == PAGE_GROUP) {
                it.setCurrentItem(targetPage, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityPushNotificationsBinding.inflate(layoutInflater)
        setContentView(b.root)
        initializeBaseViews(true)
        setupViewPager()
    }

    /**
     * createFragment returns the array's instance for each position rather than building a new
     * one, so the page count is the array size, here 2.
     */
    private class SettingsAdapter(activity: FragmentActivity, private val fragments: Array<out Fragment>) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }

}
