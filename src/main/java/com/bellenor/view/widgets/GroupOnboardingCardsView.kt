/*
 * A vertical LinearLayout that shows a group's onboarding cards: a setup wizard and a welcome
 * message the user can close. Once onContainerCreated has supplied the lifecycle owner, view model
 * and ids, each onboarding state the view model emits goes through render. Render stores the
 * state, lazily inflates each card, shows or hides it, and then notifies onStateChanged. Wizard
 * buttons arrive through GroupWizardView.ActionListener, log analytics and start activities built
 * from the stored ids and the last summary. Page changes and card closes go back to the view
 * model, and two flags track the create-subgroup flow between onCreateSubgroup and its success or
 * dismissal callbacks.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.group.EnableGroupLinkUseCase
import com.bellenor.sdk.ui.model.GroupOnboardingUiState
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.CreateEventFlowSelectGroupRecipientsActivity
import com.bellenor.view.activities.CreateEventFlowSelectMainOrSubgroupsActivity
import com.bellenor.view.activities.GroupMembersActivity
import com.bellenor.view.activities.ImportFromExcelActivity
import com.bellenor.view.activities.RepeatingIntroActivity
import com.bellenor.view.activities.ScheduleEventsActivity
import com.bellenor.view.dialogs.SimpleProgressDialog
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.launch

/**
 * onStateChanged receives this view after every render, so a host can re-check isEmpty and
 * relayout.
 */
class GroupOnboardingCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, // as a layout inflates it (payment_list_group_header)
    private val onStateChanged: ((GroupOnboardingCardsView) -> Unit)? = null,
) : LinearLayout(context, attrs), GroupWizardView.ActionListener {
    private var groupViewModel: GroupViewModel? = null
    private var groupId: String? = null
    private var subgroupId: String? = null
    private var mainGroupSummary: MainGroupSummary? = null
    private var wizardView: GroupWizardView? = null
    private var welcomeMessageCardView: View? = null
    private var welcomeMessageTextView: TextView? = null
    /**
     * Starts as a default state so isEmpty can be answered before the first emission arrives.
     */
    private var lastState: GroupOnboardingUiState = GroupOnboardingUiState()

    init {
        orientation = VERTICAL
        // AbsListView params let the view be placed directly in a list, filling its width and
        // wrapping the cards' height.
        layoutParams = AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * Reflects the most recently rendered state, not the view's children.
     */
    val isEmpty: Boolean
        get() = lastState.isEmpty()

    fun onContainerCreated(
        lifecycleOwner: LifecycleOwner,
        groupViewModel: GroupViewModel,
        groupId: String,
        subgroupId: String? = null
    ) {
        // The lifecycle owner is kept for the progress dialogs that enable a group link in the
        // invite actions.
        this.lifecycleOwner = lifecycleOwner
        this.groupViewModel = groupViewModel
        this.groupId = groupId
        this.subgroupId = subgroupId
        // Collection is tied to lifecycleScope, so it ends when the owner is destroyed rather than
        // when onContainerDestroy runs.
        lifecycleOwner.lifecycleScope.launch {
            groupViewModel.onboarding.collect { state ->
                render(state)
            }
        }
    }

    /**
     * Drops the view model, owner and card references; groupId, subgroupId and the last summary
     * stay set.
     */
    fun onContainerDestroy() {
        lifecycleOwner = null
        groupViewModel = null
        welcomeMessageCardView = null
        welcomeMessageTextView = null
        wizardView = null
    }

    internal fun render(state: GroupOnboardingUiState) {
        // State and summary are stored before rendering so isEmpty and the action handlers see the
        // new values when onStateChanged fires.
        lastState = state
        mainGroupSummary = state.summary
        // Rendering order does not set the on-screen order; children stack in the order each card
        // is first inflated and added.
        renderWizard(state)
        renderWelcomeMessage(state)
        onStateChanged?.invoke(this)
    }

    private fun renderWelcomeMessage(state: GroupOnboardingUiState) {
        if (state.showWelcomeMessage) {
            ensureWelcomeMessageCardView()
            welcomeMessageTextView?.text = state.welcomeMessage
            welcomeMessageCardView?.visibility = VISIBLE
        } else {
            welcomeMessageCardView?.visibility = GONE
        }
    }

    /**
     * Inflated once, without attaching, then added with addView; it starts GONE so
     * renderWelcomeMessage alone decides visibility.
     */
    private fun ensureWelcomeMessageCardView(): View {
        if (welcomeMessageCardView != null) {
            return welcomeMessageCardView as View
        }
        val view = LayoutInflater.from(context)
            .inflate(R.layout.welcome_message_card, this, false)
        view.visibility = GONE
        welcomeMessageTextView = view.findViewById(R.id.welcome_message_text)
        view.findViewById<View>(R.id.icon_close_welcome_message)?.setOnClickListener {
            onCloseWelcomeMessageClick()
        }
        addView(view)
        welcomeMessageCardView = view
        return view
    }

    /**
     * If showWizard is true but the summary has no group, an existing wizard keeps whatever
     * visibility it had.
     */
    private fun renderWizard(state: GroupOnboardingUiState) {
        if (state.showWizard) {
            val group = state.summary?.group
            if (group != null) {
                val v = ensureWizardView()
                // The wizard is initialized only once, so state.wizardStep is applied only on the
                // first render; later steps are left to the wizard's own paging.
                if (!v.isInitialized) {
                    v.initialize(
                        group.type,
                        group.organizationType,
                        group.activity,
                        Me.iso3CountryCode,
                        state.wizardStep
                    )
                }
                v.visibility = VISIBLE
            }
        } else {
            wizardView?.visibility = GONE
        }
    }

    /**
     * The layout's root must be a GroupWizardView for the cast to succeed.
     */
    private fun ensureWizardView(): GroupWizardView {
        wizardView?.let { return it }
        val v = LayoutInflater.from(context)
            .inflate(R.layout.group_wizard_view, this, false) as GroupWizardView
        v.visibility = GONE
        v.setPageListener { onWizardPagedSelected(it) }
        v.setActionListener(this)
        addView(v)
        wizardView = v
        return v
    }

    private fun onWizardPagedSelected(position: Int) {
        // A negative position means the wizard was closed, which is reported instead of a step.
        if (position < 0) {
            groupViewModel?.closeWizard()
            return
        }
        val count = wizardView?.pageCount ?: 0
        // The second argument marks the last page: with 4 pages, position 3 gives 3 >= 3, true.
        // With no wizard, count is 0 and every position from 0 up counts as last.
        groupViewModel?.updateWizardStep(position, position >= (count - 1))
    }

    private fun onCloseWelcomeMessageClick() {
        groupViewModel?.closeWelcomeMessage()
    }

    private var lifecycleOwner: LifecycleOwner? = null

    // region GroupWizardView.ActionListener

    override fun onAddSingleEvent() {
        // Without a group id or a rendered summary the tap is ignored.
        val gid = groupId ?: return
        val summary = mainGroupSummary ?: return
        BellenorAnalytics.instance.pressedAddEventGroupIntro("single", gid)
        val sid = subgroupId
        // A non-empty subgroupId goes straight to recipients for that subgroup; otherwise visible
        // subgroups lead to the main-or-subgroup picker, and none lead to recipients for the whole
        // group.
        val intent = when {
            !sid.isNullOrEmpty() ->
                CreateEventFlowSelectGroupRecipientsActivity.createIntent(
                    context, gid, arrayListOf(sid), BellenorType.EVENT)
            summary.visibleSubgroupsCount > 0 ->
                CreateEventFlowSelectMainOrSubgroupsActivity.createIntent(context, gid, BellenorType.EVENT)
            else ->
                CreateEventFlowSelectGroupRecipientsActivity.createIntent(context, gid, null, BellenorType.EVENT)
        }
        startActivity(intent)
    }

    override fun onAddRepeatingEvents() {
        val gid = groupId ?: return
        val summary = mainGroupSummary ?: return
        BellenorAnalytics.instance.pressedAddEventGroupIntro("repeating events", gid)
        val sid = subgroupId
        val subgroupIds = if (!sid.isNullOrEmpty()) arrayListOf(sid) else null
        val intent = when {
            // The intro is shown unless NO_INTRO is set or the stored seen version is 1. It is
            // given either the subgroup list or the visible subgroup count.
            !AppConfig.NO_INTRO && RepeatingIntroActivity.getSeenVersion(context) != 1 ->
                if (subgroupIds != null) {
                    RepeatingIntroActivity.createIntent(context, gid, subgroupIds)
                } else {
                    RepeatingIntroActivity.createIntent(context, gid, summary.visibleSubgroupsCount)
                }
            subgroupIds != null ->
                CreateEventFlowSelectGroupRecipientsActivity.createIntent(
                    context, gid, subgroupIds, BellenorType.RECURRING)
            summary.visibleSubgroupsCount > 0 ->
                CreateEventFlowSelectMainOrSubgroupsActivity.createIntent(context, gid, BellenorType.RECURRING)
            else ->
                CreateEventFlowSelectGroupRecipientsActivity.createIntent(context, gid, null, BellenorType.RECURRING)
        }
        startActivity(intent)
    }

    override fun onAddScheduledEvents() {
        val gid = groupId ?: return
        BellenorAnalytics.instance.pressedAddEventGroupIntro("schedule events", gid)
        startActivity(ScheduleEventsActivity.createIntent(context, gid, subgroupId))
    }

    override fun onInviteViaWhatsApp() {
        val summary = mainGroupSummary ?: return
        val group = summary.group ?: return
        trackPressedAddMembers("whats_app")
        val signupUrl = group.signupUrl
        // An existing signup URL is shared at once; otherwise the link is first enabled under a
        // progress dialog and the URL it returns is shared.
        if (!signupUrl.isNullOrEmpty()) {
            shareViaWhatsApp(signupUrl, group.name)
        } else {
            val owner = lifecycleOwner ?: return
            // Without a lifecycle owner, as after onContainerDestroy, the link cannot be enabled
            // and the tap does nothing.
            SimpleProgressDialog.show(context, owner, EnableGroupLinkUseCase(group.id))
                .onSuccess { shareViaWhatsApp(it, group.name) }
                .onFailure { ToastHelper.toastError(it) }
        }
    }

    override fun onCreateSubgroupStepViewed() {
        BellenorAnalytics.instance.viewCreateSubgroupStepOnboardingWidget("onboarding_widget")
    }

    override fun onSkipCreateSubgroupStep() {
        // Once a subgroup has been created from this step, the flag stays true for the view's
        // lifetime and later skips are not logged.
        if (createSubgroupCreatedFromStep) return
        BellenorAnalytics.instance.skipCreateSubgroupStepOnboardingWidget("onboarding_widget")
    }

    override fun onUpdateGroupDesc() {
        val summary = mainGroupSummary ?: return
        val group = summary.group ?: return
        val welcomeMessage = group.welcomeMessage
        startActivity(
            ComposeHostActivity.createIntent(
                context,
                BellenorRoute.ChangeGroupDescription(group.id, welcomeMessage),
            )
        )
    }

    override fun onInviteViaEmail() {
        val gid = groupId ?: return
        trackPressedAddMembers("email")
        // The cast gives null a String type, which selects the createIntent overload whose third
        // parameter is a String.
        val intent = GroupMembersActivity.createIntent(context, gid, null as String?)
        intent.putExtra("new_member", true)
        startActivity(intent)
    }

    override fun onInviteViaExcel() {
        val gid = groupId ?: return
        trackPressedAddMembers("excel_import")
        startActivity(ImportFromExcelActivity.createIntent(context, gid))
    }

    override fun onInviteViaLink() {
        val summary = mainGroupSummary ?: return
        val group = summary.group ?: return
        trackPressedAddMembers("group_link")
        val signupUrl = group.signupUrl
        if (!signupUrl.isNullOrEmpty()) {
            shareLink()
        } else {
            val owner = lifecycleOwner ?: return
            // The success value is not used here because the share route only needs the group id.
            SimpleProgressDialog.show(context, owner, EnableGroupLinkUseCase(group.id))
                .onSuccess { shareLink() }
                .onFailure { ToastHelper.toastError(it) }
        }
    }

    override fun onCreateSubgroup() {
        val summary = mainGroupSummary ?: return
        val group = summary.group ?: return
        val gid = groupId ?: return
        // Marks the flow as open so onCreateSubgroupDismissed logs at most one dismissal per
        // opening.
        createSubgroupFlowOpen = true
        BellenorAnalytics.instance.tapCreateSubgroupOnboardingWidget("onboarding_widget")
        val colors = context.resources.getIntArray(R.array.subgroup_colors)
        // Colors are picked cyclically by the existing subgroup count: with 8 colors and 10
        // subgroups, 10 % 8 picks index 2.
        val colorEntry = colors[group.subgroupsCount % colors.size]
        val route = BellenorRoute.CreateSubgroup(gid, colorEntry, false, "onboarding_widget")
        val intent = ComposeHostActivity.createIntent(context, route)
        // With a launcher, the host receives the flow's result and can call onSubgroupCreated or
        // onCreateSubgroupDismissed; the plain start returns no result.
        val launcher = createSubgroupLauncher
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            startActivity(intent)
        }
    }

    private var createSubgroupLauncher: ActivityResultLauncher<Intent>? = null

    fun setCreateSubgroupLauncher(createSubgroupLauncher: ActivityResultLauncher<Intent>?) {
        this.createSubgroupLauncher = createSubgroupLauncher
    }

    /**
     * Called when the create-subgroup flow is dismissed without creating a subgroup.
     * Distinct from the success-finish path in [onSubgroupCreated].
     */
    fun onCreateSubgroupDismissed() {
        // Logs only if the flow was opened from this widget and not already closed by success or
        // an earlier dismissal.
        if (!createSubgroupFlowOpen) return
        createSubgroupFlowOpen = false
        BellenorAnalytics.instance.dismissAddSubgroupOnboardingWidget("onboarding_widget")
    }

    /**
     * Clearing the open flag stops a later dismissal from being logged, and the created flag
     * suppresses skip logging before the wizard advances.
     */
    fun onSubgroupCreated() {
        createSubgroupFlowOpen = false
        createSubgroupCreatedFromStep = true
        wizardView?.animateToNextPage()
    }

    // endregion

    // region Private

    private var createSubgroupFlowOpen = false
    private var createSubgroupCreatedFromStep = false

    private fun shareLink() {
        val gid = groupId ?: return
        startActivity(
            ComposeHostActivity.createIntent(
                context,
                BellenorRoute.ShareGroupLink(gid, "onboarding_widget"),
            )
        )
    }

    private fun shareViaWhatsApp(signupUrl: String, groupName: String) {
        val message = context.resources.getString(
            R.string.group_link_default_text, groupName, signupUrl)
        // The share is addressed only to the WhatsApp package, and NEW_TASK is added because the
        // view's context need not be an activity.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
            setPackage("com.whatsapp")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If no activity can handle the intent, as when WhatsApp is not installed, startActivity
        // throws; the error is only logged and the user sees nothing.
        try {
            startActivity(shareIntent)
        } catch (e: Exception) {
            Logger.loge("GroupOnboardingCardsView", "failed to share with whatsapp", e)
        }
    }

    /**
     * Every navigation here goes through the view's own context.
     */
    private fun startActivity(intent: Intent) {
        context.startActivity(intent)
    }

    companion object {
        /**
         * The same value appears as a string literal in the analytics calls and routes above.
         */
        private const val CREATE_SUBGROUP_ENTRANCE = "onboarding_widget"
    }

    private fun trackPressedAddMembers(type: String) {
        // Nothing is logged when no group id is set.
        val gid = groupId ?: return
        BellenorAnalytics.instance.pressedAddMembersGroupIntro(type, gid)
    }
    // endregion
}
