/*
 * Lists the fundraising campaign templates for the user's country and starts campaign creation
 * from the chosen one. On creation, the activity wires the templates view's callbacks back to its
 * own handlers and asks the view model to refresh. It then collects the template flow, which it
 * filters and splits by availability before updating the view. A picked template opens either
 * group selection or step 1, depending on whether the launching intent carries a group id. A
 * finishing result from either launch path closes this screen.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignTemplatesViewModel
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.databinding.ActivityCampaignCreateMenusBinding
import com.bellenor.utils.CountryUtils
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.flows.CreateCampaignFlow
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.widgets.fundraising.campaign.CampaignTemplatesView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CampaignCreateMenusActivity : AbstractBellenorActivity() {

    lateinit var binding: ActivityCampaignCreateMenusBinding
    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>
    /**
     * Read once when the activity is constructed, and falls back to an empty string when the
     * session has no code. The same value is used for loading templates and for the next screens.
     */
    private val countryCode: String = Me.iso3CountryCode.orEmpty()
    private val templatesViewModel: CampaignTemplatesViewModel by viewModels()

    private fun onProfileSettingClick() {
        ComposeHostActivity.start(this, BellenorRoute.EditProfile(true))
        finish()
    }

    private fun onTemplateClick(template: CampaignTemplate) {
        // Comes from the intent this activity was started with, typically set through
        // createIntent. That intent is then shadowed below by the intent being built.
        val groupGid = CreateCampaignFlow.getGroupGid(intent)
        // TextUtils.isEmpty is true for both null and an empty id. In that case the user must
        // first choose a top-level group; otherwise the flow skips straight to step 1 with the
        // group preset.
        val intent = if (TextUtils.isEmpty(groupGid)) {
            CampaignCreateFlowSelectTopLevelGroupActivity.createIntent(this, template, countryCode)
        } else {
            Intent(this, CampaignCreateFlowStep1Activity::class.java).apply {
                CreateCampaignFlow.setCountryCode(this, countryCode)
                CreateCampaignFlow.setCampaignTemplate(this, template)
                CreateCampaignFlow.setGroupGid(this, groupGid)
            }
        }
        // Results come back through onActivityResult under REQUEST_NEXT.
        ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_NEXT)
    }

    private fun onTemplatesLoaded(isEmpty: Boolean) {
        if (isEmpty) {
            setSubtitle(null)
        } else {
            // Shadows the countryCode field: the subtitle uses the two-letter code, while loading
            // uses the iso3 value.
            val countryCode = Me.iso2CountryCode
            val countryName = CountryUtils.getCountryName(this, countryCode)
            setSubtitle("${CountryUtil.getCountryEmoji(countryCode)} $countryName")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_NEXT -> {
                // Passes the flow's result on to the caller.
                if (resultCode != Activity.RESULT_CANCELED) {
                    setResult(resultCode, data)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCampaignCreateMenusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true, false)

        finishSelfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Finishes this activity once the launched screen returns OK.
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

        binding.campaignTemplatesView.setOnTemplateClickListener(object : CampaignTemplatesView.TemplateListener {
            override fun onProfileSettingClick() {
                this@CampaignCreateMenusActivity.onProfileSettingClick()
            }

            override fun onTemplateClick(template: CampaignTemplate) {
                this@CampaignCreateMenusActivity.onTemplateClick(template)
            }

            override fun onTemplatesLoaded(isEmpty: Boolean) {
                this@CampaignCreateMenusActivity.onTemplatesLoaded(isEmpty)
            }
        })
        // The launcher is handed to the view so screens it opens can close this activity. It has
        // to be registered here in onCreate, before the activity is started.
        binding.campaignTemplatesView.init(countryCode, ImageLoader.from(this), finishSelfLauncher)

        lifecycleScope.launch {
            // The refresh is requested before collection begins.
            templatesViewModel.refreshTemplates(countryCode)
            // flowOn moves the filter and grouping to the IO dispatcher, and collectLatest updates
            // the view on lifecycleScope's dispatcher. groupBy only creates keys that occur, so if
            // every template is available now, the map holds only the true key.
            templatesViewModel.getTemplates(countryCode)
                .map { templates ->
                    // Keeps only templates that have info.
                    templates.filter { template -> template.info != null }
                }
                .map { templates ->
                    templates.groupBy(CampaignTemplate::isAvailableNow)
                }
                .flowOn(Dispatchers.IO)
                .collectLatest { groupedTemplates ->
                    binding.campaignTemplatesView.update(groupedTemplates)
                }
        }
    }

    companion object {

        private const val REQUEST_NEXT = 1001

        @JvmOverloads
        @JvmStatic
        fun createIntent(context: Context, groupId: String? = null): Intent {
            return Intent(context, CampaignCreateMenusActivity::class.java).apply {
                // A null groupId leaves the extra unset, which makes onTemplateClick route through
                // top-level group selection. @JvmOverloads gives Java callers a context-only
                // overload.
                groupId?.let { CreateCampaignFlow.setGroupGid(this, it) }
            }
        }
    }
}
