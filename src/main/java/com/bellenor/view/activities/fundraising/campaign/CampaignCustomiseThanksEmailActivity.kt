/*
 * Lets the user edit a campaign's thank-you email to contributors: group name, title, message, and
 * a header image picked from a horizontal carousel that snaps to one card at a time. The campaign
 * comes in as large data from createIntent, and onCreate copies its thanksEmail into an
 * EditableThanksEmail, which the editors, the live preview and the carousel adapter all read and
 * write. Header URLs are fetched from the view model and reordered so the current choice comes
 * first. Letting a scroll settle picks a card, which updates the email and re-evaluates the save
 * FAB. Saving validates the fields, skips the server when nothing changed, and otherwise sends
 * buildResult, with a dialog for an email that was already sent.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.EditableThanksEmail
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignCustomiseThanksEmailBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.ScreenUtils
import com.bellenor.utils.asBellenorError
import com.bellenor.view.activities.AbstractComposeActivity
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.fundraising.campaign.CampaignThanksHeaderImageView

class CampaignCustomiseThanksEmailActivity : AbstractComposeActivity() {

    /**
     * setHeaderImagesState shows exactly one of the content, failure or progress views for each of
     * these states.
     */
    enum class HeaderImagesState {
        LOADING,
        FAILED,
        LOADED
    }

    private lateinit var binding: ActivityCampaignCustomiseThanksEmailBinding

    private val viewModel: CampaignViewModel by viewModels()

    private val imageLoader by lazy { ImageLoader.from(this) }

    private lateinit var campaign: Campaign
    private lateinit var headerImagesAdapter: HeaderImagesAdapter

    /**
     * Stops a retry click on the failure view from starting a second retrieval while one is
     * pending; both result callbacks clear it.
     */
    private var isLoadingHeaderImages = false

    /**
     * Working copy shared by the group name watcher, the adapter's binding, the preview and the
     * save step.
     */
    private lateinit var thanksEmail: EditableThanksEmail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = com.bellenor.bellenor.databinding.ActivityCampaignCustomiseThanksEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // The key matches EXTRA_CAMPAIGN used by createIntent. Without a campaign the screen
        // finishes before any lateinit field is set, so nothing after this may run.
        val campaign = getLargeData("campaign") as Campaign?
        if (campaign == null) {
            finish()
            return
        }
        this.campaign = campaign
        // The adapter must exist before initHeaderImageCardsView attaches it and before
        // calcHeaderImageCardsPadding creates a view holder from it.
        headerImagesAdapter = HeaderImagesAdapter()
        thanksEmail = EditableThanksEmail(campaign.thanksEmail)

        initHeaderImageCardsView()
        calcHeaderImageCardsPadding()

        // The description is replaced only when a scheduled time exists; otherwise the layout's
        // own text stays.
        campaign.thanksEmail?.scheduledTime?.let {
            binding.headerDescription.text = getString(
                R.string.fc_email_to_contributors_description,
                DatetimeFormatter.getDefault().formatDefault(it.toEpochMilliseconds())
            )
        }

        binding.headerImagesFailure.setOnClickListener { loadHeaderImages() }

        // The text is filled in before the watchers are added, so prefilling does not call
        // setHasChanges.
        binding.groupNameEditor.setText(thanksEmail.groupName)
        binding.titleEditor.setText(thanksEmail.title)
        binding.messageEditor.setText(thanksEmail.message)

        binding.previewHeaderImage.bind(imageLoader, campaign, thanksEmail)
        binding.previewTitle.text = thanksEmail.title
        binding.previewMessage.text = thanksEmail.message

        // The note shows only for a positive threshold that revenue has reached. For example,
        // threshold 5000 with total 7200 shows it, while threshold 0 hides it whatever the total.
        val revenueThreshold = campaign.thanksEmail?.revenueThreshold ?: 0L
        binding.headerImagesSectionNote.isVisible =
            revenueThreshold > 0 && campaign.revenueTotal >= revenueThreshold

        binding.groupNameEditor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                thanksEmail.groupName = s.toString()
                binding.previewHeaderImage.setGroupName(thanksEmail.groupName)
                // Every card draws the group name, so all items are rebound to show the new text.
                headerImagesAdapter.notifyDataSetChanged()
                setHasChanges(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.titleEditor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The title and message watchers only update the preview; the matching thanksEmail
                // fields are written at save time in onExtendedFabClick.
                binding.previewTitle.text = s
                setHasChanges(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.messageEditor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.previewMessage.text = s
                setHasChanges(true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        loadHeaderImages()
        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        binding.groupNameEditor.isVisible = true

        // Earlier errors are cleared first, so only the field that fails on this attempt shows
        // one.
        UiHelper.setTextInputLayoutError(binding.groupNameEditor, null)
        UiHelper.setTextInputLayoutError(binding.titleEditor, null)
        UiHelper.setTextInputLayoutError(binding.messageEditor, null)

        // Fields are checked in order; checking stops at the first empty one.
        val groupName = UiHelper.getFieldRequiredText(binding.groupNameEditor)
        if (groupName.isEmpty()) {
            return
        }
        val title = UiHelper.getFieldRequiredText(binding.titleEditor)
        if (title.isEmpty()) {
            return
        }
        val message = UiHelper.getFieldRequiredText(binding.messageEditor)
        if (message.isEmpty()) {
            return
        }

        thanksEmail.groupName = groupName
        thanksEmail.title = title
        thanksEmail.message = message

        // When the edits add up to no change, the screen closes with RESULT_OK and makes no server
        // call.
        if (thanksEmail.isNotChanged) {
            setResult(RESULT_OK)
            finish()
            return
        }
        viewModel.updateCampaignThanksEmail(campaign.id, thanksEmail.buildResult(), simpleProgress)
            .onSuccess {
                ToastHelper.toastCheckmark()
                setResult(RESULT_OK)
                finish()
            }
            .onFailure { error ->
                val bellenorError = error.asBellenorError()
                // This server key means the email has already gone out. The dialog's button closes
                // the screen without setting RESULT_OK.
                if ("campaignThanksAlreadySent" == bellenorError.internalErrorKey) {
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.fc_save_contributor_email_already_sent_error_title)
                        .setMessage(R.string.fc_save_contributor_email_already_sent_error_description)
                        .setPositiveButton(R.string.general_ok) { _, _ -> finish() }
                        .show()
                } else {
                    // Every other failure keeps the screen open with the user's edits and shows a
                    // toast.
                    ToastHelper.toastError(bellenorError)
                }
            }
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The FAB stays disabled during modal progress and until some header image has been
        // chosen; onHeaderImagePicked calls invalidateExtendedFab so this is re-evaluated.
        fab.isEnabled = !isInModalProgress && !thanksEmail.headerUrl.isNullOrEmpty()
    }

    private fun loadHeaderImages() {
        if (isLoadingHeaderImages) {
            return
        }
        isLoadingHeaderImages = true
        setHeaderImagesState(HeaderImagesState.LOADING)
        viewModel.retrieveCampaignThanksHeaders(campaign.id)
            .onFailure {
                isLoadingHeaderImages = false
                // Once the activity is finishing, the views are left alone; only the flag is
                // reset.
                if (!isFinishing) {
                    setHeaderImagesState(HeaderImagesState.FAILED)
                }
            }
            .onSuccess {
                isLoadingHeaderImages = false
                if (!isFinishing) {
                    // An empty list is shown as a failure, which gives the user the retry action.
                    if (it.isEmpty()) {
                        setHeaderImagesState(HeaderImagesState.FAILED)
                    } else {
                        setHeaderImagesState(HeaderImagesState.LOADED)
                        onHeaderImagesLoaded(it)
                    }
                }
            }
    }

    /**
     * Measures the content at screen width and at its layout height, then derives one card's width
     * from the measured height and the header view's width-to-height ratio. The leftover width is
     * split between both sides so a snapped card sits centred. For example, width 1080, height 400
     * and ratio 2 give cardWidth 800 and padding 140 on each side; a card as wide as the list gets
     * no padding.
     */
    private fun calcHeaderImageCardsPadding() {
        val content = binding.headerImagesContent
        val cards = binding.headerImagesCards
        content.measure(
            View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(content.layoutParams.height, View.MeasureSpec.EXACTLY)
        )
        val width = cards.measuredWidth
        val height = cards.measuredHeight
        if (width > 0 && height > 0) {
            // This holder is created only to read the image ratio and is never bound or shown.
            val viewHolder = headerImagesAdapter.createViewHolder(cards, 0)
            val cardWidth = (height * viewHolder.imageView.widthToHeightRatio).toInt()
            if (cardWidth < width) {
                val padding = (width - cardWidth) / 2
                cards.setPadding(padding, 0, padding, 0)
            }
        }
    }

    private fun initHeaderImageCardsView() {
        binding.headerImagesCards.run {
            setHasFixedSize(true)
            val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@CampaignCustomiseThanksEmailActivity).also {
                it.orientation = RecyclerView.HORIZONTAL
            }
            this.layoutManager = layoutManager
            addItemDecoration(HeaderImageCardDecoration(this@CampaignCustomiseThanksEmailActivity))
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(this)
            pagerSnapHelper.findSnapView(layoutManager)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When scrolling stops, the snapped card becomes the chosen header, falling
                    // back to the first visible one. The range check drops a position of -1 or one
                    // past the current list.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val snappedView = pagerSnapHelper.findSnapView(layoutManager)
                        val position = snappedView?.let { layoutManager.getPosition(snappedView) }
                            ?: layoutManager.findFirstVisibleItemPosition()
                        if (position >= 0 && position < headerImagesAdapter.itemCount) {
                            onHeaderImagePicked(position, headerImagesAdapter.getItem(position))
                        }
                    }
                }
            })
            adapter = headerImagesAdapter
        }
    }

    /**
     * Keeps the dots, the email, the FAB state and the preview in step with the chosen card.
     */
    private fun onHeaderImagePicked(position: Int, url: String) {
        setHasChanges(true)
        binding.headerImagesDots.setSelectedIndex(position)
        thanksEmail.headerUrl = url
        invalidateExtendedFab()
        binding.previewHeaderImage.setHeaderImage(url, imageLoader)
    }

    /**
     * Puts the current header first and removes its duplicate. For example, [a, b, c] with current
     * b becomes [b, a, c]. A current x that is not in the list gives [x, a, b, c], so it stays
     * selectable. With no current header the list keeps its server order.
     */
    private fun onHeaderImagesLoaded(headerImageUrls: List<String>) {
        val size: Int = headerImageUrls.size
        val headerUrl = thanksEmail.headerUrl
        var urls = headerImageUrls
        // The currently chosen header always comes first in the list.
        if (headerUrl != null) {
            val modUrls: MutableList<String> = ArrayList(size + 1)
            for (i in 0 until size) {
                val url = headerImageUrls[i]
                if (!TextUtils.equals(url, headerUrl)) {
                    modUrls.add(url)
                }
            }
            modUrls.add(0, headerUrl)
            urls = modUrls
        }
        headerImagesAdapter.update(urls)
        binding.headerImagesDots.setCount(urls.size)

        // When a header is already set it equals thanksEmail.headerUrl, so nothing is picked. Only
        // a missing header auto-picks the first URL, and that also marks the screen as changed.
        val urlToLoad = headerUrl ?: urls.getOrNull(0)
        if (urlToLoad != null && urlToLoad != thanksEmail.headerUrl) {
            onHeaderImagePicked(0, urlToLoad)
        }
    }

    private fun setHeaderImagesState(state: HeaderImagesState) {
        binding.headerImagesContent.isVisible = state == HeaderImagesState.LOADED
        binding.headerImagesFailure.isVisible = state == HeaderImagesState.FAILED
        binding.headerImagesProgress.isVisible = state == HeaderImagesState.LOADING
    }

    class HeaderImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up the header view once per holder; the item layout must contain R.id.image of
         * this type.
         */
        val imageView: CampaignThanksHeaderImageView = itemView.findViewById<CampaignThanksHeaderImageView>(R.id.image)!!
    }

    /**
     * An inner class, so binding can read campaign, imageLoader and the live thanksEmail.groupName
     * from the activity.
     */
    inner class HeaderImagesAdapter : RecyclerView.Adapter<HeaderImageViewHolder>() {
        private val urls: MutableList<String> = ArrayList()

        fun getItem(position: Int): String {
            return urls[position]
        }

        override fun getItemCount(): Int {
            return urls.size
        }

        override fun onBindViewHolder(holder: HeaderImageViewHolder, position: Int) {
            val imageView: CampaignThanksHeaderImageView = holder.imageView
            imageView.bind(imageLoader, campaign, urls[position], thanksEmail.groupName)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderImageViewHolder {
            return HeaderImageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.campaign_thanks_header_item, parent, false)
            )
        }

        /**
         * Null is treated as an empty list. The whole list is rebound, because items are replaced
         * rather than diffed.
         */
        fun update(urls: List<String>?) {
            this.urls.clear()
            if (urls != null) {
                this.urls.addAll(urls)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Puts a left gap of the c8 dimension before every card except the first, so the first card
     * starts flush against the list padding.
     */
    class HeaderImageCardDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val dividerWidth: Int = context.resources.getDimensionPixelSize(R.dimen.c8).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            if (adapterPosition > 0) {
                outRect.set(dividerWidth, 0, 0, 0)
            } else {
                // Position 0 and NO_POSITION (-1, for a view being removed) fall through to the
                // default, which gives no offsets.
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    companion object {
        /**
         * The same key is read back with getLargeData in onCreate.
         */
        const val EXTRA_CAMPAIGN = "campaign"

        @JvmStatic
        fun createIntent(context: android.content.Context?, campaign: Campaign?): Intent {
            return Intent(context, CampaignCustomiseThanksEmailActivity::class.java).apply {
                putLargeData(EXTRA_CAMPAIGN, campaign)
            }
        }
    }
}
