/*
 * Lets the user pick a gift-card percentage for a campaign prize from five options in 5% steps, or
 * shows the choice read-only with a way to start creating a campaign. createIntent packs the prize
 * and flags, and onCreate reads them back, checks the option matching the prize and decides
 * whether to show the extended FAB. For a group, the FAB appears only once the observed group
 * reports canManageSettings. A FAB click either returns the edited prize as this screen's result
 * or launches campaign creation through finishSelfLauncher, whose OK result is passed on before
 * this screen finishes.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignPickPrizeBinding
import com.bellenor.view.actions.CreateCampaignAction
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.widgets.TextRadioView

class CampaignPickPrizeActivity : AbstractBellenorActivity() {
    companion object {
        const val EXTRA_PRIZE = "prize"
        const val EXTRA_CAN_CREATE_CAMPAIGN = "can_create_campaign"
        private const val EXTRA_READONLY = "readonly"
        private const val EXTRA_CHECK_DEFAULT = "check_default"

        @JvmOverloads
        @JvmStatic
        fun createIntent(
            context: Context,
            prize: Campaign.Prize?,
            readOnly: Boolean = false,
            checkDefault: Boolean = true,
            canCreateCampaign: Boolean = false,
        ) = Intent(context, CampaignPickPrizeActivity::class.java).apply {
            // A null prize adds no extra, so onCreate falls back to Campaign.Prize.makeDefault().
            if (prize != null) {
                putExtra(EXTRA_PRIZE, prize)
            }
            putExtra(EXTRA_READONLY, readOnly)
            putExtra(EXTRA_CHECK_DEFAULT, checkDefault)
            putExtra(EXTRA_CAN_CREATE_CAMPAIGN, canCreateCampaign)
        }
    }

    private lateinit var binding: ActivityCampaignPickPrizeBinding
    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>
    private var readOnly: Boolean = false
    private lateinit var prize: Campaign.Prize
    private var template: CampaignTemplate? = null

    /**
     * Position i stands for (i + 1) * 5 percent, so the five views cover 5 to 25; this order must
     * match radioIndexToPercentValue. It is lazy because binding only exists after onCreate
     * inflates it.
     */
    private val percentRadios: Array<TextRadioView> by lazy {
        arrayOf(
            binding.giftCardPercent1,
            binding.giftCardPercent2,
            binding.giftCardPercent3,
            binding.giftCardPercent4,
            binding.giftCardPercent5,
        )
    }
    /**
     * createIntent never puts this extra, so callers add it themselves; null means no group.
     */
    private val groupGid: String? by lazy {
        intent.getStringExtra("group_gid")
    }
    private val canCreateFRC: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_CAN_CREATE_CAMPAIGN, false)
    }
    /**
     * The key joins the class name and the gid, so each gid gets its own GroupViewModel in this
     * activity's store, built by the factory with that gid.
     */
    private val groupViewModel: GroupViewModel by lazy {
        val store = viewModelStore
        val groupKey = groupGid.orEmpty()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return GroupViewModel(groupKey) as T
            }
        }
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // One view model instance per group gid
        ViewModelProvider(store, factory).get("$canonicalName:$groupKey", GroupViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignPickPrizeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        initializeBaseViews()

        // Registration happens in onCreate because launchers must be registered before the
        // activity starts. A result other than OK leaves this screen open.
        finishSelfLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
                if (activityResult.resultCode == RESULT_OK) {
                    setResult(RESULT_OK, activityResult.data)
                    finish()
                }
            }

        percentRadios.forEachIndexed { index, view ->
            view.setTitle(getPercentText(radioIndexToPercentValue(index)))
        }

        // The prize must be read before checkRadioByPercentValue uses its percentage below.
        prize = intent.getParcelableExtra(EXTRA_PRIZE) ?: Campaign.Prize.makeDefault()
        readOnly = intent.getBooleanExtra(EXTRA_READONLY, false)
        template = getLargeData("serializable_campaign_template") as CampaignTemplate?

        val checkDefault = intent.getBooleanExtra(EXTRA_CHECK_DEFAULT, true)
        // When checkDefault is false, no option starts checked, so a Done click with no selection
        // sends percentage 0.
        if (checkDefault) {
            checkRadioByPercentValue(prize.percentage)
        }
        if (readOnly) {
            percentRadios.forEach {
                it.isEnabled = false
            }
        } else {
            percentRadios.forEach {
                it.setOnClickListener { view ->
                    checkRatio(view as TextRadioView)
                }
            }
        }

        // The FAB is offered when editing, or when campaign creation is allowed in read-only mode.
        // With a gid, it waits for a group that can manage settings; with no gid, it is shown at
        // once.
        if (!readOnly || canCreateFRC) {
            if (!groupGid.isNullOrEmpty()) {
                groupViewModel.observeGroup(this) { group: Group? ->
                    if (group?.canManageSettings == true) {
                        setHasExtendedFab()
                    }
                }
            } else {
                setHasExtendedFab()
            }
        }
    }

    /**
     * Create your extended FAB view.
     *
     * Hint: Use inflateExtendedFab to bind it as extended fab.
     */
    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        // Read-only mode gets the create-campaign button, and edit mode gets a Done button.
        return inflateExtendedFab(
            R.id.content_root_view,
            if (readOnly) {
                R.layout.efab_frc_create
            } else {
                R.layout.efab_done
            }
        )
    }

    override fun onExtendedFabClick() {
        if (readOnly) {
            // A null template gives a null item id, and the template itself is still passed to
            // execute.
            val itemId = template?.id
            CreateCampaignAction.forProducts(this, itemId, groupGid, finishSelfLauncher).execute(this, template)
        } else {
            setResult(
                RESULT_OK,
                Intent(intent).apply {
                    // This is -1 if nothing is checked, which maps to percentage 0.
                    val checkedRadioIndex = percentRadios.indexOfFirst { button -> button.isChecked }
                    // copy keeps every other prize field and forces the gift-card type and
                    // provider.
                    val prize = prize.copy(
                        type = "GIFT_CARD",
                        provider = "TANGO",
                        percentage = radioIndexToPercentValue(checkedRadioIndex),
                    )
                    putExtra(
                        EXTRA_PRIZE,
                        prize
                    )
                }
            )
            finish()
        }
    }

    private fun getPercentText(percent: Int): CharSequence {
        return getString(R.string.fc_prize_gift_card_percent_option, percent)
    }

    private fun checkRadioByPercentValue(value: Int) {
        // Integer division maps 15 to index 2 (the third option) and 7 to index 0. Values below 5,
        // or 30 and above, fall back to index 1, which is 10%.
        var index = value / 5 - 1
        if (index < 0 || index >= percentRadios.size) {
            index = 1
        }
        checkRatio(percentRadios[index])
    }

    private fun radioIndexToPercentValue(index: Int): Int {
        return (index + 1) * 5
    }

    /**
     * Checking one view unchecks every other view, so at most one option is checked.
     */
    private fun checkRatio(view: TextRadioView) {
        percentRadios.forEach {
            it.isChecked = view == it
        }
    }

}
