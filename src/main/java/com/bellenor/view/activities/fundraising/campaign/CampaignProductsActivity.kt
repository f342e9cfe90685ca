/*
 * Shows the products of a fundraising campaign, or of a campaign template when no campaign id is
 * given, as one list made of a header, the product rows and a footer. onCreate reads the intent
 * extras and chains three adapters into a ConcatAdapter. It then asks CampaignViewModel to refresh
 * the products and collects the retrieved stream, and each emission goes to onProductsLoaded,
 * which updates all three adapters. A currency, when passed, is observed separately and pushed
 * into ProductAdapter so prices are reformatted. When campaign creation is allowed, an extended
 * FAB appears either at once or after the group grants settings management, and its click hands
 * CreateCampaignAction a launcher that finishes this activity on RESULT_OK.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.fundraising.CampaignProduct
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignProductsBinding
import com.bellenor.bellenor.databinding.CampaignProductItemBinding
import com.bellenor.bellenor.databinding.CampaignProductsFooterBinding
import com.bellenor.bellenor.databinding.CampaignProductsHeaderBinding
import com.bellenor.view.actions.CreateCampaignAction
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper
import java.util.Comparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CampaignProductsActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityCampaignProductsBinding

    // view model keyed by the group gid, so every group gets its own instance
    private val groupViewModel: GroupViewModel by lazy {
        val store = viewModelStore
        // The gid is read only when this lazy is first touched. onCreate touches it only when the
        // group_gid extra is non-empty, so the key never ends in an empty gid.
        val key = groupGid
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GroupViewModel(key) as T
            }
        }
        // The canonical name is joined with the gid to form the store key, so a different gid gets
        // a separate instance in the same store. For example, gid "g1" gives the key "<canonical
        // name>:g1".
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        ViewModelProvider(store, factory)["$canonicalName:$key", GroupViewModel::class.java]
    }
    private val campaignViewModel by viewModels<CampaignViewModel>()
    private val currencyViewModel by viewModels<CurrencyViewModel>()

    /**
     * The adapters are created in onCreate and stay null if it finishes early, which is why later
     * uses go through safe calls.
     */
    private var productAdapter: ProductAdapter? = null
    private var headAdapter: HeadAdapter? = null
    private var footAdapter: FootAdapter? = null
    /**
     * It stays null when onCreate returns early. Otherwise it finishes this activity once the
     * launched screen returns RESULT_OK.
     */
    private var finishSelfLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * These lazies read the intent on first access, which happens from onCreate onward.
     */
    private val groupGid: String by lazy { readGroupGidExtra() }
    private val currency: String by lazy { readCurrencyExtra() }
    private val hideProfit: Boolean by lazy { readHideProfitExtra() }
    private val canCreateFRC: Boolean by lazy { readCanCreateFrcExtra() }
    private val imageLoader: ImageLoader by lazy { createImageLoader() }
    /**
     * It is read under a fixed key through getLargeData and cast to a nullable template. It is
     * only used when the FAB is clicked.
     */
    private val template: CampaignTemplate? by lazy {
        getLargeData("serializable_campaign_template") as CampaignTemplate?
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        val rawCampaignId = intent.getStringExtra(EXTRA_CAMPAIGN_ID)
        val rawTemplateId = intent.getStringExtra(EXTRA_TEMPLATE_ID)
        val isCampaignIdPassed = !TextUtils.isEmpty(rawCampaignId)
        // TextUtils.isEmpty treats null and "" alike, so the screen closes unless at least one id
        // has text.
        if (!isCampaignIdPassed && TextUtils.isEmpty(rawTemplateId)) {
            finish()
            return
        }
        // a campaign id takes precedence over a template id
        val isTemplateIdPassed = !isCampaignIdPassed
        // The earlier check guarantees a non-empty value here, but the type stays String?, hence
        // the `?: ""` fallbacks below.
        val identifier = if (isCampaignIdPassed) rawCampaignId else rawTemplateId
        // The launcher is registered during onCreate, after the early return, which keeps
        // registration before the activity is started as the result API requires.
        finishSelfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }

        // The icon URL may be absent, in which case the footer hides its icon.
        footAdapter = FootAdapter(layoutInflater, imageLoader, intent.getStringExtra(EXTRA_ICON_URL))
        headAdapter = HeadAdapter(layoutInflater)
        productAdapter = ProductAdapter(
            layoutInflater,
            hideProfit,
            imageLoader,
        ) {
            openProduct(it)
        }

        with(binding) {
            // setup list
            list.layoutManager = LinearLayoutManager(this@CampaignProductsActivity)
            // The order in which adapters are added fixes the on-screen order: header first, then
            // product rows, then footer.
            list.adapter = ConcatAdapter().apply {
                addAdapter(headAdapter!!)
                addAdapter(productAdapter!!)
                addAdapter(footAdapter!!)
            }

            // setup currency if available
            if (currency.isNotEmpty()) {
                currencyViewModel.observeCurrency(currency) {
                    productAdapter?.setCurrency(it)
                }
            }

            // try to get campaign products
            val refreshChain = if (isTemplateIdPassed) {
                campaignViewModel.refreshProductsByTemplateId(identifier ?: "")
            } else {
                campaignViewModel.refreshProductsByCampaignId(identifier ?: "")
            }
            refreshChain.onFailure {
                showError(it)
            }

            // retrieve items and observe
            lifecycleScope.launch {
                val retrievalChain = if (isTemplateIdPassed) {
                    campaignViewModel.retrieveProductsByTemplateId(identifier ?: "")
                } else {
                    campaignViewModel.retrieveProductsByCampaignId(identifier ?: "")
                }
                retrievalChain.collectLatest {
                    onProductsLoaded(it)
                }
            }
        }

        // check group permissions if needed
        if (canCreateFRC) {
            val rawGroupGid = intent.getStringExtra("group_gid")
            if (rawGroupGid.isNullOrEmpty()) {
                setHasExtendedFab()
            } else {
                groupViewModel.observeGroup(this) {
                    applyGroupPermissions(it)
                }
            }
        }
    }

    /**
     * A null value clears the product list through submitList(null), and the spinner is hidden
     * whether or not data arrived.
     */
    private fun onProductsLoaded(data: CampaignProducts?) {
        with(binding) {
            progressLoading.isVisible = false
            productAdapter?.submitList(data?.products)
            headAdapter?.bindData(data)
            footAdapter?.bindData(data)
        }
    }

    /**
     * The currency code and the hideProfit flag are forwarded so the detail screen formats and
     * hides values the same way.
     */
    private fun openProduct(item: CampaignProduct) {
        val intent = CampaignProductActivity.createIntent(
            this,
            item,
            currency,
            hideProfit,
        )
        startActivity(intent)
    }


    /**
     * A null group or one without canManageSettings adds nothing. No code path removes a FAB once
     * it is shown.
     */
    private fun applyGroupPermissions(group: Group?) {
        if (group != null) {
            if (group.canManageSettings) {
                setHasExtendedFab()
            }
        }
    }

    private fun showError(e: Throwable) {
        ToastHelper.toastError(e)
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_frc_create)
    }

    /**
     * The template id and group gid are read again from the intent, so either may be null, for
     * example when the screen was opened by campaign id.
     */
    override fun onExtendedFabClick() {
        super.onExtendedFabClick()
        val templateId = intent.getStringExtra(EXTRA_TEMPLATE_ID)
        val groupGid = intent.getStringExtra("group_gid")
        val action = CreateCampaignAction.forProducts(this, templateId, groupGid, finishSelfLauncher)
        action.execute(this, template)
    }

    private fun createImageLoader(): ImageLoader = ImageLoader.from(this)

    //region Intent extras

    private fun readGroupGidExtra(): String {
        return intent.getStringExtra("group_gid").orEmpty()
    }

    private fun readCurrencyExtra(): String {
        return intent.getStringExtra(EXTRA_CURRENCY).orEmpty()
    }

    private fun readHideProfitExtra(): Boolean {
        return intent.getBooleanExtra(EXTRA_HIDE_PROFIT, false)
    }

    private fun readCanCreateFrcExtra(): Boolean {
        return intent.getBooleanExtra(EXTRA_CAN_CREATE_CAMPAIGN, false)
    }
    
    //endregion Intent extras

    //region Data Adapters
    
    class HeadAdapter(
        private val layoutInflater: LayoutInflater,
    ) : BaseSingleViewAdapter<ViewBindingHolder<CampaignProductsHeaderBinding>>(true) {

        /**
         * This stays null until the first bindData, and onBindViewHolder renders nothing while it
         * is null.
         */
        private var products: CampaignProducts? = null

        fun bindData(products: CampaignProducts?) {
            this.products = products
            notifyChanged(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewBindingHolder<CampaignProductsHeaderBinding> {
            val binding = CampaignProductsHeaderBinding.inflate(
                layoutInflater,
                parent,
                false,
            )
            // The overview starts hidden so an empty header block is not shown before any data is
            // bound.
            binding.overview.isVisible = false
            return ViewBindingHolder(binding)
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<CampaignProductsHeaderBinding>,
            position: Int,
        ) {
            // With no data the holder keeps its state from creation or from its last bind.
            val data = products ?: return
            val binding = holder.binding
            val titleEmpty = TextUtils.isEmpty(data.title)
            val descriptionEmpty = TextUtils.isEmpty(data.description)
            // The block is shown when either text is present. For example, an empty title with
            // description "x" shows the block with only the description.
            binding.overview.isVisible = !titleEmpty || !descriptionEmpty
            binding.overviewTitle.isVisible = !titleEmpty
            binding.overviewDescription.isVisible = !descriptionEmpty
            binding.overviewTitle.text = data.title
            binding.overviewDescription.text = data.description
        }
        
    }

    class FootAdapter(
        private val layoutInflater: LayoutInflater,
        private val imageLoader: ImageLoader,
        private val iconUrl: String?,
    ) : BaseSingleViewAdapter<ViewBindingHolder<CampaignProductsFooterBinding>>(true) {

        /**
         * This stays null until the first bindData, and onBindViewHolder renders nothing while it
         * is null.
         */
        private var products: CampaignProducts? = null

        fun bindData(products: CampaignProducts?) {
            this.products = products
            notifyChanged(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewBindingHolder<CampaignProductsFooterBinding> {
            val binding = CampaignProductsFooterBinding.inflate(
                layoutInflater,
                parent,
                false,
            )
            // Both rows start hidden so nothing is shown before data is bound.
            binding.deliveryTime.isVisible = false
            binding.learnMore.isVisible = false
            return ViewBindingHolder(binding)
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<CampaignProductsFooterBinding>,
            position: Int,
        ) {
            val data = products ?: return
            val binding = holder.binding
            val hasLearnMore = data.learnMoreLink.isNotEmpty()
            binding.deliveryTime.visibility = if (data.deliveryTime.isEmpty()) View.GONE else View.VISIBLE
            binding.deliveryTime.text = data.deliveryTime
            binding.learnMore.visibility = if (hasLearnMore) View.VISIBLE else View.GONE
            binding.learnMoreText.text = data.learnMoreDesc
            // With no link the listener is reset to null, so a rebound holder cannot keep opening
            // an earlier link.
            binding.learnMore.setOnClickListener(
                if (hasLearnMore) {
                    View.OnClickListener {
                        IntentHelper.openInBrowser(
                            binding.root.context,
                            data.learnMoreLink
                        )
                    }
                } else {
                    null
                }
            )
            // The icon comes from the activity's intent rather than from the products, so it is
            // decided separately from the rest of the footer.
            if (TextUtils.isEmpty(iconUrl)) {
                binding.icon.isVisible = false
                return
            }
            binding.icon.isVisible = true
            imageLoader.load(iconUrl).into(binding.icon)
        }
        
    }

    class ProductAdapter(
        private val layoutInflater: LayoutInflater,
        private val hideProfit: Boolean,
        private val imageLoader: ImageLoader,
        private val onItemClick: (CampaignProduct) -> Unit,
    ) : ListRecyclerAdapter<CampaignProduct, ViewBindingHolder<CampaignProductItemBinding>>() {
        
        /**
         * This stays null until setCurrency supplies a value, and prices render blank until then.
         */
        private var currency: Currency? = null

        override val coroutineScope: CoroutineScope? = null

        override val itemComparator: Comparator<CampaignProduct>? = null

        override val itemDiffCallback: DiffUtil.ItemCallback<CampaignProduct>? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewBindingHolder<CampaignProductItemBinding> {
            val binding = CampaignProductItemBinding.inflate(
                layoutInflater,
                parent,
                false,
            )
            val holder = ViewBindingHolder(binding)
            // The listener is attached once per holder and looks up the position at click time.
            // NO_POSITION, for example for a row being removed, is ignored.
            binding.root.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(position))
                }
            }
            return holder
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<CampaignProductItemBinding>,
            position: Int,
        ) {
            val binding = holder.binding
            val item = getItem(position)
            // This only toggles visibility. The profit text is still set below.
            binding.groupProfit.isVisible = !hideProfit
            binding.name.text = item.name
            imageLoader.load(item.preview).into(binding.image)
            // Without a currency both price texts are cleared, so a reused row does not show
            // another product's prices.
            val currency = currency ?: run {
                binding.salesPriceValue.text = ""
                binding.groupProfitValue.text = ""
                return
            }
            binding.salesPriceValue.text = currency.simpleFormat(item.price)
            binding.groupProfitValue.text = currency.simpleFormat(item.profit)
        }

        /**
         * Every row currently in the list is rebound to apply the new formatting. With zero items
         * the range is empty and nothing is rebound.
         */
        fun setCurrency(currency: Currency?) {
            this.currency = currency
            notifyItemRangeChanged(0, itemCount)
        }
        
    }
    
    //endregion Data Adapters

    companion object {

        /**
         * These are the intent extra keys read by this activity. The group gid is read under the
         * literal "group_gid" rather than a constant here.
         */
        const val EXTRA_CAMPAIGN_ID = "campaign_id"
        const val EXTRA_TEMPLATE_ID = "template_id"
        const val EXTRA_CURRENCY = "currency"
        const val EXTRA_ICON_URL = "icon_url"
        const val EXTRA_HIDE_PROFIT = "hide_profit"
        const val EXTRA_CAN_CREATE_CAMPAIGN = "can_create_campaign"
        
    }
}
