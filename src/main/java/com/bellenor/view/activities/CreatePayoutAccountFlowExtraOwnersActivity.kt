/*
 * Adds an extra-owners section to the business payout-account flow. setupExtraOwnersView decides
 * whether the section is shown, then connects the PayoutExtraOwnersView's add and item clicks to
 * dialogs and to ComposePayoutExtraOwnerActivity launches. The two launchers registered in
 * onCreate receive the results and add or update entries in the view. saveChanges then copies the
 * view's list into the bundle under business_extraOwners. onCreate must run before any launch, and
 * setupExtraOwnersView must run after the layout is set, since it looks up views by id.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.widgets.PayoutExtraOwnersView

@StabilityInferred(parameters = 0)
abstract class CreatePayoutAccountFlowExtraOwnersActivity : CreatePayoutAccountFlowActivity() {
    companion object {
        /**
         * The editor receives the owner's list position under this key, and the edit launcher
         * reads the same key back from the result.
         */
        const val EXTRA_EXTRA_OWNER_POSITION: String = "extra_owner_position"
    }

    /**
     * Both launchers are assigned in onCreate, so launching before that throws, because they are
     * lateinit.
     */
    private lateinit var addOwnerLauncher: ActivityResultLauncher<Intent>
    private lateinit var editOwnerLauncher: ActivityResultLauncher<Intent>

    /**
     * This stays null unless setupExtraOwnersView shows the section, and each use is null-checked,
     * so a hidden section ignores results and stores nothing.
     */
    protected var extraOwnersView: PayoutExtraOwnersView? = null

    private fun confirmToRemoveExtraOwner(extraOwnerBundle: Bundle, ownerName: String) {
        val message = getString(R.string.general_confirm_remove, ownerName)
        // The owner is removed only in the confirm callback; cancel gets null, so the list stays
        // unchanged.
        DialogUtils.queryDangerousConfirm(this, null, message, getString(R.string.general_action_remove), getString(R.string.general_action_cancel), { extraOwnersView?.removeExtraOwner(extraOwnerBundle) }, null)
    }

    private fun eAddExtraOwner() {
        val intent = ComposePayoutExtraOwnerActivity.createIntent(this, bundle.country, null)
        addOwnerLauncher.launch(intent)
    }

    private fun eEditExtraOwner(position: Int, extraOwnerBundle: Bundle) {
        // Passing the existing bundle opens the editor on that owner, unlike the add path, which
        // passes null.
        val intent = ComposePayoutExtraOwnerActivity.createIntent(this, bundle.country, extraOwnerBundle)
        intent.putExtra(EXTRA_EXTRA_OWNER_POSITION, position)
        editOwnerLauncher.launch(intent)
    }

    private fun onExtraOwnerClick(position: Int, extraOwnerBundle: Bundle) {
        val options = arrayOf<CharSequence>(getString(R.string.general_edit), getString(R.string.general_action_remove))
        // The owner's full name becomes both the menu title and the name in the removal
        // confirmation.
        val title = StringUtils.notNull(NameUtils.fullName(extraOwnerBundle.getString("firstName"), extraOwnerBundle.getString("lastName")))
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(title)
        dialogBuilder.setItems(options) { dialog, which ->
            dialog.dismiss()
            // which is the index into options: 0 is Edit and 1 is Remove.
            when (which) {
                0 -> eEditExtraOwner(position, extraOwnerBundle)
                1 -> confirmToRemoveExtraOwner(extraOwnerBundle, title)
            }
        }
        dialogBuilder.show().setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results that are not RESULT_OK, or that carry no data, leave the list unchanged.
        addOwnerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val extraOwnerBundle = data.getBundleExtra("extra_owner_bundle")
                    extraOwnersView?.addExtraOwner(extraOwnerBundle)
                }
            }
        }
        editOwnerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val position = data.getIntExtra(EXTRA_EXTRA_OWNER_POSITION, -1)
                    val extraOwnerBundle = data.getBundleExtra("extra_owner_bundle")
                    extraOwnersView?.updateExtraOwner(position, extraOwnerBundle)
                }
            }
        }
    }

    /**
     * Subclasses overriding this must call super so the owner list is stored. When the section is
     * hidden, any existing business_extraOwners entry is left as it was.
     */
    @CallSuper
    override fun saveChanges(bundle: PayoutAccountBundle) {
        if (extraOwnersView != null) {
            bundle.fields.putParcelableArrayList("business_extraOwners", extraOwnersView!!.extraOwners)
        }
    }

    protected fun setupExtraOwnersView(extraOwnersRequired: Boolean) {
        // The section appears only for business accounts that also require extra owners. The !!
        // lookups throw if the layout lacks these ids.
        if (bundle.isBusiness && extraOwnersRequired) {
            findViewById<View>(R.id.extra_owners_root)!!.visibility = View.VISIBLE
            extraOwnersView = findViewById<PayoutExtraOwnersView>(R.id.extra_owners)
            extraOwnersView?.setOnAddClickListener { eAddExtraOwner() }
            extraOwnersView?.setOnItemClickListener { position, extraOwnerBundle -> onExtraOwnerClick(position, extraOwnerBundle) }
            // The view is seeded from owners already saved in the bundle, so returning to this
            // step shows them again.
            extraOwnersView?.update(bundle.fields.getParcelableArrayList("business_extraOwners"))
            TextHelper.setHighlightText(
                findViewById<TextView>(R.id.extra_owners_note), R.string.payout_additional_private_owners_note
            ) {
                HelpCenter.openArticleInBrowser(this, "hb8zatjuaj")
            }
        } else {
            findViewById<View>(R.id.extra_owners_root)!!.visibility = View.GONE
        }
    }
}
