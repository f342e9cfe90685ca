/*
 * Shows a bottom-edge widget for fundraising campaigns and/or due payments as one line (one kind
 * of data) or two stacked lines (both kinds). The host calls bind, which stores the data, picks
 * the collapsed slide offset, fills the single-line or multi-line child view and then calls
 * setStatus. setStatus moves between expanded, collapsed (slid right, mostly off screen) and
 * hidden states, with or without animation. pendingStatus and status are shared by setStatus, the
 * animation end handlers and markStatusUpdated so that a late animation end cannot overwrite a
 * newer request. Clicks on the widget either toggle the state or, when it is already expanded,
 * report the tapped line to the Callback.
 */
package com.bellenor.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bellenor.app.glide.ImageLoader
import com.bellenor.app.glide.ProfileId
import com.bellenor.model.pojo.CampaignWidget
import com.bellenor.model.pojo.ClubPaymentWidget
import com.bellenor.model.pojo.PaymentWidget
import com.bellenor.model.pojo.PostWidget
import com.bellenor.model.pojo.PostWidgets
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BottomWidgetViewBinding
import com.bellenor.utils.dp
import com.bellenor.utils.isDarkMode
import com.bellenor.utils.ScreenUtils

class BottomWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout directly inside this FrameLayout.
     */
    private val binding: BottomWidgetViewBinding = BottomWidgetViewBinding.inflate(LayoutInflater.from(context), this)
    private var callback: Callback? = null
    /**
     * Non-null while a transition is in progress; markStatusUpdated clears it. A synchronous
     * transition sets and clears it within the same setStatus call.
     */
    @Volatile
    private var pendingStatus: Status? = null
    /**
     * Holds the last finished state. During an animation it still shows the old state, so click
     * handling and later setStatus calls read it as the starting point.
     */
    @Volatile
    var status = Status.HIDDEN
        private set

    /**
     * The offset actually used when collapsed. refreshTranslationX picks it from the four
     * candidates below.
     */
    private var collapsedTranslationX = 0f
    /**
     * The four candidates are filled in by measureWidget, which runs later through post. Until it
     * runs they are 0f, and so is any offset chosen from them.
     */
    private var collapsedTranslationX_long = 0f
    private var collapsedTranslationX_middle = 0f
    private var collapsedTranslationX_short = 0f
    private var collapsedTranslationX_shortest = 0f
    private var firstLineHeight = 0

    private lateinit var imageLoader: ImageLoader
    private var campaignData: CampaignWidget? = null
    private var paymentData: List<PostWidget>? = null
    private var isAllPaymentExpired = false
    /**
     * -1 means no message has been read yet. campaignMessageText then starts at
     * fundraisingStartStringIndex.
     */
    private var messageIndex = -1
    /**
     * campaignMessageText steps past this index, so messageArray[3] is never shown.
     */
    private val fundraisingStartStringIndex = 3
    private val messageArray = listOf(
        R.string.fc_campaign_widget_message_1, R.string.fc_campaign_widget_message_2, R.string.fc_campaign_widget_message_3, R.string.fc_campaign_widget_message_4, R.string.fc_campaign_widget_message_5,
        R.string.fc_campaign_widget_message_6, R.string.fc_campaign_widget_message_7, R.string.fc_campaign_widget_message_8, R.string.fc_campaign_widget_message_9, R.string.fc_campaign_widget_message_10
    )

    /**
     * Both the close button and a click on an expanded widget collapse it. A click on the avatar
     * area only toggles between the two states and never navigates.
     */
    init {
        binding.close.setOnClickListener {
            setStatus(Status.COLLAPSED)
        }
        binding.multiLineView.setLine1ClickListener {
            onWidgetClick(false)
        }
        binding.multiLineView.setLine2ClickListener {
            onWidgetClick(true)
        }
        binding.singleLineView.setAvatarAreaClickListener {
            when (status) {
                Status.COLLAPSED -> setStatus(Status.EXPAND)
                Status.EXPAND -> setStatus(Status.COLLAPSED)
                else -> {
                }
            }
        }
        // Single-line mode shows either campaign or payment data, never both. The flag therefore
        // sends the click to campaign detail when campaign data exists and to payment detail
        // otherwise.
        binding.singleLineView.setOnClickListener {
            onWidgetClick(campaignData != null)
        }
        // Picks the close icon once, from the dark mode setting at construction.
        binding.close.setImageResource(if (context.isDarkMode()) R.drawable.ic_close_dark else R.drawable.ic_close_light)
        post {
            measureWidget()
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }

    private fun gotoCampaignDetail() {
        // A single campaign is passed through. Zero or several campaigns are passed as null,
        // leaving the host to show an overview.
        callback?.onCampaignActionButtonClick(if (campaignData?.campaigns?.size == 1) campaignData?.campaigns?.get(0) else null)
    }

    private fun gotoPaymentDetail() {
        callback?.onPaymentActionButtonClick(paymentData)
    }

    /**
     * True when exactly one of the two data kinds is present, which is an exclusive or. With both
     * present the two-line view is used. With neither present, bind hides the widget.
     */
    private val isSingleLineMode: Boolean
        get() {
            val hasCampaign = campaignData != null
            val hasPayment = !paymentData.isNullOrEmpty()
            return hasCampaign && !hasPayment || !hasCampaign && hasPayment
        }

    private fun markStatusUpdated(newStatus: Status) {
        status = newStatus
        pendingStatus = null
    }

    /**
     * While the widget is collapsed, any tap expands it. While it is expanded, a tap collapses it
     * and then opens detail for the tapped line, but only if that line has data. During a HIDDEN
     * state taps are ignored.
     */
    private fun onWidgetClick(isOnCampaignLine: Boolean) {
        when (status) {
            Status.COLLAPSED -> {
                setStatus(Status.EXPAND)
            }
            Status.EXPAND -> {
                setStatus(Status.COLLAPSED)
                if (isOnCampaignLine && campaignData != null) {
                    gotoCampaignDetail()
                }
                if (!isOnCampaignLine && !paymentData.isNullOrEmpty()) {
                    gotoPaymentDetail()
                }
            }
            else -> {
                // No action
            }
        }
    }

    /**
     * playAnimation only applies to EXPAND↔COLLAPSED moves and EXPAND→HIDDEN. silently keeps the
     * view GONE while still updating the state and offset, so a later change to VISIBLE shows it
     * already in place.
     */
    fun setStatus(newStatus: Status, playAnimation: Boolean = true, silently: Boolean = false) {
        // Only drops a repeat of a request that is still pending. Once a transition finishes,
        // pendingStatus is null and the same status can be set again; the non-animated branch then
        // runs and reapplies the offset.
        if (newStatus == pendingStatus) {
            return
        }
        val oldStatus = status
        pendingStatus = newStatus
        // The close button exists only in the expanded state. It is hidden at once, before any
        // collapse animation finishes.
        binding.close.visibility = if (newStatus == Status.EXPAND) VISIBLE else GONE
        if (newStatus == Status.HIDDEN) {
            // Hiding an expanded widget first slides it to the collapsed offset and only then sets
            // GONE. Every other hide jumps straight to the collapsed offset.
            if (oldStatus == Status.EXPAND && playAnimation) {
                animateToCollapsed {
                    // If another setStatus call arrived during the animation, pendingStatus no
                    // longer matches and this stale end handler does nothing.
                    if (pendingStatus != newStatus) return@animateToCollapsed
                    visibility = GONE
                    updateMultiLineViewWhenStatusChange(newStatus)
                    markStatusUpdated(newStatus)
                }
            } else {
                translationX = collapsedTranslationX
                visibility = GONE
                updateMultiLineViewWhenStatusChange(newStatus)
                markStatusUpdated(newStatus)
            }
        } else if (newStatus == Status.EXPAND) {
            visibility = if (silently) GONE else VISIBLE
            if (oldStatus == Status.COLLAPSED && playAnimation) {
                updateMultiLineViewWhenStatusChange(newStatus)
                animateToExpanded {
                    if (pendingStatus != newStatus) return@animateToExpanded
                    markStatusUpdated(newStatus)
                }
            } else {
                translationX = 0f
                updateMultiLineViewWhenStatusChange(newStatus)
                markStatusUpdated(newStatus)
            }
        } else if (newStatus == Status.COLLAPSED) {
            visibility = if (silently) GONE else VISIBLE
            if (oldStatus == Status.EXPAND && playAnimation) {
                animateToCollapsed {
                    if (pendingStatus != newStatus) return@animateToCollapsed
                    updateMultiLineViewWhenStatusChange(newStatus)
                    markStatusUpdated(newStatus)
                }
            } else {
                translationX = collapsedTranslationX
                updateMultiLineViewWhenStatusChange(newStatus)
                markStatusUpdated(newStatus)
            }
        }
        // Runs right away, while any animation is still playing. Listeners therefore see the
        // transition begin, not finish.
        if (oldStatus != newStatus) {
            onStatusChanged(oldStatus, newStatus)
        }
    }

    private fun onStatusChanged(oldStatus: Status, newStatus: Status) {
        // Every expansion from the collapsed state pulls the next rotating campaign message, so
        // the text changes each time the widget opens.
        if (oldStatus == Status.COLLAPSED && newStatus == Status.EXPAND) {
            val message = campaignMessageText
            if (binding.singleLineView.isVisible && campaignData?.campaigns.isNullOrEmpty().not()) {
                binding.singleLineView.setDescription(message)
            }
            if (binding.multiLineView.isVisible) {
                binding.multiLineView.setLine2Description(message)
            }
        }
        callback?.onStatusChanged(campaignData, paymentData, oldStatus, newStatus)
    }

    /**
     * Each offset keeps a fixed strip of the widget on screen. For example, on a 1080 px screen at
     * density 3, long = 1080 − 306 = 774 px, which leaves 102 dp visible.
     */
    private fun measureWidget() {
        val screenWidth = ScreenUtils.getScreenWidth()
        collapsedTranslationX_long = (screenWidth - 102.dp()).toFloat()
        collapsedTranslationX_middle = (screenWidth - 92.dp()).toFloat()
        collapsedTranslationX_short = (screenWidth - 84.dp()).toFloat()
        collapsedTranslationX_shortest = (screenWidth - 66.dp()).toFloat()
        firstLineHeight = 56.dp()
    }

    private fun animateToCollapsed(animEnd: (() -> Unit)? = null) {
        val objectAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f, collapsedTranslationX)
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animEnd?.invoke()
            }
        })
        if (isSingleLineMode) {
            objectAnimator.setDuration(200).start()
        } else {
            val line1 = binding.multiLineView.line1
            callback?.beforeCollapseTo1Lines(firstLineHeight)
            // Rewriting layoutParams on each frame makes the child relayout at the animated
            // height.
            val line1HeightAnimator = ValueAnimator.ofInt(firstLineHeight, 0)
            line1HeightAnimator.addUpdateListener { animation ->
                val layoutParams = line1.layoutParams
                layoutParams.height = animation.animatedValue as Int
                line1.layoutParams = layoutParams
            }
            line1HeightAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.multiLineView.setLine1Visible(false)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            val animatorSet = AnimatorSet()
            animatorSet.setDuration(200)
            animatorSet.playTogether(objectAnimator, line1HeightAnimator)
            animatorSet.start()
        }
    }

    private fun animateToExpanded(animEnd: (() -> Unit)? = null) {
        // The three keyframes overshoot 50 px past the resting position to the left before
        // settling at 0.
        val objectAnimator = ObjectAnimator.ofFloat(this, "translationX", collapsedTranslationX, -50f, 0f)
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animEnd?.invoke()
            }
        })
        if (isSingleLineMode) {
            objectAnimator.setDuration(200).start()
        } else {
            val line1 = binding.multiLineView.line1
            binding.multiLineView.setLine1Visible(true)
            callback?.beforeExpandTo2Lines(firstLineHeight)
            val line1HeightAnimator = ValueAnimator.ofInt(0, firstLineHeight)
            line1HeightAnimator.addUpdateListener { animation ->
                val layoutParams = line1.layoutParams
                layoutParams.height = animation.animatedValue as Int
                line1.layoutParams = layoutParams
            }
            val animatorSet = AnimatorSet()
            animatorSet.setDuration(200)
            animatorSet.playTogether(objectAnimator, line1HeightAnimator)
            animatorSet.start()
        }
    }

    private fun bindSingleLineForCampaign(campaignData: CampaignWidget, silently: Boolean) {
        // A widget marked for full screen opens expanded. Otherwise it stays collapsed.
        val status = if (campaignData.isShowInFullScreen) Status.EXPAND else Status.COLLAPSED
        setStatus(
            newStatus = status,
            playAnimation = !silently,
            silently = silently
        )
        binding.singleLineView.setDescription(campaignMessageText)
        binding.singleLineView.setAvatars(
            imageLoader,
            campaignData.avatars,
            true
        )
        binding.singleLineView.setTypeIcon(imageLoader, R.drawable.widget_type_campaign)
        binding.singleLineView.setDotVisible(false)
        // One campaign shows its group name, several show a pluralized count, and none shows an
        // empty title.
        val campaignCount = campaignData.campaigns.size
        if (campaignCount == 1) {
            binding.singleLineView.setTitle(campaignData.campaigns[0].groupName)
        } else if (campaignCount > 1) {
            binding.singleLineView.setTitle(
                context.resources.getQuantityString(
                    R.plurals.fc_campaign_widget_active_fundraisers,
                    campaignCount,
                    campaignCount
                )
            )
        } else {
            binding.singleLineView.setTitle("")
        }
    }

    /**
     * Returns a (title, description) pair, or null for an empty list. By default the title is a
     * pluralized count of all items (overdue when all are expired, due otherwise) and the
     * description points to the payments screen.
     */
    private fun getPaymentText(paymentData: List<PostWidget>): Pair<String?, String>? {
        if (paymentData.isEmpty()) {
            return null
        }
        val paymentWidgets = mutableListOf<PaymentWidget>()
        val clubPaymentWidgets = mutableListOf<ClubPaymentWidget>()
        paymentData.forEach {
            if (it is PaymentWidget) {
                paymentWidgets.add(it)
            } else if (it is ClubPaymentWidget) {
                clubPaymentWidgets.add(it)
            }
        }
        val hasPaymentWidget = paymentWidgets.isNotEmpty()
        // The two flags are exclusive. A list that mixes both widget kinds sets neither flag and
        // keeps the default texts.
        val onlyDuesPayment = hasPaymentWidget && clubPaymentWidgets.isEmpty()
        val onlyClubPayment = paymentWidgets.isEmpty() && clubPaymentWidgets.isNotEmpty()
        return if (isAllPaymentExpired) {
            var title: String? = resources.getQuantityString(R.plurals.x_overdue_payments, paymentData.size, paymentData.size)
            var description = resources.getString(R.string.payment_go_to_payments)
            if (onlyDuesPayment) {
                val paymentGroupIds = mutableSetOf<String?>()
                val distinctPaymentGroups = mutableListOf<PaymentWidget>()
                paymentWidgets.forEach {
                    // Set.add returns false for a groupId it already holds, so only the first
                    // widget of each group is kept.
                    if (paymentGroupIds.add(it.groupId)) {
                        distinctPaymentGroups.add(it)
                    }
                }
                // When every dues payment belongs to one group, the group name moves into the
                // title and the count moves into the description. For example, three
                // PaymentWidgets with the same groupId, not all expired, give the group name as
                // title and the x_due_payments plural for 3 as description.
                if (distinctPaymentGroups.size == 1) {
                    description = title
                    title = paymentWidgets.first().groupName
                }
            } else if (onlyClubPayment) {
                val clubNames = mutableSetOf<String?>()
                val distinctClubPayment = mutableListOf<ClubPaymentWidget>()
                clubPaymentWidgets.forEach {
                    // Club payments are grouped by club name rather than by an id.
                    if (clubNames.add(it.clubPayment.clubName)) {
                        distinctClubPayment.add(it)
                    }
                }
                if (distinctClubPayment.size == 1) {
                    description = title
                    title = clubPaymentWidgets.first().clubPayment.clubName
                }
            }
            title to description
        } else {
            // This mirrors the expired branch, using the due plural instead of the overdue one.
            var title: String? = resources.getQuantityString(R.plurals.x_due_payments, paymentData.size, paymentData.size)
            var description = resources.getString(R.string.payment_go_to_payments)
            if (onlyDuesPayment) {
                val paymentGroupIds = mutableSetOf<String?>()
                val distinctPaymentGroups = mutableListOf<PaymentWidget>()
                paymentWidgets.forEach {
                    if (paymentGroupIds.add(it.groupId)) {
                        distinctPaymentGroups.add(it)
                    }
                }
                if (distinctPaymentGroups.size == 1) {
                    description = title
                    title = paymentWidgets.first().groupName
                }
            } else if (onlyClubPayment) {
                val clubNames = mutableSetOf<String?>()
                val distinctClubPayment = mutableListOf<ClubPaymentWidget>()
                clubPaymentWidgets.forEach {
                    if (clubNames.add(it.clubPayment.clubName)) {
                        distinctClubPayment.add(it)
                    }
                }
                if (distinctClubPayment.size == 1) {
                    description = title
                    title = clubPaymentWidgets.first().clubPayment.clubName
                }
            }
            title to description
        }
    }

    private fun bindSingleLineForPayment(paymentData: List<PostWidget>, silently: Boolean) {
        binding.singleLineView.setTypeIcon(imageLoader, R.drawable.widget_type_payment)
        binding.singleLineView.setDotVisible(true)
        // Keeps at most two distinct avatars. A PaymentWidget contributes its creator's profile id
        // and a ClubPaymentWidget contributes its club logo. Widgets without an avatar are
        // skipped.
        val distinctAvatars = mutableListOf<Any>()
        paymentData.asSequence()
            .filter {
                it.hasAvatar
            }
            .distinctBy {
                when (it) {
                    is PaymentWidget -> it.creatorProfileId
                    is ClubPaymentWidget -> it.clubPayment.clubLogo
                }
            }
            .take(2)
            .forEach {
                val avatar = when(it) {
                    is PaymentWidget -> ProfileId(it.creatorProfileId, false)
                    is ClubPaymentWidget -> it.clubPayment.clubLogo
                }
                distinctAvatars.add(avatar)
            }
        binding.singleLineView.setAvatars(
            imageLoader,
            distinctAvatars,
            false
        )
        val paymentText = getPaymentText(paymentData)
        binding.singleLineView.setTitle(paymentText?.first)
        binding.singleLineView.setDescription(paymentText?.second)
        // Expands if any payment asks to be displayed in full. The texts are already set above, so
        // the state change comes last.
        setStatus(
            newStatus = if (paymentData.any { it.needDisplayFull }) Status.EXPAND else Status.COLLAPSED,
            playAnimation = !silently,
            silently = silently
        )
    }

    private fun bindMultiLines(campaignData: CampaignWidget, paymentData: List<PostWidget>, silently: Boolean) {
        binding.multiLineView.setLine1TypeIcon(imageLoader, R.drawable.widget_type_payment)
        binding.multiLineView.setLine2TypeIcons(imageLoader, R.drawable.widget_type_payment, R.drawable.widget_type_campaign)
        binding.multiLineView.setLine2Description(campaignMessageText)
        val campaignCount = campaignData.campaigns.size
        if (campaignCount == 1) {
            binding.multiLineView.setLine2Title(campaignData.campaigns[0].groupName)
        } else if (campaignCount > 1) {
            binding.multiLineView.setLine2Title(
                context.resources.getQuantityString(
                    R.plurals.fc_campaign_widget_active_fundraisers,
                    campaignCount,
                    campaignCount
                )
            )
        } else {
            binding.multiLineView.setLine2Title("")
        }
        val paymentText = getPaymentText(paymentData)
        binding.multiLineView.setLine1Title(paymentText?.first)
        binding.multiLineView.setLine1Description(paymentText?.second)
        // && binds tighter than ||. The widget stays collapsed if the splash was already shown, or
        // if neither the campaign nor any payment asks for full display.
        val status = if (
            campaignData.splashShown ||
            !campaignData.isShowInFullScreen &&
            !paymentData.any { it.needDisplayFull }
        ) {
            Status.COLLAPSED
        } else {
            Status.EXPAND
        }
        setStatus(status, !silently, silently)
    }

    private fun updateMultiLineViewWhenStatusChange(newStatus: Status) {
        when (newStatus) {
            Status.COLLAPSED -> {
                binding.multiLineView.setLine1Visible(false)
                binding.multiLineView.setLine2Icon1Visible(true)
                binding.multiLineView.setLine2Icon2MarginStart(26.dp())
            }
            Status.EXPAND -> {
                binding.multiLineView.setLine1Visible(true)
                binding.multiLineView.setLine2Icon2MarginStart(0)
                binding.multiLineView.setLine2Icon1Visible(false)
            }
            else -> {
                binding.multiLineView.setLine1Visible(false)
            }
        }
    }

    // Advances to the next campaign message on every read, skipping the start index
    private val campaignMessageText: String
        get() {
            // With no campaign the text is empty and messageIndex does not move.
            if (campaignData == null) {
                return ""
            }
            // Trace: the first read sets the index to 3 and then bumps it to 4. Later reads give
            // 5…9, then wrap 10 to 0, then 1, 2, and 3 is bumped to 4 again.
            if (messageIndex < 0) {
                messageIndex = fundraisingStartStringIndex
            } else {
                messageIndex++
                if (messageIndex < 0 || messageIndex >= messageArray.size) {
                    messageIndex %= messageArray.size
                }
            }
            if (messageIndex == fundraisingStartStringIndex) {
                messageIndex = fundraisingStartStringIndex + 1
            }
            return context.getString(messageArray[messageIndex])
        }

    // Collapsed offset depends on which widgets are shown and how many payment avatars are visible
    private fun refreshTranslationX() {
        // The offset depends on the layout: with both data kinds the middle offset is used. For
        // example, with payments only and one distinct avatar, the short offset leaves 84 dp on
        // screen.
        val hasPayment = !paymentData.isNullOrEmpty()
        val hasCampaign = campaignData != null
        val paymentAvatarCount = paymentData?.asSequence()
            ?.filter {
                it.hasAvatar
            }
            ?.distinctBy {
                when (it) {
                    is PaymentWidget -> it.creatorProfileId
                    is ClubPaymentWidget -> it.clubPayment.clubLogo
                }
            }
            ?.count() ?: 0
        this.collapsedTranslationX = if (hasPayment && hasCampaign) {
            collapsedTranslationX_middle
        } else if (hasPayment) {
            when (paymentAvatarCount) {
                0 -> collapsedTranslationX_shortest
                1 -> collapsedTranslationX_short
                else -> collapsedTranslationX_long
            }
        } else if (hasCampaign) {
            collapsedTranslationX_long
        } else {
            0f
        }
    }

    /**
     * The data and the offset must be stored before the bind helpers run, because setStatus and
     * isSingleLineMode read these fields. Without either data kind, the widget is hidden without
     * animation.
     */
    fun bind(campaignData: CampaignWidget?, paymentWidgets: PostWidgets?, silently: Boolean) {
        this.campaignData = campaignData
        this.paymentData = paymentWidgets?.widgets
        this.isAllPaymentExpired = paymentWidgets?.isAllExpired ?: false
        refreshTranslationX()
        // Only one of the two child views is visible at a time, which keeps isSingleLineMode in
        // step with the view on screen.
        if (campaignData != null && !paymentData.isNullOrEmpty()) {
            binding.singleLineView.visibility = GONE
            binding.multiLineView.visibility = VISIBLE
            bindMultiLines(campaignData, paymentData!!, silently)
        } else if (campaignData != null) {
            binding.singleLineView.visibility = VISIBLE
            binding.multiLineView.visibility = GONE
            bindSingleLineForCampaign(campaignData, silently)
        } else if (!paymentData.isNullOrEmpty()) {
            binding.singleLineView.visibility = VISIBLE
            binding.multiLineView.visibility = GONE
            bindSingleLineForPayment(paymentData!!, silently)
        } else {
            setStatus(Status.HIDDEN, false, silently)
        }
    }

    /**
     * Returns whichever description the current layout is showing. In payment-only single-line
     * mode, that is the payment text rather than a campaign message.
     */
    fun getCampaignWidgetString(): String {
        return if (isSingleLineMode) {
            binding.singleLineView.getDescription()
        } else {
            binding.multiLineView.getLine2Description()
        }
    }

    enum class Status {
        EXPAND, COLLAPSED, HIDDEN
    }

    /**
     * The hosting screen implements this to react to height changes, detail taps and state
     * transitions.
     */
    interface Callback {

        fun beforeExpandTo2Lines(increasedHeight: Int)

        fun beforeCollapseTo1Lines(decreasedHeight: Int)

        fun onCampaignActionButtonClick(campaign: Campaign?)

        fun onPaymentActionButtonClick(payment: List<PostWidget>?)

        /**
         * Called when a transition begins, with the data bound at that moment.
         */
        fun onStatusChanged(campaignWidget: CampaignWidget?, payments: List<PostWidget>?, oldStatus: Status, newStatus: Status)
    }
}
