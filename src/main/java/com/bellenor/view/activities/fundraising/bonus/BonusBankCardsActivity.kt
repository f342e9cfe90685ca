/*
 * Shows bonus bank cards from the view model's observed source list, lets a card be removed
 * through a popup menu, and opens card verification. The screen begins in a loading state and
 * switches to its content when a list arrives. An empty list closes the activity instead. Removal
 * calls the bonus API inside a progress wrapper and reports the outcome with a toast.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bellenor.controller.api.bonusApi
import com.bellenor.model.entities.BonusSource
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBonusBankCardsBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PopupContextMenu
import com.bellenor.vm.fundraising.bonus.BonusViewModel

class BonusBankCardsActivity : AbstractBellenorActivity() {

    private val viewModel: BonusViewModel by viewModels()
    private lateinit var binding: ActivityBonusBankCardsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusBankCardsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initializeBaseViews(true, false)
        initView()
        // Registered after initView, so the progress view is already showing and the content is
        // hidden when the first list is delivered.
        viewModel.sources.observe(this) { updateSources(it) }
    }

    private fun initView() {
        binding!!.progress.visibility = View.VISIBLE
        binding!!.contentRootView.visibility = View.GONE
        binding!!.bankCards.setOnItemClickListener { onBankCardClick(it) }
        binding!!.btnVerifyCard.setOnClickListener { onVerifyCardsClick(it) }
        TextHelper.setHighlightText(binding!!.bankCardNote, R.string.bonus_bankcards_add_bankcard_note) {
            HelpCenter.openArticleInBrowser(this, "1wcqh6g89x", "cashback-register-card")
        }
    }

    private fun onBankCardClick(bankCard: BonusSource) {
        val menu = object : PopupContextMenu(this) {
            // This id links the single item added in onPrepareContextMenu to the check in
            // onContextMenuItemSelected, so both must use the same value.
            private val MENU_REMOVE = 1
            override fun onContextMenuItemSelected(menuId: Int) {
                if (menuId == MENU_REMOVE) {
                    eDeleteBankCard(bankCard)
                }

            }

            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                menuDialog.addItem(MENU_REMOVE, R.string.general_action_remove, true)
            }
        }
        menu.show()
    }

    private fun onVerifyCardsClick(v: View?) {
        BonusVerifyBankCards1Activity.start(this, null)
    }
    private fun eDeleteBankCard(bankCard: BonusSource) {
        // On success the chained handlers show a checkmark toast; on failure they show the error.
        // This method does not reload the card list itself.
        withSimpleProgress {
            bonusApi.deleteBonusSource(bankCard.gid)
        }
            .onSuccess { ToastHelper.toastCheckmark() }
            .onFailure { ToastHelper.toastError(it) }
    }
    private fun updateSources(bankCards: List<BonusSource>) {
        // With no cards the activity finishes rather than showing an empty list.
        if (bankCards.isEmpty()) finish()
        else {
            binding!!.progress.visibility = View.GONE
            binding!!.contentRootView.visibility = View.VISIBLE
            binding!!.bankCards.update(bankCards)
            // For example, cards [verified, unverified] make this true, so the tips are shown. If
            // every card is verified, the tips are hidden.
            val hasUnverifiedCard = bankCards.any { !it.isVerified() }
            binding!!.verifyCardTips.visibility = if (hasUnverifiedCard) View.VISIBLE else View.GONE
        }
    }
}
