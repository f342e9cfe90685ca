/*
 * Shows the past instalments of one subscription as a list. The subscription gid and currency come
 * from the launch intent that createIntent builds. onCreate sets up the adapter and list, then
 * observes two view model streams. The summary stream sets the screen subtitle. The instalment
 * stream goes through tryFillData, which filters the instalments and hands them to the adapter.
 * Tapping a row opens SubscriptionInstalmentDetailActivity.
 */
package com.bellenor.feature.subscription.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.db.schema.type.SubscriptionInstalmentStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.vm.SubscriptionViewModel
import com.bellenor.model.pojo.Currency
import com.bellenor.bellenor.databinding.ActivityRecyclerListBinding
import com.bellenor.utils.DateUtils
import com.bellenor.utils.dp
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.adapters.payments.SubscriptionPaymentAdapter
import dagger.hilt.android.EntryPointAccessors
import com.bellenor.di.AppComponent

class SubscriptionHistoryActivity : AbstractBellenorActivity() {
    private val viewModel: SubscriptionViewModel by viewModels { AppComponent.viewModelFactory(this) }
    private var adapter: SubscriptionPaymentAdapter? = null
    /**
     * Read once from the intent and cached. It is null when the extra is absent, and then
     * tryFillData never fills the list.
     */
    private val currency: Currency? by lazy { intent.getParcelableExtra(EXTRA_CURRENCY) }
    private lateinit var binding: ActivityRecyclerListBinding

    /**
     * This key must match the one written in createIntent. A missing extra becomes an empty gid,
     * which is then passed to both view model queries.
     */
    private val subscriptionGid by lazy { intent.getStringExtra("subscription_gid") ?: "" }

    /**
     * Returns early on a null currency or list, so the adapter keeps whatever data it already had.
     */
    private fun tryFillData(instalments: List<SubscriptionInstalmentEntity>?) {
        if (currency == null || instalments == null) {
            return
        }
        val filtered = ArrayList<SubscriptionInstalmentEntity>()
        for (instalment in instalments) {
            // Keeps PAID instalments, plus EXEMPT ones that are overdue and not due today. For
            // example, an EXEMPT instalment due yesterday that isOverDue is kept, while one due
            // today is dropped. Every other status is excluded.
            if (instalment.status == SubscriptionInstalmentStatus.PAID
                || (instalment.isOverDue()
                        && !DateUtils.isToday(instalment.dueDate)
                        && instalment.status == SubscriptionInstalmentStatus.EXEMPT)
            ) {
                filtered.add(instalment)
            }
        }
        // currency was checked non-null above, and the lazy delegate returns the same cached value
        // here.
        adapter?.setData(filtered, currency!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate.
        EntryPointAccessors.fromApplication<SubscriptionHistoryActivity_GeneratedInjector>(this).injectSubscriptionHistoryActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityRecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        // The click callback builds a detail intent from the tapped item's subscription and
        // instalment gids, along with this screen's currency.
        adapter =
            SubscriptionPaymentAdapter(layoutInflater, Int.MAX_VALUE, true) { summary ->
                startActivity(SubscriptionInstalmentDetailActivity.createIntent(this, summary.subscriptionGid, summary.gid, currency!!))
            }
        val recyclerView = binding.recyclerView
        recyclerView.setPadding(0, 16.dp(), 0, 0)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        // Observe subscription summary title for subtitle
        viewModel.getSubscriptionSummaries(subscriptionGid).observe(this) { summary ->
            setSubtitle(summary?.title)
        }

        // Observe history instalments
        viewModel.getInstalmentsBySubscriptionGid(subscriptionGid).observe(this) { instalments ->
            tryFillData(instalments)
        }
    }

    companion object {
        private const val EXTRA_CURRENCY = "currency"

        fun createIntent(context: Context, subscriptionGid: String, currency: Currency): Intent {
            val intent = Intent(context, SubscriptionHistoryActivity::class.java)
            intent.putExtra("subscription_gid", subscriptionGid)
            // The cast selects the Parcelable putExtra overload, which getParcelableExtra reads
            // back.
            intent.putExtra(EXTRA_CURRENCY, currency as Parcelable)
            return intent
        }
    }
}
