/*
 * Shows the user's activity summaries in a Compose screen and turns each tapped summary into
 * navigation to the matching screen. The list, ad and campaign view models are shared with the
 * host activity, and the summaries are refreshed each time the fragment starts. A tap first marks
 * the summary as read, then goes through a dispatch on its type. Types without their own branch,
 * and comment types lacking a root comment, end in a generic fallback that opens a bellenor, post
 * or group page. Poll, campaign and group handling run asynchronously through progress handles or
 * coroutines.
 */
package com.bellenor.view.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.Intents
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.screens.ActivitiesScreen
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.activity.ActivitySummary
import com.bellenor.sdk.domain.model.activity.ActivityType
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.group.QueryGroupUseCase
import com.bellenor.sdk.domain.usecase.post.FetchPostUseCase
import com.bellenor.sdk.domain.usecase.bellenor.QueryBellenorOverviewUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RefreshBellenorUseCase
import com.bellenor.sdk.ui.viewmodel.activity.ActivitiesViewModel
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentActivitiesBinding
import com.bellenor.utils.CatchingHandle
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.GroupDetailsActivity
import com.bellenor.view.activities.GroupMembersActivity
import com.bellenor.view.activities.MatchPollsActivity
import com.bellenor.view.activities.PostCommentThreadActivity
import com.bellenor.view.activities.PostPageActivity
import com.bellenor.view.activities.BellenorCommentThreadActivity
import com.bellenor.view.activities.BellenorPageActivity
import com.bellenor.view.activities.BellenorReminderActivity
import com.bellenor.view.activities.UpdateAppActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity
import com.bellenor.view.helper.CampaignClickedDialogs
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.AdViewModel
import com.bellenor.vm.fundraising.campaign.CampaignClickViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivitiesFragment : MainTabFragment(), ComposeEdgeToEdgeFragment {

    /**
     * These are obtained with activityViewModels, so they are the host activity's instances and
     * share state with any other fragment of that activity that uses the same types.
     */
    private val activitiesViewModel: ActivitiesViewModel by activityViewModels()
    private val campaignViewModel: CampaignViewModel by activityViewModels()
    private val campaignClickViewModel: CampaignClickViewModel by activityViewModels()
    private val adViewModel: AdViewModel by activityViewModels()

    /**
     * Assigned only in onCreateView; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentActivitiesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentActivitiesBinding.inflate(inflater, container, false)
        this.binding = binding
        // The lambda only defines the Compose content; it runs when the list view composes and
        // again on recomposition.
        binding.list.setContent { composeThemedScreen() }
        return this.binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the user returns from a screen opened here, so read
        // state and new items are current.
        activitiesViewModel.refreshSummaries()
    }

    @Composable
    private fun composeThemedScreen() {
        BellenorTheme {
            composeActivitiesScreen()
        }
    }

    @Composable
    private fun composeActivitiesScreen() {
        ActivitiesScreen(
            activitiesViewModel = activitiesViewModel,
            adViewModel = adViewModel,
            onNotificationSettingsAction = ::onNotificationSettingsIconClicked,
            onNavigationIconClicked = { onNavigationClick() },
            onActivitySelected = { onActivityClick(it) },
        )
    }

    private fun onNotificationSettingsIconClicked() {
        // The settings screen is a Compose route hosted in ComposeHostActivity; the analytics
        // event is sent after the screen is started.
        startActivity(ComposeHostActivity.createIntent(requireContext(), BellenorRoute.PushNotifications()))
        BellenorAnalytics.getInstance().enterPushNotifications("Notifications")
    }

    private fun onActivityClick(activity: ActivitySummary) {
        // Only unread summaries trigger a read call, so repeated taps on a read item do no extra
        // work.
        if (!activity.isRead) {
            activitiesViewModel.markSummaryAsRead(activity.id)
        }
        // Branches that return handle the click completely. The comment branches and any type not
        // listed fall through to launchActivity, so a comment activity without a rootCommentId
        // opens its bellenor or post page instead.
        when (activity.type) {
            ActivityType.BELLENOR_COMMENT -> {
                // TextUtils.isEmpty is true for both null and an empty string, matching the
                // isNullOrEmpty check in the post branch.
                if (!TextUtils.isEmpty(activity.rootCommentId)) {
                    val intent = BellenorCommentThreadActivity.createIntent(
                        requireContext(),
                        activity.bellenorId.orEmpty(),
                        activity.rootCommentId.orEmpty(),
                        false,
                    )
                    // This extra is added on top of whatever createIntent sets.
                    intent.putExtra("view_latest", true)
                    startActivity(intent)
                    return
                }
            }

            ActivityType.POST_COMMENT -> {
                if (!activity.rootCommentId.isNullOrEmpty()) {
                    val intent = PostCommentThreadActivity.createIntent(
                        requireContext(),
                        activity.postId.orEmpty(),
                        activity.rootCommentId.orEmpty(),
                        false,
                    )
                    intent.putExtra("view_latest", true)
                    startActivity(intent)
                    return
                }
            }

            ActivityType.GROUP_INVITE,
            ActivityType.GROUP_REMINDER,
                -> {
                // An implicit intent, resolved by action, data URI and MIME type rather than by a
                // named class.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.action = Intent.ACTION_VIEW
                // With a group ID the URI carries it as a query parameter, e.g. groupId=g1, and
                // targets invitations; without one it falls back to the general groups directory.
                if (!activity.groupId.isNullOrEmpty()) {
                    intent.setDataAndType(
                        Intents.GroupInvitations.CONTENT_URI.buildUpon().appendQueryParameter("groupId", activity.groupId).build(),
                        "vnd.android.cursor.dir/com.bellenor.bellenor/group_invitation",
                    )
                } else {
                    intent.setDataAndType(Intents.Groups.CONTENT_URI, "vnd.android.cursor.dir/com.bellenor.bellenor/group")
                }
                // Starting an implicit intent that no component handles throws
                // ActivityNotFoundException.
                startActivity(intent)
                return
            }

            ActivityType.NEW_MEMBER_REQUEST,
            ActivityType.NEW_GROUP_MEMBER_FROM_CLUB,
            ActivityType.NEW_GROUP_MEMBERS_FROM_CLUB,
                -> {
                val groupId = activity.groupId
                // With no group ID nothing opens, but the click is still consumed by the return
                // below.
                if (!groupId.isNullOrEmpty()) {
                    GroupMembersActivity.launch(requireContext(), groupId, null)
                }
                return
            }

            ActivityType.POST_POLL_DUE -> {
                // The poll lookup runs inside a progress handle; any fallback navigation happens
                // there, so this branch returns at once.
                tryToDisplayMatchPolls(activity)
                return
            }

            ActivityType.CAMPAIGN_APPROVED, ActivityType.CAMPAIGN_DECLINED -> {
                // When campaigns are unsupported for the current user, the tap does nothing beyond
                // marking the summary as read.
                if (Me.supportCampaign()) {
                    val campaignId = activity.campaignId
                    if (!campaignId.isNullOrEmpty()) {
                        startActivity(CampaignPageActivity.createIntent(requireContext(), campaignId))
                    }
                }
                return
            }

            ActivityType.CAMPAIGN_APPROVAL_REMINDER -> {
                if (Me.supportCampaign()) {
                    val campaignId = activity.campaignId
                    if (!campaignId.isNullOrEmpty()) {
                        // Unlike approval or decline, a reminder opens the campaign click flow
                        // with its dialogs rather than the campaign page.
                        tryToApproveCampaign(campaignId)
                    }
                }
                return
            }

            ActivityType.NAG_REMINDER, ActivityType.NAG_REMINDER_AR -> {
                val bellenorId = activity.bellenorId
                if (!bellenorId.isNullOrEmpty()) {
                    // Here this.activity is the host Activity, shadowed by the parameter name; it
                    // is null when detached, and then nothing is launched.
                    this.activity?.let { BellenorReminderActivity.launch(it, bellenorId) }
                }
                return
            }

            else -> Unit
        }
        // Reached for unlisted types and for comment types whose rootCommentId is null or empty.
        launchActivity(activity)
    }

    private fun tryToApproveCampaign(campaignId: String) {
        // The view model resolves the campaign and a mode, and the dialog helper decides what to
        // show. Its action callback deletes only when a campaign was found.
        campaignClickViewModel.clickCampaignMessage(campaignId) { mode, campaign ->
            CampaignClickedDialogs.handleCampaignClick(requireContext(), campaign, mode) {
                if (campaign != null) {
                    deleteCampaign(campaign)
                }
            }
        }
    }

    private fun deleteCampaign(campaign: Campaign) {
        // simpleProgress shows progress while deletion runs; the returned handle then routes to
        // exactly one of the success or failure callbacks.
        campaignViewModel.deleteCampaign(campaign.id, simpleProgress)
            .onSuccess { onDeleteCampaignSuccess(it) }
            .onFailure { onDeleteCampaignFailure(it) }
    }

    private fun onDeleteCampaignSuccess(unit: Unit) {
        ToastHelper.toastCheckmark()
    }

    /**
     * Failures show an error toast built from the throwable; nothing is retried.
     */
    private fun onDeleteCampaignFailure(e: Throwable) {
        ToastHelper.toastError(e)
    }

    /**
     * Opens the match-polls screen only for a SELECT_MEMBER poll post that has a non-empty bellenor
     * ID and whose overview is a match that is not deleted; in every other case it falls back to
     * launchActivity. A null postId throws IllegalArgumentException inside withSimpleProgress.
     */
    private fun tryToDisplayMatchPolls(activity: ActivitySummary): CatchingHandle<Unit> =
        withSimpleProgress {
            // Throws IllegalArgumentException for a null postId, ending the block before any
            // fetch.
            val postId = requireNotNull(activity.postId) { "postId is null" }
            val post = FetchPostUseCase(postId).invoke()
            // The safe cast makes poll null for non-poll posts, which the check below then
            // rejects.
            val poll = (post as? PollPost)?.poll
            val bellenorId = poll?.bellenorId
            if (post !is PollPost ||
                poll?.type != PollType.SELECT_MEMBER ||
                bellenorId.isNullOrEmpty()
            ) {
                launchActivity(activity)
                return@withSimpleProgress
            }

            // Declared var so the second query after a refresh can replace a missing result.
            var overview = QueryBellenorOverviewUseCase(bellenorId).invoke()
            if (null == overview) {
                // Not available locally yet: refresh the bellenor and query again
                try {
                    // A failed refresh is ignored; the second query alone decides whether the poll
                    // screen can open.
                    RefreshBellenorUseCase(bellenorId).invoke()
                } catch (ignored: Exception) {
                }
                overview = QueryBellenorOverviewUseCase(bellenorId).invoke()
            }
            // For example, an overview with isMatch false, or one marked deleted, opens the
            // generic page instead of the polls screen.
            if (null == overview || !overview.isMatch || overview.isDeleted) {
                launchActivity(activity)
                return@withSimpleProgress
            }

            // Both IDs are known to be non-empty here.
            startActivity(MatchPollsActivity.createIntent(requireContext(), bellenorId, postId))
        }

    /**
     * The order sets precedence: bellenor first, then post, then group. When all three are null or
     * empty, nothing opens.
     */
    private fun launchActivity(activity: ActivitySummary) {
        // For example, bellenorId "" with postId "p1" skips the first branch and opens post p1.
        when {
            !activity.bellenorId.isNullOrEmpty() -> {
                BellenorPageActivity.launch(requireActivity(), activity.bellenorId.orEmpty())
            }

            !activity.postId.isNullOrEmpty() -> {
                PostPageActivity.launch(requireActivity(), activity.postId.orEmpty(), null, false, PaymentEntryPoint.OTHER)
            }

            !activity.groupId.isNullOrEmpty() -> {
                launchGroup(activity)
            }
        }
    }

    /**
     * Launched in lifecycleScope, so the lookup is cancelled if the fragment's lifecycle is
     * destroyed first.
     */
    private fun launchGroup(activity: ActivitySummary): Job = lifecycleScope.launch {
        val groupId = activity.groupId
        // Checked again because groupId is read from the summary inside the coroutine.
        if (groupId.isNullOrEmpty()) return@launch
        var group: Group? = null
        try {
            // Any failure, cancellation included, is swallowed and leaves group null, which leads
            // to the invalid-group toast.
            group = QueryGroupUseCase(groupId).invoke()
        } catch (ignored: Throwable) {
        }
        when {
            // The out-of-date check comes first, so an outdated client gets the update screen even
            // for a group that is not visible.
            group != null && group.isClientOutOfDate -> {
                UpdateAppActivity.launchFromGroup(requireContext(), group.name)
            }

            group != null && group.isVisible -> {
                GroupDetailsActivity.launch(requireActivity(), groupId, activity.subgroupId)
            }

            else -> {
                // Covers both a group that was not found and a group that is not visible.
                ToastHelper.toastText(requireContext(), R.string.prompt_invalid_group, Toast.LENGTH_LONG)
            }
        }
    }
}
