/*
 * Shows the prize list of a campaign template's super draw as one scrolling list, and can offer a
 * button to start a new campaign from that template. The template comes in through the launching
 * intent, and the screen closes at once if the template has no prizes. Three adapters are joined
 * in order: a header with the profit-percentage note, one row per prize, and a footer with the
 * prize descriptions and the last winner. The extended button is added only when the intent allows
 * campaign creation, and, if a group id is given, only after the observed group reports that
 * settings can be managed.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityViewRafflePrizeBinding
import com.bellenor.bellenor.databinding.ItemNetworkedRaffleFootBinding
import com.bellenor.bellenor.databinding.ItemNetworkedRaffleHeadBinding
import com.bellenor.bellenor.databinding.ItemNetworkedRafflePrizeBinding
import com.bellenor.view.actions.CreateCampaignAction
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.YoutubeVideoActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.IntentHelper
import java.util.Objects
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope

class CampaignSuperDrawPrizesActivity : AbstractBellenorActivity() {

    companion object {
        const val EXTRA_CAN_CREATE_CAMPAIGN = "can_create_campaign"

        /**
         * JvmOverloads also gives Java callers an overload without canCreateCampaign, which then
         * defaults to false.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            template: CampaignTemplate,
            canCreateCampaign: Boolean = false
        ): Intent {
            return Intent(context, CampaignSuperDrawPrizesActivity::class.java).apply {
                // templateOf reads the template back under this same key, so the two strings must
                // stay equal.
                putLargeData("serializable_campaign_template", template)
                putExtra(EXTRA_CAN_CREATE_CAMPAIGN, canCreateCampaign)
            }
        }
    }

    private lateinit var binding: ActivityViewRafflePrizeBinding
    /**
     * Created on first access and then reused, so the prize and footer adapters share one loader.
     */
    private val imageLoader by lazy(LazyThreadSafetyMode.NONE) {
        createImageLoader()
    }

    private val template by lazy(LazyThreadSafetyMode.NONE) {
        templateOf()
    }

    /**
     * Reads the "group_gid" extra, which may be null; a null or empty value skips the group lookup
     * in onCreate.
     */
    private val groupGid by lazy {
        readGroupGid()
    }

    private val canCreateFRC by lazy {
        readCanCreateCampaign()
    }

    /**
     * Only touched when groupGid is non-empty, so the view model is built only for a real group
     * id.
     */
    private val groupViewModel by lazy {
        createGroupViewModel()
    }

    private lateinit var headAdapter: HeadAdapter
    private lateinit var prizedapter: PrizeAdapter
    private lateinit var footAdapter: FootAdapter

    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>

    /**
     * The adapters are lateinit, so this must run before onCreate calls bindData or submitList on
     * them.
     */
    private fun initRecyclerView() {
        val superAdapter = ConcatAdapter()
        headAdapter = HeadAdapter(this, Objects.requireNonNull(layoutInflater))
        prizedapter = PrizeAdapter(
            Objects.requireNonNull(layoutInflater),
            Objects.requireNonNull(imageLoader),
            ::onPrizeClick
        )
        footAdapter = FootAdapter(
            Objects.requireNonNull(layoutInflater),
            Objects.requireNonNull(imageLoader),
            ::openWinnerLink
        )
        // ConcatAdapter lays the rows out in the order added: header first, then every prize, then
        // the footer.
        superAdapter.addAdapter(headAdapter)
        superAdapter.addAdapter(prizedapter)
        superAdapter.addAdapter(footAdapter)
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = superAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewRafflePrizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        setSubtitle(R.string.fc_current_prizes)
        // A null template, null draw info, null prizes and an empty prize list all end here,
        // before the launcher is registered and the list is built.
        template?.superDrawInfo?.prizes.let {
            if (it.isNullOrEmpty()) {
                finish()
                return
            }
        }
        // Registered in onCreate, which is before the activity is started, as the result API
        // requires; an OK result is passed back to this screen's caller and closes it.
        finishSelfLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK, it.data)
                finish()
            }
        }

        initRecyclerView()
        // Non-null here because the earlier check returned unless the template had a non-empty
        // prize list.
        headAdapter.bindData(this@CampaignSuperDrawPrizesActivity.template!!)
        prizedapter.submitList(this@CampaignSuperDrawPrizesActivity.template?.superDrawInfo?.prizes)
        footAdapter.bindData(this@CampaignSuperDrawPrizesActivity.template!!)
        // With no group id the button is shown directly; otherwise it waits for group data and may
        // never appear.
        if (canCreateFRC) {
            if (groupGid.isNullOrEmpty()) {
                setHasExtendedFab()
            } else {
                groupViewModel.observeGroup(this, ::showExtendedFabIfManageable);
            }

        }
    }

    private fun templateOf(): CampaignTemplate? {
        return getLargeData("serializable_campaign_template") as CampaignTemplate?
    }

    private fun readGroupGid(): String? {
        return intent.getStringExtra("group_gid")
    }

    private fun readCanCreateCampaign(): Boolean {
        return intent.getBooleanExtra(EXTRA_CAN_CREATE_CAMPAIGN, false)
    }

    private fun createImageLoader(): ImageLoader {
        return ImageLoader.from(this)
    }

    // Stored in this activity's ViewModelStore under a key built from the group id
    private fun createGroupViewModel(): GroupViewModel {
        val store = viewModelStore
        val key = groupGid ?: ""
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Every instance is built for the group id captured when the factory was made,
                // whatever class is asked for.
                return GroupViewModel(key) as T
            }
        }
        return ViewModelProvider(store, factory).get("$canonicalName:$key", GroupViewModel::class.java)
    }

    /**
     * Only ever adds the button: a null group, or one without manage rights, leaves it absent, and
     * a later update does not remove it.
     */
    private fun showExtendedFabIfManageable(group: Group?) {
        if (null != group) {
            if (group.canManageSettings) {
                setHasExtendedFab()
            }
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(
            R.id.content_root_view,
            R.layout.efab_frc_create
        )
    }

    override fun onExtendedFabClick() {
        val templateId = template?.id
        val gid = groupGid
        // The launcher registered in onCreate is passed on, so an OK result from an activity
        // started through it finishes this screen as well.
        CreateCampaignAction.forProducts(this, templateId, gid, finishSelfLauncher).execute(
            this,
            template
        )
    }

    private fun openWinnerLink(winner: CampaignTemplate.SuperDraw.Winner) {
        IntentHelper.openInBrowser(this, winner.linkUrl)
    }

    private fun onPrizeClick(prize: CampaignTemplate.SuperDraw.Prize) {
        // Prizes without a video do nothing when tapped, matching the hidden play button in
        // PrizeAdapter.
        if (prize.videoUrl.isNotEmpty()) {
            startActivity(YoutubeVideoActivity.createIntent(this, prize.videoUrl))
        }
    }

    class PrizeAdapter(
        private val inflater: LayoutInflater,
        private val imageLoader: ImageLoader,
        private val onPrizeClickListener: ((CampaignTemplate.SuperDraw.Prize) -> Unit)?,
    ) : ListRecyclerAdapter<CampaignTemplate.SuperDraw.Prize, ViewBindingHolder<ItemNetworkedRafflePrizeBinding>>() {

        /**
         * No scope, sort order or diff callback is supplied, so the list is shown in the order
         * given to submitList.
         */
        override val coroutineScope: CoroutineScope? = null

        override val itemComparator: Comparator<CampaignTemplate.SuperDraw.Prize>? = null

        override val itemDiffCallback: DiffUtil.ItemCallback<CampaignTemplate.SuperDraw.Prize>? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindingHolder<ItemNetworkedRafflePrizeBinding> {
            val binding = ItemNetworkedRafflePrizeBinding.inflate(inflater, parent, false)
            val holder = ViewBindingHolder(binding)
            // The listener is set once per holder and looks up the item at click time, so a
            // recycled holder always reports its current prize.
            holder.binding.prizeImage.setOnClickListener {
                // bindingAdapterPosition counts within this adapter, not the whole ConcatAdapter:
                // the first prize is global row 1 behind the header, but its position here is 0,
                // which is what getItem needs.
                val position = holder.bindingAdapterPosition
                // NO_POSITION occurs while the holder is being removed or the data is changing,
                // and the tap is ignored then.
                if (position != RecyclerView.NO_POSITION) {
                    onPrizeClickListener?.invoke(getItem(position))
                }
            }
            return holder
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemNetworkedRafflePrizeBinding>,
            position: Int
        ) {
            val binding = holder.binding
            getItem(position).run {
                imageLoader.load(previewUrl).into(binding.prizeImage)
                // Set in both branches because holders are reused, so a row without a video must
                // hide a play button left from an earlier prize.
                binding.buttonPlay.visibility = if (videoUrl.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    class HeadAdapter(
        private val context: Context,
        private val inflater: LayoutInflater,
    ) : BaseSingleViewAdapter<ViewBindingHolder<ItemNetworkedRaffleHeadBinding>>(true) {

        /**
         * Null until bindData runs; a bind before then shows a profit percentage of 0.
         */
        private var template: CampaignTemplate? = null

        fun bindData(template: CampaignTemplate) {
            this.template = template
            notifyChanged(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindingHolder<ItemNetworkedRaffleHeadBinding> {
            return ViewBindingHolder(ItemNetworkedRaffleHeadBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemNetworkedRaffleHeadBinding>,
            position: Int
        ) {
            val binding = holder.binding
            // A fractional percentage such as 12.7 is shown as 12, because toInt drops the
            // fraction.
            binding.promoCodeNoteView.setRichText(
                binding.root.context.getString(
                    R.string.networked_raffle_prize_tips,
                    (template?.superDrawInfo?.profitPercentage ?: 0).toInt()
                ),
            ) {
                // The tappable part of the note opens a fixed help-center article in the browser.
                HelpCenter.openArticleInBrowser(context, "k4nn1bo20o")
            }
        }
    }

    class FootAdapter(
        private val inflater: LayoutInflater,
        private val imageLoader: ImageLoader,
        private val onLastWinnerClickListener: ((CampaignTemplate.SuperDraw.Winner) -> Unit)?,
    ) : BaseSingleViewAdapter<ViewBindingHolder<ItemNetworkedRaffleFootBinding>>(true) {
        private var template: CampaignTemplate? = null

        /**
         * Joins the non-empty prize descriptions with a blank line between them: descriptions "A",
         * null, "" and "B" give "A\n\nB". A null template, draw info or prize list, or an empty
         * list, gives null. If every description is empty, the result is an empty string.
         */
        private fun getPrizeDescriptionText(): String? {
            // The return inside run leaves the function with the prize result; only a missing
            // template or draw info falls through to the final null.
            template?.superDrawInfo?.run {
                return prizes?.let {
                    if (it.isNotEmpty()) {
                        it.filter { prize ->
                            !prize.description.isNullOrEmpty()
                        }.map { prize ->
                            prize.description
                        }.joinToString(separator = "\n\n")
                    } else {
                        null
                    }
                }
            }
            return null
        }

        fun bindData(template: CampaignTemplate) {
            this.template = template
            notifyChanged(true)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindingHolder<ItemNetworkedRaffleFootBinding> {
            return ViewBindingHolder(ItemNetworkedRaffleFootBinding.inflate(inflater, parent, false))
                .also {
                    it.binding.lastWinner.setOnClickListener {
                        // Reads the template at click time, so it follows the latest bindData, and
                        // it does nothing when there is no last winner.
                        template?.superDrawInfo?.lastWinner?.let { winner ->
                            onLastWinnerClickListener?.invoke(winner)
                        }
                    }
                }
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<ItemNetworkedRaffleFootBinding>,
            position: Int
        ) {
            val binding = holder.binding
            // Null and empty text both hide the description, so a footer with no descriptions
            // shows no blank gap.
            getPrizeDescriptionText().let {
                binding.prizeDescription.text = it
                binding.prizeDescription.visibility = if (it.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // Visibility is set in both branches because this view is bound again after each
            // bindData and must not keep an earlier winner image.
            template?.superDrawInfo?.lastWinner?.let {
                binding.lastWinner.visibility = View.VISIBLE
                imageLoader.load(it.imageUrl).into(binding.lastWinner)
            } ?: run {
                binding.lastWinner.visibility = View.GONE
            }
        }
    }
}
