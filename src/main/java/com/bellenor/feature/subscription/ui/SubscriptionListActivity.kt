/*
 * Shows subscriptions in two tabs, active and expired, each backed by a SubscriptionListFragment.
 * onCreate inflates the layout and calls setupViewPager. setupViewPager attaches the fragment
 * adapter to the ViewPager2 and links the tab labels. onCreate then asks the shared view model to
 * load all subscriptions. The two fragments are built once, held in an array, and served by
 * position.
 */
package com.bellenor.feature.subscription.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bellenor.feature.subscription.vm.SubscriptionViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySubscribedCoursesBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import dagger.hilt.android.EntryPointAccessors
import com.bellenor.di.AppComponent

class SubscriptionListActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivitySubscribedCoursesBinding
    private var paymentAdapter: PaymentsAdapter? = null
    private val viewModel: SubscriptionViewModel by viewModels { AppComponent.viewModelFactory(this) }
    /**
     * Index 0 is the active list and index 1 the expired list. This order must match the tab
     * labels chosen in setupViewPager.
     */
    private val fragments: Array<SubscriptionListFragment> by lazy {
        arrayOf(
            SubscriptionListFragment.newInstance(true),
            SubscriptionListFragment.newInstance(false),
        )
    }

    private fun setupViewPager() {
        // The adapter is only created once per activity instance, so repeated calls reuse it.
        if (paymentAdapter == null) {
            paymentAdapter = PaymentsAdapter(this, fragments)
        }
        binding.viewpager.adapter = paymentAdapter
        // The mediator is attached after the pager has its adapter. Position 0 gets the active
        // label and any other position gets the expired label.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab: TabLayout.Tab, position: Int ->
            tab.text = if (position == 0) getString(R.string.general_active) else getString(R.string.general_expired)
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EntryPointAccessors.fromApplication<SubscriptionListActivity_GeneratedInjector>(this).injectSubscriptionListActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySubscribedCoursesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        setupViewPager()

        // Loading starts only after the pager and fragments are wired up.
        viewModel.loadAllSubscriptions()
    }

    /**
     * Returns the pre-built fragment instances by position instead of creating new ones. The item
     * count is the array size, two here.
     */
    private class PaymentsAdapter(activity: FragmentActivity, private val fragments: Array<out Fragment>) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    companion object {
        /**
         * Lets Java callers use SubscriptionListActivity.createIntent without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SubscriptionListActivity::class.java)
        }
    }
}
