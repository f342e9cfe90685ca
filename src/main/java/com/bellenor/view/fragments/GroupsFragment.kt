/*
 * Hosts the Compose groups screen inside a view-binding layout, handing it view models scoped to
 * the host activity and callbacks that open activities, dialogs and contact-point verification.
 * Activity result launchers are registered in onCreate, and their handlers either show a
 * confirmation dialog or continue into the create-group flow. Creating a group goes through an
 * optional intro screen before the create-group flow starts. Each onResume triggers a sync of
 * profile group counts, so the screen's data can refresh after returning from any launched
 * activity.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.screens.groups.GroupsScreen
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.utility.PostUsageUseCase
import com.bellenor.sdk.ui.model.UiGroupScopedItem
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem
import com.bellenor.sdk.ui.model.UiSubgroupSummaryItem
import com.bellenor.sdk.ui.viewmodel.group.GroupScopedListViewModel
import com.bellenor.sdk.ui.viewmodel.group.HomeGroupTabViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentGroups2Binding
import com.bellenor.view.activities.AddEmailActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.ConfirmGroupInviteActivity
import com.bellenor.view.activities.GroupDetailsActivity
import com.bellenor.view.activities.GroupIntroActivity
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.SignupGroupFlowLauncher
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.ManageContactPointViewModel
import com.bellenor.vm.VerifyPhoneViewModel

class GroupsFragment : MainTabFragment, ComposeEdgeToEdgeFragment {

    constructor() {
    }

    private var profileHasGroups: Boolean = false

    /**
     * Launches the invite confirmation screen; its result is delivered to handleInviteResult.
     */
    private lateinit var groupInviteLauncher: ActivityResultLauncher<Intent>

    private lateinit var binding: FragmentGroups2Binding

    /**
     * activityViewModels shares these instances with the host activity and any other fragment of
     * the same activity, so their state outlives this fragment's view.
     */
    private val groupTabViewModel: HomeGroupTabViewModel by activityViewModels()

    private val groupScopedViewModel: GroupScopedListViewModel by activityViewModels()

    private val verifyPhoneViewModel: VerifyPhoneViewModel by activityViewModels()

    private val contactPointViewModel: ManageContactPointViewModel by activityViewModels()

    private lateinit var groupIntroLauncher: ActivityResultLauncher<Intent>

    private lateinit var enterGroupCodeLauncher: ActivityResultLauncher<Intent>

    private lateinit var addEmailLauncher: ActivityResultLauncher<Intent>

    /**
     * Registration happens here because the result API only accepts launchers registered before
     * the fragment passes CREATED. Doing it on every creation, in the same order, also lets
     * results delivered after recreation reach the handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contract = ActivityResultContracts.StartActivityForResult()
        groupInviteLauncher = registerForActivityResult(contract) { handleInviteResult(it) }
        groupIntroLauncher = registerForActivityResult(contract) { handleCreateGroupResult(it) }
        // This fragment defines no result handler for the enter-code launcher; enterGroupCode only
        // launches it.
        enterGroupCodeLauncher = SignupGroupFlowLauncher.register(this, requireContext())
        addEmailLauncher = registerForActivityResult(contract) { handleAddEmailResult(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val fragmentGroups2Binding = FragmentGroups2Binding.inflate(inflater, container, false)
        binding = fragmentGroups2Binding
        // The Compose tree is set once per view creation and reads its data from the
        // activity-scoped view models, not from this binding.
        fragmentGroups2Binding.listGrid.setContent {
            composeBellenorTheme()
        }
        return fragmentGroups2Binding.root
    }

    @Composable
    private fun composeBellenorTheme() {
        BellenorTheme {
            composeGroupsScreen()
        }
    }

    @Composable
    private fun composeGroupsScreen() {
        // The callbacks are positional, so their order must match GroupsScreen's parameter order;
        // swapping two lambdas of the same type would still compile.
        GroupsScreen(
            groupTabViewModel,
            groupScopedViewModel,
            { onNavigationClick() },
            { handleContactPointVerify(it) },
            { launchConfirmInvite(it) },
            { viewSignupRequests() },
            { enterGroupCode() },
            { openAddEmail() },
            { onCreateGroupClick() },
            { handleGroupClicked(it) },
        )
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume lets counts changed in a launched activity, such as a verified
        // email or phone, show when the user comes back.
        refreshProfileGroupCounts()
    }

    fun scrollToTop() {
    }

    private fun handleGroupClicked(uiGroupScopedItem: UiGroupScopedItem) {
        // An item marked as needing a newer client opens the store instead of the group.
        if (uiGroupScopedItem.isClientOutOfDate) {
            IntentHelper.gotoMarket(getContext())
        } else {
            // A main group opens details with a null subgroup id, while a subgroup passes both its
            // parent groupId and its own subgroup.id.
            when (uiGroupScopedItem) {
                is UiMainGroupSummaryItem -> GroupDetailsActivity.launch(
                    requireActivity(),
                    uiGroupScopedItem.groupId,
                    null,
                )
                is UiSubgroupSummaryItem -> GroupDetailsActivity.launch(
                    requireActivity(),
                    uiGroupScopedItem.groupId,
                    uiGroupScopedItem.subgroup.id,
                )
            }
        }
    }

    private fun onInvitationAccepted(invitation: GroupInvite) {
        val stringId: Int
        // Admins get a different title string; both strings are formatted with the group name.
        if (invitation.hasAdminRole()) {
            stringId = R.string.group_admin_confirmation_title
        } else {
            stringId = R.string.group_invite_confirmation_title
        }
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(
                getString(
                    stringId,
                    invitation.groupName,
                )
            ).setPositiveButton(
                R.string.group_invite_confirmation_view_group_label,
            ) { _, _ ->
                GroupDetailsActivity.launch(
                    requireContext(),
                    invitation.groupId,
                    null
                )
            }.setNegativeButton(R.string.general_close, null)
            .setCancelable(true)
            .show()
    }

    private fun onResendEmail(email: ContactPointGroupCount) {
        // Success shows a checkmark toast; failure converts the throwable to a BellenorError and
        // shows the contact-point error alert with the flag set to true.
        contactPointViewModel
            .sendEmailVerification(
                email.contactPoint
            ).onSuccess {
                ToastHelper.toastCheckmark()
            }.onFailure {
                Alerts.showAddingContactPointError(
                    requireContext(),
                    BellenorError.from(it),
                    true,
                )
            }
    }

    private fun onVerifyPhoneNumber(phone: ContactPointGroupCount) {
        val contactPoint = phone.contactPoint
        verifyPhoneViewModel
            .sendCode(
                PhoneNumber(contactPoint), null, null
            ).onSuccess {
                // The value returned by sendCode is handed to the code validation route together
                // with the phone number, so the user can enter the code sent to it.
                startActivity(
                    ComposeHostActivity.createIntent(
                        requireContext(),
                        BellenorRoute.ValidateCodeToBindPhone(
                            contactPoint,
                            it,
                            true,
                        )
                    )
                )
            }.onFailure {
                val bellenorError = BellenorError.from(it)
                // A 400 error with internalErrorKey "twoFactorEnabled" gets its own dialog. Any
                // other error, for example a 500, first goes to the shared contact-point alert,
                // and only when that returns false does a generic error toast appear.
                if (bellenorError.code == 400 && "twoFactorEnabled" == bellenorError.internalErrorKey) {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.account_merge_phone_number_tfa_error_title)
                        .setMessage(R.string.account_merge_phone_number_tfa_error_description)
                        .setPositiveButton(R.string.general_ok, null)
                        .show()
                } else if (!Alerts
                        .showAddingContactPointError(
                            requireActivity(),
                            bellenorError,
                            false,
                        )
                ) {
                    ToastHelper.toastError(bellenorError)
                }
            }
    }

    private fun handleInviteResult(activityResult: ActivityResult) {
        // Cancelled results, and OK results without an "invite" extra, are ignored without any
        // feedback.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.getParcelableExtra<GroupInvite>("invite")?.let {
                onInvitationAccepted(it)
            }
        }
    }

    private fun handleCreateGroupResult(activityResult: ActivityResult) {
        // Only a completed intro continues into the create-group flow,
        // and that launch is not animated from the bottom.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            startCreateGroupFlow(false)
        }
    }

    private fun handleAddEmailResult(activityResult: ActivityResult) {
        // Only an OK result carrying an "added_email" string reaches onAddEmailResult.
        if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null) {
            activityResult.data?.getStringExtra("added_email")?.let {
                onAddEmailResult(it)
            }
        }
    }

    private fun startCreateGroupFlow(showFromBottom: Boolean) {
        // The analytics event and the usage post are sent before the intent is built, so they are
        // recorded even if the launch then fails.
        BellenorAnalytics.getInstance().showedCreateGroup()
        PostUsageUseCase.intendToCreateGroup()
            .enqueue()
        val createGroupFlowStartIntent = CreateGroupFlow.getCreateGroupFlowStartIntent(
            requireContext(),
            CreateGroupFlow.Entrance.GROUPS_ADD_BUTTON,
        )
        if (showFromBottom) {
            // Attaches bottom-slide enter and exit animations to the intent itself, paired with
            // the pending transition applied after startActivity.
            ActivityAnimation.overrideTransition(
                createGroupFlowStartIntent,
                R.anim.slide_in_bottom_fast,
                0,
                0,
                R.anim.slide_out_bottom_fast
            )
        }
        startActivity(createGroupFlowStartIntent)
        // This runs after startActivity only when showFromBottom is true. The platform only
        // applies a pending transition when it is set after startActivity.
        if (showFromBottom) {
            ActivityAnimation.overridePendingTransition(
                requireActivity(),
                R.anim.slide_in_bottom_fast,
                0
            )
        }
    }

    /**
     * For example, when testAllowed is false nothing happens. When NO_INTRO is set or
     * profileHasGroups is true, the flow starts at once with the bottom animation. Otherwise a
     * seen version of 0 opens the intro, whose OK result starts the flow without that animation,
     * while a seen version of 1 or more starts it directly.
     */
    private fun onCreateGroupClick() {
        if (CreateGroupFlow.testAllowed(requireContext())) {
            if (AppConfig.NO_INTRO || profileHasGroups) {
                startCreateGroupFlow(true)
                return
            }
            if (GroupIntroActivity.getSeenVersion(requireContext()) < 1) {
                groupIntroLauncher.launch(Intent(requireContext(), GroupIntroActivity::class.java))
            } else {
                startCreateGroupFlow(true)
            }
        }
    }

    private fun refreshProfileGroupCounts() {
        // The sync is requested by a string key, and this call does not wait for the sync to
        // finish.
        SyncManager.trigger("SyncProfileGroupCounts")
    }

    private fun enterGroupCode() {
        enterGroupCodeLauncher
            .launch(
                SignupGroupFlowLauncher.createEnterCodeIntent(
                    requireContext()
                )
            )
    }

    private fun onAddEmailResult(email: String) {
        // An empty email string shows no dialog; otherwise the dialog asks the user to verify the
        // added address.
        if (email.isNotEmpty()) {
            OptionDialog(
                requireContext(),
                getString(R.string.groups_missing_verify_email_title),
                getString(R.string.groups_missing_verify_email_description, email),
                arrayOf(OptionDialog.Option.primary(getString(R.string.general_ok))),
                { dialog, _ -> dialog.dismiss() },
            ).show()
        }
    }

    private fun launchConfirmInvite(groupInvite: GroupInvite) {
        // The confirmation screen's result comes back through handleInviteResult, which shows the
        // accepted-invite dialog.
        groupInviteLauncher.launch(
            ConfirmGroupInviteActivity.createIntent(
                requireContext(),
                groupInvite
            )
        )
    }

    private fun handleContactPointVerify(contactPointGroupCount: ContactPointGroupCount) {
        // Any contact point that is not an email is treated as a phone number.
        if (contactPointGroupCount.isEmail()) {
            onResendEmail(contactPointGroupCount)
        } else {
            onVerifyPhoneNumber(contactPointGroupCount)
        }
    }

    private fun openAddEmail() {
        addEmailLauncher
            .launch(
                Intent(requireContext(), AddEmailActivity::class.java)
            )
    }

    private fun viewSignupRequests() {
        // A plain start with no result handling; the invitations screen is reached through a
        // Compose route.
        startActivity(
            ComposeHostActivity.createIntent(
                requireContext(),
                BellenorRoute.ViewInvitations,
            )
        )
    }
}
