/*
 * Builds the bank and tax forms for a payout account from its country, shows a note about the bank
 * identifier the form asks for, and lets the user pick a payout schedule. onPayoutAccountLoaded
 * fills the forms and restores saved values. saveChange writes the form values back into the
 * shared account through updatePayoutAccount and records whether both forms passed validation.
 * Picking a schedule opens another activity through a launcher registered in onCreate, and its
 * result updates both the account and the schedule summary.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.Constants.PayoutAccountFields
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCreatePayoutAccountV2Flow3Binding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.StringUtils
import com.bellenor.view.activities.SelectPayoutScheduleActivity
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.widgets.PayoutExtraOwnersView

class CreatePayoutAccountFlow3Fragment : BaseCreatePayoutAccountExtraOwnersFragment(R.layout.activity_create_payout_account_v2_flow_3) {
    private val binding: ActivityCreatePayoutAccountV2Flow3Binding by FragmentViewBindingDelegate(ActivityCreatePayoutAccountV2Flow3Binding::class.java, this)

    /**
     * Assigned in onCreate because result launchers must be registered while the fragment is being
     * created; ePickPayoutSchedule depends on this having run first.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override val extraOwnersNoteView: TextView
        get() = binding.extraOwnersRoot.extraOwnersNote

    override val extraOwnersRoot: View
        get() = binding.extraOwnersRoot.root

    override val extraOwnersView: PayoutExtraOwnersView
        get() = binding.extraOwnersRoot.extraOwners

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register the launcher and result handler
        launcher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    updatePayoutAccount {
                        it.payoutSchedule = data.getStringExtra("payout_schedule") ?: ""
                    }
                    // Reads the value back from account after the update, so the summary shows
                    // what was actually stored.
                    updatePayoutScheduleText(account.payoutSchedule)
                }
            }
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.fc_payout_account)
        setSubtitle(R.string.general_optional)
        setHasExtendedFab()
        binding.payoutSchedule.setOnClickListener { ePickPayoutSchedule() }
        BellenorAnalytics.getInstance().enterAddPayoutMethodPayoutAccount(entrance)
    }

    override fun onExtendedFabClick() {
        activity?.onBackPressed()
    }

    override fun saveChange() {
        super.saveChange()
        updatePayoutAccount {
            val fields = it.fields
            // Both forms write into the same fields object, so a key saved by both forms ends up
            // with the tax form's value.
            binding.bankForm.save(fields)
            binding.taxForm.save(fields)
            // Validation runs after the values are saved, so entered values are kept even when the
            // forms are invalid.
            it.bankAndTaxValidated = this.checkRequiredParams()
        }
    }

    /**
     * Stops at the first form that fails, so the tax form is not validated at all when the bank
     * form fails.
     */
    private fun checkRequiredParams(): Boolean {
        if (!binding.bankForm.validate(true)) {
            return false
        }
        if (!binding.taxForm.validate(true)) {
            return false
        }
        return true
    }

    override fun onPayoutAccountLoaded(account: PayoutAccountBundle) {
        // examine its country and load all fields
        val country = account.country
        binding.bankForm.addPredefine(PayoutAccountFields.bankFields, country)
        binding.taxForm.addPredefine("business_taxId", country)
        updatePayoutScheduleText(account.payoutSchedule)
        // Business and private accounts get different extra rows; a null country means no extra
        // rows at all.
        val extraFields: Set<String>? = if (account.isBusiness) country?.businessExtraFields else country?.privateExtraFields
        var containsOwnerRow = false
        if (extraFields != null) {
            for (field in extraFields) {
                if ("business_extraOwners" == field) {
                    containsOwnerRow = true
                }
                // Each extra field is offered to both forms. Seeing "business_extraOwners" also
                // turns on the extra-owners section through setupExtraOwnersView below.
                binding.bankForm.addPredefinedRow(field)
                binding.taxForm.addPredefinedRow(field)
            }
        }
        // A form with no rows is hidden instead of restored, so empty sections take no space.
        if (binding.bankForm.getRowCount() > 0) {
            binding.bankForm.restore(account.fields)
        } else {
            binding.bankForm.visibility = View.GONE
        }
        if (binding.taxForm.getRowCount() > 0) {
            binding.taxForm.restore(account.fields)
        } else {
            binding.taxForm.visibility = View.GONE
        }
        // The note follows the first row found, checked in this order: IBAN, routing number, BSB,
        // then transit or institution number. For example, a form with both an IBAN row and a
        // routing-number row shows the IBAN note.
        val bankNote = binding.bankNote
        if (binding.bankForm.containsRow("bank_iban")) {
            bankNote.visibility = View.VISIBLE
            // For the country code "NO", the IBAN case shows plain note text with no help link.
            if ("NO" == country?.countryCode) {
                bankNote.setText(R.string.payout_bank_account_note)
            } else {
                TextHelper.setHighlightText(bankNote, R.string.payout_iban_note) { eViewHelpOfIBAN() }
            }
        } else if (binding.bankForm.containsRow("bank_routingNumber")) {
            bankNote.visibility = View.VISIBLE
            TextHelper.setHighlightText(bankNote, R.string.payout_routing_number_note) { eViewHelpOfRoutingNumber() }
        } else if (binding.bankForm.containsRow("bank_bsb")) {
            bankNote.visibility = View.VISIBLE
            TextHelper.setHighlightText(bankNote, R.string.payout_bsb_note) { eViewHelpOfBsbNumber() }
        } else if (binding.bankForm.containsRow("bank_transitNumber") || binding.bankForm.containsRow("bank_institutionNumber")) {
            bankNote.visibility = View.VISIBLE
            TextHelper.setHighlightText(bankNote, R.string.payout_transit_institution_note) { eViewHelpOfTransitInstitutionNumber() }
        } else {
            bankNote.visibility = View.GONE
        }
        setupExtraOwnersView(containsOwnerRow)
    }

    private fun eViewHelpOfIBAN() {
        HelpCenter.openArticleInBrowser(requireContext(), "kvk5hgiiw3")
    }

    private fun eViewHelpOfRoutingNumber() {
        HelpCenter.openArticleInBrowser(requireContext(), "wzeqokvfxm")
    }

    private fun eViewHelpOfBsbNumber() {
        HelpCenter.openArticleInBrowser(requireContext(), "kteevookl7")
    }

    private fun eViewHelpOfTransitInstitutionNumber() {
        HelpCenter.openArticleInBrowser(requireContext(), "pabnh6s2cp")
    }

    private fun ePickPayoutSchedule() {
        // Passes the account's current schedule to the picker; the choice comes back through the
        // launcher callback registered in onCreate.
        val intent = SelectPayoutScheduleActivity.createIntent(requireContext(), null, account.payoutSchedule)
        launcher.launch(intent)
    }

    /**
     * Maps "DAILY" and "WEEKLY" to their labels, and shows every other value as monthly. That
     * includes null, which StringUtils.notNull turns into a non-null string, and the empty string
     * stored when the picker returns no schedule.
     */
    internal fun updatePayoutScheduleText(payoutSchedule: String?) {
        val newSchedule = StringUtils.notNull(payoutSchedule)
        val friendlyName = if ("DAILY" == newSchedule) {
            getString(R.string.general_daily)
        } else if ("WEEKLY" == newSchedule) {
            getString(R.string.general_weekly)
        } else {
            getString(R.string.general_monthly)
        }
        binding.payoutSchedule.setSummary(friendlyName)
    }
}
