/*
 * Shows the user's payment subscriptions in a two-tab pager, labelled active and expired. onCreate
 * inflates the layout, wires the pager and tabs, and asks the view model to refresh every
 * subscription. It then listens on the payment event category and refreshes only the subscription
 * named by each out-of-sync event. The two list fragments are built once, lazily, and handed to
 * the adapter, which serves them by tab position; the tab titles rely on that same order.
 */
package com.bellenor.view.activities.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.PaymentSubscriptionOutOfSyncEvent
import com.bellenor.sdk.ui.viewmodel.payment.PaymentSubscriptionViewModel
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySubscribedCoursesBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.fragments.subscription.SubscriptionListFragment
import kotlinx.coroutines.launch

class SubscriptionListActivity : AbstractBellenorActivity() {

    internal val viewModel: PaymentSubscriptionViewModel by viewModels()
    private var paymentAdapter: PaymentsAdapter? = null
    private lateinit var binding: ActivitySubscribedCoursesBinding

    /**
     * Index 0 is built with true and index 1 with false; setupViewPager titles position 0
     * "active", so reordering this array mislabels the tabs.
     */
    private val fragments: Array<SubscriptionListFragment> by lazy {
        SubscriptionListFragment.run {
            arrayOf(
                newInstance(true),
                newInstance(false)
            )
        }
    }

    private fun setupViewPager() {
        // The adapter is created only once, so repeated calls reattach the same instance and the
        // same fragments.
        if (paymentAdapter == null) {
            paymentAdapter = PaymentsAdapter(this, fragments)
        }
        binding.viewpager.adapter = paymentAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = if (position == 0) {
                getString(R.string.general_active)
            } else {
                getString(R.string.general_expired)
            }
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscribedCoursesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        // This must follow the binding assignment above, since setupViewPager reads binding.
        setupViewPager()

        // Refresh subscriptions.
        viewModel.refreshAll()

        // Watch for out of sync events.
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it ends when the activity is destroyed; other
            // event types in this category are ignored.
            EventBus.observe(category = EventCategories.Payment)
                .collect { event ->
                    if (event is PaymentSubscriptionOutOfSyncEvent) {
                        viewModel.refresh(event.subscriptionId)
                    }
                }
        }
    }

    class PaymentsAdapter(
        activity: FragmentActivity,
        private val fragments: Array<out Fragment>
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = fragments.size

        /**
         * Position maps straight to the array index, so only positions below getItemCount are
         * valid.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            // Builds an explicit intent with no extras; the caller is responsible for starting it.
            return Intent(context, SubscriptionListActivity::class.java)
        }
    }
}
