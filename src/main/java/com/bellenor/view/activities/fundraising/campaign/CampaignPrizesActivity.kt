/*
 * Shows the prizes (products) of one campaign template in a two-column grid and can offer a
 * floating button that starts campaign creation. onCreate reads the template id and closes at once
 * without one. It then asks CampaignViewModel to refresh the products and collects its product
 * stream into PrizeAdapter. Tapping a prize opens CampaignProductActivity. The button appears only
 * when the caller allowed it and either no group id was given or the observed group reports
 * canManageSettings. An OK result reaching finishSelfLauncher is passed back to this activity's
 * caller.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignPrizesBinding
import com.bellenor.view.actions.CreateCampaignAction
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CampaignPrizesActivity : AbstractBellenorActivity() {

    companion object {
        const val EXTRA_CAMPAIGN_TEMPLATE_ID = "campaign_template_id"
        const val EXTRA_LEARN_MORE_ICON_URL = "icon_url"
        const val EXTRA_CAN_CREATE_CAMPAIGN = "can_create_campaign"

        /**
         * Lets Java callers omit canCreateCampaign, which then defaults to false.
         */
        @JvmOverloads
        @JvmStatic
        fun createIntent(
            context: Context,
            templateId: String,
            iconUrl: String?,
            canCreateCampaign: Boolean = false
        ): Intent {
            return Intent(context, CampaignPrizesActivity::class.java).apply {
                putExtra(EXTRA_CAMPAIGN_TEMPLATE_ID, templateId)
                putExtra(EXTRA_LEARN_MORE_ICON_URL, iconUrl)
                putExtra(EXTRA_CAN_CREATE_CAMPAIGN, canCreateCampaign)
            }
        }
    }

    /**
     * Read from a literal "group_gid" extra that createIntent does not put; it is null when
     * absent.
     */
    private val groupGid by lazy {
        intent.getStringExtra("group_gid")
    }
    private val canCreateFRC by lazy {
        intent.getBooleanExtra(EXTRA_CAN_CREATE_CAMPAIGN, false)
    }
    private lateinit var binding: ActivityCampaignPrizesBinding
    private val productsViewModel: CampaignViewModel by viewModels()

    // Keyed by the group id so that each group gets its own view model instance.
    private val groupViewModel: GroupViewModel by lazy {
        // A null group id becomes the empty-string key, so every group-less screen shares one
        // instance.
        val key = groupGid ?: ""
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GroupViewModel(key) as T
            }
        }
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The stored key joins the class name and group id, e.g. group "g1" gives "<canonical
        // name>:g1", so a different group id never reuses another group's instance in this store.
        ViewModelProvider(viewModelStore, factory).get("$canonicalName:$key", GroupViewModel::class.java)
    }
    private lateinit var adapter: PrizeAdapter
    private var template: CampaignTemplate? = null
    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignPrizesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        val templateId = intent.getStringExtra(EXTRA_CAMPAIGN_TEMPLATE_ID)
        // Null and empty ids both end the screen here, before adapter and finishSelfLauncher are
        // assigned.
        if (templateId.isNullOrEmpty()) {
            finish()
            return
        }

        val iconUrl = intent.getStringExtra(EXTRA_LEARN_MORE_ICON_URL)
        // The template comes from the large-data store under this key, not from the intent. A null
        // template leaves the create action with a null template id and template.
        template = getLargeData("serializable_campaign_template") as CampaignTemplate?
        finishSelfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK forwards the returned data and closes this screen; any other result
            // leaves it open.
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, it.data)
                finish()
            }
        }

        adapter = PrizeAdapter(layoutInflater, ImageLoader.from(this), iconUrl) { _, product ->
            startActivity(CampaignProductActivity.createIntent(this, product, true))
        }
        binding.recyclerView.run {
            addItemDecoration(GridItemDecoration())
            layoutManager = GridLayoutManager(this@CampaignPrizesActivity, 2)
            adapter = this@CampaignPrizesActivity.adapter
        }

        // A failed refresh is only toasted; the collection below starts regardless.
        productsViewModel.refreshProductsByTemplateId(templateId).onFailure {
            ToastHelper.toastError(it)
        }

        lifecycleScope.launch {
            // collectLatest drops handling of an older emission once a newer one arrives, and
            // lifecycleScope cancels the collection on destroy.
            productsViewModel.retrieveProductsByTemplateId(templateId).collectLatest {
                onPrizesLoaded(it)
            }
        }

        if (canCreateFRC) {
            // Without a group id the button is shown right away; otherwise it waits for group
            // data.
            if (groupGid.isNullOrEmpty()) {
                setHasExtendedFab()
            } else {
                groupViewModel.observeGroup(this) {
                    // A null group or missing permission keeps the button hidden; each qualifying
                    // emission calls setHasExtendedFab again.
                    if (it?.canManageSettings == true) {
                        setHasExtendedFab()
                    }
                }
            }
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_frc_create)
    }

    override fun onExtendedFabClick() {
        CreateCampaignAction.forProducts(
            this,
            template?.id,
            groupGid,
            finishSelfLauncher
        ).execute(this, template)
    }

    internal fun onPrizesLoaded(prizes: CampaignProducts?) {
        // Null emissions are ignored, so the grid keeps its previous list.
        if (prizes == null) {
            return
        }
        adapter.update(prizes)
    }
}
