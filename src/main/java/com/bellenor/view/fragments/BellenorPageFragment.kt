/*
 * Shows one bellenor and handles what the user does on its page: answering for themself or others,
 * answering as a host, editing, cloning, muting, deleting or cancelling, match scores, comments
 * and opening the map. onViewCreated builds the BellenorPageAdapterManager with listeners that
 * call back into this fragment. It then collects the bellenor, payment details, child events,
 * lineups and event bus flows while the view is started. The fragment keeps the latest bellenor
 * and child events in fields and passes them to the adapter manager. The first bellenor triggers
 * the launch action and, for an event in a series, the series collector. Answers pass
 * isAnswerBlocked, then deadline, fee and spot checks before a use case runs.
 */
package com.bellenor.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentBellenorPageBinding
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher
import com.bellenor.feature.mention.view.MentionEditText
import com.bellenor.model.CommentNotifyType
import com.bellenor.model.pojo.PaymentTarget
import com.bellenor.sdk.domain.eventbus.BellenorDeletedEvent
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHost
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.model.comment.NewComment
import com.bellenor.sdk.domain.model.location.hasLatLon
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.usecase.bellenor.AnswerBellenorAsHostUseCase
import com.bellenor.sdk.domain.usecase.bellenor.JoinPaymentBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.UpdateBellenorUseCase
import com.bellenor.sdk.domain.usecase.bellenor.match.ClearMatchScoreUseCase
import com.bellenor.sdk.domain.usecase.bellenor.match.UpdateMatchScoreUseCase
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.sdk.ui.viewmodel.bellenor.ArChildEventsViewModel
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.ui.viewmodel.lineup.LineupViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PayoutAccountWithStatusViewModel
import com.bellenor.sdk.ui.viewmodel.series.SeriesViewModel
import com.bellenor.view.activities.BellenorDeletedDialogActivity
import com.bellenor.view.activities.BellenorEditActivity
import com.bellenor.view.activities.BellenorPageActivity
import com.bellenor.view.activities.CancelReasonActivity
import com.bellenor.view.activities.PaymentDialogActivity
import com.bellenor.view.activities.SeriesEditActivity
import com.bellenor.view.activities.WriteDeclineMessageActivity
import com.bellenor.view.adapters.spondpage.BehalfOfHostAdapter
import com.bellenor.view.adapters.spondpage.BellenorPageAdapterManager
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentFooterAdapter
import com.bellenor.view.dialogs.CommentNotifySettingDialog
import com.bellenor.view.dialogs.EditMatchScoreDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.Errors
import com.bellenor.utils.startCatchingSilently
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.ktx.show
import com.bellenor.view.menus.InviteBellenorPopupMenu
import com.bellenor.view.menus.SeriesOptionsPopupMenu
import com.bellenor.view.widgets.BehalfOfResponseView
import com.bellenor.view.widgets.MessageComposerBar
import java.util.Locale
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors

/**
 * The page of one bellenor: its sections (image, summary, responses, lineups, tasks, attachments,
 * comments, ...) come from BellenorPageAdapterManager, fed from the bellenor's view model. The
 * bellenor id and the action to run once it is shown come from the activity's launch intent.
 */
class BellenorPageFragment : BaseFragment() {

    /**
     * Read lazily from the activity's intent, so it is only touched once the fragment is attached;
     * a missing extra gives an empty string, which onViewCreated treats as nothing to show.
     */
    internal val bellenorGid: String by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().intent.getStringExtra(BellenorPageActivity.EXTRA_BELLENOR_GID).orEmpty()
    }

    val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.NONE) { ImageLoader.from(this) }

    /**
     * The latest bellenor shown; null until the first load, and onBellenorLoaded relies on that to
     * spot the first one.
     */
    var bellenor: Bellenor? = null
    var series: Series? = null
    var payment: EventPaymentDetails? = null
    var lineups: List<Lineup> = emptyList()
    /**
     * Null outside the view's lifetime, so every call through it uses a safe call and is skipped
     * then.
     */
    var adapterManager: BellenorPageAdapterManager? = null
    lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectMediaLauncher: SelectSingleImageLauncher
    /**
     * Chosen in the comment notify settings dialog; a new comment gets true for its last flag only
     * when this is NOTIFY_HOST.
     */
    private var commentNotifyType = CommentNotifyType.NOTIFY_ALL
    val payoutStatusViewModel: PayoutAccountWithStatusViewModel by activityViewModels()

    /**
     * Scoped to the activity and keyed by the bellenor id through the factory, so a recreated
     * fragment gets the same model.
     */
    private val bellenorViewModel: BellenorViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { BellenorPageActivityViewModelFactory(::BellenorViewModel, bellenorGid) },
    )

    /** An availability request's child events, for its page's child events section. */
    private val arChildEventsViewModel: ArChildEventsViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { BellenorPageActivityViewModelFactory(::ArChildEventsViewModel, bellenorGid) },
    )
    /**
     * Kept so that child events arriving before the bellenor can still be passed on once it loads.
     */
    private var childEvents: List<BellenorOverview>? = null
    private val lineupViewModel: LineupViewModel by activityViewModels()

    private var binding: FragmentBellenorPageBinding? = null

    /** The launch action runs once, after the bellenor is first shown. */
    private var action: BellenorPageActivity.Action? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        EntryPointAccessors.fromApplication<BellenorPageFragment_GeneratedInjector>(requireContext()).injectBellenorPageFragment(this)
        super.onCreate(savedInstanceState)
        // A step started from this page that completes closes the page too.
        finishSelfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler<Intent>(null, this))
        // A photo picked or taken for a comment goes to the comment bar.
        selectMediaLauncher = SelectSingleImageLauncher(requireActivity(), this) { adapterManager?.onPickCommentPhoto(false, arrayListOf(it)) }
        // Read only on a fresh start, so a recreated fragment does not run the action again;
        // valueOf throws if the extra is not a constant name of Action.
        if (savedInstanceState == null) action = requireActivity().intent.getStringExtra(BellenorPageActivity.EXTRA_ACTION)?.let { BellenorPageActivity.Action.valueOf(it) }
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBellenorPageBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a bellenor id there is nothing to show.
        if (bellenorGid.isEmpty()) {
            finishActivity()
            return
        }
        val binding = binding ?: return
        // Each listener routes a page control back to a method of this fragment; the manager lives
        // for one view and is dropped in onDestroyView.
        adapterManager = BellenorPageAdapterManager.Builder(requireContext(), binding.list, imageLoader)
            .setFinishSelfLauncher(finishSelfLauncher)
            .setOnBehalfResponseButtonClickListener(object : BehalfOfResponseView.OnButtonClickListener {
                override fun onAcceptClick(behalfResponderId: String?) = onAcceptBehalf(behalfResponderId)
                override fun onDeclineClick(behalfResponderId: String?) = onDeclineBehalf(behalfResponderId)
            })
            .setOnBehalfOfHostClickListener(object : BehalfOfHostAdapter.OnButtonClickListener {
                override fun onAcceptClick(host: BellenorHost) = answerAsHost(host, true)
                override fun onDeclineClick(host: BellenorHost) = answerAsHost(host, false)
            })
            .setHideCancelledButtonClickListener { hideCancelled() }
            .setOnScheduledSendButtonClickListener { confirmSendNow() }
            .setEventPlaceClickListener { openMap() }
            .setEndMatchClickListener(::onMatchEnded)
            .setOnEditMatchScoreClickListener { editMatchScore() }
            .setParentARLinkClickListener {
                // Opens the parent availability request's own page; nothing happens when the id is
                // null.
                bellenor?.availabilityRequestId?.let { startActivity(BellenorPageActivity.createIntent(requireContext(), it)) }
            }
            .setSendCommentCallback(sendCommentCallback)
            .setCommentCallback(PageCommentCallback(this))
            .build()
            .also { it.attachToRecyclerView() }
        // The spinner stays until onBellenorLoaded receives a non-null bellenor.
        binding.progress.isVisible = true
        val observer = BellenorPageBellenorObserver(this)
        val payments = PaymentDetailsCollector(this)
        val children = OverviewsCollector(this)
        val lineupCollector = LineupCollector(this)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collections stop when the view drops below STARTED and start afresh when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { bellenorViewModel.bellenor.collect { observer(it) } }
                launch { bellenorViewModel.paymentDetails.collect { payments(it) } }
                launch { arChildEventsViewModel.childEvents.collect { children(it) } }
                launch { lineupViewModel.getLineups(bellenorGid).collect { lineupCollector(it) } }
                launch { EventBus.observe().collect(BellenorPageEventCollector(this@BellenorPageFragment)) }
            }
        }
        // Line-ups made by others are fetched; the collector above shows the stored ones.
        if (savedInstanceState == null) lineupViewModel.refreshLineups(bellenorGid)
        // Confetti only on a fresh start with the first-creation extra set, not after recreation.
        if (savedInstanceState == null && requireActivity().intent.getBooleanExtra(BellenorPageActivity.EXTRA_FIRST_CREATION, false)) {
            binding.confetti.show()
        }
    }

    override fun onDestroyView() {
        // Cleared so no views of the destroyed layout are kept; later calls through these fields
        // then do nothing.
        adapterManager = null
        binding = null
        super.onDestroyView()
    }

    fun onBellenorLoaded(bellenor: Bellenor?) {
        // The bellenor is gone (deleted, or no longer visible to this user).
        if (bellenor == null) {
            finishActivity()
            return
        }
        // Tested before the field is overwritten, so first is true only for the first bellenor
        // this fragment instance receives.
        val first = this.bellenor == null
        this.bellenor = bellenor
        binding?.progress?.isVisible = false
        // The activity title follows the bellenor's heading on every update.
        requireActivity().title = bellenor.heading
        adapterManager?.bindBellenor(bellenor)
        // Child events and lineups held from earlier are bound again with each new bellenor.
        adapterManager?.updateChildEvents(bellenor, childEvents)
        adapterManager?.bindLineups(bellenor, lineups)
        // Menu items depend on the bellenor's state, so onPrepareOptionsMenu runs again.
        invalidateOptionsMenu()
        if (first) {
            // The action is cleared before it runs, so a later update of the bellenor cannot
            // repeat it; runUpdate gets it even when it is null.
            val action = action
            this.action = null
            viewLifecycleOwner.lifecycleScope.launch { runUpdate(action, bellenor) }
            // The series, once loaded, adds its own options to the menu.
            bellenor.seriesId?.takeIf { it.isNotEmpty() }?.let { seriesId ->
                val collector = SetupSeriesCollector(createSeriesViewModel(seriesId), this)
                viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collector(this) } }
            }
        }
    }

    /**
     * Scoped to this fragment and keyed by the series id through the same factory as the page's
     * other models.
     */
    private fun createSeriesViewModel(seriesId: String): SeriesViewModel =
        ViewModelProvider(this, BellenorPageActivityViewModelFactory(::SeriesViewModel, seriesId))[SeriesViewModel::class.java]

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_bellenor_page, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Hosts and event managers may invite, edit and cancel or delete; a cancelled bellenor can only be deleted. Whoever may
     * create events where it is may duplicate it, with its recipients if they are a host or manager.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val bellenor = bellenor
        val series = series
        // For example, an owner of a cancelled bellenor sees delete but not invite or edit,
        // because open also requires that it is not cancelled.
        val owner = bellenor != null && !bellenor.isDeleted && bellenor.isOwner()
        // The double-bang cannot throw: owner is false whenever bellenor is null.
        val open = owner && !bellenor!!.isCancelled
        menu.findItem(R.id.invite).isVisible = open
        menu.findItem(R.id.edit).isVisible = open
        // Clone needs an undeleted bellenor that is ad hoc or whose group grants permission to
        // publish events.
        menu.findItem(R.id.clone).isVisible = bellenor != null && !bellenor.isDeleted && (bellenor.isAdhocBellenor() || bellenor.hasGroupPermission(GroupPermission.PUBLISH_EVENTS))
        menu.findItem(R.id.toggle_push).apply {
            isVisible = bellenor != null && !bellenor.isDeleted
            // The title shows the opposite of the current mute state.
            setTitle(if (bellenor?.isMuted == true) R.string.bellenor_setting_unmute else R.string.bellenor_setting_mute)
        }
        menu.findItem(R.id.toggle_series_push).apply {
            // Appears only once a series has loaded; the comparison with false also hides it while
            // bellenor is null.
            isVisible = series != null && bellenor?.isDeleted == false
            setTitle(if (series?.isMuted == true) R.string.bellenor_setting_unmute_series else R.string.bellenor_setting_mute_series)
        }
        // A sent event is cancelled, with a reason for its invitees; anything else is deleted.
        menu.findItem(R.id.delete).apply {
            isVisible = owner
            // Same test as in onDeleteOrCancelBellenor, so the label names the action that will
            // actually run.
            setTitle(if (open && bellenor!!.isInvited() && !bellenor.isAvailability()) R.string.event_action_cancel_event else R.string.general_action_delete)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Before the first load every item falls through to the default handling.
        val bellenor = bellenor ?: return super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.invite -> InviteBellenorPopupMenu.testToShow(requireContext(), bellenor, null, getToolbar()?.findViewById(R.id.invite))
            // For an event of a series, the change may go to this event alone or to the series from it on.
            R.id.edit -> if (bellenor.canBeSeriesEntry()) {
                // Each branch of the series options gets its own lambda; passing the series id
                // edits from this event on.
                showSeriesOptions({ onEditBellenorConfirmed(bellenor, null) }, { onEditBellenorConfirmed(bellenor, bellenor.seriesId) })
            } else {
                onEditBellenorConfirmed(bellenor, null)
            }
            // With a loaded series the series clone menu is shown, otherwise the bellenor one;
            // both receive the two menu ids and whether the user owns it.
            R.id.clone -> series?.let { CloneSeriesContextMenu(requireContext(), it, this, MENU_CLONE_EXISTING_RECIPIENTS, bellenor.isOwner(), MENU_CLONE_NEW_RECIPIENTS).show() }
                ?: CloneBellenorContextMenu(requireContext(), bellenor, this, MENU_CLONE_EXISTING_RECIPIENTS, bellenor.isOwner(), MENU_CLONE_NEW_RECIPIENTS).show()
            R.id.toggle_push -> viewLifecycleOwner.startCatchingSilently {
                // Flips the current mute state; a failure is shown as an error toast.
                MuteBellenorAction(bellenor, !bellenor.isMuted)()
            }.onFailure { ToastHelper.toastError(it) }
            R.id.toggle_series_push -> series?.let { series ->
                viewLifecycleOwner.startCatchingSilently { toggleSeriesPushNotification(series) }.onFailure { ToastHelper.toastError(it) }
            }
            R.id.delete -> if (bellenor.canBeSeriesEntry()) {
                // This occurrence goes through the single-event delete or cancel path; all
                // occurrences open the series cancel screen.
                showSeriesOptions({ onDeleteOrCancelBellenor(bellenor) }, { onDeleteOrCancelConfirmed() })
            } else {
                onDeleteOrCancelBellenor(bellenor)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Shows the choice between this occurrence and all occurrences and runs the matching lambda.
     */
    private fun showSeriesOptions(thisOccurrence: () -> Unit, allOccurrences: () -> Unit) {
        SeriesOptionsPopupMenu(requireContext()).setOnClickListener(object : SeriesOptionsPopupMenu.OnClickListener {
            override fun onThisOccurrenceClick() = thisOccurrence()
            override fun onAllOccurrencesClick() = allOccurrences()
        }).show()
    }

    /** Edits the bellenor, or with a series id the series from this event on. */
    private fun onEditBellenorConfirmed(bellenor: Bellenor, seriesId: String?) {
        // The series edit starts at this event, identified by its series ordinal and its start
        // time in epoch milliseconds.
        startActivity(if (seriesId == null) BellenorEditActivity.createIntent(requireContext(), bellenor)
            else SeriesEditActivity.createEditIntent(requireContext(), seriesId, bellenor.seriesOrdinal, bellenor.startTime.toEpochMilliseconds(), true))
    }

    /** A sent bellenor is cancelled (or deleted without notice) on the cancel screen, which closes the page when done; others are deleted once confirmed. */
    private fun onDeleteOrCancelBellenor(bellenor: Bellenor) {
        if (!bellenor.isCancelled && bellenor.isInvited() && !bellenor.isAvailability()) {
            finishSelfLauncher.launch(CancelReasonActivity.createIntentForBellenor(requireContext(), bellenor))
            return
        }
        // Availability requests get their own confirmation texts.
        val ar = bellenor.isAvailability()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(if (ar) R.string.ar_delete_confirmation_title else R.string.bellenor_confirm_delete)
            .setMessage(if (ar) R.string.ar_delete_confirmation_description else R.string.event_delete_confirmation_description)
            .setPositiveButton(R.string.general_action_delete) { _, _ -> onDeleteBellenorClick() }
            .setNegativeButton(R.string.general_action_cancel, null)
            .show()
    }

    /** Cancels the series from this event on. */
    private fun onDeleteOrCancelConfirmed() {
        val bellenor = bellenor ?: return
        // requireNotNull throws if there is no series id; this is only reached from the series
        // options, which are offered only when canBeSeriesEntry is true.
        finishSelfLauncher.launch(CancelReasonActivity.createIntentForSeries(requireContext(), requireNotNull(bellenor.seriesId), bellenor.seriesOrdinal))
    }

    private fun onDeleteBellenorClick() {
        // A modal progress covers the delete; on success the page closes, on failure an error
        // toast shows and the page stays open.
        withModalProgress { deleteBellenor(bellenorGid) }
            .onSuccess { finishActivity() }
            .onFailure { ToastHelper.toastError(it) }
    }

    fun onLineupLoaded(bellenor: Bellenor, lineups: List<Lineup>) {
        // Lineups are bound only when a bellenor is passed in with them.
        adapterManager?.bindLineups(bellenor, lineups)
    }

    fun onParentARLoaded(parent: Bellenor?) {
        invalidateOptionsMenu()
    }

    fun onChildEventsLoaded(childEvents: List<BellenorOverview>) {
        // Stored even when the bellenor has not yet loaded, so onBellenorLoaded can pass it on
        // later.
        this.childEvents = childEvents
        bellenor?.let { adapterManager?.updateChildEvents(it, childEvents) }
    }

    fun onChildRecipientSelectionLoaded(selection: Map<String, Set<String>>) {
        // Forwarded unchanged; the map is keyed by strings and holds a set of strings for each
        // key.
        adapterManager?.setChildRecipientSelection(selection)
    }

    fun updateWeatherInfo(weather: Weather?) {
        // Null is passed through to the adapter manager.
        adapterManager?.setWeather(weather)
    }

    /** A bellenor deleted by someone else (or no longer visible) is said to be gone before the page closes. */
    fun onEvent(event: EventBusEvent) {
        // Events of other types, or for another bellenor, are ignored.
        if (event !is BellenorDeletedEvent || event.bellenorId != bellenorGid) return
        // No dialog when the current user deleted it; the page closes either way.
        if (!event.isByMe) BellenorDeletedDialogActivity.launch(requireContext(), bellenor?.isAvailability() == true)
        finishActivity()
    }

    fun scrollToBottom(smooth: Boolean) {
        val list = binding?.list ?: return
        // The last index of the whole list; a missing or empty adapter gives -1 and no scroll.
        val last = (list.adapter?.itemCount ?: 0) - 1
        if (last < 0) return
        if (smooth) list.smoothScrollToPosition(last) else list.scrollToPosition(last)
    }

    internal suspend fun update(
        bellenor: Bellenor,
        editableBellenor: EditableBellenor,
    ): Bellenor {
        // Sends the edited result for this bellenor's id and returns the updated Bellenor.
        return UpdateBellenorUseCase(bellenor.id, editableBellenor.buildResult(), false, false).invoke()
    }

    /** Answers on one's own or a child's behalf are refused on cancelled or registered bellenor; after the deadline only hosts change them. */
    private fun onAcceptBehalf(responderId: String?) {
        val bellenor = bellenor ?: return
        val respondent = bellenor.respondents.find { it.recipientId == responderId } ?: return
        // The registered check applies here, as in onDeclineBehalf.
        if (isAnswerBlocked(bellenor, true)) return
        when {
            // An offered spot can always be taken.
            respondent.responseType == BellenorResponseType.ACCEPTED_UNCONFIRMED -> acceptResponse(bellenor, respondent)
            // Order matters: an offered spot is taken before any deadline or expiry check, and
            // hosts skip both alerts. For example, an unanswered respondent of a non-host past the
            // deadline gets the join warning.
            bellenor.isDeadlinePassed() && !bellenor.isHost() -> showAlert(R.string.event_deadline_expired_dialog_title,
                if (respondent.isUnanswered) R.string.event_deadline_expired_dialog_join_warning else R.string.event_deadline_expired_dialog_change_answer_warning)
            respondent.isUnanswered && bellenor.isExpired && !bellenor.isHost() ->
                showAlert(R.string.event_expired_dialog_title, R.string.event_expired_dialog_change_answer_warning)
            // An answered respondent on an expired bellenor only gets a toast, whether or not the
            // user is a host.
            !respondent.isUnanswered && bellenor.isExpired -> ToastHelper.toastText(R.string.error_event_expired)
            else -> acceptResponse(bellenor, respondent)
        }
    }

    private fun onDeclineBehalf(responderId: String?) {
        val bellenor = bellenor ?: return
        val respondent = bellenor.respondents.find { it.recipientId == responderId } ?: return
        if (isAnswerBlocked(bellenor, true)) return
        when {
            // After the deadline a non-host may still decline an unanswered invitation, with a message.
            bellenor.isDeadlinePassed() && !bellenor.isHost() ->
                if (respondent.isUnanswered) declineWithMessage(bellenor, respondent)
                else showAlert(R.string.event_deadline_expired_dialog_title, R.string.event_deadline_expired_dialog_change_answer_warning)
            // As for accepting, an answered respondent on an expired bellenor only gets a toast.
            !respondent.isUnanswered && bellenor.isExpired -> ToastHelper.toastText(R.string.error_event_expired)
            else -> confirmDecline(bellenor, respondent)
        }
    }

    /**
     * Behalf answers pass true; host answers pass false, so hosts may still answer after
     * attendance is registered.
     */
    private fun isAnswerBlocked(bellenor: Bellenor, checkRegistered: Boolean): Boolean {
        if (bellenor.isCancelled || bellenor.isDeleted) {
            Errors.showBellenorCancelledDialog(requireContext())
            return true
        }
        // Answers cannot change once attendance is registered.
        if (checkRegistered && bellenor.isRegistered) {
            showAlert(R.string.event_attendance_registered_change_answer_warning_title, R.string.event_attendance_registered_change_answer_warning_description)
            return true
        }
        return false
    }

    private fun showAlert(title: Int, message: Int) {
        MaterialAlertDialogBuilder(requireContext()).setTitle(title).setMessage(message).setPositiveButton(R.string.general_ok, null).show()
    }

    /** With a fee, accepting goes through payment; a host may join without paying. */
    private fun acceptResponse(bellenor: Bellenor, respondent: BellenorRespondent) {
        // With no fee the answer is sent directly as accepted.
        if (bellenor.paymentTotal <= 0) return respond(bellenor, respondent.recipientId, true)
        // A non-host always goes through payment; only a host is offered the choice below.
        if (!bellenor.isHost()) return onJoinOrPayChosen(bellenor, respondent, false)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.general_registration_fee)
            .setMessage(R.string.bellenor_creator_pay_registration_fee_description)
            .setPositiveButton(R.string.bellenor_creator_pay_and_join) { _, _ -> onJoinOrPayChosen(bellenor, respondent, false) }
            .setNegativeButton(R.string.bellenor_creator_join_without_paying) { _, _ -> joinWithoutPaying(bellenor, respondent) }
            .show()
    }

    private fun joinWithoutPaying(bellenor: Bellenor, respondent: BellenorRespondent) = onJoinOrPayChosen(bellenor, respondent, true)

    private fun onJoinOrPayChosen(bellenor: Bellenor, respondent: BellenorRespondent, skipPayment: Boolean) {
        viewLifecycleOwner.startCatchingSilently {
            // With skipPayment the returned details are dropped and nothing opens; a null result
            // likewise ends the block before the payment screen.
            val payment = JoinPaymentBellenorUseCase(bellenor.id, respondent.recipientId, skipPayment, false)()?.takeUnless { skipPayment } ?: return@startCatchingSilently
            startActivity(PaymentDialogActivity.createIntent(requireContext(), PaymentTarget(bellenor.id, PaymentTarget.Type.BELLENOR),
                getString(R.string.general_registration_fee), respondent.recipientId, respondent.displayName, payment.paymentId,
                payment.currency, payment.countryCode, payment.total, false, null, bellenor.groupId, null, null, null))
        }.onFailure { ToastHelper.toastError(it) }
    }

    private fun respond(bellenor: Bellenor, responderId: String, accepted: Boolean) {
        viewLifecycleOwner.startCatchingSilently {
            // The answer is tagged as coming from the event detail source.
            RespondToBellenorUseCase(EventRespondSource.EVENT_DETAIL, bellenor.id, responderId, accepted)()
        }.onFailure { ToastHelper.toastError(it) }
    }

    /** Giving up a spot of a limited bellenor, or a place on its waiting list, is confirmed first. */
    private fun confirmDecline(bellenor: Bellenor, respondent: BellenorRespondent) {
        val type = respondent.responseType
        val waiting = type == BellenorResponseType.ACCEPTED_WAITING
        // A spot counts only when maxJoin is above 0; a waiting entry only when getWaitingIndex
        // with true is above 0.
        val holdsSpot = (type == BellenorResponseType.ACCEPTED_CONFIRMED || type == BellenorResponseType.ACCEPTED_UNCONFIRMED) && bellenor.maxJoin > 0
        if (holdsSpot || waiting && bellenor.getWaitingIndex(respondent.recipientId, true) > 0) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.alert_title_decline_after_deadline)
                .setMessage(if (waiting) R.string.alert_description_decline_with_waiting_list_spot else R.string.alert_description_decline_with_spot)
                .setPositiveButton(R.string.event_action_decline) { _, _ -> declineAfterFeeCheck(bellenor, respondent) }
                .setNegativeButton(R.string.general_action_keep_spot, null)
                .show()
        } else {
            declineAfterFeeCheck(bellenor, respondent)
        }
    }

    private fun declineAfterFeeCheck(bellenor: Bellenor, respondent: BellenorRespondent) {
        // Only a non-host who is confirmed on a bellenor with a fee gets the no-refund warning
        // first.
        if (bellenor.paymentTotal > 0 && !bellenor.isHost() && respondent.responseType == BellenorResponseType.ACCEPTED_CONFIRMED) {
            DialogUtils.queryDangerousConfirm(requireContext(), getString(R.string.event_action_decline),
                getString(R.string.decline_self_paid_registration_fee_description), getString(R.string.event_action_decline),
                getString(R.string.general_action_cancel), { declineWithoutRefund(bellenor, respondent) }, null)
        } else {
            declineWithMessage(bellenor, respondent)
        }
    }

    /** A paid fee is not refunded on declining. */
    private fun declineWithoutRefund(bellenor: Bellenor, respondent: BellenorRespondent) = declineWithMessage(bellenor, respondent)

    /** A host declining for themselves is not offered a message to the hosts. */
    private fun declineWithMessage(bellenor: Bellenor, respondent: BellenorRespondent) {
        // Answers at once as declined, with no dialog.
        if (respondent.isSelf && bellenor.isHost()) return respond(bellenor, respondent.recipientId, false)
        // The host count picks the plural form of the button label and fills in its number, for
        // example 2 hosts.
        val hosts = bellenor.hosts.size
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.bellenor_declined_message_title_2)
            .setMessage(if (respondent.isSelf) getString(R.string.bellenor_declined_message_description)
                else getString(R.string.bellenor_declined_message_description_on_behalf, respondent.displayName))
            .setPositiveButton(resources.getQuantityString(R.plurals.bellenor_declined_message_button_label, hosts, hosts)) { _, _ ->
                startActivity(WriteDeclineMessageActivity.createIntent(requireContext(), bellenor, respondent.recipientId))
            }
            .setNegativeButton(R.string.bellenor_declined_without_reason) { _, _ -> respond(bellenor, respondent.recipientId, false) }
            .show()
    }

    /** A host who already answered can change it only until the bellenor has expired. */
    private fun answerAsHost(host: BellenorHost, accepted: Boolean) {
        val bellenor = bellenor ?: return
        if (isAnswerBlocked(bellenor, false)) return
        // An unanswered host may still answer after expiry.
        if (host.answerType != BellenorHostAnswerType.UNANSWERED && bellenor.isExpired) {
            ToastHelper.toastText(R.string.error_event_expired)
            return
        }
        viewLifecycleOwner.startCatchingSilently {
            // The answer is sent for the given host's profile, not necessarily the current user.
            AnswerBellenorAsHostUseCase(bellenor.id, host.profileId, accepted)()
        }.onFailure { ToastHelper.toastError(it) }
    }

    /** Only a cancelled bellenor that is not deleted can be hidden. */
    private fun hideCancelled() {
        val bellenor = bellenor?.takeIf { it.isCancelled && !it.isDeleted } ?: return
        viewLifecycleOwner.startCatchingSilently {
            hideCancelledBellenor(bellenor)
        }.onFailure { ToastHelper.toastError(it) }
    }

    private fun confirmSendNow() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.send_now_alert_title)
            .setMessage(R.string.send_now_alert_description)
            .setPositiveButton(R.string.general_action_send_now) { _, _ -> onSendScheduledBellenorChosen() }
            .setNegativeButton(R.string.general_action_cancel, null)
            .show()
    }

    /** Checked again at send time, as the bellenor may have been sent while the dialog was open. */
    private fun onSendScheduledBellenorChosen() {
        val bellenor = bellenor?.takeIf { it.isHost() && !it.isInvited() } ?: return
        viewLifecycleOwner.startCatchingSilently {
            BellenorPageBellenorInvitationSender(bellenor)()
            // The toast shows only after the send succeeds.
            ToastHelper.toastText(R.string.toast_manually_send_out_schedule_event)
        }.onFailure { ToastHelper.toastError(it) }
    }

    /** Opens the place in a map app, if one handles geo URIs. */
    private fun openMap() {
        val location = bellenor?.location?.takeIf { it.hasLatLon() } ?: return
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; the
        // place name is URI-encoded so it cannot break the query.
        val uri = String.format(Locale.ENGLISH, "geo:0,0?q=%f,%f(%s)", location.latitude, location.longitude, Uri.encode(location.featureName))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // With no app to handle the URI, nothing happens.
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }

    private fun editMatchScore() {
        // Without match info there is no score to edit.
        val match = bellenor?.matchInfo ?: return
        EditMatchScoreDialog(requireContext(), match, object : EditMatchScoreDialog.Callback {
            override fun onSaveScore(homeTeamScore: Int, awayTeamScore: Int, visibleToMember: Boolean, fullTime: Boolean) =
                updateMatchScore(homeTeamScore, awayTeamScore, visibleToMember, fullTime)

            override fun onClearScore() {
                viewLifecycleOwner.startCatchingSilently {
                    ClearMatchScoreUseCase(bellenorGid)()
                }.onFailure { ToastHelper.toastError(it) }
            }
        }).show()
    }

    private fun onMatchEnded(endMatch: Boolean) {
        // Keeps the current scores and their visibility and changes only whether they are final.
        bellenor?.matchInfo?.let { updateMatchScore(it.teamScore, it.opponentScore, it.scoresPublic, endMatch) }
    }

    private fun updateMatchScore(teamScore: Int, opponentScore: Int, scoresPublic: Boolean, scoresFinal: Boolean) {
        viewLifecycleOwner.startCatchingSilently {
            // Scores go by the page's bellenor id, not the loaded object.
            UpdateMatchScoreUseCase(bellenorGid, teamScore, opponentScore, scoresPublic, scoresFinal)()
        }.onFailure { ToastHelper.toastError(it) }
    }

    private val sendCommentCallback = object : BellenorCommentFooterAdapter.Callback {
        override fun sendComment(text: String?, mentions: MutableList<Mention?>?, image: MediaInfo?, commentBar: MessageComposerBar) {
            // A null text becomes empty; an image without a url makes requireNotNull throw.
            val comment = NewComment(null, text.orEmpty(), image?.let { NewComment.Image(requireNotNull(it.url), it.width, it.height) },
                mentions?.filterNotNull(), commentNotifyType == CommentNotifyType.NOTIFY_HOST)
            // Only failures are handled here, shown as an error toast.
            bellenorViewModel.createComment(comment).onFailure { ToastHelper.toastError(it) }
        }

        override fun onNotifyAttendeesViewClick() {
            val bellenor = bellenor ?: return
            CommentNotifySettingDialog(requireContext()) { type ->
                commentNotifyType = type
                // The chosen type also updates the comment bar through the adapter manager.
                adapterManager?.updateCommentNotifyType(type)
            }.apply { setBellenor(bellenor) }.show()
        }

        // The picked image arrives in the launcher callback set in onCreate, which passes it to
        // the adapter manager.
        override fun onPickPhotoClick(maxPhotoCount: Int, selectedImages: MutableList<MediaInfo>) = selectMediaLauncher.selectFromAlbum()

        override fun onTakePhotoClick() = selectMediaLauncher.takePhoto()

        // Mentions in page comments are not set up on this page.
        override fun onInputEditTextCreate(editText: MentionEditText) = Unit
    }

    private companion object {
        /**
         * Menu ids passed to the clone menus for cloning with the existing recipients or with new
         * ones.
         */
        const val MENU_CLONE_EXISTING_RECIPIENTS = 1
        const val MENU_CLONE_NEW_RECIPIENTS = 2
    }
}
