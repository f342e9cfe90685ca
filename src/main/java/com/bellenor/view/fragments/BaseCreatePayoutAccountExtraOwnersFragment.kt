/*
 * Manages the list of additional business owners on a payout-account step and keeps it in the
 * shared account bundle. Attaching adds a back-press callback that saves the list before leaving
 * the screen. The two result launchers from onCreate take owners back from
 * ComposePayoutExtraOwnerActivity: one appends a new owner, the other replaces the owner at a
 * returned position. Subclasses supply the views and call setupExtraOwnersView, which shows the
 * section only when it applies and fills it from the saved list. Tapping an owner offers edit or
 * remove, and removal needs a confirmation first.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.activities.ComposePayoutExtraOwnerActivity
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.widgets.PayoutExtraOwnersView

abstract class BaseCreatePayoutAccountExtraOwnersFragment(@LayoutRes layoutId: Int) : BaseCreatePayoutAccountFlowFragment(layoutId) {

    private lateinit var addOwnerLauncher: ActivityResultLauncher<Intent>
    private lateinit var editOwnerLauncher: ActivityResultLauncher<Intent>

    protected abstract val extraOwnersRoot: View
    protected abstract val extraOwnersView: PayoutExtraOwnersView
    protected abstract val extraOwnersNoteView: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so it only intercepts back presses
        // while the fragment is alive; saving first keeps edits to the list when the user
        // navigates back.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                saveChange()
                popBackStack()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered here, during creation, because AndroidX needs result callers
        // set up before the fragment is started; both are used later by the click handlers.
        addOwnerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val extraOwnerBundle = intent.getBundleExtra("extra_owner_bundle")
                    extraOwnersView.addExtraOwner(extraOwnerBundle)
                }
            }
        }

        editOwnerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    // The position put on the launch intent by eEditExtraOwner is expected back on
                    // the result; if it is missing, -1 is passed to updateExtraOwner as is.
                    val position = intent.getIntExtra("extra_owner_position", -1)
                    val extraOwnerBundle = intent.getBundleExtra("extra_owner_bundle")
                    extraOwnersView.updateExtraOwner(position, extraOwnerBundle)
                }
            }
        }
    }

    /**
     * Overrides must call super, or the owner list is not written back when the user leaves the
     * screen.
     */
    @CallSuper
    protected open fun saveChange() {
        updatePayoutAccount {
            // This key matches the one read in setupExtraOwnersView, so a saved list is reloaded
            // when the step is shown again.
            it.fields.putParcelableArrayList("business_extraOwners", extraOwnersView.extraOwners)
        }
    }

    protected fun setupExtraOwnersView(extraOwnersRequired: Boolean) {
        // The section is shown only for business accounts that also require extra owners;
        // otherwise it is hidden and no listeners are attached.
        if (account.isBusiness && extraOwnersRequired) {
            extraOwnersRoot.visibility = View.VISIBLE
            extraOwnersView.setOnAddClickListener {
                eAddExtraOwner()
            }
            extraOwnersView.setOnItemClickListener { position, extraOwnerBundle ->
                onExtraOwnerClick(position, extraOwnerBundle!!)
            }
            // This may be null if no owners have been saved yet; it is passed to update unchanged.
            val extraOwnersList = account.fields.getParcelableArrayList<Bundle>("business_extraOwners")
            extraOwnersView.update(extraOwnersList)
            TextHelper.setHighlightText(extraOwnersNoteView, R.string.payout_additional_private_owners_note) { _ ->
                HelpCenter.openArticleInBrowser(requireContext(), "hb8zatjuaj")
            }
        } else {
            extraOwnersRoot.visibility = View.GONE
        }
    }

    private fun eAddExtraOwner() {
        val context = requireContext()
        // A null owner bundle makes the compose screen start a new owner instead of editing one.
        val intent = ComposePayoutExtraOwnerActivity.createIntent(context, account.country, null)
        addOwnerLauncher.launch(intent)
    }

    private fun eEditExtraOwner(position: Int, extraOwnerBundle: Bundle) {
        val context = requireContext()
        val intent = ComposePayoutExtraOwnerActivity.createIntent(context, account.country, extraOwnerBundle)
        // The list position goes with the intent so the edit result can say which entry to
        // replace.
        intent.putExtra("extra_owner_position", position)
        editOwnerLauncher.launch(intent)
    }

    private fun onExtraOwnerClick(position: Int, extraOwnerBundle: Bundle) {
        val dialogItems = arrayOf<CharSequence>(
            getString(R.string.general_edit),
            getString(R.string.general_action_remove),
        )
        val ownerName = StringUtils.notNull(
            NameUtils.fullName(
                extraOwnerBundle.getString("firstName"),
                extraOwnerBundle.getString("lastName")
            )
        )
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(ownerName)
            .setItems(dialogItems) { d, which ->
                d.dismiss()
                // The indexes follow the order of dialogItems, so 0 is edit and 1 is remove;
                // reordering that array needs this mapping changed too.
                when (which) {
                    0 -> eEditExtraOwner(position, extraOwnerBundle)
                    1 -> confirmToRemoveExtraOwner(extraOwnerBundle, ownerName!!)
                }
            }
            .show()
        dialog.setCanceledOnTouchOutside(true)
    }

    private fun confirmToRemoveExtraOwner(extraOwnerBundle: Bundle, ownerName: String) {
        val text = getString(R.string.general_confirm_remove, ownerName)
        DialogUtils.queryDangerousConfirm(
            requireContext(),
            null,
            text,
            getString(R.string.general_action_remove),
            getString(R.string.general_action_cancel),
            {
                // The owner is removed by its bundle, not by position, and only after the user
                // confirms.
                extraOwnersView.removeExtraOwner(extraOwnerBundle)
            },
            null
        )
    }
}
