/*
 * Shows payment history as two swipeable tabs, paid receipts first and received receipts second.
 * Tab titles are chosen by position in the adapter, so they only match while the addTab calls keep
 * this order.
 */
package com.bellenor.view.activities

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityPaymentHistoryBinding
import com.bellenor.view.adapters.FragmentTabsAdapter
import com.bellenor.view.fragments.PerformedReceiptListFragment
import com.bellenor.view.fragments.ReceivedReceiptListFragment

@StabilityInferred(parameters = 0)
class PaymentHistoryActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityPaymentHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, false)
        val adapter = object : FragmentTabsAdapter(this, supportFragmentManager, binding.viewpager) {

            // Position 0 gives the paid title and every other position the received one.
            override fun getPageTitle(position: Int): CharSequence =
                getString(
                    if (position == 0) {
                        R.string.general_paid
                    } else {
                        R.string.general_received
                    },
                )
        }
        adapter.addTab(PerformedReceiptListFragment::class.java, null)
        adapter.addTab(ReceivedReceiptListFragment::class.java, null)
        val tabLayout = binding.tabLayout
        // Builds the tabs from the adapter's page titles, so the fragments must already be added.
        tabLayout.setupWithViewPager(binding.viewpager)
        // Opens on the paid tab.
        binding.viewpager.currentItem = 0
    }
}
