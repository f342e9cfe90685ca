/*
 * Shows the second step of a bonus card-verification flow. Cards delivered to onGetCardsData are
 * split by status into a verified list and a selectable list of new cards, and both are shown in
 * one RecyclerView through a ConcatAdapter. The done button either verifies the selected accounts
 * or, with nothing selected, re-fetches the cards and returns to step one if any are still
 * unverified. onCreate must build the adapters before requesting data, because the data callbacks
 * write into them.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.controller.api.bonusApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.entities.BonusSource
import com.bellenor.model.pojo.BankAccountOptions
import com.bellenor.model.pojo.BankCard
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityVerifyBankCards2Binding
import com.bellenor.view.helper.ToastHelper

class BonusVerifyBankCards2Activity : BonusRedirectActivity() {

    private var account: BankAccountOptions? = null

    private lateinit var binding: ActivityVerifyBankCards2Binding

    private lateinit var verifiedCardsAdapter: VerifiedCardsAdapter
    private lateinit var otherCardsAdapter: OtherCardsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyBankCards2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        initRecyclerView()
        requestCardsData()
        // Broadcasts the close action so that other flow activities listening for it can finish
        // once this screen opens.
        closeActivitiesInFlow()
    }

    override fun onGetCardsFailure(error: BellenorError) {
        binding.errorView.visibility = View.VISIBLE
    }

    override fun onGetCardsData(account: BankAccountOptions) {
        account.also { this.account = it }
        // A null options list counts as empty. With no cards at all, the flow is closed and the
        // not-found screen replaces this one.
        val cardList = account.options ?: emptyList()
        if (cardList.isEmpty()) {
            closeActivitiesInFlow()
            finish()
            BonusCardNotFoundActivity.start(this)
            return
        }
        binding.recyclerView.visibility = View.VISIBLE
        // Cards whose status is neither VERIFIED nor NEW appear in neither list. For example,
        // statuses VERIFIED, VERIFIED, NEW give two verified rows and one selectable row.
        val verifiedCards = cardList.filter { it.status == "VERIFIED" }
        val otherCards = cardList.filter { it.status == "NEW" }
        verifiedCardsAdapter.setNewData(verifiedCards.toMutableList())
        otherCardsAdapter.setNewData(otherCards)
        // The header texts are set in a posted runnable so the list can first create its header
        // views. OtherCardsAdapter writes the text only into a header binding that already exists
        // and drops it otherwise.
        binding.recyclerView.post {
            val text = if (verifiedCards.isEmpty()) {
                getString(R.string.bonus_no_cards_verified_title)
            } else {
                resources.getQuantityString(
                    R.plurals.bonus_cards_verified_title,
                    verifiedCards.size,
                    verifiedCards.size
                )
            }
            verifiedCardsAdapter.setVerifiedTitle(text)
            // In the example above, this plural gets a count of 1. With no new cards the
            // other-cards header is disabled, so this text is not displayed.
            val otherCardHeaderText = resources.getQuantityString(
                R.plurals.bonus_have_other_cards,
                otherCards.size,
                otherCards.size
            )
            otherCardsAdapter.setOtherCardsHeaderText(otherCardHeaderText)
        }
    }

    override fun showHideProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCardsVerifiedSuccess(result: List<BankCard>) {
        checkHasUnVerifyCards()
    }

    private fun checkHasUnVerifyCards() {
        // Re-fetches every card. On success, cards that are still unverified go back to the first
        // verification step, and this screen finishes either way. On failure, only a toast is
        // shown and the screen stays open.
        withSimpleProgress {
            bonusApi.getBankCards()
        }.onSuccess { result ->
            val notVerified = result.filter { !it.isVerified }
            if (notVerified.isNotEmpty()) {
                BonusVerifyBankCards1Activity.start(
                    this,
                    ArrayList<BonusSource>(notVerified),
                    true
                )
            }
            finish()
        }.onFailure { error ->
            ToastHelper.toastError(error)
        }
    }

    /**
     * Ignores the block argument and only sends the local broadcast with the close action.
     */
    override fun closeActivitiesInFlow(block: ((Intent) -> Unit)?) {
        val intent = Intent("ACTION_CLOSE_CASHBACK_VERIFY_FLOW_ACTIVITY")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun initRecyclerView() {
        verifiedCardsAdapter = VerifiedCardsAdapter()
        otherCardsAdapter = OtherCardsAdapter(::onDoneButtonClick)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@BonusVerifyBankCards2Activity)
            adapter = ConcatAdapter(verifiedCardsAdapter, otherCardsAdapter)
        }
    }

    /**
     * With nothing selected, the cards are re-checked as after a successful verification. With a
     * selection but no loaded account options, the click does nothing.
     */
    private fun onDoneButtonClick() {
        val selectedAccounts = otherCardsAdapter.getSelectedBankAccount()
        if (selectedAccounts.isEmpty()) {
            checkHasUnVerifyCards()
        } else account?.let { account ->
            verifyBankAccounts(account, selectedAccounts)
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context, sourceIntent: Intent) {
            // Copies the source intent's data URI and extras so the values that started the flow
            // reach this step.
            val intent = Intent(context, BonusVerifyBankCards2Activity::class.java)
                .setData(sourceIntent.data)
                .putExtras(sourceIntent)
            context.startActivity(intent)
        }
    }
}
