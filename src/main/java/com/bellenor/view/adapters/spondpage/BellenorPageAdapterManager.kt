/*
 * Assembles one scrolling page from many section adapters joined in a single ConcatAdapter, and
 * routes data and user actions to the right section. The Builder gathers optional click listeners
 * and callbacks, and build copies them into the manager right after construction, before any
 * lazily created section reads them. attachToRecyclerView wires the list once and fixes the order
 * of the sections. The bind, set and update methods then push data into single sections, with
 * bindBellenor refreshing most of them at once. Comment input, keyboard, photo and scroll events
 * are all forwarded to the comment section manager.
 */
package com.bellenor.view.adapters.spondpage

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.Runtime
import com.bellenor.ad.AdvanceAd
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.mention.view.MentionEditText
import com.bellenor.model.CommentNotifyType
import com.bellenor.sdk.domain.model.Weather
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.model.bellenor.match.MatchConfirmationRequest
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.bellenor.databinding.ItemBellenorPageArLabelBinding
import com.bellenor.bellenor.databinding.BellenorPageArWorkTipsBinding
import com.bellenor.view.adapters.SingleViewBindingAdapter
import com.bellenor.view.adapters.spondpage.ar.BellenorChildEventAdapterManager
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentAdapterManager
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentFooterAdapter
import com.bellenor.view.adapters.spondpage.lineup.LineupAdapterManager
import com.bellenor.view.adapters.spondpage.task.BellenorTasksAdapterManager
import com.bellenor.view.widgets.BehalfOfResponseView
import com.bellenor.view.widgets.MessageComposerBar

/**
 * The constructor is private, so instances come only from Builder.build. Every section adapter is
 * created lazily on first use and then kept for the manager's lifetime.
 */
class BellenorPageAdapterManager private constructor(private val context: Context,
                                                  private val recyclerView: RecyclerView,
                                                  private val imageLoader: ImageLoader) {
    /**
     * These listener fields stay null unless set through the Builder. Most of them are read when
     * the matching section adapter is created, so they must hold their final value before that
     * adapter is first touched.
     */
    private var onImageFrameClickListener: Function0<Unit>? = null
    private var onEventPlaceClickListener: Function0<Unit>? = null
    private var onEndMatchClickListener: Function1<Boolean, Unit>? = null
    private var onHideCancelledButtonClickListener: Function0<Unit>? = null
    private var onScheduledSendButtonClickListener: Function0<Unit>? = null
    private var onParentARLinkClickListener: (() -> Unit)? = null
    private var onBehalfResponseButtonClickListener: BehalfOfResponseView.OnButtonClickListener? = null
    private var onBehalfOfHostClickListener: BehalfOfHostAdapter.OnButtonClickListener? = null
    private var onEditMatchScoreClickListener: (() -> Unit)? = null
    /**
     * Read once, when commentAdapterManager is created. A value assigned after that never reaches
     * the comment section.
     */
    private var sendCommentCallback: BellenorCommentFooterAdapter.Callback? = null
    /**
     * Reading this before the first bindBellenor throws UninitializedPropertyAccessException.
     * updateResponses does not update it.
     */
    lateinit var bellenor: Bellenor
        private set

    /**
     * Holds the section adapters in the order attachToRecyclerView adds them. An empty adapter
     * list is what marks the page as not yet attached.
     */
    private val parentAdapter by lazy { ConcatAdapter() }
    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Each lazy section is built on first access, whether that comes from attachToRecyclerView, a
     * bind method or the scroll listener. Any listener its creator copies is taken from the
     * field's value at that moment.
     */
    private val imageFrameAdapter by lazy { createImageFrameAdapter() }
    private val arLabelAdapter by lazy { createAvailabilityRequestLabelAdapter() }
    private val cancelledAdapter by lazy { createCancelledAdapter() }
    private val scheduledAdapter by lazy { createScheduledAdapter()}
    private val bellenorSummaryAdapter by lazy { createBellenorSummaryAdapter() }
    private val behalfOfHostAdapter by lazy { createBehalfOfHostAdapter() }
    private val behalfOfResponsesAdapter by lazy { createBefalfOfResponsesAdapter() }
    private val lineupAdapterManager by lazy {
        LineupAdapterManager(context, inflater)
    }
    private val tasksAdapterManager by lazy {
        BellenorTasksAdapterManager(context, inflater)
    }
    private val arWorkTipsAdapter by lazy { createARWorkTipsAdapter() }
    private val responsesAdapter by lazy { createResponsesAdapter() }
    private val sendEmailToHostAdapter by lazy { createSendEmailToHostAdapter() }
    private val childEventAdapterManager by lazy {
        createChildEventAdapterManager()
    }
    private val attachmentsAdapter by lazy { createAttachmentsAdapter() }
    /**
     * Builder.build creates this early by assigning commentCallback, so sendCommentCallback has to
     * be set before that point to be passed in here.
     */
    private val commentAdapterManager by lazy {
        BellenorCommentAdapterManager(context, inflater, imageLoader, sendCommentCallback)
    }

    /**
     * Passed to the responses section when it is created, and null if the Builder had none.
     */
    private var finishSelfLauncher: ActivityResultLauncher<Intent>? = null



    init {
        // Every scroll is forwarded to the comment section. The first scroll creates
        // commentAdapterManager if nothing else has created it yet.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                commentAdapterManager.onScroll(recyclerView)
            }
        })
    }

    /**
     * Shows a fixed tips layout. It is shown or hidden only through isActive in bindBellenor.
     */
    private fun createARWorkTipsAdapter() =
        SingleViewBindingAdapter(false) { parent ->
            BellenorPageArWorkTipsBinding.inflate(
                inflater,
                parent,
                false
            )
        }

    private fun createAttachmentsAdapter() =
        BellenorPageAttachmentsAdapter(context)

    private fun createAvailabilityRequestLabelAdapter() =
        SingleViewBindingAdapter(false) { parent ->
            ItemBellenorPageArLabelBinding.inflate(inflater, parent, false)
        }

    /**
     * Copies the listener reference once at creation, instead of reading the field again on each
     * click.
     */
    private fun createBefalfOfResponsesAdapter() =
        BehalfOfResponseAdapter(context).apply {
            buttonClickListener = onBehalfResponseButtonClickListener
        }

    private fun createBehalfOfHostAdapter() =
        BehalfOfHostAdapter(inflater).apply {
            onButtonClickListener = onBehalfOfHostClickListener
        }

    private fun createCancelledAdapter() =
        CancelledAdapter(inflater).apply {
            onHideCancelledButtonClickListener =
                this@BellenorPageAdapterManager.onHideCancelledButtonClickListener
        }

    private fun createChildEventAdapterManager() =
        BellenorChildEventAdapterManager(context, inflater, imageLoader)

    /**
     * Like the other creators that use apply, this copies the manager's listener value at the
     * moment the adapter is built.
     */
    private fun createImageFrameAdapter() = ImageFrameAdapter(inflater, imageLoader).apply {
        onImageFrameClickListener = this@BellenorPageAdapterManager.onImageFrameClickListener
    }

    private fun createResponsesAdapter() =
        BellenorPageResponsesAdapter(context, finishSelfLauncher, inflater)

    private fun createScheduledAdapter() = ScheduledAdapter(context, inflater).apply {
        onScheduledSendButtonClickListener =
            this@BellenorPageAdapterManager.onScheduledSendButtonClickListener
    }

    private fun createSendEmailToHostAdapter() = SendEmailToHostAdapter(context, inflater)

    /**
     * Three listeners are wrapped in lambdas that read the manager's fields at click time.
     * onEditMatchScoreClickListener is instead copied once when the adapter is created.
     */
    private fun createBellenorSummaryAdapter() = BellenorSummaryAdapter(context, inflater, imageLoader).apply {
        onEventPlaceClickListener = { this@BellenorPageAdapterManager.onEventPlaceClickListener?.invoke() }
        // invoke needs a Boolean, so the lambda's own receiver supplies the value, not the
        // adapter. This means the adapter's listener type has a Boolean receiver, and that value
        // is passed on unchanged.
        onEndMatchClickListener = { this@BellenorPageAdapterManager.onEndMatchClickListener?.invoke(this) }
        onParentARLinkClickListener = { this@BellenorPageAdapterManager.onParentARLinkClickListener?.invoke() }
        onEditMatchScoreClickListener = this@BellenorPageAdapterManager.onEditMatchScoreClickListener
    }

    /**
     * The body runs only while parentAdapter is empty, so repeated calls do nothing. The add order
     * below is the top-to-bottom order of the sections. The lineup, tasks, child event and comment
     * managers each insert their own adapters at their place in that sequence.
     */
    fun attachToRecyclerView() {
        if (parentAdapter.adapters.isEmpty()) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = parentAdapter
            parentAdapter.addAdapter(imageFrameAdapter)
            parentAdapter.addAdapter(arLabelAdapter)
            parentAdapter.addAdapter(cancelledAdapter)
            parentAdapter.addAdapter(scheduledAdapter)
            parentAdapter.addAdapter(bellenorSummaryAdapter)
            parentAdapter.addAdapter(behalfOfHostAdapter)
            parentAdapter.addAdapter(behalfOfResponsesAdapter)
            lineupAdapterManager.addAdaptersToParentAdapter(parentAdapter)
            tasksAdapterManager.addAdaptersToParentAdapter(parentAdapter)
            parentAdapter.addAdapter(arWorkTipsAdapter)
            parentAdapter.addAdapter(responsesAdapter)
            childEventAdapterManager.addAdaptersToParentAdapter(parentAdapter)
            parentAdapter.addAdapter(sendEmailToHostAdapter)
            parentAdapter.addAdapter(attachmentsAdapter)
            commentAdapterManager.addAdaptersToParentAdapter(parentAdapter)
        }
    }

    /**
     * Forwards to the responses section and creates it if it does not exist yet.
     */
    fun bindChatAgeEligibility(ageEligibility: ChatAgeEligibility) {
        responsesAdapter.bindChatAgeEligibility(ageEligibility)
    }

    /**
     * Uses the bellenor passed here, not the stored property. bindBellenor never refreshes the
     * lineup section, so this must be called on its own.
     */
    fun bindLineups(bellenor: Bellenor, lineups: List<Lineup>) {
        lineupAdapterManager.bindBellenor(bellenor, lineups)
    }

    /**
     * Only the summary section receives this data.
     */
    fun bindMatchConfirmationRequest(matchConfirmationRequest: MatchConfirmationRequest) {
        bellenorSummaryAdapter.bindMatchConfirmationRequest(matchConfirmationRequest)
    }

    fun bindPayout(payoutAccount: PayoutAccount?, unableToReceiveFunds: Boolean) {
        bellenorSummaryAdapter.bindPayout(payoutAccount, unableToReceiveFunds)
    }

    /**
     * Stores the bellenor, then refreshes every section except lineups and child events, which
     * have their own methods. Calling this before attachToRecyclerView works because each adapter
     * is created on access, but nothing shows until the recycler view gets parentAdapter.
     */
    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor
        // The active state of the three header sections is recorded before binding, so the method
        // can tell which ones became visible because of this call. This value is
        // imageFrameAdapter's state.
        val wasNotAlwaysSpaceAdapterActive = imageFrameAdapter.isActive
        val wasCancelledAdapterActive = cancelledAdapter.isActive
        val wasScheduledAdapterActive = scheduledAdapter.isActive

        imageFrameAdapter.bindBellenor(bellenor)
        // The label and work tips sections are shown only for availability bellenor.
        arLabelAdapter.isActive = bellenor.isAvailability()
        cancelledAdapter.bindBellenor(bellenor)
        scheduledAdapter.bindBellenor(bellenor)
        behalfOfHostAdapter.bindBellenor(bellenor)
        behalfOfResponsesAdapter.bindBellenor(bellenor)
        bellenorSummaryAdapter.bindBellenor(bellenor)
        tasksAdapterManager.bindBellenor(bellenor)
        arWorkTipsAdapter.isActive = bellenor.isAvailability()
        responsesAdapter.bindBellenor(bellenor)
        sendEmailToHostAdapter.bindBellenor(bellenor)
        attachmentsAdapter.bindBellenor(bellenor)
        commentAdapterManager.bindBellenor(bellenor)

        // Read again after every section has been bound, because each header adapter's
        // bindBellenor may change its isActive.
        val isImageFrameAdapterActive = imageFrameAdapter.isActive
        val isCancelledAdapterActive = cancelledAdapter.isActive
        val isScheduledAdapterActive = scheduledAdapter.isActive
        // Scroll to the top when one of the header adapters has just become visible
        if (!wasNotAlwaysSpaceAdapterActive && isImageFrameAdapterActive
            || !wasCancelledAdapterActive && isCancelledAdapterActive
            || !wasScheduledAdapterActive && isScheduledAdapterActive
        ) {
            // For example, a bellenor that becomes cancelled turns cancelledAdapter from inactive
            // to active and triggers this scroll. Rebinding a bellenor that was already cancelled
            // leaves the state unchanged and does not scroll.
            Runtime.postToMainThread { recyclerView.scrollToPosition(0) }
        }
    }

    /**
     * Sends focus to the comment input, and creates the comment section if needed.
     */
    fun focusOnText() {
        commentAdapterManager.focusOnText()
    }

    /**
     * Has no backing field: the getter and setter both go straight to commentAdapterManager, so
     * any access creates it if it does not exist yet.
     */
    var commentCallback: BellenorCommentAdapterManager.CommentCallback?
        get() = commentAdapterManager.commentCallback
        set(value) {
            commentAdapterManager.commentCallback = value
        }

    /**
     * Nullable because the comment section exposes it as nullable, so callers must handle null.
     */
    val commentInputEditText: MentionEditText?
        get() = commentAdapterManager.inputEditText

    val messageComposerBar: MessageComposerBar?
        get() = commentAdapterManager.messageComposerBar

    /**
     * Reads the comment section's current state on each access. Nothing is cached here.
     */
    val isNotifyEveryoneChecked: Boolean
        get() = commentAdapterManager.isNotifyEveryoneChecked

    fun onKeyboardChange(show: Boolean) {
        commentAdapterManager.onKeyboardChange(show)
    }

    /**
     * The reusableMedia list is passed on to the comment section unchanged.
     */
    fun onPickCommentPhoto(
        isTakePhoto: Boolean,
        reusableMedia: ArrayList<MediaInfo>
    ) {
        commentAdapterManager.onPickCommentPhoto(isTakePhoto, reusableMedia)
    }

    /**
     * A null ad is passed through as well, so the comment section decides what happens when there
     * is none.
     */
    fun setAdWhenNoComment(ad: AdvanceAd?) {
        commentAdapterManager.setAdWhenNoComment(ad)
    }

    /**
     * Forwarded unchanged to the child event section. Its keys and sets are not checked here.
     */
    fun setChildRecipientSelection(childRecipientSelection: Map<String, Set<String>>) {
        childEventAdapterManager.setChildRecipientSelection(childRecipientSelection)
    }

    fun setWeather(weather: Weather?) {
        bellenorSummaryAdapter.setWeather(weather)
    }

    /**
     * Like bindLineups, this takes its bellenor from the caller, and bindBellenor does not touch
     * this section.
     */
    fun updateChildEvents(bellenor: Bellenor, childEvents: List<BellenorOverview>?) {
        childEventAdapterManager.bindBellenor(bellenor, childEvents)
    }

    fun updateCommentNotifyType(type: CommentNotifyType) {
        commentAdapterManager.updateCommentNotifyType(type)
    }

    /**
     * This rebinds only the responses section. Other sections and the bellenor property keep their
     * earlier data.
     */
    fun updateResponses(bellenor: Bellenor) {
        responsesAdapter.bindBellenor(bellenor)
    }

    /**
     * Collects optional listeners and callbacks. Any that are never set stay null in the built
     * manager. Every build call makes a new manager on the same recyclerView.
     */
    class Builder(
        val context: Context,
        val recyclerView: RecyclerView,
        val imageLoader: ImageLoader,

    ) {
        private var onImageFrameClickListener: Function0<Unit>? = null
        private var onEventPlaceClickListener: Function0<Unit>? = null
        private var onEndMatchClickListener: Function1<Boolean, Unit>? = null
        private var onHideCancelledButtonClickListener: Function0<Unit>? = null
        private var onScheduledSendButtonClickListener: Function0<Unit>? = null
        private var sendCommentCallback: BellenorCommentFooterAdapter.Callback? = null
        private var commentCallback: BellenorCommentAdapterManager.CommentCallback? = null
        private var onParentARLinkClickListener: (() -> Unit)? = null
        private var onBehalfResponseButtonClickListener: BehalfOfResponseView.OnButtonClickListener? = null
        private var onBehalfOfHostClickListener: BehalfOfHostAdapter.OnButtonClickListener?=null
        private var onEditMatchScoreClickListener: (() -> Unit)? = null
        private var finishSelfLauncher: ActivityResultLauncher<Intent>? = null

        fun setFinishSelfLauncher(finishSelfLauncher: ActivityResultLauncher<Intent>): Builder {
            this.finishSelfLauncher = finishSelfLauncher
            return this
        }

        /**
         * Assigns the builder's values inside apply, right after the private constructor returns.
         * init only registers a scroll listener, so apart from the comment section created below,
         * no section exists yet and each will see these values.
         */
        fun build(): BellenorPageAdapterManager = BellenorPageAdapterManager(
            context,
            recyclerView,
            imageLoader
        ).apply {
            onImageFrameClickListener = this@Builder.onImageFrameClickListener
            onEventPlaceClickListener = this@Builder.onEventPlaceClickListener
            onEndMatchClickListener = this@Builder.onEndMatchClickListener
            onHideCancelledButtonClickListener = this@Builder.onHideCancelledButtonClickListener
            onScheduledSendButtonClickListener = this@Builder.onScheduledSendButtonClickListener
            onParentARLinkClickListener = this@Builder.onParentARLinkClickListener
            onBehalfOfHostClickListener = this@Builder.onBehalfOfHostClickListener
            onBehalfResponseButtonClickListener = this@Builder.onBehalfResponseButtonClickListener
            sendCommentCallback = this@Builder.sendCommentCallback
            // This assignment goes through the delegating setter and creates commentAdapterManager
            // right here. sendCommentCallback must be assigned on the line before, or the comment
            // section would receive null.
            commentCallback = this@Builder.commentCallback
            onEditMatchScoreClickListener = this@Builder.onEditMatchScoreClickListener
            // This must be set before responsesAdapter is first created, which happens in
            // attachToRecyclerView or bindBellenor.
            finishSelfLauncher = this@Builder.finishSelfLauncher
        }

        /**
         * Like setFinishSelfLauncher, this declares Builder as its return type explicitly. The
         * apply-based setters below return the same Builder instance too.
         */
        fun setCommentCallback(commentCallback: BellenorCommentAdapterManager.CommentCallback): Builder {
            this.commentCallback = commentCallback
            return this
        }

        /**
         * Only stored here. The summary section's Boolean reaches it through the manager's
         * wrapping lambda.
         */
        fun setEndMatchClickListener(listener: (Boolean) -> Unit) = apply { onEndMatchClickListener = listener }

        fun setEventPlaceClickListener(listener: () -> Unit) = apply { onEventPlaceClickListener = listener }

        fun setHideCancelledButtonClickListener(listener: () -> Unit) = apply {
            onHideCancelledButtonClickListener = listener
        }

        /**
         * Copied into the host section when that adapter is created, not read again on each click.
         */
        fun setOnBehalfOfHostClickListener(onBehalfOfHostClickListener: BehalfOfHostAdapter.OnButtonClickListener) = apply {
            this.onBehalfOfHostClickListener = onBehalfOfHostClickListener
        }

        fun setOnBehalfResponseButtonClickListener(onBehalfResponseButtonClickListener: BehalfOfResponseView.OnButtonClickListener) = apply {
            this.onBehalfResponseButtonClickListener = onBehalfResponseButtonClickListener
        }

        /**
         * Copied directly into the summary section when that section is created, with no wrapping
         * lambda.
         */
        fun setOnEditMatchScoreClickListener(listener: () -> Unit) = apply { onEditMatchScoreClickListener = listener }

        fun setOnImageFrameClickListener(listener: () -> Unit) = apply { onImageFrameClickListener = listener }

        fun setOnScheduledSendButtonClickListener(listener: () -> Unit) = apply {
            onScheduledSendButtonClickListener = listener
        }

        fun setParentARLinkClickListener(listener: () -> Unit) = apply {
            onParentARLinkClickListener = listener
        }

        /**
         * The callback is captured when build creates the comment section, so calling this after
         * build has no effect on a manager that is already built.
         */
        fun setSendCommentCallback(sendCommentCallback: BellenorCommentFooterAdapter.Callback) = apply {
            this.sendCommentCallback = sendCommentCallback
        }
    }
}
