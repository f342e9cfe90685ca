/*
 * Shows a group's bonus settings: the payout account number and, for members allowed to manage
 * settings while bonus is on, an action that turns bonus off. Two view-model streams feed
 * onGroupUpdated and onPayoutAccountUpdated. Each callback stores its value in a field and then
 * calls updatePayoutAccountView, so the content appears only once the group and the account result
 * have both arrived, in either order. Turning bonus off passes through a confirmation dialog, then
 * an API call under a progress indicator, and closes the screen on success.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.bellenor.controller.api.bonusApi
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.model.entities.BonusGroupPayoutAccount
import com.bellenor.model.entities.GroupSummary
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBonusGroupSettingsBinding
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.GroupSummaryViewModel
import com.bellenor.vm.fundraising.bonus.BonusPayoutAccountViewModel

@Deprecated("Can not enter this activity from anywhere, so it is not used anymore.")
class BonusGroupSettingsActivity : AbstractBellenorActivity() {

    companion object {
        private const val PARAM_GROUP_GID = "group_gid"

        @JvmStatic
        fun createIntent(context: Context, groupGid: String?): Intent {
            return Intent(context, BonusGroupSettingsActivity::class.java).apply {
                putExtra(PARAM_GROUP_GID, groupGid)
            }
        }
    }

    /**
     * Read lazily from the launching intent on first access, so it is only touched once the
     * activity has its intent.
     */
    private val groupGid: String? by lazy { intent.getStringExtra(PARAM_GROUP_GID) }

    private lateinit var binding: ActivityBonusGroupSettingsBinding

    private val viewModel: GroupSummaryViewModel by viewModels()
    private val accountViewModel: BonusPayoutAccountViewModel by viewModels()

    /**
     * Separates "account not loaded yet" from "loaded, and there is no account", since
     * payoutAccount is null in both cases.
     */
    private var payoutAccountLoaded = false
    private var group: GroupSummary? = null
    private var payoutAccount: BonusGroupPayoutAccount? = null


    private fun eTurnOffBonus() {
        // Does nothing for a null or empty gid. On success it shows a checkmark toast and closes
        // the screen; on failure it shows the error toast and keeps the screen open.
        groupGid?.takeIf { it.isNotEmpty() }?.let { gid ->
            withSimpleProgress {
                bonusApi.disableGroupBonus(gid)
            }.onSuccess {
                ToastHelper.toastCheckmark()
                finish()
            }.onFailure {
                ToastHelper.toastError(it)
            }
        }
    }

    private fun eTurnOffBonusWithConfirmation() {
        val actionOption = OptionDialog.Option(
            getString(R.string.bonus_group_turn_off_confirmation_action),
            BellenorButtonType.Destructive, BellenorButtonVariant.Filled
        )
        val cancelOption = OptionDialog.Option(
            getString(R.string.general_action_cancel),
            BellenorButtonType.Primary, BellenorButtonVariant.Plain
        )
        OptionDialog(
            this,
            getString(R.string.bonus_group_turn_off_confirmation_title),
            getString(R.string.bonus_group_turn_off_confirmation_description),
            arrayOf(actionOption, cancelOption)
        ) { _, which ->
            if (which == 0) {
                eTurnOffBonus()
            }
        }.show()
    }

    private fun haveManagePermission(): Boolean {
        // Compared with true so that a null group counts as having no permission.
        return group?.hasPermission(GroupPermission.MANAGE_SETTINGS) == true
    }

    private fun onGroupUpdated(group: GroupSummary?) {
        // A null group, or one where the user is not an admin, closes the screen instead of
        // rendering it.
        if (group?.isAdmin == true) {
            this.group = group
            setSubtitle(group.name)
            updatePayoutAccountView()
        } else {
            finish() // either group not found or appears that we are no longer admin
        }
    }

    private fun onPayoutAccountUpdated(payoutAccount: BonusGroupPayoutAccount?) {
        this.payoutAccount = payoutAccount
        payoutAccountLoaded = true

        updatePayoutAccountView()
    }

    private fun updatePayoutAccountView() {
        // Returns early until both values are present, so whichever callback arrives second
        // performs the first render.
        val group: GroupSummary = group ?: return
        if (!payoutAccountLoaded) {
            return
        }
        val haveManagePermission = haveManagePermission()

        // Make sure the content layout is visible.
        if (binding.contentRootView.visibility != View.VISIBLE) {
            binding.contentRootView.visibility = View.VISIBLE
        }

        // Bonus Group Account Number
        if (payoutAccount != null) {
            binding.bonusGroupAccountNumberRow.visibility = View.VISIBLE
            // The !! relies on the null check above, because a mutable property is not smart-cast.
            binding.bonusGroupAccountNumberText.text = payoutAccount!!.accountNumber
        } else {
            binding.bonusGroupAccountNumberRow.visibility = View.GONE
        }

        // Bonus Group Turn Off option
        if (haveManagePermission) {
            if (group.isBonusEnabled) {
                binding.bonusGroupTurnOffAction.visibility = View.VISIBLE
            } else {
                binding.bonusGroupTurnOffAction.visibility = View.GONE
            }
        } else {
            binding.bonusGroupTurnOffAction.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBonusGroupSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, false)
        // Finishing here, before any observer is registered, keeps the later groupGid!! calls from
        // ever seeing null.
        if (TextUtils.isEmpty(groupGid)) {
            finish()
            return
        }

        binding.bonusGroupTurnOffAction.setOnClickListener { eTurnOffBonusWithConfirmation() }
        // Stays hidden until updatePayoutAccountView has both the group and the account result.
        binding.contentRootView.visibility = View.GONE

        binding.bonusGroupAccountNumberNote.text = TextHelper.getText(this, R.string.bonus_group_account_number_note)
        binding.bonusGroupAccountNumberNote.setOnClickListener {
            HelpCenter.openCategoryInBrowser(this, "k7n9lo88ma")
        }

        // Either stream may deliver first; each callback ends in updatePayoutAccountView, which
        // waits for the other.
        viewModel.getData(groupGid!!).observe(this) { group ->
            onGroupUpdated(group)
        }
        accountViewModel.getLiveData(groupGid!!).observeData(this) { payoutAccount ->
            onPayoutAccountUpdated(payoutAccount)
        }
    }
}
