/*
 * Lists bank card verifiers fetched from the bonus API and, when one is tapped, opens its
 * description screen and logs which kind was chosen. onCreate builds the views, connects the
 * adapter's click callback to onVerifierClick, starts the load on the lifecycle scope and copies
 * the launch extra into BonusPreferences. The screen also listens for
 * ACTION_CLOSE_CASHBACK_FLOW_ACTIVITY, so a broadcast sent from elsewhere in the flow can close
 * it.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.api.bonusApi
import com.bellenor.model.persist.BonusPreferences
import com.bellenor.model.pojo.BankAccountVerifier
import com.bellenor.bellenor.databinding.ActivityBankCardVerifiersBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

const val RESULT_SKIPPED = 1
const val EXTRA_CHOOSE_GROUPS_AFTER_REGISTERED = "choose_groups_after_registered"
const val EXTRA_FROM_BANK_CARDS_SCREEN = "from_bank_cards_screen"
const val ACTION_CLOSE_CASHBACK_FLOW_ACTIVITY = "ACTION_CLOSE_CASHBACK_FLOW_ACTIVITY"

class BonusBankCardVerifiersActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityBankCardVerifiersBinding

    private lateinit var verifierAdapter: VerifierAdapter

    private fun initRecyclerView() {
        // The adapter must exist before loadVerifiers runs, because the success branch hands the
        // fetched list to it.
        verifierAdapter = VerifierAdapter {
            onVerifierClick(verifier = it)
        }
        binding.bankCardVerifiers.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@BonusBankCardVerifiersActivity)
            adapter = verifierAdapter
        }
    }

    private fun loadVerifiers(): Job = lifecycleScope.launch {
        // The spinner is shown inside runCatching and hidden in both branches, so it is hidden
        // again whether the request returns or throws; the coroutine belongs to lifecycleScope and
        // is cancelled when the activity is destroyed.
        runCatching {
            binding.progressBar.isVisible = true
            bonusApi.getBankCardVerifiers(false)
        }.onSuccess { verifiers ->
            verifierAdapter.setNewData(verifiers)
            binding.progressBar.isVisible = false
        }.onFailure { error ->
            ToastHelper.toastError(error)
            binding.progressBar.isVisible = false
        }
    }

    private fun onVerifierClick(verifier: BankAccountVerifier) {
        // The flag is set before the description screen starts, so that screen and later steps can
        // read it. The analytics label is "Vipps" only when isVipps is true and "Bank" for every
        // other verifier.
        BonusPreferences.isRegisterNewCards = true
        startActivity(BonusBankCardVerifierDescriptionActivity.createIntent(context = this, verifier = verifier))
        val verifierName = if (verifier.isVipps) {
            "Vipps"
        } else {
            "Bank"
        }
        BellenorAnalytics.instance.verifyCashbackCardVerifierClick(verifierName)
    }


    /**
     * Built once when the activity is constructed, from the base filter plus the close action; the
     * override below returns this same object, so callers get the base actions and the close
     * action together.
     */
    private val broadcastIntentFilter: IntentFilter = super.getBroadcastIntentFilter().apply {
        addAction(ACTION_CLOSE_CASHBACK_FLOW_ACTIVITY)
    }

    override fun getBroadcastIntentFilter(): IntentFilter {
        return broadcastIntentFilter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankCardVerifiersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        initRecyclerView()
        loadVerifiers()
        BonusPreferences.chooseGroupAfterRegister = intent.getBooleanExtra(EXTRA_CHOOSE_GROUPS_AFTER_REGISTERED, false)
    }

    override fun onReceiveBroadcast(intent: Intent) {
        // The close action ends the screen through onClose; any other action goes to the base
        // handling.
        if (intent.action == ACTION_CLOSE_CASHBACK_FLOW_ACTIVITY) {
            onClose()
        } else {
            super.onReceiveBroadcast(intent)
        }
    }

    companion object {
        fun createIntent(context: Context, chooseGroupAfterRegister: Boolean): Intent {
            return Intent(context, BonusBankCardVerifiersActivity::class.java).apply {
                putExtra(EXTRA_CHOOSE_GROUPS_AFTER_REGISTERED, chooseGroupAfterRegister)
            }
        }
    }
}
