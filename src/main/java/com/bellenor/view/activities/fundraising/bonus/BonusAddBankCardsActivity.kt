/*
 * Bonus-flow screen that lists bank cards loaded through the base activity, lets the user pick
 * cards to verify, and routes on the outcome. The base class reports progress, load failure, card
 * data and verification results through the overridden callbacks. This class fills the adapter
 * with the cards. After verification it goes to group selection, opens the success screen, or
 * shows an already-registered dialog. Leaving the flow sends ACTION_CLOSE_CASHBACK_FLOW_ACTIVITY
 * as a local broadcast, optionally carrying extras.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.persist.BonusPreferences
import com.bellenor.model.pojo.BankAccountOptions
import com.bellenor.model.pojo.BankCard
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySelectBankAccountBinding

class BonusAddBankCardsActivity : BonusRedirectActivity() {
    private lateinit var bankCardAdapter: SelectBankCardAdapter
    private lateinit var binding: ActivitySelectBankAccountBinding

    /**
     * Null until onGetCardsData runs; while null, a selection in the adapter does not start
     * verification.
     */
    private var bankAccountOption: BankAccountOptions? = null

    override fun showHideProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onGetCardsFailure(error: BellenorError) {
        binding.errorView.visibility = View.VISIBLE
    }

    override fun onGetCardsData(account: BankAccountOptions) {
        bankAccountOption = account
        // With no options, this screen closes together with the flow and the not-found screen
        // opens instead.
        if (account.options.isNullOrEmpty()) {
            closeActivitiesInFlow()
            finish()
            BonusCardNotFoundActivity.start(this)
        } else {
            binding.bankCards.visibility = View.VISIBLE
            // The adapter gets a fresh mutable copy of the options.
            bankCardAdapter.setNewData(account.options.toMutableList())
        }
    }

    /**
     * The block lets a caller add extras before sending, as onActivityResult does with
     * REQUEST_CHOOSE_GROUP_DONE.
     */
    override fun closeActivitiesInFlow(block: ((Intent) -> Unit)?) {
        val intent = Intent(ACTION_CLOSE_CASHBACK_FLOW_ACTIVITY)
        block?.invoke(intent)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        @Suppress("DEPRECATION")
        super.onBackPressed()
        // The close broadcast is sent after the base back handling has run.
        closeActivitiesInFlow()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so any result from the group screen closes the flow
        // with REQUEST_CHOOSE_GROUP_DONE set to true.
        if (requestCode == REQUEST_CHOOSE_GROUP) {
            closeActivitiesInFlow {
                it.putExtra(REQUEST_CHOOSE_GROUP_DONE, true)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectBankAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: the binding must exist first, and the adapter must be set before cards
        // are requested, because onGetCardsData writes to bankCardAdapter.
        initializeBaseViews()
        initRecyclerView()
        requestCardsData()
    }

    private fun initRecyclerView() {
        // The callback verifies the adapter's currently selected cards against the loaded options.
        bankCardAdapter = SelectBankCardAdapter {
            bankAccountOption?.let { verifyBankAccounts(it, bankCardAdapter.getSelectedBankAccount()) }
        }
        binding.bankCards.layoutManager = LinearLayoutManager(this)
        binding.bankCards.adapter = bankCardAdapter
    }

    private fun showAlreadyRegisterDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.bonus_add_bankcard_already_registered_title)
            .setMessage(R.string.bonus_add_bankcard_already_registered_description)
            .setPositiveButton(R.string.general_ok) { dialog, _ ->
                closeIfNeed()
                // Both OK and cancel go through closeIfNeed, so the screen closes only in the case
                // that check allows.
                dialog.dismiss()
            }
            .setOnCancelListener { closeIfNeed() }
            .create()
            .show()
    }

    private fun hasAnyCardsVerifiedSuccess(cards: List<BankCard>): Boolean {
        return cards.any { it.isVerifySuccess }
    }

    private fun checkIfNeedToChooseGroup() {
        val nextChooseGroup = BonusPreferences.chooseGroupAfterRegister
        // Short-circuit: eChooseGroups, which launches the group screen, runs only when the
        // preference is on. The success screen opens when the preference is off, or when it is on
        // but no group qualifies.
        if (!nextChooseGroup || !eChooseGroups()) {
            closeActivitiesInFlow()
            finish()
            BonusBankCardRegisterSuccessActivity.start(this)
        }
    }

    private fun closeIfNeed() {
        // Closes only when every card is selected; for example, with 2 of 3 selected the screen
        // stays open so another card can be picked.
        if (bankCardAdapter.getSelectedBankAccount().size == bankCardAdapter.dataCount) {
            closeActivitiesInFlow()
            finish()
        }
    }

    private fun eChooseGroups(): Boolean {
        // The condition counts group summaries where the user is member, admin or guardian.
        val adminGroupCount = DaoManager.groupSummaryDao.getCount("(member OR admin OR guardian)", null)
        if (adminGroupCount > 0) {
            val intent = Intent(this, BonusDistributionActivity::class.java)
            intent.putExtra("cannot_go_back", true)
            intent.putExtra("show_add_cashback_card_dialog", true)
            // The result comes back to onActivityResult under REQUEST_CHOOSE_GROUP.
            startActivityForResult(intent, REQUEST_CHOOSE_GROUP)
            return true
        } else {
            return false
        }
    }

    override fun onCardsVerifiedSuccess(result: List<BankCard>) {
        // The callback can arrive after the screen is finishing or destroyed, in which case it is
        // ignored. Otherwise RESULT_OK is set, even when no card verified successfully.
        if (!isFinishing && !isDestroyed) {
            setResult(RESULT_OK)
            if (hasAnyCardsVerifiedSuccess(result)) {
                checkIfNeedToChooseGroup()
            } else {
                showAlreadyRegisterDialog()
            }
        }
    }

    companion object {
        /**
         * Extra key added to the close broadcast after group selection.
         */
        const val REQUEST_CHOOSE_GROUP_DONE = "choose_group_done"
        private const val REQUEST_CHOOSE_GROUP = 1001

        @JvmStatic
        fun start(context: Context, sourceIntent: Intent) {
            val intent = Intent(context, BonusAddBankCardsActivity::class.java)
            // The new screen receives the source intent's data URI and all of its extras.
            intent.data = sourceIntent.data
            intent.putExtras(sourceIntent)
            context.startActivity(intent)
        }
    }
}
