/*
 * Shows one campaign, identified by the id in the launching intent, and keeps the page in step
 * with it. onCreate wires the handlers, collects viewModel.observeCampaign while the activity is
 * STARTED and requests a refresh; each emitted campaign goes through onCampaignLoaded, which
 * rebinds every section. Money amounts are written only in currencyLoadedCallback, and the
 * currency, group and creator lookups start again only when the campaign's currency, group id or
 * creator id change. Write actions go through the view model under modal progress and end in
 * refreshCampaign, which feeds the observer again; edit screens run through editLauncher, whose
 * RESULT_OK refreshes the same way. The options menu is rebuilt whenever the campaign or the group
 * arrives.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignPageBinding
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.controller.loaders.ProfileLoader
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher
import com.bellenor.model.entities.Profile
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.usecase.fundraising.ExportCampaignUseCase
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.MessageCampaignInviteesFlow1Activity
import com.bellenor.view.dialogs.FileDownloadProgressDialog
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.TextItemView
import com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinkView
import com.bellenor.vm.FloatingWidgetViewModel
import kotlinx.coroutines.launch

/**
 * The page of one fundraising campaign: its group and logo, status and contact person, the group's sales against the
 * goal, the sellers' sales links, your, the group's and the participants' sales, the thank-you email, the winner, the
 * sales page text, and the admin's actions (start, message participants, products, payout account) with an options
 * menu that opens the edit screens, manages participants, exports the sales, shows the QR code, hides the campaign
 * from home and deletes it.
 */
class CampaignPageActivity : AbstractBellenorActivity() {

    /**
     * Set by whoever opens the page: APPROVED shows the approved banner and PENDING_APPROVAL shows
     * the explaining note; null shows neither.
     */
    enum class Action {
        APPROVED,
        PENDING_APPROVAL,
    }

    private lateinit var binding: ActivityCampaignPageBinding
    private val viewModel: CampaignViewModel by viewModels()
    private val currencyViewModel: CurrencyViewModel by viewModels()
    private val floatingWidgetViewModel: FloatingWidgetViewModel by viewModels()
    /**
     * Empty when the extra is missing, which makes onCreate finish at once.
     */
    private val campaignId: String by lazy(::firstLazyValue)
    /**
     * Null when the intent carries no action.
     */
    private val action: Action? by lazy(::secondLazyValue)
    private val imageLoader: ImageLoader by lazy(::thirdLazyValue)

    /**
     * The latest campaign from the observer, or null before the first one arrives; handlers that
     * need its fields do nothing while it is null.
     */
    var campaign: Campaign? = null
        private set
    private var group: Group? = null
    /**
     * Kept so that a later campaign with the same currency code can rewrite its amounts without
     * observing the currency again.
     */
    private var currency: Currency? = null
    /**
     * Keys of the lookups already started; a lookup starts again only when the new campaign's
     * value differs, so repeated refreshes do not stack observers.
     */
    private var observedCurrency: String? = null
    private var observedGroup: String? = null
    private var creatorShown: String? = null

    // The seller whose avatar is being picked, until the picked image comes back.
    private var avatarSalesInfo: Campaign.SalesInfo? = null

    // An edit, participant or payout screen that ends with RESULT_OK changed the campaign on the server.
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result, such as a cancel, leaves the page as it is.
        if (it.resultCode == Activity.RESULT_OK) viewModel.refreshCampaign(campaignId)
    }
    /**
     * The result goes to participantsChosen, which compares the chosen members with the current
     * participants.
     */
    private val chooseParticipantsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::participantsChosen)
    /**
     * lateinit because it is built in onCreate, with mediaPicked as its callback.
     */
    private lateinit var avatarLauncher: SelectSingleImageLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        // Built before the early return, so the property is set on both paths through onCreate.
        avatarLauncher = SelectSingleImageLauncher(this) { mediaPicked(it) }
        // Without a campaign id there is nothing to show.
        if (campaignId.isEmpty()) {
            finish()
            return
        }
        // A campaign just created tells whether it was approved or waits for approval.
        binding.fundraiserApprovedView.isVisible = action == Action.APPROVED
        binding.explainingNoteRoot.isVisible = action == Action.PENDING_APPROVAL
        binding.explainingNoteButton.setOnClickListener { binding.explainingNoteRoot.isVisible = false }
        binding.salesTipsSectionTitle.setOnClickListener(::howItWorksClick)
        binding.buttonStartCampaign.setOnClickListener(::startCampaignClick)
        binding.buttonMessageParticipants.setOnClickListener(::messageParticipantsClick)
        binding.buttonViewProducts.setOnClickListener(::viewProductsClick)
        binding.buttonEditPayoutAccount.setOnClickListener(::editPayoutAccountClick)
        binding.thanksEmail.thanksEmailButtonCustomise.setOnClickListener(::customiseThanksEmailClick)
        binding.thanksEmail.thanksEmailButtonDisable.setOnClickListener(::disableThanksEmailClick)
        binding.contactPerson.setOnClickListener(::openCreatorProfile)
        binding.yourSalesMultiple.setOnItemClickListener(::yourSalesClick)
        // Does nothing unless there is exactly one own entry, because singleOrNull gives null for
        // zero or several; the button is shown only when that entry has more than four sales.
        binding.yourSalesShowAll.setOnClickListener { campaign?.behalfOfSalesInfo?.singleOrNull()?.let(::yourSalesClick) }
        binding.groupSellerSalesShowAll.setOnClickListener { campaign?.groupSeller?.let(::yourSalesClick) }
        binding.participantSalesShowAll.setOnClickListener {
            campaign?.let { startActivity(CampaignParticipantSalesActivity.createIntent(this, it.participants, it.currency)) }
        }
        binding.salesLinks.setOnButtonClickListener(salesLinkListener)
        // Stays visible until onCampaignLoaded or campaignLoadFailed hides it.
        binding.progressLoading.isVisible = true
        // Collection stops below STARTED and restarts on return, so no binding runs while the page
        // is hidden; null emissions are skipped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeCampaign(campaignId).collect { it?.let(::onCampaignLoaded) }
            }
        }
        // Only a failure is handled here; the page is bound from the observed flow, not from this
        // call's result.
        viewModel.refreshCampaign(campaignId).onFailure(::campaignLoadFailed)
    }

    /**
     * Runs for every emitted campaign, so it may run many times. Each run sets every section's
     * visibility and rows from this campaign alone, so nothing from an earlier campaign is kept
     * except the lookup keys.
     */
    fun onCampaignLoaded(campaign: Campaign) {
        this.campaign = campaign
        binding.progressLoading.isVisible = false
        title = campaign.templateTitle
        binding.title.text = campaign.templateTitle
        binding.subtitle.text = campaign.groupName
        imageLoader.load(campaign.logoUrl).into(binding.logo)
        // Statuses not listed get null text, and the next line then hides the label.
        binding.campaignStatus.text = when (campaign.status) {
            CampaignStatus.ACTIVE -> getString(R.string.fc_active)
            CampaignStatus.PENDING_APPROVAL -> getString(R.string.fc_pending_approval)
            CampaignStatus.UPCOMING -> getString(R.string.fc_scheduled)
            CampaignStatus.CLOSED, CampaignStatus.EXPIRED -> getString(R.string.fc_ended)
            else -> null
        }
        binding.campaignStatus.isVisible = binding.campaignStatus.text.isNotEmpty()
        // ProgressBar takes Int values. The goal is clamped to at least 1 so a zero goal still
        // gives a valid max, and both values are capped at Int.MAX_VALUE. Example: goal 0 and
        // revenue 500 give max 1 and progress 500, which the bar shows as full.
        binding.groupSalesProgress.max = campaign.revenueTargetTotal.coerceIn(1, Int.MAX_VALUE.toLong()).toInt()
        binding.groupSalesProgress.progress = campaign.revenueTotal.coerceIn(0, Int.MAX_VALUE.toLong()).toInt()
        binding.groupProfit.isVisible = campaign.isAdmin
        binding.stbGiftCardPrize.isVisible = campaign.type.isSpotTheBall && campaign.prize != null
        binding.stbProfitNote.isVisible = campaign.type.isSpotTheBall
        binding.salesGoalPerMember.isVisible = campaign.participantIds.isNotEmpty()
        binding.bonus.isVisible = campaign.promotion?.isFulfilled == true
        binding.salesTextList.bind(campaign)
        bindYourSales(campaign)
        bindGroupSellerSales(campaign)
        bindParticipantSales(campaign)
        // The group seller's link is passed only for admins, and only when it is non-empty.
        val groupSeller = if (campaign.isAdmin) campaign.groupSeller?.takeIf { it.salesLink.isNotEmpty() } else null
        binding.salesLinks.bind(campaign.type, campaign.behalfOfSalesInfo, groupSeller, campaign.promotion?.description, imageLoader)
        // Links are shown only while the campaign is ACTIVE or UPCOMING.
        binding.salesLinks.isVisible = campaign.status == CampaignStatus.ACTIVE || campaign.status == CampaignStatus.UPCOMING
        binding.layoutAddPayoutAccount.isVisible = campaign.isAdmin
        bindThanksEmail(campaign)
        bindWinner(campaign)
        binding.webView.loadDataWithBaseURL(null, campaign.description, "text/html", "utf-8", null)
        // Needs all three: admin, allowed to start now, and still UPCOMING.
        binding.buttonStartCampaign.isVisible = campaign.isAdmin && campaign.isCanStartNow && campaign.status == CampaignStatus.UPCOMING
        binding.buttonMessageParticipants.isVisible = campaign.isAdmin && campaign.status == CampaignStatus.ACTIVE
        binding.buttonViewProducts.isVisible = campaign.type.isProducts
        binding.salesTipsSectionTitle.isVisible = campaign.introVideo.isNotEmpty()
        // When the code changed, the new currency is observed; otherwise the cached currency
        // rewrites the amounts at once. This is needed because the binds above reset row titles
        // and tags but not their amounts.
        if (observedCurrency != campaign.currency) {
            observedCurrency = campaign.currency
            currencyViewModel.observeCurrency(campaign.currency, Observer(::currencyLoadedCallback))
        } else {
            currency?.let(::currencyLoadedCallback)
        }
        // An empty group id starts no lookup, so group stays null and the menu's admin check falls
        // back to isAdmin.
        if (observedGroup != campaign.groupId && campaign.groupId.isNotEmpty()) {
            observedGroup = campaign.groupId
            GroupViewModel.get(this, campaign.groupId).observeGroup(this, Observer(::groupLoadedCallback))
        }
        if (creatorShown != campaign.creatorId && campaign.creatorId.isNotEmpty()) {
            creatorShown = campaign.creatorId
            // Results are delivered only while the lifecycle allows; a null profile is ignored, so
            // the contact person stays hidden.
            ProfileLoader.create(1, this).load(campaign.creatorId).into(lifecycle = lifecycle) { it?.let(::creatorLoaded) }
        }
        // Posted to the view's queue rather than called directly, so the menu is rebuilt after
        // this bind has finished.
        binding.root.post(::invalidateMenuAction)
    }

    /**
     * With one own entry, up to four of its sales fill the rows. With several entries, they are
     * listed instead and the rows stay empty, because singleOrNull then gives no sales.
     */
    private fun bindYourSales(campaign: Campaign) {
        val mine = campaign.behalfOfSalesInfo
        binding.yourSalesSectionTitle.isVisible = mine.isNotEmpty()
        binding.yourSalesList.isVisible = mine.isNotEmpty()
        binding.yourSalesSingle.isVisible = mine.size == 1
        binding.yourSalesMultiple.isVisible = mine.size > 1
        // The list gets an empty list unless there are several entries, so old items do not linger
        // when the count drops to one.
        binding.yourSalesMultiple.update(if (mine.size > 1) mine else emptyList(), YourSalesItemAware())
        val sales = mine.singleOrNull()?.sales.orEmpty()
        bindSaleRows(sales, binding.yourSales1, binding.yourSales2, binding.yourSales3, binding.yourSales4)
        // Example: six sales fill four rows and show the show-all button; four sales fill four
        // rows and hide it.
        binding.yourSalesShowAll.isVisible = sales.size > 4
    }

    /**
     * Only admins see the group seller; for others the section hides and its rows get no sales.
     */
    private fun bindGroupSellerSales(campaign: Campaign) {
        val groupSeller = if (campaign.isAdmin) campaign.groupSeller else null
        binding.groupSellerSales.isVisible = groupSeller != null
        binding.groupSellerSalesList.isVisible = groupSeller != null
        val sales = groupSeller?.sales.orEmpty()
        bindSaleRows(sales, binding.groupSellerSales1, binding.groupSellerSales2, binding.groupSellerSales3, binding.groupSellerSales4)
        binding.groupSellerSalesShowAll.isVisible = sales.size > 4
    }

    private fun bindParticipantSales(campaign: Campaign) {
        // Non-admins get an empty list, so the section and all four rows hide.
        val participants = if (campaign.isAdmin) campaign.sorted().participants else emptyList()
        binding.participantSalesList.isVisible = participants.isNotEmpty()
        val rows = listOf(binding.participantSales1, binding.participantSales2, binding.participantSales3, binding.participantSales4)
        rows.forEachIndexed { i, row ->
            val participant = participants.getOrNull(i)
            row.isVisible = participant != null
            row.setTitle(participant?.name)
            // The tag holds the participant so that currencyLoadedCallback can write its revenue
            // on this row later.
            row.tag = participant
        }
        binding.participantSalesShowAll.isVisible = participants.size > rows.size
    }

    // The newest sales first, up to four; their amounts are written once the currency is known.
    private fun bindSaleRows(sales: List<Campaign.SalesInfo.Sale>, vararg rows: TextItemView) {
        // Sorted newest first by createdAt. Rows past the end are hidden and their tag is set to
        // null, so currencyLoadedCallback skips them instead of writing an old amount.
        val newest = sales.sortedByDescending { it.createdAt }
        rows.forEachIndexed { i, row ->
            val sale = newest.getOrNull(i)
            row.isVisible = sale != null
            row.setTitle(sale?.purchaser)
            row.tag = sale
        }
    }

    private fun bindThanksEmail(campaign: Campaign) {
        val thanksEmail = campaign.thanksEmail
        // Shown only to admins, and only when the campaign has a thanks email; the views under it
        // are still bound for non-admins.
        binding.thanksEmail.root.isVisible = campaign.isAdmin && thanksEmail != null
        if (thanksEmail == null) return
        binding.thanksEmail.thanksEmailHeaderImage.bind(imageLoader, campaign, thanksEmail.headerUrl, thanksEmail.groupName)
        binding.thanksEmail.thanksEmailDesc.text =
            if (thanksEmail.isVisible) thanksEmail.title else getString(R.string.fc_campaign_page_thanks_email_disabled)
        binding.thanksEmail.thanksEmailButtonDisable.isVisible = thanksEmail.isVisible
    }

    private fun bindWinner(campaign: Campaign) {
        val winner = campaign.winner
        // The section appears for a prize or a winner; the prize text is null when there is no
        // prize.
        binding.winnerInfoView.root.isVisible = campaign.prize != null || winner != null
        binding.winnerInfoView.tvPrizeInformation.text = campaign.prize?.description
        // Winner details appear only for a real, unredacted winner; a no-winner or redacted result
        // shows only the prize part.
        val shown = winner != null && !winner.isNoWinner && !winner.isWinnerRedacted
        binding.winnerInfoView.tvWinnerInfoSubtitle.isVisible = shown
        binding.winnerInfoView.layoutWinnerInfo.isVisible = shown
        if (winner == null || !shown) return
        binding.winnerInfoView.winnerName.text = winner.name
        binding.winnerInfoView.winnerEmail.text = winner.email
        // An empty email or phone hides that line.
        binding.winnerInfoView.winnerEmail.isVisible = winner.email.isNotEmpty()
        binding.winnerInfoView.winnerEmail.setOnClickListener { mailWinner(winner, it) }
        binding.winnerInfoView.winnerPhone.text = winner.phone
        binding.winnerInfoView.winnerPhone.isVisible = winner.phone.isNotEmpty()
        binding.winnerInfoView.winnerPhone.setOnClickListener { callWinner(winner, it) }
    }

    /**
     * Every event refreshes the campaign, whatever its type.
     */
    fun onEvent(event: EventBusEvent) {
        viewModel.refreshCampaign(campaignId)
    }

    // region the page's lambdas

    private fun firstLazyValue(): String = intent.getStringExtra(EXTRA_CAMPAIGN_ID).orEmpty()

    /**
     * Action.valueOf throws IllegalArgumentException for a name that matches no constant; this
     * first runs when onCreate reads action.
     */
    private fun secondLazyValue(): Action? = intent.getStringExtra(EXTRA_ACTION)?.let { Action.valueOf(it) }

    private fun thirdLazyValue(): ImageLoader = ImageLoader.from(this)

    // Plays the campaign type's introduction.
    private fun howItWorksClick(view: View) {
        campaign?.introVideo?.takeIf { it.isNotEmpty() }?.let { IntentHelper.openInBrowser(this, it) }
    }

    private fun startCampaignClick(view: View) {
        // Uses campaignId rather than campaign, so it does not depend on the loaded campaign;
        // success triggers a refresh.
        viewModel.startCampaign(campaignId, modalProgress)
            .onSuccess { viewModel.refreshCampaign(campaignId) }
            .onFailure { ToastHelper.toastError(it) }
    }

    private fun messageParticipantsClick(view: View) {
        campaign?.let { startActivity(MessageCampaignInviteesFlow1Activity.createIntent(this, it)) }
    }

    private fun viewProductsClick(view: View) {
        val campaign = campaign ?: return
        // Launched through editLauncher, so RESULT_OK from the products screen refreshes the page;
        // profit is hidden for non-admins.
        editLauncher.launch(Intent(this, CampaignProductsActivity::class.java)
            .putExtra(CampaignProductsActivity.EXTRA_CAMPAIGN_ID, campaign.id)
            .putExtra(CampaignProductsActivity.EXTRA_CURRENCY, campaign.currency)
            .putExtra(CampaignProductsActivity.EXTRA_ICON_URL, campaign.templateIcon)
            .putExtra(CampaignProductsActivity.EXTRA_HIDE_PROFIT, !campaign.isAdmin)
            .putExtra("group_gid", campaign.groupId))
    }

    private fun editPayoutAccountClick(view: View) {
        campaign?.let { editLauncher.launch(CampaignEditPayoutAccountActivity.createIntent(this, it)) }
    }

    private fun customiseThanksEmailClick(view: View) {
        campaign?.let { editLauncher.launch(CampaignCustomiseThanksEmailActivity.createIntent(this, it)) }
    }

    private fun disableThanksEmailClick(view: View) {
        // Nothing changes until the positive button is pressed; Cancel only closes the dialog.
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.fc_campaign_page_thanks_email_disable_confirm)
            .setPositiveButton(R.string.fc_campaign_page_thanks_email_disable) { _, _ -> disableThanksEmailConfirmed() }
            .setNegativeButton(R.string.general_cancel, null)
            .show()
    }

    private fun disableThanksEmailConfirmed() {
        viewModel.disableCampaignThanksEmail(campaignId, modalProgress)
            .onSuccess { viewModel.refreshCampaign(campaignId) }
            .onFailure(::disableThanksEmailError)
    }

    private fun disableThanksEmailError(e: Throwable) {
        ToastHelper.toastError(e)
    }

    private fun openCreatorProfile(view: View) {
        val campaign = campaign ?: return
        ComposeHostActivity.start(this, BellenorRoute.ViewProfile(campaign.creatorId, campaign.groupId))
    }

    /**
     * Takes Any because the several-entries list hands over its clicked item; anything that is not
     * a SalesInfo is ignored.
     */
    private fun yourSalesClick(item: Any) {
        val salesInfo = item as? Campaign.SalesInfo ?: return
        startActivity(CampaignYourSalesActivity.createIntent(this, salesInfo, campaign?.currency))
    }

    /**
     * The inaccessible state appears only when no campaign has loaded yet; a failed refresh over a
     * loaded page keeps the page and only shows a toast.
     */
    private fun campaignLoadFailed(e: Throwable) {
        binding.progressLoading.isVisible = false
        if (campaign == null) {
            binding.inaccessibleState.isVisible = true
            binding.scrollView.isVisible = true
        }
        ToastHelper.toastError(e)
    }

    private fun creatorLoaded(creator: Profile) {
        binding.contactPerson.text = getString(R.string.fc_campaign_page_contact_person, creator.displayName)
        binding.contactPerson.isVisible = true
    }

    /**
     * The group is stored for the menu's canManageFundraisers check, and the menu is rebuilt.
     */
    private fun groupLoadedCallback(group: Group) {
        this.group = group
        invalidateMenuAction()
    }

    /**
     * The currency is stored even when no campaign is loaded yet, so onCampaignLoaded can reuse it
     * later.
     */
    private fun currencyLoadedCallback(currency: Currency) {
        this.currency = currency
        val campaign = campaign ?: return
        binding.groupSalesTotal.text = currency.simpleFormat(campaign.revenueTotal)
        binding.groupSalesMin.text = currency.simpleFormat(0L)
        binding.groupSalesMax.text = currency.simpleFormat(campaign.revenueTargetTotal)
        binding.groupSalesTarget.setText(currency.simpleFormat(campaign.revenueTargetTotal))
        // Profit is shown net of the prize value; example: profit 5000 and prize 1000 show 4000.
        binding.groupProfit.setText(currency.simpleFormat(campaign.profitTotal - campaign.prizeValue))
        // The participant count is kept at least 1 to avoid dividing by zero. Example: a goal of
        // 10000 with 3 participants shows 3333, because Long division truncates; with no
        // participants it shows 10000.
        binding.salesGoalPerMember.setText(currency.simpleFormat(campaign.revenueTargetTotal / campaign.participantIds.size.coerceAtLeast(1)))
        binding.bonus.setText(campaign.promotion?.let { currency.simpleFormat(it.bonus.toLong()) })
        binding.stbGiftCardPrize.setText(currency.simpleFormat(campaign.prizeValue))
        binding.stbProfitNote.text = getString(R.string.fc_spot_the_ball_profit_note, currency.simpleFormat(campaign.profitTotal))
        binding.groupSellerSales.setText(campaign.groupSeller?.let { currency.simpleFormat(it.totalRevenue) })
        // Only rows whose tag holds a Sale get an amount; hidden rows have a null tag and are
        // skipped.
        for (row in listOf(binding.yourSales1, binding.yourSales2, binding.yourSales3, binding.yourSales4,
            binding.groupSellerSales1, binding.groupSellerSales2, binding.groupSellerSales3, binding.groupSellerSales4)) {
            (row.tag as? Campaign.SalesInfo.Sale)?.let { row.setInfo(currency.simpleFormat(it.revenue)) }
        }
        for (row in listOf(binding.participantSales1, binding.participantSales2, binding.participantSales3, binding.participantSales4)) {
            (row.tag as? Campaign.Participant)?.let { row.setInfo(currency.simpleFormat(it.revenue)) }
        }
    }

    private fun callWinner(winner: Campaign.Winner, view: View) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + winner.phone)))
    }

    private fun mailWinner(winner: Campaign.Winner, view: View) {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + winner.email)))
    }

    /**
     * A pick with no pending seller is dropped. The field is cleared before use, so a later pick
     * needs a new request first; a null url is passed on as a null Uri.
     */
    private fun mediaPicked(mediaInfo: MediaInfo) {
        val salesInfo = avatarSalesInfo ?: return
        avatarSalesInfo = null
        binding.salesLinks.getItemViewBySalesInfoId(salesInfo.id)?.onAvatarPicked(mediaInfo.url?.let(Uri::parse))
    }

    private fun hideWidgetSuccess(unit: Unit) {
        ToastHelper.toastCheckmark()
    }

    /**
     * The page closes only after the delete succeeds.
     */
    private fun deleteCampaignSuccess(unit: Unit) {
        ToastHelper.toastCheckmark()
        finish()
    }

    private fun shareExportedSales(file: ShareableFile) {
        IntentHelper.shareFile(this, file, getString(R.string.general_action_share))
    }

    private fun sharePrintableQRCode(file: ShareableFile) {
        IntentHelper.shareFile(this, file, getString(R.string.general_action_share))
    }

    /**
     * Kept as a named function so it can be passed to post as a reference.
     */
    private fun invalidateMenuAction() {
        invalidateOptionsMenu()
    }

    // endregion

    private fun participantsChosen(result: ActivityResult) {
        // Returns early for no campaign, a result other than RESULT_OK, or a result with no
        // selection.
        val campaign = campaign ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        val chosen = CampaignNonAdminSelectParticipantsActivity.getSelectedMemberGids(result.data)?.toSet() ?: return
        // Set differences: with current {a, b} and chosen {b, c}, added is {c} and removed is {a}.
        // Both calls may run, and each refreshes on its own success.
        val added = chosen - campaign.participantIds
        val removed = campaign.participantIds - chosen
        if (added.isNotEmpty()) {
            viewModel.addCampaignParticipants(campaignId, added, modalProgress)
                .onSuccess { viewModel.refreshCampaign(campaignId) }
                .onFailure { ToastHelper.toastError(it) }
        }
        if (removed.isNotEmpty()) {
            viewModel.removeCampaignParticipants(campaignId, removed, modalProgress)
                .onSuccess { viewModel.refreshCampaign(campaignId) }
                .onFailure { ToastHelper.toastError(it) }
        }
    }

    /**
     * Handles the buttons on each seller's sales-link item.
     */
    private val salesLinkListener = object : CampaignPageBehalfSalesLinkView.OnButtonClickListener {
        override fun onShowSalesPageClick(salesInfo: Campaign.SalesInfo) {
            IntentHelper.openInBrowser(this@CampaignPageActivity, salesInfo.salesLink)
        }

        // An inactive seller's link is activated first; its QR code shows once that has gone through.
        override fun onShowQRCodeClick(view: CampaignPageBehalfSalesLinkView, salesInfo: Campaign.SalesInfo) {
            // The QR code is shown only after activation succeeds; the refresh then rebinds the
            // link as activated.
            viewModel.activateCampaignSeller(campaignId, salesInfo.salesLink, salesInfo.sellerShortId, modalProgress)
                .onSuccess { view.showQRCode(); viewModel.refreshCampaign(campaignId) }
                .onFailure { ToastHelper.toastError(it) }
        }

        override fun onShareSalesLinkClick(salesInfo: Campaign.SalesInfo) {
            // The chooser gets the share title, the campaign title (null before the first load)
            // and the seller's link.
            startActivity(IntentHelper.createChooserIntent(this@CampaignPageActivity, getString(R.string.general_action_share),
                campaign?.templateTitle, salesInfo.salesLink))
        }

        override fun onExpandQRCodeClick(salesInfo: Campaign.SalesInfo) {
            showQRCode(salesInfo)
        }

        override fun onPrintQRCodePdfClick(salesInfo: Campaign.SalesInfo) {
            // The progress dialog runs exportQrCodePdf with its listener and hands the finished
            // file to sharePrintableQRCode.
            FileDownloadProgressDialog<ShareableFile>(this@CampaignPageActivity, lifecycleScope)
                .onDownloaded(::sharePrintableQRCode)
                .show { listener -> exportQrCodePdf(salesInfo, this@CampaignPageActivity, listener) }
        }

        override fun onPickAvatar(salesInfo: Campaign.SalesInfo) {
            // The seller is recorded before the picker opens, so mediaPicked knows whose avatar
            // came back.
            avatarSalesInfo = salesInfo
            avatarLauncher.selectFromAlbum()
        }

        override fun onTakeAvatar(salesInfo: Campaign.SalesInfo) {
            avatarSalesInfo = salesInfo
            avatarLauncher.takePhoto()
        }

        override fun onUpdateAvatar(salesInfo: Campaign.SalesInfo, uri: Uri?) {
            val campaign = campaign ?: return
            // The uri is passed on as received, null included; success triggers a refresh.
            viewModel.updateSellerImage(campaign.groupId, campaignId, salesInfo.sellerShortId, uri, modalProgress)
                .onSuccess { viewModel.refreshCampaign(campaignId) }
                .onFailure { ToastHelper.toastError(it) }
        }
    }

    // The seller's QR code fills the sales QR screen.
    private fun showQRCode(salesInfo: Campaign.SalesInfo) {
        // When the returned URL is null, nothing opens.
        viewModel.getCampaignSellerQRCode(salesInfo.salesLinkCode, modalProgress)
            .onSuccess { url -> url?.let { startActivity(CampaignSalesQRCodeActivity.createIntent(this, salesInfo.salesLink, it)) } }
            .onFailure { ToastHelper.toastError(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_campaign_page, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val campaign = campaign
        // Counts as admin either as campaign admin or through the group's canManageFundraisers.
        // Until groupLoadedCallback has run, only isAdmin counts.
        val admin = campaign != null && (campaign.isAdmin || group?.canManageFundraisers == true)
        // Open means neither CLOSED nor EXPIRED; the edit and participant items need it.
        val open = campaign != null && campaign.status != CampaignStatus.CLOSED && campaign.status != CampaignStatus.EXPIRED
        // A creator who is no admin picks the participants; admins add and remove them.
        val nonAdminCreator = campaign != null && !admin && campaign.isCreator && !campaign.isCreatedByAdmin
        menu.findItem(R.id.edit_settings).isVisible = admin && open
        menu.findItem(R.id.edit_sales_page).isVisible = admin && open
        menu.findItem(R.id.add_participants).isVisible = admin && open
        // Remove also needs at least one current participant.
        menu.findItem(R.id.remove_participants).isVisible = admin && open && campaign?.participantIds?.isNotEmpty() == true
        menu.findItem(R.id.choose_participants).isVisible = nonAdminCreator && open
        menu.findItem(R.id.export_sales).isVisible = admin
        // Shown only when qrSeller finds an activated link.
        menu.findItem(R.id.show_qr_code).isVisible = campaign != null && qrSeller(campaign) != null
        menu.findItem(R.id.hide_from_home).isVisible = campaign?.status == CampaignStatus.ACTIVE
        // Delete is offered to admins in every status except ACTIVE.
        menu.findItem(R.id.delete_campaign).isVisible = admin && campaign?.status != CampaignStatus.ACTIVE
        return super.onPrepareOptionsMenu(menu)
    }

    // The QR code the menu shows: the group's seller for admins, else my own activated link.
    private fun qrSeller(campaign: Campaign): Campaign.SalesInfo? =
        (if (campaign.isAdmin) campaign.groupSeller else null)?.takeIf { it.isActivated }
            ?: campaign.behalfOfSalesInfo.firstOrNull { it.isActivated }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Before the first load, every item goes to super.
        val campaign = campaign ?: return super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.edit_settings -> editLauncher.launch(CampaignEditSettingsActivity.createIntent(this, campaign))
            R.id.edit_sales_page -> editLauncher.launch(CampaignEditSalesPageActivity.createIntent(this, campaign))
            R.id.add_participants ->
                editLauncher.launch(CampaignAddParticipantsActivity.createIntent(this, campaignId, campaign.groupId, campaign.participantIds))
            R.id.remove_participants -> editLauncher.launch(CampaignRemoveParticipantsActivity.createIntent(this, campaignId,
                campaign.groupId, campaign.participantIds, campaign.creatorId, !campaign.isCreatedByAdmin))
            R.id.choose_participants ->
                chooseParticipantsLauncher.launch(CampaignNonAdminSelectParticipantsActivity.createIntent(this, campaign.groupId, campaign.participantIds))
            // The dialog runs the export use case with its listener and shares the resulting file.
            R.id.export_sales -> FileDownloadProgressDialog<ShareableFile>(this, lifecycleScope)
                .onDownloaded(::shareExportedSales)
                .show { listener -> ExportCampaignUseCase(campaignId, campaign.groupName, listener)() }
            R.id.show_qr_code -> qrSeller(campaign)?.let(::showQRCode)
            // Toggles the campaign's home visibility under modal progress; success shows a
            // checkmark.
            R.id.hide_from_home -> floatingWidgetViewModel.toggleCampaignVisibility(campaignId, modalProgress)
                .onSuccess(::hideWidgetSuccess)
                .onFailure { ToastHelper.toastError(it) }
            R.id.delete_campaign -> MaterialAlertDialogBuilder(this)
                .setMessage(R.string.fc_campaign_page_delete_confirm)
                .setPositiveButton(R.string.general_action_delete) { _, _ ->
                    viewModel.deleteCampaign(campaignId, modalProgress)
                        .onSuccess(::deleteCampaignSuccess)
                        .onFailure { ToastHelper.toastError(it) }
                }
                .setNegativeButton(R.string.general_cancel, null)
                .show()
            else -> return super.onOptionsItemSelected(item)
        }
        // Reports every matched item as handled.
        return true
    }

    companion object {
        /**
         * Private, so createIntent is the only way to set these extras.
         */
        private const val EXTRA_CAMPAIGN_ID = "campaign_gid"
        private const val EXTRA_ACTION = "action"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, campaignId: String, action: Action? = null): Intent =
            Intent(context, CampaignPageActivity::class.java)
                .putExtra(EXTRA_CAMPAIGN_ID, campaignId)
                .also { if (action != null) it.putExtra(EXTRA_ACTION, action.name) }
    }
}
