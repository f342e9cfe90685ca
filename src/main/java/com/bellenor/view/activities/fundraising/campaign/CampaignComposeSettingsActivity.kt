/*
 * Drives the settings screen for composing, editing or approving a fundraising campaign. It reads
 * an EditableCampaign from the launching intent and checks it. It then builds one section per
 * setting, hiding any that do not fit the campaign type or the current mode. User choices are
 * written straight back into the shared campaign object, after which the section refreshes its
 * summary and usually calls invalidateExtendedFab. Picker screens return through result launchers
 * registered in onCreate. The group, the activity list and the themes arrive asynchronously and
 * feed onGroupLoaded, onActivitiesLoaded and onThemesLoaded. Subclasses finish setup in onCreated,
 * which runs after every section is initialised.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.loaders.CampaignActivitiesLoader
import com.bellenor.model.GroupActivity
import com.bellenor.model.entities.Profile
import com.bellenor.model.persist.CampaignIntroPreferences
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeError
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeResult
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignTemplatesViewModel
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignComposeSettingsBinding
import com.bellenor.text.CampaignText
import com.bellenor.utils.DateUtils
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.activities.AbstractComposeActivity
import com.bellenor.view.activities.YoutubeVideoActivity
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.dialogs.PromoCodeActivatedDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.FrcPermissionHelper
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.fundraising.campaign.CampaignPromoCodeView
import com.bellenor.view.widgets.fundraising.campaign.CampaignSalesGoalView
import com.bellenor.vm.ProfileViewModel
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil

/**
 * Subclasses supply onCreated. They can call validateInput to decide whether the campaign is
 * complete, and can read the edited campaign through the public campaign property.
 */
abstract class CampaignComposeSettingsActivity : AbstractComposeActivity() {
    private val templatesViewModel: CampaignTemplatesViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    private val campaignViewModel: CampaignViewModel by viewModels()
    /**
     * Created on first use and shared by the intro icon and the themes section.
     */
    val imageLoader: ImageLoader by lazy { ImageLoader.from(this) }

    protected lateinit var viewBinding: ActivityCampaignComposeSettingsBinding
    /**
     * The launchers are assigned in initLaunchers during onCreate. Callers use ?.launch, so a
     * launcher that was never registered simply does nothing.
     */
    private var periodLauncher: ActivityResultLauncher<Intent>? = null
    private var reviewersLauncher: ActivityResultLauncher<Intent>? = null
    private var participantsLauncher: ActivityResultLauncher<Intent>? = null
    private var prizeLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the first non-null group delivered by onGroupLoaded. It stays null until then, which
     * keeps the reviewer section hidden and blocks the default activity lookup.
     */
    private var group: Group? = null

    /**
     * Assigned in onCreate only after validateCampaign accepts the intent extra. When validation
     * fails, the activity finishes before this is set, so nothing else in onCreate may touch it
     * first.
     */
    lateinit var campaign: EditableCampaign
    /**
     * The campaign length in days. It starts from the template, is replaced by the real start and
     * end dates in setupDuration, and is replaced again by the period picker. While it is null,
     * the period section shows no summary.
     */
    private var duration: Int? = null
    /**
     * The theme the campaign had when the screen opened. It is the fallback for the expiry check
     * and is passed to the themes view so the original choice can still be shown.
     */
    private var originTheme: CampaignTheme? = null
    val isApproving: Boolean
        get() = CreateCampaignFlow.isApproving(intent)
    val isCreating: Boolean
        get() = TextUtils.isEmpty(campaign.id)
    /**
     * Guards loadThemes so that reloads do not start a second collector on the themes flow.
     */
    private var themesObserved = false
    private var activities: Array<String>? = null
    /**
     * Separates "not fetched yet" from "fetched but empty". onActivityClick uses it to decide
     * whether to trigger a load instead of opening the picker.
     */
    private var activitiesLoaded = false
    private val datetimeFormatter = DatetimeFormatter.getDefault()
    /**
     * Becomes true when a promo code validates. It goes back to false on a validation failure or
     * when the user closes the promo note.
     */
    private var isPromoCodeActivated = false

    /**
     * Lazily built callback object that routes the loader's result into onActivitiesLoaded.
     * Keeping it in a property means every load call passes the same target.
     */
    private val campaignActivitiesTarget by lazy {
        object : CampaignActivitiesLoader.Target {
            override fun onLoaded(activities: Array<String>) {
                onActivitiesLoaded(activities)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityCampaignComposeSettingsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initializeBaseViews()

        // A missing extra or a rejected campaign finishes the screen at once. The return stops the
        // initialisers below from reading the unassigned lateinit campaign.
        val campaign = intent.getParcelableExtra<EditableCampaign>(EXTRA_EDITABLE_CAMPAIGN)
        if (campaign == null || !validateCampaign(campaign)) {
            finish()
            return
        }

        this.campaign = campaign
        // Captured before the user can pick another theme, so the original choice stays available
        // to the expiry check and to the themes view.
        originTheme = campaign.theme
        // template!! cannot fail here because validateCampaign rejects campaigns without a
        // template.
        duration = campaign.template!!.duration
        title = campaign.template!!.title
        setSubtitle(R.string.fc_campaign_settings_navigation_subtitle)

        // Must come after the template default above so that the campaign's real dates override
        // the template duration.
        setupDuration()

        // Registration happens before any section installs a click listener that launches a
        // picker.
        initLaunchers()
        // The group arrives through an observer. Each emission calls onGroupLoaded, which can fill
        // the default activity and refresh the reviewer section.
        loadGroup()
        initHelpNote()
        initCampaignIntroView()
        initSuperdrawPrizeView()
        initThemesView()
        initCreatorView()
        initPeriodView()
        initReviewerView()
        initParticipantsView()
        initCampaignActivityView()
        initSpotTheBallPrizeView()
        initViewPrizeOrProductView()
        initPromoCodeView()
        initSalesGoalView()
        initProfitNoteView()
        // Subclass setup runs only once every section has been initialised.
        onCreated(savedInstanceState)

        // Resets the change flag after setup, so values written during initialisation, such as a
        // default prize, do not count as user edits.
        setHasChanges(false)
    }

    abstract fun onCreated(savedInstanceState: Bundle?)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Notify the Activity that we have loaded the Group object.
     *
     * @param group the loaded Group
     */
    open fun onGroupLoaded(group: Group?) {
        // Only the first non-null group is stored and used for the activity default. Later
        // emissions still refresh the approval flag and the reviewer section.
        if (this.group == null && group != null) {
            this.group = group
            initCampaignActivity()
        }

        if (group != null) {
            val approvalRequired = FrcPermissionHelper.isApprovalRequired(group)
            // The approval requirement is stored on the intent itself, where CreateCampaignFlow
            // can read it back.
            CreateCampaignFlow.setApprovalRequired(intent, approvalRequired);
        }

        // Runs even for a null group, in which case updateReviewerView hides the reviewer section.
        updateReviewerView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help) {
            onHelpCenterClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns whether the campaign is complete enough to continue. It needs a template, a group id
     * and a start date, plus a theme for scratch cards and an activity for spot-the-ball. When a
     * new campaign needs approval in this group, at least one administrator is also required. For
     * example, a new scratch-card campaign with a theme but no administrators, in a group that
     * requires approval, returns false.
     */
    fun validateInput(): Boolean {
        val isCreating = isCreating

        // Approval is treated as not required while the group has not loaded yet.
        val approvalRequired = group != null && FrcPermissionHelper.isApprovalRequired(group!!)

        val validateResult = (campaign.template != null
                && (campaign.type != CampaignType.SCRATCH_CARD || campaign.theme != null)
                && !TextUtils.isEmpty(campaign.groupId)
                && campaign.startDate != null
                && (campaign.type != CampaignType.SPOT_THE_BALL || !TextUtils.isEmpty(campaign.activity)))

        if (isCreating && approvalRequired) {
            return campaign.administratorIds.isNotEmpty() && validateResult;
        }
        return validateResult
    }

    /**
     * Runs only when approving. An empty or null theme list always counts as expired. Otherwise
     * the current theme, or the original one if none is set, must match a listed theme by id, or
     * the expiry dialog is shown. When both themes are null, nothing is shown.
     */
    private fun checkIfTheThemeExpired(themes: List<CampaignTheme>?) {
        if (isApproving) {
            if (themes.isNullOrEmpty()) {
                displayThemeExpiredDialog()
            } else {
                val campaignTheme = campaign.theme
                val theme = campaignTheme ?: originTheme
                theme?.let {
                    var themeExpired = true
                    for (item in themes) {
                        if (TextUtils.equals(it.id, item.id)) {
                            themeExpired = false
                            break
                        }
                    }
                    if (themeExpired) {
                        displayThemeExpiredDialog()
                    }
                }
            }
        }
    }

    private fun displayThemeExpiredDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.fc_theme_no_longer_available_alert_title)
            .setMessage(R.string.fc_theme_no_longer_available_alert_message)
            .setPositiveButton(
                R.string.general_ok
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    /**
     * Clears the activated flag first. API failures are converted into a ValidatePromoCodeError so
     * the dedicated promo dialog can show the server's key, code and usages. Any other error
     * becomes a toast.
     */
    private fun displayValidateError(e: Throwable) {
        isPromoCodeActivated = false
        if (e is ApiFailureException) {
            val error = e.error
            val promoCodeInvalidateError = ValidatePromoCodeError(
                errorKey = error.errorKey,
                message = error.message,
                errorCode = error.errorCode,
                usages = error.usages
            )
            Errors.showPromoCodeInvalidateDialog(this, promoCodeInvalidateError)
        } else {
            ToastHelper.toastError(e)
        }
    }

    /**
     * Stores the validated code on the campaign, using an empty string if the result has none. It
     * then swaps the input field for the description note and announces the activation in a
     * dialog.
     */
    private fun displayValidateResult(result: ValidatePromoCodeResult) {
        isPromoCodeActivated = true
        campaign.promotion = Campaign.Promotion(code = result.code.orEmpty())
        viewBinding.promoCodeView.setPromoNote(result.description)
        viewBinding.promoCodeView.setInputViewVisible(false)
        viewBinding.promoCodeView.setNoteViewVisible(true)
        PromoCodeActivatedDialog(
            this, result.code, result.color,
            result.currency, result.description, result.image
        ).show()
    }

    /**
     * Fills a default activity from the group, but only once the group is known, the activity list
     * is non-empty and the campaign has no activity yet. Because both onGroupLoaded and
     * onActivitiesLoaded call this, whichever arrives second does the work.
     */
    private fun initCampaignActivity() {
        if (group == null) {
            return
        }

        if (activities.isNullOrEmpty()) {
            return
        }

        if (!TextUtils.isEmpty(campaign.activity)) {
            return
        }

        val groupActivity = group!!.activity

        // The match is case-insensitive. A group activity "football" matches a list entry
        // "FOOTBALL", and the list's spelling is what gets stored.
        val t = if (groupActivity.isNullOrEmpty()) null
        else activities?.firstOrNull { a ->
            groupActivity.equals(a, true)
        }

        if (t != null) {
            campaign.activity = t.ifEmpty { null }
            updateActivityView()
        }
    }

    /**
     * The activity section is wired only for spot-the-ball. The activity list is fetched here so
     * the picker can open without waiting.
     */
    private fun initCampaignActivityView() {
        val isSpotTheBall = campaign.type == CampaignType.SPOT_THE_BALL
        if (isSpotTheBall) {
            viewBinding.stbActivity.setOnClickListener { onActivityClick() }
            updateActivityView()
            loadActivities()
        }
    }

    /**
     * The intro card appears only for a new campaign whose template has an intro, and only while
     * it has not been dismissed for this campaign type. Dismissal is stored per type, so closing
     * it once hides it for later campaigns of the same type.
     */
    private fun initCampaignIntroView() {
        val introShown = CampaignIntroPreferences.isIntroShown(campaign.type!!)
        val template = campaign.template
        val isCreating = isCreating
        val intro = template?.intro
        if (isCreating && !introShown && intro != null) {
            viewBinding.introView.introTitle.text = intro.title
            viewBinding.introView.introContent.text = intro.description

            imageLoader.load(intro.image)
                .fallback(R.drawable.icon_campaign_intro)
                .into(viewBinding.introView.icon)

            // The button needs both a label and a URL. Links open in the browser, and other URLs
            // open in the video screen.
            if (TextUtils.isEmpty(intro.buttonLabel) || TextUtils.isEmpty(intro.buttonUrl)) {
                viewBinding.introView.introButton.visibility = View.GONE
            } else {
                viewBinding.introView.introButton.text = intro.buttonLabel
                viewBinding.introView.introButton.setOnClickListener { v ->
                    if (intro.isLink) {
                        IntentHelper.openInBrowser(this, intro.buttonUrl)
                    } else {
                        startActivity(
                            YoutubeVideoActivity.createIntent(
                                this,
                                intro.buttonUrl
                            )
                        )
                    }
                }
                viewBinding.introView.introButton.visibility = View.VISIBLE
            }
            viewBinding.introView.buttonCloseIntro.setOnClickListener { v ->
                viewBinding.introView.root.visibility = View.GONE
                CampaignIntroPreferences.setIntroShown(campaign.type!!)
            }
            viewBinding.introView.root.visibility = View.VISIBLE
        } else {
            viewBinding.introView.root.visibility = View.GONE
        }
    }

    /**
     * The creator row is visible only when approving. With no creator id the method returns
     * without observing a profile. Otherwise the summary fills in when the profile arrives.
     */
    private fun initCreatorView() {
        if (!isApproving) {
            viewBinding.creator.visibility = View.GONE
            return
        }

        val creatorId = campaign.creatorId
        if (creatorId.isEmpty()) {
            return
        }

        profileViewModel.observeProfile(
            this, creatorId
        ) { profile: Profile ->
            updateCreatorView(profile)
        }
    }

    /**
     * Hidden for super draw. Scratch cards and raffles get their own help text, and every other
     * type uses the general note. The highlighted span opens the campaign help article.
     */
    private fun initHelpNote() {
        val type = campaign.type
        viewBinding.campaignComposeHelpNote.root.visibility =
            if (type!!.isSuperDraw) View.GONE else View.VISIBLE
        val helpNoteResId =
            if (type.isScratchCards || type.isRaffle) R.string.fc_compose_scratchcard_help_note else R.string.fc_compose_help_note

        TextHelper.setHighlightText(
            viewBinding.campaignComposeHelpNote.helpNoteText, helpNoteResId
        ) { _ -> HelpCenter.openCampaignArticleInBrowser(this@CampaignComposeSettingsActivity) }
    }

    private fun initLaunchers() {
        // Any returned data counts as a change, whatever the result code. A missing duration extra
        // becomes 0.
        periodLauncher = registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            val data = result.data
            if (data != null) {
                setHasChanges(true)
                val startDate = data.getStringExtra("campaign_start_date")
                val duration = data.getIntExtra("campaign_duration", 0)
                onStartDatePicked(startDate, duration)
            }
        }
        // Only an OK result with data updates the reviewers. The close result code makes this
        // screen finish with OK as well, ending the flow.
        reviewersLauncher = registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                setHasChanges(true)
                val selectedAdminGids = CampaignSelectAdminsActivity.getSelectedAdminGids(
                    result.data
                )
                val selectedAdminProfileGids =
                    CampaignSelectAdminsActivity.getSelectedAdminProfileGids(result.data)

                onReviewersPicked(selectedAdminGids?.toMutableSet(), selectedAdminProfileGids?.toMutableSet())
            } else if (result.resultCode == CampaignSelectAdminsActivity.RESULT_CODE_CLOSE) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // A missing member list is treated as no participants.
        participantsLauncher = registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            val data = result.data
            if (data != null) {
                setHasChanges(true)
                onParticipantsPicked(
                    (CampaignSelectParticipantsActivity.getSelectedMemberGids(
                        data
                    )?.toSet()) ?: emptySet()
                )
            }
        }
        // Only a returned prize counts as a change. It updates the prize summary, the profit note
        // and the currency-dependent parts of the sales goal.
        prizeLauncher = registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            val prize =
                if (result.data != null) result.data!!.getParcelableExtra<Campaign.Prize>("prize") else null
            if (prize != null) {
                setHasChanges(true)
                campaign.prize = prize
                updatePrizeView()
                updateProfitNoteText()
                viewBinding.salesGoal.updateCurrencyRelevantView()
            }
        }
    }

    /**
     * Participants can be chosen only while creating or approving. A campaign with no participants
     * is seeded with every group member.
     */
    private fun initParticipantsView() {
        val isCreating = isCreating
        if (!isCreating && !isApproving) {
            viewBinding.participants.visibility = View.GONE
            return
        }

        viewBinding.participants.setOnClickListener { onParticipantsClick() }
        updateParticipantsView()
        if (campaign.participantIds.isEmpty()) {
            selectDefaultParticipants()
        }
    }

    private fun initPeriodView() {
        viewBinding.period.setOnClickListener { onPeriodClick() }
        updatePeriodView()
    }

    /**
     * Products show a fixed note with a help link. Spot-the-ball builds its note from the
     * campaign. Super draw shows the template's profit percentage truncated to a whole number, so
     * 12.7 becomes 12. For other types this method leaves the note alone, and the sales goal
     * callback controls it.
     */
    private fun initProfitNoteView() {
        val type = campaign.type ?: return
        if (type.isProducts) {
            TextHelper.setHighlightText(
                viewBinding.profitNote,
                R.string.fc_products_profit_note
            ) { HelpCenter.openArticleInBrowser(this@CampaignComposeSettingsActivity, "uuwlhn2mvo") }
        } else if (type.isSpotTheBall) {
            updateProfitNoteText()
        } else if (type.isSuperDraw && campaign.template?.superDrawInfo != null) {
            val profitPercentage = campaign.template?.superDrawInfo?.profitPercentage ?: 0f
            viewBinding.profitNote.text = getString(
                R.string.fc_superdraw_profit_note,
                profitPercentage.toInt()
            )
            viewBinding.profitNote.visibility = View.VISIBLE
        }
    }

    /**
     * Blank codes and campaigns without a template id are ignored. On failure, the promotion is
     * cleared before the error is shown, so a rejected code is never kept on the campaign.
     */
    private fun onPromoCodeApplyButtonClick(promoCode: String) {
        if (promoCode.isEmpty()) return
        val campaignTemplateId = campaign.template?.id
        if (!campaignTemplateId.isNullOrEmpty()) {
            campaignViewModel.validatePromoCode(
                campaignTemplateId, promoCode, simpleProgress
            )
                .onSuccess { result ->
                    displayValidateResult(result)
                }
                .onFailure { e ->
                    campaign.promotion = null
                    displayValidateError(e)
                }
        }
    }

    /**
     * The callback ties the view's apply, help and close actions to this screen.
     */
    private fun initPromoCodeView() {
        viewBinding.promoCodeView.setCreatingMode(isCreating)
        viewBinding.promoCodeView.setCallback(object : CampaignPromoCodeView.Callback {
            override fun onPromoCodeApplyButtonClick(code: String) {
                this@CampaignComposeSettingsActivity.onPromoCodeApplyButtonClick(code)
            }

            override fun onPromoCodeHelpIconClick() {
                DialogUtils.showAlertDialog(
                    this@CampaignComposeSettingsActivity,
                    R.string.general_promo_code,
                    R.string.campaign_promo_code_description
                )
            }

            override fun onPromoCodeNoteClosed() {
                campaign.promotion = null
                isPromoCodeActivated = false
            }
        })

        // The input field is offered only while creating and before a code is accepted. The note
        // is shown once a code is active. When neither applies, as when editing a saved campaign,
        // the whole view is hidden.
        val showInput = isCreating && !isPromoCodeActivated
        val showNote = isPromoCodeActivated
        viewBinding.promoCodeView.setInputViewVisible(showInput)
        viewBinding.promoCodeView.setNoteViewVisible(showNote)
        viewBinding.promoCodeView.visibility = if (showInput || showNote) View.VISIBLE else View.GONE
    }

    /**
     * Visibility and summary for this row are handled by updateReviewerView once the group is
     * known.
     */
    private fun initReviewerView() {
        viewBinding.administrators.setOnClickListener { onAdministratorsClick() }
    }

    /**
     * The callback is installed before bindCampaign, so the view has it from the moment it holds
     * the campaign. Goal edits mark the screen changed. The view also decides when the price and
     * profit note is shown.
     */
    private fun initSalesGoalView() {
        viewBinding.salesGoal.callback = object : CampaignSalesGoalView.Callback {
            override fun onDataChanged() {
                setHasChanges(true)
            }

            override fun onUpdateProfitNote(
                shouldBeVisible: Boolean,
                price: String?,
                profit: String?
            ) {
                viewBinding.profitNote.visibility =
                    if (shouldBeVisible) View.VISIBLE else View.GONE
                if (shouldBeVisible) {
                    TextHelper.setHighlightText(
                        viewBinding.profitNote,
                        R.string.fc_scratchcards_profit_note,
                        TextHelper.OnHighlightClickListener { _ ->
                            HelpCenter.openCampaignArticleInBrowser(this@CampaignComposeSettingsActivity)
                        },
                        price,
                        profit
                    )
                }
            }
        }
        viewBinding.salesGoal.bindCampaign(campaign)
    }

    /**
     * The prize row and its info block exist only for spot-the-ball. updatePrizeView may write a
     * default prize into the campaign here.
     */
    private fun initSpotTheBallPrizeView() {
        val isSpotTheBall = campaign.type == CampaignType.SPOT_THE_BALL
        viewBinding.stbInfo.visibility = if (isSpotTheBall) View.VISIBLE else View.GONE
        if (isSpotTheBall) {
            viewBinding.stbPrize.setOnClickListener { onPrizeClick() }
            updatePrizeView()
        }
    }

    /**
     * Shown only for super draw. The click opens the template's prize list.
     */
    private fun initSuperdrawPrizeView() {
        viewBinding.campaignViewSuperDrawPrize.root.visibility =
            if (campaign.type!!.isSuperDraw) View.VISIBLE else View.GONE
        viewBinding.campaignViewSuperDrawPrize.root.setOnClickListener {
            val template = campaign.template!!
            startActivity(CampaignSuperDrawPrizesActivity.createIntent(this, template))
        }
    }

    /**
     * Themes apply only to scratch cards. The reload button reruns loadThemes, which refreshes the
     * list without adding another observer.
     */
    private fun initThemesView() {
        val type = campaign.type
        if (type!!.isScratchCards) {
            viewBinding.themes.visibility = View.VISIBLE
            viewBinding.themes.setImageLoader(imageLoader)
            viewBinding.themes.setOnReloadClickListener { loadThemes() }
            viewBinding.themes.setOnThemePickedListener { theme: CampaignTheme ->
                onThemePicked(
                    theme
                )
            }
            loadThemes()
        } else {
            viewBinding.themes.visibility = View.GONE
        }
    }

    /**
     * Hidden for super draw and spot-the-ball. The title and the target screen depend on whether
     * the goal is count based.
     */
    private fun initViewPrizeOrProductView() {
        val type = campaign.type ?: return
        val isVisible = !type.isSuperDraw && !type.isSpotTheBall
        viewBinding.viewPrizesOrProducts.visibility = if (isVisible) View.VISIBLE else View.GONE
        viewBinding.viewPrizesOrProducts.setTitle(
            if (campaign.isCountBasedGoal()) R.string.fc_view_prizes else R.string.fc_view_products
        )
        viewBinding.viewPrizesOrProducts.setOnClickListener { onViewPrizesOrProducts() }
    }

    /**
     * Activities are requested for the user's country and cached for thirty minutes. The result
     * comes back through campaignActivitiesTarget.
     */
    private fun loadActivities() {
        CampaignActivitiesLoader.instance.load(Me.iso3CountryCode)
            .cacheLifetime(30L * DateUtils.MINUTE_IN_MILLIS).into(campaignActivitiesTarget)
    }

    /**
     * A custom factory is needed because GroupViewModel takes the group id in its constructor.
     */
    private fun loadGroup() {
        val groupId = campaign.groupId
        // canonicalName is null only for local or anonymous classes, which cannot be stored as
        // view models.
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GroupViewModel(groupId) as T
            }
        }
        // One view model per group, keyed by the group id.
        ViewModelProvider(viewModelStore, factory)
            .get("$canonicalName:$groupId", GroupViewModel::class.java)
            .observeGroup(this) { group: Group? -> onGroupLoaded(group) }
    }

    /**
     * Each call shows the loading state and asks for a refresh. A successful refresh runs the
     * expiry check. The collector on the themes flow starts only on the first call, and
     * collectLatest passes each new list to onThemesLoaded.
     */
    private fun loadThemes() {
        viewBinding.themes.setLoading()
        templatesViewModel.refreshThemes(campaign.template?.id.orEmpty())
            .onSuccess { themes ->
                checkIfTheThemeExpired(themes)
            }
        if (!themesObserved) {
            themesObserved = true
            lifecycleScope.launch {
                templatesViewModel.getThemes(campaign.template?.id.orEmpty())
                    .collectLatest { themes ->
                        onThemesLoaded(themes)
                    }
            }
        }
    }

    /**
     * Records the list, marks it loaded and retries the default activity in case the group arrived
     * first.
     */
    internal fun onActivitiesLoaded(activities: Array<String>) {
        activitiesLoaded = true
        this.activities = activities
        initCampaignActivity()
    }

    /**
     * A saved campaign that is no longer upcoming cannot change its activity, so a warning is
     * shown instead. If the list has not arrived yet, a load is started and the user has to tap
     * again.
     */
    private fun onActivityClick() {
        if (!isCreating && campaign.status != CampaignStatus.UPCOMING) {
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.fc_activity_edit_warning_title)
                .setPositiveButton(R.string.general_ok) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .show()
            return
        }

        if (!activitiesLoaded) {
            loadActivities()
            return
        }

        // The picker shows localised names but stores the raw list entry that matches the chosen
        // index.
        activities?.let { current ->
            val displayNames = current.map { GroupActivity.getName(this, it) }.toTypedArray()
            MaterialAlertDialogBuilder(this)
                .setItems(displayNames) { _: DialogInterface, which: Int ->
                    onActivityPicked(current[which])
                }
                .show()
        }
    }

    private fun onActivityPicked(activity: String) {
        campaign.activity = activity.ifEmpty { null }
        updateActivityView()
        invalidateExtendedFab()
    }

    private fun onAdministratorsClick() {
        val adminIds = campaign.administratorIds
        val intent = CampaignSelectAdminsActivity.createIntent(this, campaign.groupId, adminIds)
        reviewersLauncher?.launch(intent)
    }

    private fun onHelpCenterClick() {
        HelpCenter.openCampaignArticleInBrowser(this)
    }

    private fun onParticipantsClick() {
        val participantIds = campaign.participantIds
        val intent =
            CampaignSelectParticipantsActivity.createIntent(this, campaign.groupId, participantIds)
        participantsLauncher?.launch(intent)
    }

    /**
     * Replaces the participant set, then refreshes the count and the sales goal target, which
     * depends on the number of participants.
     */
    private fun onParticipantsPicked(ids: Set<String>) {
        campaign.participantIds = ids.toMutableSet()
        updateParticipantsView()
        viewBinding.salesGoal.updateTargetView()
        invalidateExtendedFab()
    }

    /**
     * When editing an existing campaign outside approval, a start time already past by server time
     * blocks period changes and shows a warning.
     */
    private fun onPeriodClick() {
        val startTime: Long? = campaign.startTime?.toEpochMilliseconds()
        if (!isApproving && !isCreating && startTime != null && startTime < com.bellenor.Runtime.serverTimeMillis()) {
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.fc_period_edit_warning_title)
                .setPositiveButton(R.string.general_ok, null)
                .show()
            return
        }

        val startDate = campaign.startDate.toString()
        periodLauncher?.launch(
            CampaignComposePeriodActivity.createIntent(
                this,
                campaign.template!!, startDate
            )
        )
    }

    /**
     * allowCustomisation is true only for a saved campaign whose status is not UPCOMING.
     */
    private fun onPrizeClick() {
        val allowCustomisation = !isCreating && campaign.status != CampaignStatus.UPCOMING
        val intent = CampaignPickPrizeActivity.createIntent(this, campaign.prize, allowCustomisation, true)
        prizeLauncher?.launch(intent)
    }

    /**
     * Null selections become empty sets, so the administrator fields are never null afterwards.
     */
    private fun onReviewersPicked(ids: Set<String>?, profileIds: Set<String>?) {
        campaign.administratorIds = ids?.toMutableSet() ?: mutableSetOf()
        campaign.administratorProfileIds = profileIds?.toMutableSet() ?: mutableSetOf()
        updateReviewerView()
        invalidateExtendedFab()
    }

    /**
     * A missing or unparseable date leaves startDate null, and validateInput then rejects the
     * campaign until a date is picked.
     */
    private fun onStartDatePicked(startDate: String?, duration: Int) {
        campaign.startDate = runCatching {
            LocalDate.parse(startDate ?: "")
        }.getOrNull()
        this.duration = duration
        updatePeriodView()
        invalidateExtendedFab()
    }

    private fun onThemePicked(theme: CampaignTheme) {
        setHasChanges(true)
        campaign.theme = theme
        invalidateExtendedFab()
    }

    internal fun onThemesLoaded(themes: List<CampaignTheme>) {
        viewBinding.themes.setThemes(campaign, themes, originTheme, isCreating, isApproving)
        invalidateExtendedFab()
    }

    private fun onViewPrizesOrProducts() {
        campaign.template?.let { template ->
            if (!template.type.isCountBasedGoal) {
                val intent = Intent(this, CampaignProductsActivity::class.java)
                    .putExtra("template_id", template.id)
                    .putExtra("currency", template.currency)
                if (template.productInfo != null) {
                    intent.putExtra("icon_url", template.productInfo?.icon)
                }
                startActivity(intent)
            }
            else {
                val countBaseInfo = template.countBaseInfo ?: return
                startActivity(CampaignPrizesActivity.createIntent(this, template.id, countBaseInfo.icon))
            }
        }
    }

    /**
     * Checks the participants again inside the coroutine, so a selection made before it runs is
     * not overwritten. Member ids are read off the main thread, and the result is applied back on
     * the lifecycle scope.
     */
    private fun selectDefaultParticipants(): Job {
        return lifecycleScope.launch {
            if (campaign.participantIds.isNotEmpty()) {
                return@launch
            }
            val memberIds = withContext(Dispatchers.IO) {
                SpondroidSdk.diContainer.get<GroupDbStore>()
                    .getAllMemberIds(campaign.groupId)
            }
            onParticipantsPicked(memberIds)
        }
    }

    /**
     * Derives the duration from the campaign's own dates, clamped at zero. Starting on day 1 and
     * ending on day 8 gives 7, and an end before the start gives 0.
     */
    private fun setupDuration() {
        val startDate = campaign.startDate
        val endDate = campaign.endDate
        if (startDate != null && endDate != null) {
            duration = max(0, startDate.daysUntil(endDate))
        }
    }

    private fun updateActivityView() {
        viewBinding.stbActivity.setSummary(GroupActivity.getName(this, campaign.activity))
    }

    private fun updateCreatorView(profile: Profile?) {
        viewBinding.creator.visibility = if (isApproving) View.VISIBLE else View.GONE
        viewBinding.creator.setSummary(profile?.displayName)
    }

    private fun updateParticipantsView() {
        val memberCount = campaign.participantIds.size
        viewBinding.participants.setSummary(
            if (memberCount > 0) memberCount.toString() else null
        )
    }

    /**
     * While approving, a start time already past by server time is cleared, so the approver must
     * pick a new period and validateInput fails until they do. The summary is then formatted from
     * the start date and the duration.
     */
    private fun updatePeriodView() {
        val startTime:Long? = campaign.startTime?.toEpochMilliseconds()
        if (isApproving && startTime != null && startTime < com.bellenor.Runtime.serverTimeMillis()) {
            campaign.startDate = null
            campaign.startTime = null
        }

        val summary = duration?.let {
            datetimeFormatter.formatDuration(campaign.startDate.toString(), it)
        }

        viewBinding.period.setSummary(summary)
    }

    /**
     * A campaign without a prize gets the default one written into it. A PROVIDED prize shows the
     * custom-prize label. Any other prize shows the gift-card label with its percentage, so 15
     * becomes "label (15%)". Locale.ENGLISH keeps the digit format fixed.
     */
    private fun updatePrizeView() {
        var prize: Campaign.Prize? = campaign.prize
        if (prize == null) {
            prize = Campaign.Prize.makeDefault()
            campaign.prize = prize
        }

        val isCustomisedPrize = "PROVIDED" == prize.type
        if (isCustomisedPrize) {
            viewBinding.stbPrize.setSummary(R.string.fc_campaign_custom_prize)
            return
        }

        val summary = String.format(
            Locale.ENGLISH,
            "%s (%d%%)",
            getString(R.string.fc_campaign_prizes_gift_card),
            prize.percentage
        )
        viewBinding.stbPrize.setSummary(summary)
    }

    /**
     * The note is hidden whenever the text built for this campaign is empty.
     */
    private fun updateProfitNoteText() {
        val resources = resources
        val profitNote = CampaignText.getProfitNote(resources, campaign)
        val isEmpty = TextUtils.isEmpty(profitNote)
        if (isEmpty) {
            viewBinding.profitNote.visibility = View.GONE
        } else {
            viewBinding.profitNote.visibility = View.VISIBLE
            viewBinding.profitNote.text = profitNote
        }
    }

    /**
     * Shown only when the group is known, the campaign is new and the group requires approval.
     * With no administrators the row prompts to select at least one. Otherwise it shows a
     * pluralised count, such as 2 selected.
     */
    private fun updateReviewerView() {
        if (group == null) {
            viewBinding.administrators.visibility = View.GONE
            return
        }
        if (isCreating && FrcPermissionHelper.isApprovalRequired(group)) {
            viewBinding.administrators.visibility = View.VISIBLE
            val adminCount = campaign.administratorIds.size
            if (adminCount == 0) {
                viewBinding.administrators.setSummary(getString(R.string.fc_select_at_least_x, 1))
            } else {
                viewBinding.administrators.setSummary(
                    resources.getQuantityString(
                        R.plurals.general_x_selected,
                        adminCount,
                        adminCount
                    )
                )
            }
        } else {
            viewBinding.administrators.visibility = View.GONE
        }
    }

    /**
     * Rejects campaigns without a template or group id, and those with no template info. It also
     * fills a missing type from the template and rejects a type that differs from the template's.
     * Note that it changes the campaign passed in.
     */
    private fun validateCampaign(campaign: EditableCampaign): Boolean {
        if (campaign.template == null) {
            return false
        }
        if (TextUtils.isEmpty(campaign.groupId)) {
            return false
        }
        if (campaign.type == null) {
            campaign.type = campaign.template!!.type
        }
        if (campaign.type != campaign.template!!.type) {
            return false
        }
        return campaign.template?.info != null
    }

    companion object {
        /**
         * The intent extra key under which callers pass the EditableCampaign.
         */
        const val EXTRA_EDITABLE_CAMPAIGN = "editable_campaign"
    }
}
