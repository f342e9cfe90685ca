/*
 * Turns the contact picker into a screen that adds the picked contacts as recipients of one
 * bellenor. createIntent puts several things into the intent: the bellenor itself, its gid, an
 * action label and the profile identities of its current respondents. onCreate reads the bellenor
 * back from that intent, or observes it through a view model keyed by the gid when it is absent.
 * onExecuteAction first checks the bellenor, then adds the selected contacts and queries the
 * bellenor again inside one progress block. It ends with a counted toast or a checkmark and
 * finishes with RESULT_OK.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.Runtime
import com.bellenor.model.pojo.ProfileIdentity
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.bellenor.AddBellenorRecipientsUseCase
import com.bellenor.sdk.domain.usecase.bellenor.QueryBellenorUseCase
import com.bellenor.sdk.mapper.toReference
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.ToastHelper

class InviteBellenorFlowSelectContactsActivity : SelectContactsActivity() {

    companion object {

        private const val EXTRA_INVITE_TO_BELLENOR_GID = "INVITE_TO_BELLENOR_GID"

        @JvmStatic
        fun createIntent(
            context: Context,
            bellenor: Bellenor,
        ): Intent {
            // mapNotNull drops respondents whose profileId is null, so three respondents with one
            // missing profileId give two identities.
            val disableContacts =
                ArrayList(bellenor.respondents.mapNotNull { respondent ->
                    respondent.profileId?.let(ProfileIdentity::createForProfile)
                })
            return Intent(context, InviteBellenorFlowSelectContactsActivity::class.java).apply {
                putExtra("CONFIRM_LEAVE_WITHOUT_SAVE", false)
                putExtra("CHECK_NETWORK_STATE", true)
                putExtra(
                    "ACTION_NAME",
                    context.getString(
                        if (bellenor.isExpired || bellenor.isRegistered) {
                            R.string.general_action_save
                        } else {
                            R.string.general_invite
                        },
                    ),
                )
                putExtra(EXTRA_INVITE_TO_BELLENOR_GID, bellenor.id)
                putExtra("CONTACT_POINT_REQUIRED", false)

                // The list is put only when it is non-empty, so a bellenor without profiled
                // respondents carries no DISABLE_CONTACTS entry.
                if (disableContacts.isNotEmpty()) {
                    putLargeData("DISABLE_CONTACTS", disableContacts)
                }
                putLargeData("serializable_bellenor", bellenor)
            }
        }
    }

    private val bellenorGid: String by lazy {
        // A missing extra becomes an empty string, and onCreate checks for that before it touches
        // the view model.
        intent.getStringExtra(EXTRA_INVITE_TO_BELLENOR_GID) ?: ""
    }
    /**
     * This is set in onCreate from the intent's large data or later by the view model observer,
     * and it is read only in onExecuteAction.
     */
    private var bellenor: Bellenor? = null

    // View model stored under a key scoped to the bellenor gid
    private val bellenorViewModel: BellenorViewModel by lazy {
        val store = viewModelStore
        val key = bellenorGid
        val canonicalName = requireNotNull(BellenorViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The factory ignores modelClass and always builds a BellenorViewModel for the gid, so it
        // only matches the BellenorViewModel request below.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BellenorViewModel(key) as T
        }
        // Keying by class name plus bellenor gid keeps a separate view model per bellenor in this
        // activity's store.
        ViewModelProvider(store, factory).get("$canonicalName:$key", BellenorViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a bellenor gid there is nothing to add recipients to, so the screen closes before
        // the view model is built.
        if (bellenorGid.isEmpty()) {
            finish()
            return
        }

        val currentBellenor = getLargeData("serializable_bellenor") as Bellenor?
        bellenor = currentBellenor

        // The bellenor is observed only when it did not arrive with the intent; onExecuteAction
        // treats a still-null bellenor as invalid.
        if (currentBellenor == null) {
            bellenorViewModel.bellenor.observeDataStateOnStarted(this) {
                bellenor = it
            }
        }
    }

    override fun onExecuteAction() {
        val currentBellenor = bellenor
        // A missing, deleted or not-owned bellenor closes the screen with a toast. The
        // availability message is picked only when the bellenor exists and is an availability.
        if (currentBellenor == null || currentBellenor.isDeleted || !currentBellenor.isOwner()) {
            ToastHelper.toastText(
                this,
                if (currentBellenor != null && currentBellenor.isAvailability()) {
                    R.string.prompt_invalid_availability_request
                } else {
                    R.string.prompt_invalid_bellenor
                },
                1,
            )
            finish()
            return
        }

        // This count is captured before the use cases run, so the later difference counts only the
        // recipients added by this action.
        val currentInviteCount = currentBellenor.adhocRecipientsCount
        val recipients = selectedContacts.mapTo(mutableSetOf()) { it.toReference() }

        // Recipients are added before the query, so the bellenor returned by the query, which
        // onSuccess receives, already includes them.
        withSimpleProgress {
            AddBellenorRecipientsUseCase(
                bellenorId = bellenorGid,
                profiles = recipients,
            ).invoke()
            QueryBellenorUseCase(bellenorGid).invoke()
        }
            .onSuccess { invited ->
                if (currentBellenor.isInvited()) {
                    // The count before is read from the captured bellenor, the count after from the
                    // bellenor as stored after the invite; only a positive difference gets the
                    // counted plural toast, zero or less falls back to the checkmark.
                    val inviteCount = (invited ?: currentBellenor).adhocRecipientsCount - currentInviteCount
                    // For example, 2 ad hoc recipients before and 5 after give 3, which is passed
                    // as both the quantity and the format argument.
                    if (inviteCount > 0) {
                        // The toast uses the application context, and the activity finishes right
                        // after showing it.
                        val context = Runtime.getApplicationContext()
                        val msg =
                            context.resources.getQuantityString(
                                R.plurals.toast_bellenor_invite_successfully,
                                inviteCount,
                                inviteCount,
                            )
                        ToastHelper.toastText(context, msg, 1)
                    } else {
                        ToastHelper.toastCheckmark()
                    }
                } else {
                    ToastHelper.toastCheckmark()
                }
                // Success always ends with RESULT_OK, whichever toast was shown. A failure instead
                // leaves the screen open and hands the error to the max-limit alert.
                finish(RESULT_OK)
            }.onFailure { error ->
                Alerts.showBellenorMaxLimitError(this, error)
            }
    }

}
