package com.bellenor.vm

import com.bellenor.sdk.domain.usecase.usertodo.MarkCampaignTodoAsSplashedUseCase
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bellenor.model.ui.FloatingWidget
import com.bellenor.model.ui.FloatingWidgetItem
import com.bellenor.model.ui.FloatingWidgetItem.EmojiIcon
import com.bellenor.model.ui.FloatingWidgetItem.Icon
import com.bellenor.model.ui.FloatingWidgetItem.ProfileIcon
import com.bellenor.model.ui.FloatingWidgetItem.ResourceIcon
import com.bellenor.model.ui.FloatingWidgetItem.UrlIcon
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.usertodo.CampaignSplash
import com.bellenor.sdk.domain.model.usertodo.CampaignTodo
import com.bellenor.sdk.domain.model.usertodo.GroupTodo
import com.bellenor.sdk.domain.model.usertodo.PaymentTodo
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.util.coroutine.SingleFetchTrigger
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.bellenor.R
import com.bellenor.utils.appContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model for the floating widget.
 */
class FloatingWidgetViewModel(
    private val isCampaignDisabled: Boolean,
    private val isPaymentDisabled: Boolean,
    private val isGroupDisabled: Boolean
) : ViewModel() {

    /**
     * Campaign and payment are enabled, and group is disabled whenever the group activation toggle
     * is off.
     */
    constructor() : this(false, false, !FeatureToggles.isGroupActivationEnabled)

    class TodoList {
        var paymentTodo: PaymentTodo? = null
        var campaignTodo: CampaignTodo? = null
        var groupTodo: GroupTodo? = null
    }

    /**
     * Group ends up disabled if either the caller's flag or the feature toggle says so.
     */
    class Factory(
        private val isCampaignDisabled: Boolean = false,
        private val isPaymentDisabled: Boolean = false,
        private val isGroupDisabled: Boolean = false
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because this view model is returned for any requested modelClass.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FloatingWidgetViewModel(
                isCampaignDisabled,
                isPaymentDisabled,
                isGroupDisabled || !FeatureToggles.isGroupActivationEnabled
            ) as T
        }
    }

    internal val logger = Logger("float-widget-vm")

    /**
     * These are lazy because the backing flows are declared further down; a plain initializer
     * would run before they are assigned and call asStateFlow on null.
     */
    val campaignSplash: StateFlow<CampaignSplash?> by lazy { campaignSplashFlow.asStateFlow() }
    val widget: StateFlow<FloatingWidget> by lazy { widgetFlow.asStateFlow() }

    private fun toWidgetItem(groupTodo: GroupTodo): FloatingWidgetItem {
        val icons: MutableList<Icon> = mutableListOf()
        icons.add(ResourceIcon(R.mipmap.ic_launcher))
        val title: String = resources.getString(R.string.general_welcome_to_bellenor).uppercase()
        val message: String = resources.getString(R.string.group_creation_get_started)
        val direction: FloatingWidgetItem.Direction = FloatingWidgetItem.Direction.UPWARD
        val action: FloatingWidgetItem.Action = FloatingWidgetItem.GroupAction(groupTodo)
        return FloatingWidgetItem(icons, title, message, action, direction)
    }

    /**
     * Returns null when there are no campaigns, so mergeWidgets adds nothing for this kind.
     */
    private fun toWidgetItem(campaignTodo: CampaignTodo, singleIcon: Boolean): FloatingWidgetItem? {
        if (campaignTodo.campaigns.isEmpty()) {
            return null
        }
        val icons: MutableList<Icon> = mutableListOf()
        icons.add(ResourceIcon(R.drawable.widget_type_campaign))
        // Unless the type icon must stand alone, exactly two extra icons follow: avatar URLs where
        // present, otherwise emoji placeholders. For example, one avatar gives [type, avatar 0,
        // emoji 1 in orange].
        if (!singleIcon) {
            for (index in 0 until 2) {
                val icon: Icon
                if (index in 0 until campaignTodo.avatars.size) {
                    icon = UrlIcon(campaignTodo.avatars[index])
                } else {
                    val emoji: String = if (index == 0) {
                        "\uD83D\uDC4D"
                    } else {
                        "\uD83D\uDE4C"
                    }
                    val color: Int = if (index == 0) {
                        appContext().resources.getColor(R.color.bellenor_brand)
                    } else {
                        appContext().resources.getColor(R.color.bellenor_orange)
                    }
                    icon = EmojiIcon(emoji, color)
                }
                icons.add(icon)
            }
        }
        // With one campaign the title is its group name; with three campaigns it is the plural
        // string formatted with 3.
        val title: String = if (campaignTodo.campaigns.size == 1) {
            campaignTodo.campaigns.first().groupName
        } else if (campaignTodo.campaigns.size > 1) {
            resources.getQuantityString(
                R.plurals.fc_campaign_widget_active_fundraisers,
                campaignTodo.campaigns.size,
                campaignTodo.campaigns.size
            )
        } else {
            ""
        }
        // The message is taken at build time; expandWidget later replaces it with whatever
        // currentCampaignMessage holds then.
        val content: String = currentCampaignMessage
        val action: FloatingWidgetItem.Action = FloatingWidgetItem.CampaignAction(campaignTodo.campaigns.map { it.id })
        return FloatingWidgetItem(icons, title, content, action)
    }

    /**
     * Returns null when nothing is pending.
     */
    private fun toWidgetItem(paymentTodo: PaymentTodo, singleIcon: Boolean): FloatingWidgetItem? {
        if (paymentTodo.pendingItems.isEmpty()) {
            return null
        }
        val icons: MutableList<Icon> = mutableListOf()
        icons.add(ResourceIcon(R.drawable.widget_type_payment, true))
        // Extra icons come only from creators with avatars, de-duplicated per group creator or per
        // club logo, capped at two, with club items shown by logo URL.
        if (!singleIcon) {
            icons.addAll(paymentTodo
                .pendingItems
                .filter { it.creatorHasAvatar }
                .distinctBy {
                    when (it) {
                        is PaymentTodo.GroupPendingItem -> it.creatorProfileId
                        is PaymentTodo.ClubPendingItem -> it.clubLogo
                    }
                }
                .take(2)
                .map {
                    if (it is PaymentTodo.ClubPendingItem) {
                        UrlIcon(it.clubLogo)
                    } else {
                        ProfileIcon(it.creatorProfileId)
                    }
                })
        }
        val groupPendingItems: List<PaymentTodo.PendingItem> = paymentTodo
            .pendingItems
            .filterIsInstance(PaymentTodo.GroupPendingItem::class.java)
        val clubPendingItems: List<PaymentTodo.PendingItem> = paymentTodo
            .pendingItems
            .filterIsInstance(PaymentTodo.ClubPendingItem::class.java)
        // These are mutually exclusive: showGroup holds only if every pending item is a group
        // item, and showClub only if every item is a club item; a mix sets neither.
        val showGroup: Boolean = groupPendingItems.isNotEmpty() && clubPendingItems.isEmpty()
        val showClub: Boolean = groupPendingItems.isEmpty() && clubPendingItems.isNotEmpty()
        val title: String = if (paymentTodo.isExpired) {
            resources.getQuantityString(
                R.plurals.x_overdue_payments,
                paymentTodo.pendingItems.size,
                paymentTodo.pendingItems.size
            )
        } else {
            resources.getQuantityString(
                R.plurals.x_due_payments,
                paymentTodo.pendingItems.size,
                paymentTodo.pendingItems.size
            )
        }
        // Default content; it is replaced by the count title when all items share one group or
        // club, and that name then becomes the heading.
        var content: String = resources.getString(R.string.payment_go_to_payments)
        // Example: two group items with the same groupId give heading = groupName and content = "2
        // due" text; two different groups give heading = count title and content = go-to-payments.
        val groupName: String = when {
            showGroup -> {
                val distinctGroupPendingItems: List<PaymentTodo.PendingItem> =
                    groupPendingItems.distinctBy { (it as PaymentTodo.GroupPendingItem).groupId }
                if (distinctGroupPendingItems.size == 1) {
                    content = title
                    (groupPendingItems.first() as PaymentTodo.GroupPendingItem).groupName
                } else {
                    title
                }
            }
            showClub -> {
                val distinctClubPendingItems: List<PaymentTodo.PendingItem> =
                    clubPendingItems.distinctBy { (it as PaymentTodo.ClubPendingItem).clubName }
                if (distinctClubPendingItems.size == 1) {
                    content = title
                    (clubPendingItems.first() as PaymentTodo.ClubPendingItem).clubName
                } else {
                    title
                }
            }
            else -> title
        }
        // The action carries the payment IDs of every pending item, not only the ones shown as
        // icons.
        val action: FloatingWidgetItem.Action = FloatingWidgetItem.PaymentAction(paymentTodo.pendingItems.map { it.paymentId })
        return FloatingWidgetItem(icons, groupName, content, action)
    }

    /**
     * Looked up on each access from the application context.
     */
    private val resources: Resources
        get() = appContext().resources
    private val widgetFlow: MutableStateFlow<FloatingWidget> = MutableStateFlow(FloatingWidget.EMPTY)

    internal val pendingTodoList: TodoList = TodoList()
    internal val currentTodoList: TodoList = TodoList()
    /**
     * Set to true by refresh whenever campaigns are enabled.
     */
    internal var campaignSyncRequired: Boolean = false
    /**
     * Once markCampaignSplashAsShown matches a splash this becomes true, and mergeWidgets never
     * publishes a splash again for this instance.
     */
    internal var isCampaignSplashDisabled: Boolean = isCampaignDisabled

    /**
     * Disabled kinds start as refreshed and merged, so mergeWidgets reads their always-empty
     * current slot and never waits on them.
     */
    internal var campaignRefreshed: Boolean = isCampaignDisabled
    internal var paymentRefreshed: Boolean = isPaymentDisabled
    internal var groupRefreshed: Boolean = isGroupDisabled
    internal var campaignMerged: Boolean = isCampaignDisabled
    internal var paymentMerged: Boolean = isPaymentDisabled
    internal var groupMerged: Boolean = isGroupDisabled
    /**
     * Guards the EventBus subscription so repeated refresh calls subscribe only once.
     */
    private var refreshRequested: Boolean = false

    internal val isCampaignEnabled: Boolean get() = !isCampaignDisabled
    internal val isGroupEnabled: Boolean get() = !isGroupDisabled
    internal val isPaymentEnabled: Boolean get() = !isPaymentDisabled

    internal var currentCampaignMessage: String = resources.getString(R.string.fc_campaign_widget_message_4)

    /**
     * Each trigger is created on first use, is bound to viewModelScope, and runs its block with
     * this view model.
     */
    internal val refreshCampaignTrigger: SingleFetchTrigger by lazy {
        SingleFetchTrigger(viewModelScope) { RefreshCampaignTriggerBlock(this)() }
    }
    internal val refreshPaymentTrigger: SingleFetchTrigger by lazy {
        SingleFetchTrigger(viewModelScope) { RefreshPaymentTriggerBlock(this)() }
    }
    internal val refreshGroupTrigger: SingleFetchTrigger by lazy {
        SingleFetchTrigger(viewModelScope) { RefreshGroupTriggerBlock(this)() }
    }

    /**
     * Null means no splash is to be shown.
     */
    private var campaignSplashFlow: MutableStateFlow<CampaignSplash?> = MutableStateFlow(null)

    /**
     * True only if some item carries a CampaignAction; an empty widget returns early.
     */
    private fun needToUpdateCampaignMessage(widget: FloatingWidget): Boolean {
        if (widget.items.isEmpty()) {
            return false
        }
        return widget.items.any { isCampaign(it) }
    }

    private fun updateCampaignMessage() {
        viewModelScope.launch { CampaignMessageUpdate(this@FloatingWidgetViewModel).run() }
    }

    private fun recordWidgetState(collapsed: Boolean) {
        // The qualified name calls the package-level function; an unqualified call would resolve
        // to this private method and recurse.
        viewModelScope.launch { com.bellenor.vm.recordWidgetState(this@FloatingWidgetViewModel, collapsed) }
    }

    internal fun mergeWidgets() {
        val items: MutableList<FloatingWidgetItem> = mutableListOf()

        val isReported: Boolean = widgetFlow.value.isCollapsed

        val groupTodo: GroupTodo? = (if (groupMerged) currentTodoList else pendingTodoList).groupTodo
        val groupVisible: Boolean = groupTodo != null

        val paymentTodo: PaymentTodo? = (if (paymentMerged) currentTodoList else pendingTodoList).paymentTodo
        val paymentVisible: Boolean = paymentTodo?.pendingItems?.isNotEmpty()
            ?: false

        val campaignTodo: CampaignTodo? = (if (campaignMerged) currentTodoList else pendingTodoList).campaignTodo
        val campaignVisible: Boolean = campaignTodo?.campaigns?.isNotEmpty()
            ?: false

        var isGroupCollapsed: Boolean = isReported || !groupVisible
        var isPaymentCollapsed: Boolean = isReported || !paymentVisible
        var isCampaignCollapsed: Boolean = isReported || !campaignVisible

        // more than one visible item shows only the type icon per item
        val singleIcon: Boolean = listOf(
            groupVisible,
            paymentVisible,
            campaignVisible
        ).count { it } > 1

        if (groupTodo != null) {
            items.add(toWidgetItem(groupTodo))
            isGroupCollapsed = !groupTodo.isActive
        }
        if (paymentTodo != null) {
            // The payment collapse state changes only if an item was actually built.
            toWidgetItem(paymentTodo, singleIcon)?.also {
                items.add(it)
                isPaymentCollapsed = !paymentTodo.isActive
            }
        }
        if (campaignTodo != null && campaignVisible) {
            isCampaignCollapsed = !campaignTodo.isActive
            toWidgetItem(campaignTodo, singleIcon)?.also {
                items.add(it)
            }
        }

        // A splash is considered only after a campaign refresh that is not yet merged, so each
        // refresh can raise it at most once. A null result also clears any earlier splash.
        if (!isCampaignSplashDisabled && campaignRefreshed && !campaignMerged) {
            val splash: CampaignSplash? = pendingTodoList.campaignTodo?.splash
            // A present splash forces every kind collapsed, so the widget stays out of the way.
            if (splash != null) {
                isGroupCollapsed = true
                isPaymentCollapsed = true
                isCampaignCollapsed = true
            }
            logger.info { "update campaign splash: ${splash != null}" }
            campaignSplashFlow.value = splash
        }

        // True only when all three kinds ended up collapsed; it is passed as the widget's state
        // flag.
        val isReady: Boolean = isGroupCollapsed && isPaymentCollapsed && isCampaignCollapsed
        logger.info {
            "update widgets, items: ${items.size}, collapsed group: $isGroupCollapsed, payment: $isPaymentCollapsed, campaign: $isCampaignCollapsed"
        }
        val updated: FloatingWidget = FloatingWidget(items, isReady)

        widgetFlow.value = updated

        // The first merge after a refresh copies pending to current and marks the kind merged.
        // Pending is cleared on every merge of a refreshed kind, so later merges read only
        // current.
        if (groupRefreshed) {
            if (!groupMerged) {
                currentTodoList.groupTodo = pendingTodoList.groupTodo
                groupMerged = true
            }
            pendingTodoList.groupTodo = null
        }
        if (campaignRefreshed) {
            if (!campaignMerged) {
                currentTodoList.campaignTodo = pendingTodoList.campaignTodo
                campaignMerged = true
            }
            pendingTodoList.campaignTodo = null
        }
        if (paymentRefreshed) {
            if (!paymentMerged) {
                currentTodoList.paymentTodo = pendingTodoList.paymentTodo
                paymentMerged = true
            }
            pendingTodoList.paymentTodo = null
        }
    }

    /**
     * No-op if already collapsed. When a campaign item is present, a message update starts; its
     * result appears at the next expandWidget.
     */
    fun collapseWidget() {
        val current: FloatingWidget = widgetFlow.value
        if (current.isCollapsed) {
            return
        }
        logger.info("collapse widget")
        widgetFlow.value = widgetFlow.value.copy(isCollapsed = true)
        if (needToUpdateCampaignMessage(current)) {
            updateCampaignMessage()
        }
    }

    /**
     * No-op if already expanded. Campaign descriptions are refreshed in the same emission that
     * expands the widget, so they never show stale text while expanded.
     */
    fun expandWidget() {
        val current: FloatingWidget = widgetFlow.value
        if (!current.isCollapsed) {
            return
        }
        logger.info("expand widget")
        if (needToUpdateCampaignMessage(current)) {
            widgetFlow.value = current.copy(
                items = current.items.map {
                    if (isCampaign(it)) {
                        it.copy(description = currentCampaignMessage)
                    } else {
                        it
                    }
                },
                isCollapsed = false
            )
        } else {
            widgetFlow.value = current.copy(isCollapsed = false)
        }
    }

    /**
     * The splash is cleared only if the ID matches the one shown, but the widget is collapsed and
     * the use case is launched for any ID.
     */
    fun markCampaignSplashAsShown(campaignId: String) {
        logger.info { "mark campaign splash as shown: $campaignId" }
        campaignSplashFlow.value?.campaign?.id?.let {
            if (it == campaignId) {
                campaignSplashFlow.value = null
                isCampaignSplashDisabled = true
                logger.info("clear and disable campaign splash")
            }
        }
        if (!widgetFlow.value.isCollapsed) {
            widgetFlow.value = widgetFlow.value.copy(isCollapsed = true)
            logger.info("collapse widget")
        }
        viewModelScope.launch { MarkCampaignTodoAsSplashedUseCase(campaignId)() }
    }

    /**
     * Runs in the view's lifecycle scope, so observation ends with the view rather than the view
     * model; it does nothing when group is disabled.
     */
    fun observeGroup(groupId: String, viewLifecycleOwner: LifecycleOwner, observer: FloatingWidget.Observer) {
        if (!isGroupDisabled) {
            viewLifecycleOwner.lifecycleScope.launch(
            ) { observeGroupTodo(groupId, this@FloatingWidgetViewModel, viewLifecycleOwner, observer) }
        }
    }

    /**
     * Nothing is written back if the flow's state no longer matches the finished animation, for
     * example after a toggle mid-animation.
     */
    fun reportAnimationEnd(collapsed: Boolean) {
        logger.info {
            if (collapsed) {
                "animation end, collapsed"
            } else {
                "animation end, expanded"
            }
        }
        if (widgetFlow.value.isCollapsed != collapsed) {
            logger.warn { "widget state not match, collapsed: $collapsed" }
        } else {
            currentTodoList.groupTodo = currentTodoList.groupTodo?.copy(isActive = !collapsed)
            currentTodoList.campaignTodo = currentTodoList.campaignTodo?.copy(isActive = !collapsed)
            currentTodoList.paymentTodo?.isActive = !collapsed
            recordWidgetState(collapsed)
            val campaigns: List<Campaign>? = currentTodoList.campaignTodo?.campaigns
            // The block runs only after an expand with at least one current campaign.
            if (campaigns != null && campaigns.isNotEmpty() && !collapsed) {
                viewModelScope.launch { ReportAnimationEndBlock(campaigns, this@FloatingWidgetViewModel)() }
            }
        }
    }

    /**
     * Does nothing when all three kinds are disabled; otherwise each enabled kind's trigger fires
     * on every call.
     */
    fun refresh() {
        if (!isCampaignDisabled || !isPaymentDisabled || !isGroupDisabled) {
            logger.info("refresh todo list...")
            if (isCampaignEnabled) {
                campaignSyncRequired = true
                refreshCampaignTrigger.trigger()
            }
            if (isPaymentEnabled) {
                refreshPaymentTrigger.trigger()
            }
            if (isGroupEnabled) {
                refreshGroupTrigger.trigger()
            }
            if (!refreshRequested) {
                refreshRequested = true
                // The collection runs in viewModelScope and lasts as long as the view model.
                viewModelScope.launch {
                    EventBus.observe().collect(RefreshEventCollector(this@FloatingWidgetViewModel))
                }
            }
        }
    }

    /**
     * Runs the toggle block through launchCatching with the optional start/stop callback and
     * returns its CoroutineResult.
     */
    fun toggleCampaignVisibility(
        campaignId: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            ToggleCampaignVisibilityBlock(this@FloatingWidgetViewModel, campaignId)()
        }
    }

    /**
     * Same pattern as toggleCampaignVisibility, for one payment ID.
     */
    fun togglePaymentVisibility(
        paymentId: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            TogglePaymentVisibilityBlock(this@FloatingWidgetViewModel, paymentId)()
        }
    }

    companion object {
        /**
         * Campaign items are identified by their action type only, not by title or icon.
         */
        fun isCampaign(value: FloatingWidgetItem): Boolean {
            return value.action is FloatingWidgetItem.CampaignAction
        }
    }
}
