/*
 * Shows the cashback flow's unverified bank cards and sends the user to a verifier description
 * screen. Cards first come from an intent extra, then from the view model's sources, filtered to
 * unverified ones. Verifiers load asynchronously from bonusApi, and the adapter's verify button is
 * enabled only after they arrive. A broadcast of the close action shuts the screen.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.api.bonusApi
import com.bellenor.model.entities.BonusSource
import com.bellenor.model.pojo.BankAccountVerifier
import com.bellenor.model.sort.BonusSourceComparator
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityVerifyBankCardsBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.fundraising.bonus.BonusViewModel
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.launch

/**
 * Holds an ArrayList of unverified sources only; start leaves it out when none remain, so the
 * screen then waits for the view model.
 */
private val EXTRA_UNVERIFIED_CARDS = "unverified_cards"

private val EXTRA_STILL_NEED_VERIFY = "still_need_verify"

/**
 * Any component broadcasting this action closes the screen through onReceiveBroadcast.
 */
const val ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY = "ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY"

/**
 * Activity for verifying not verified bank cards in Cashback flow
 */
class BonusVerifyBankCards1Activity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityVerifyBankCardsBinding
    private lateinit var adapter: CardsAdapter
    private val viewModel: BonusViewModel by viewModels()
    private val verifiers = mutableListOf<BankAccountVerifier>()
    /**
     * Stays false until the observer's first emission has been handled, and decides whether an
     * empty list finishes the screen or shows the placeholder.
     */
    private var finishIfEmpty: Boolean = false

    /**
     * Starts from the base class filter so its actions are still delivered; super is called
     * because the override below returns this field.
     */
    private val broadcastIntentFilter: IntentFilter = super.getBroadcastIntentFilter().apply {
        addAction(ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY)
    }

    private val footerCallback = object : FooterCallback {
        override fun onRemoveCardsClick() {
            BonusDeleteBankCardsActivity.start(this@BonusVerifyBankCards1Activity)
        }

        override fun onVippsButtonClick() {
            // Only the first Vipps verifier is used; if verifiers have not loaded yet or none is
            // Vipps, the click does nothing and logs no analytics.
            verifiers.firstOrNull { it.isVipps }?.let {
                onVerifierClick(it)
                BellenorAnalytics.getInstance().verifyCashbackCardButtonClick("Vipps")
            }
        }
    }

    private fun initView() {
        adapter = CardsAdapter(footerCallback)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BonusVerifyBankCards1Activity)
            adapter = this@BonusVerifyBankCards1Activity.adapter
        }
    }

    private fun loadData() {
        // Null when start was called without cards; the cast is unchecked.
        val cards = @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra(EXTRA_UNVERIFIED_CARDS) as ArrayList<BonusSource>?)
        if (!cards.isNullOrEmpty()) {
            updateSources(cards)
        }
        // The flag is set after updateSources, so an empty first emission shows the placeholder
        // and only a later empty emission finishes the screen.
        viewModel.sources.observe(this) { list -> updateSources(list.filterNot { it.isVerified }.toList()) ; finishIfEmpty = true}
        loadVerifiers()
    }

    /**
     * The progress bar is shown inside runCatching before the call, and both outcomes hide it
     * again.
     */
    private fun loadVerifiers() = lifecycleScope.launch {
        runCatching {
            binding.progress.visibility = View.VISIBLE
            bonusApi.getBankCardVerifiers(true)
        }.onSuccess {
            verifiers.addAll(it)
            // Verify buttons become usable only once verifiers exist for onVerifierClick to open.
            adapter.setVerifyButtonEnable()
            binding.progress.visibility = View.GONE
        }.onFailure {
            ToastHelper.toastError(it)
            binding.progress.visibility = View.GONE
        }
    }

    private fun onVerifierClick(stripeVerifier: BankAccountVerifier) {
        startActivity(BonusBankCardVerifierDescriptionActivity.createIntent(this, stripeVerifier))
    }

    private fun updateSources(sources: List<BonusSource>) {
        if (sources.isEmpty()) {
            if (finishIfEmpty) {
                finish()
            } else {
                binding.emptyVerifyCards.visibility = View.VISIBLE
            }
            return
        }
        // Sorts the passed list in place before handing it to the adapter.
        Collections.sort(sources, BonusSourceComparator())
        binding.emptyVerifyCards.visibility = View.GONE
        adapter.setNewData(sources)

        // The flag picks the wording, and the count fills the plural; with 3 cards both the form
        // and the number use 3.
        val verifyCardsTitle = if (intent.getBooleanExtra(EXTRA_STILL_NEED_VERIFY, false)) {
            resources.getQuantityString(
                R.plurals.bonus_verify_your_bankcards_still_needs_verification,
                sources.size, sources.size
            )
        } else {
            resources.getQuantityString(R.plurals.bonus_to_verify_cards_title, sources.size, sources.size)
        }
        // Posted so the title is applied on a later pass of the message loop, after setNewData.
        binding.root.post { adapter.setVerifyCardsTitle(verifyCardsTitle) }
    }

    /**
     * Lets the base class register the close action along with its own.
     */
    override fun getBroadcastIntentFilter(): IntentFilter = broadcastIntentFilter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyBankCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Binding must exist before initView and loadData, which both use it and the adapter.
        initializeBaseViews()
        initView()
        loadData()
    }

    override fun onReceiveBroadcast(intent: Intent) {
        when (intent.action) {
            ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY -> {
                onClose()
            }
            else -> super.onReceiveBroadcast(intent)
        }
    }

    companion object {
        /**
         * Verified sources are dropped here, so the extra is either absent or non-empty.
         */
        fun start(
            context: Context,
            unVerifiedCards: ArrayList<BonusSource>? = null,
            stillNeedVerify: Boolean = false
        ) {
            val i = Intent(context, BonusVerifyBankCards1Activity::class.java).apply {
                putExtra(EXTRA_STILL_NEED_VERIFY, stillNeedVerify)
                unVerifiedCards?.let { sources ->
                    val unverified = sources.filterNot {
                        it.isVerified}
                    if (unverified.isNotEmpty()) {
                        putExtra(EXTRA_UNVERIFIED_CARDS, ArrayList(unverified))
                    }
                }
            }
            context.startActivity(i)
        }
    }
}
