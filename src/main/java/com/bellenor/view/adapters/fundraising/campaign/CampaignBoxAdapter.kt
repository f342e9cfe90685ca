/*
 * Shows a list of fundraising home sections as two kinds of rows, blog posts and campaign boxes.
 * getItemViewType picks the row kind from each item's subtype, and onCreateViewHolder inflates the
 * matching binding. Click listeners are attached once per holder in onCreateViewHolder; each one
 * looks up the current item from bindingAdapterPosition when the click happens. onBindViewHolder
 * passes the item to the holder's Binder.bind. The lifecycle owner supplies the coroutine scope
 * for the list base class and the lifecycle that each campaign holder's player is tied to.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.media.ui.player.BellenorPlayer
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.FrcBlogSection
import com.bellenor.sdk.domain.model.fundraising.FrcCampaignSection
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.sdk.util.time.atStartOfDay
import com.bellenor.sdk.util.time.toInstant
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CampaignItemBlogPostBinding
import com.bellenor.bellenor.databinding.CampaignItemCampaignBoxBinding
import com.bellenor.utils.AutoPlayItem
import com.bellenor.utils.DateUtils
import com.bellenor.utils.ScreenUtils
import com.bellenor.utils.dp
import com.bellenor.utils.idToColor
import com.bellenor.utils.isDarkMode
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.CampaignBoxButtonLayoutHelper
import kotlinx.coroutines.CoroutineScope
import java.util.Comparator
import kotlin.math.min
import kotlin.time.ExperimentalTime

/**
 * The callback is nullable and mutable, and every listener calls it with ?., so clicks are
 * silently dropped while it is null.
 */
class CampaignBoxAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val lifecycleOwner: LifecycleOwner,
    private var callback: Callback?
) : ListRecyclerAdapter<FrcHomeSection, RecyclerView.ViewHolder>() {

    /**
     * Every method receives the section shown in the clicked row. onImageClick fires both from the
     * single image and from any page of the horizontal image strip.
     */
    interface Callback {
        fun onShareIconClick(item: FrcHomeSection)
        fun onImageClick(item: FrcHomeSection)
        fun onItemClick(item: FrcHomeSection)
        fun onButton1Click(item: FrcHomeSection)
        fun onButton2Click(item: FrcHomeSection)
    }

    /**
     * Both holder types implement this; onBindViewHolder binds only holders that do.
     */
    interface Binder {
        val imageLoader: ImageLoader
        fun bind(data: FrcHomeSection)
    }

    /**
     * Identity and content both use equals. Any changed field therefore makes DiffUtil report a
     * removal plus an insertion rather than an in-place change.
     */
    override val itemDiffCallback: DiffUtil.ItemCallback<FrcHomeSection> =
        object : DiffUtil.ItemCallback<FrcHomeSection>() {
            override fun areItemsTheSame(oldItem: FrcHomeSection, newItem: FrcHomeSection): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: FrcHomeSection, newItem: FrcHomeSection): Boolean =
                oldItem == newItem
        }

    override val itemComparator: Comparator<FrcHomeSection>? = null

    /**
     * lifecycleScope is cancelled when the owner's lifecycle is destroyed, so list work launched
     * through the base class stops with the screen.
     */
    override val coroutineScope: CoroutineScope
        get() = lifecycleOwner.lifecycleScope

    /**
     * Only FrcBlogSection and FrcCampaignSection are accepted; any other subtype throws
     * IllegalStateException from error().
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is FrcBlogSection) {
            ITEM_TYPE_BLOG_POST
        } else if (item is FrcCampaignSection) {
            ITEM_TYPE_CAMPAIGN_BOX
        } else {
            error("unsupport type")
        }
    }

    /**
     * Listeners and nested-list setup live here rather than in bind, so they run once per holder
     * and survive recycling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_BLOG_POST -> {
                BlogPostViewHolder(
                    CampaignItemBlogPostBinding.inflate(inflater, parent, false),
                    imageLoader
                )
            }

            ITEM_TYPE_CAMPAIGN_BOX -> {
                CampaignBoxViewHolder(
                    context,
                    lifecycleOwner,
                    CampaignItemCampaignBoxBinding.inflate(inflater, parent, false),
                    imageLoader
                )
            }

            else -> {
                error("not supported")
            }
        }.also {
            // Reading the position at click time makes a recycled holder report the item it
            // currently shows. NO_POSITION occurs while a holder is being removed or before
            // layout, and such clicks are ignored.
            it.binding.root.setOnClickListener { _ ->
                val position = it.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    callback?.onItemClick(getItem(position))
                }
            }
            if (it is CampaignBoxViewHolder) {
                it.binding.shareIcon.setOnClickListener { _ ->
                    callback?.onShareIconClick(getItem(it.bindingAdapterPosition))
                }
                it.binding.actionButtonLeft.setOnClickListener { _ ->
                    callback?.onButton1Click(getItem(it.bindingAdapterPosition))
                }
                it.binding.actionButtonRight.setOnClickListener { _ ->
                    callback?.onButton2Click(getItem(it.bindingAdapterPosition))
                }
                it.binding.singleImage.setOnClickListener { _ ->
                    callback?.onImageClick(getItem(it.bindingAdapterPosition))
                }
                // The nested strip scrolls horizontally. Disabling nested scrolling keeps it out
                // of the parent's nested-scroll handling, and fixed size lets it skip relayout
                // when its contents change.
                it.binding.multiImage.layoutManager =
                    LinearLayoutManager(
                        it.binding.root.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                it.binding.multiImage.addItemDecoration(ImageItemDecoration())
                it.binding.multiImage.isNestedScrollingEnabled = false
                it.binding.multiImage.setHasFixedSize(true)
                // The image adapter's click lambda ignores its own argument and reports the outer
                // row's section.
                it.binding.multiImage.adapter =
                    CampaignBoxImageAdapter(inflater, it.imageLoader) { _ ->
                        callback?.onImageClick(getItem(it.bindingAdapterPosition))
                    }

                // Caps the single image width to the screen width minus the view's own margins;
                // for example, 1080 px with 48 px on each side gives 984 px.
                it.binding.singleImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    matchConstraintMaxWidth = ScreenUtils.getScreenWidth() - marginStart - marginEnd
                }
                // Mute state belongs to each holder's own player, so the click is forwarded to the
                // holder.
                it.binding.muteButton.setOnClickListener { _ -> it.onMuteButtonClick() }
            }
        }
    }

    /**
     * Both holder types implement Binder, so every created holder is bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Binder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * Shared base for both holders. isDarkMode is read from the root view's context on first
     * access and then cached for the holder's lifetime.
     */
    open class ViewHolder<T : ViewBinding>(binding: T) : ViewBindingHolder<T>(binding) {
        val isDarkMode: Boolean by lazy { isDarkModeOf(binding) }

        companion object {
            @JvmStatic
            fun isDarkModeOf(binding: ViewBinding): Boolean {
                val context = binding.root.context
                return isDarkMode(context)
            }
        }
    }

    /**
     * Campaign row holder. As an AutoPlayItem it plays or pauses its own video through isActive;
     * bind fills the texts, expiry badge, buttons and one of three media views.
     */
    @OptIn(ExperimentalTime::class)
    class CampaignBoxViewHolder(
        private val context: Context,
        private val lifecycleOwner: LifecycleOwner,
        binding: CampaignItemCampaignBoxBinding,
        override val imageLoader: ImageLoader
    ) : ViewHolder<CampaignItemCampaignBoxBinding>(binding), CampaignBoxAdapter.Binder,
        AutoPlayItem {
        /**
         * Although lazy, the player is created during construction because init uses it. It is
         * tied to the owner's lifecycle and this row's playerView.
         */
        private val player: BellenorPlayer by lazy {
            createPlayer(this)
        }
        private val snapHelper by lazy {
            createSnapHelper()
        }
        private val screenWidth by lazy {
            defaultScreenWidth()
        }
        private val multiImageMaxHeight by lazy {
            defaultMultiImageMaxHeight()
        }
        override val playerView: View get() = binding.playerView
        /**
         * Whoever drives AutoPlayItem controls playback through this flag: true plays and false
         * pauses, and the stored value mirrors the last call.
         */
        override var isActive: Boolean = false
            set(value) {
                field = value
                if (value) {
                    player.play()
                } else {
                    player.pause()
                }
            }

        /**
         * The player loops a single item and hides its controller. The snap helper makes flings on
         * the image strip settle with one page centred.
         */
        init {
            player.repeatMode(Player.REPEAT_MODE_ONE)
            binding.playerView.useController = false
            snapHelper.attachToRecyclerView(binding.multiImage)
        }

        /**
         * Measures from the start of today to the start of the template's maxStartDate and
         * converts that to whole hours. 1–36 hours gives 1, 37–47 gives 2, and 48–168 gives whole
         * days rounded down. Zero, negative (past) or over a week gives null, and the badge is
         * then hidden. For example, three days ahead gives 72 hours, which falls in 48..168, and
         * 259200000 / 86400000 = 3.
         */
        private fun getExpiryBadgeText(template: CampaignTemplate?): String? {
            if (template == null) return null
            val now = System.currentTimeMillis()
            val nowStart = DateUtils.startOfDay(now)
            val deltaMs = template.maxStartDate.atStartOfDay().toInstant().toEpochMilliseconds() - nowStart
            val deltaHours = (deltaMs / DateUtils.HOUR_IN_MILLIS).toInt()
            val hours = when (deltaHours) {
                in 1..36 -> {
                    1
                }

                in 37..47 -> {
                    2
                }

                in 48..168 -> {
                    (deltaMs / 86400000L).toInt()
                }

                else -> {
                    null
                }
            }
            // The count selects the plural form and also fills the format argument.
            return hours?.let {
                binding.root.context.resources.getQuantityString(
                    R.plurals.fc_home_days_left_to_activate,
                    it,
                    it
                )
            }
        }

        /**
         * Non-campaign sections are ignored. Every visual property is set on each call because the
         * holder may still show a previous item.
         */
        override fun bind(data: FrcHomeSection) {
            if (data !is FrcCampaignSection) return

            // A card and its elevation appear only for the DEFAULT background; otherwise the
            // content is drawn flat.
            val hasBackground = data.background == FrcHomeSection.Background.DEFAULT
            binding.shareIcon.visibility = View.GONE
            binding.cardView.visibility = if (hasBackground) View.VISIBLE else View.GONE
            binding.contentView.elevation = if (hasBackground) binding.cardView.cardElevation else 0f
            // Resetting to transparent first matters because the branch below may have painted
            // contentView for an earlier item.
            binding.contentView.setBackgroundColor(R.color.transparent.idToColor())
            // Custom background colours apply only in light mode, falling back to
            // background_primary. They tint the card when it is shown and colour the content
            // otherwise.
            if (!isDarkMode) {
                val backgroundColor = data.backgroundColor ?: R.color.background_primary.idToColor()
                if (hasBackground) {
                    binding.cardView.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                } else {
                    binding.contentView.setBackgroundColor(backgroundColor)
                }
            }

            // Each text view is shown only when its text is non-empty.
            data.sectionText?.let {
                binding.sectionTitle.let { title ->
                    title.isVisible = it.sectionTitle.isNotEmpty()
                    title.text = it.sectionTitle
                }
                binding.title.text = it.boxTitle
                binding.title.isVisible = it.boxTitle.isNotEmpty()
                binding.description.text = it.description
                binding.description.isVisible = it.description.isNotEmpty()
                // In light mode the section's own colours win over the theme defaults; dark mode
                // always uses the defaults.
                if (!isDarkMode) {
                    binding.title.setTextColor(
                        it.boxTitleColor ?: context.getColor(R.color.text_primary)
                    )
                    binding.description.setTextColor(
                        it.descriptionColor ?: context.getColor(R.color.text_secondary)
                    )
                } else {
                    binding.title.setTextColor(context.getColor(R.color.text_primary))
                    binding.description.setTextColor(context.getColor(R.color.text_secondary))
                }
            }

            // The badge appears only when a badge colour is set and getExpiryBadgeText yields
            // text, so a missing template or a date outside the window hides it.
            if (data.expiryBadgeColor == null) {
                binding.tagView.visibility = View.GONE
            } else {
                val expiryBadgeText = getExpiryBadgeText(data.template)
                binding.tagView.visibility =
                    if (expiryBadgeText.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tagView.text = expiryBadgeText
                if (!isDarkMode) {
                    binding.tagView.setTextColor(
                        data.expiryBadgeTextColor
                            ?: context.getColor(R.color.clickable_text_primary)
                    )
                    binding.tagView.backgroundTintList = ColorStateList.valueOf(
                        data.expiryBadgeColor ?: context.getColor(
                            R.color.semantic_background_grouped_support_info
                        )
                    )
                } else {
                    binding.tagView.setTextColor(context.getColor(R.color.clickable_text_primary))
                    // A null tint leaves the badge background untinted in dark mode.
                    binding.tagView.backgroundTintList = null
                }
            }

            // The button area is shown only when there are buttons and the layout is not NONE. The
            // helper arranges the container first, then the first two buttons are bound to left
            // and right; any further buttons are not bound.
            val noButtons = data.buttons.isEmpty()
            binding.buttonLayout.isVisible =
                !noButtons && data.buttonLayout != FrcHomeSection.ButtonLayout.NONE
            if (!noButtons) {

                CampaignBoxButtonLayoutHelper.setButtonsLayout(
                    data.buttonLayout,
                    data.buttons,
                    binding.buttonLayout,
                    binding.actionButtonLeft,
                    binding.actionButtonRight
                )

                data.buttons.forEachIndexed { i, it ->
                    when (i) {
                        0 -> {
                            CampaignBoxButtonLayoutHelper.bindButton(
                                binding.actionButtonLeft,
                                it,
                                isDarkMode
                            )
                        }

                        1 -> {
                            CampaignBoxButtonLayoutHelper.bindButton(
                                binding.actionButtonRight,
                                it,
                                isDarkMode
                            )
                        }
                    }
                }
            }

            // mediaLayout shows only when there is media. Player, single image and image strip are
            // each shown only for their own media subtype, and the mute button follows the player.
            data.media.let {
                binding.mediaLayout.isVisible = (it != null)
                binding.playerView.isVisible = (it is FrcHomeSection.VideoMedia)
                binding.muteButton.isVisible = (binding.playerView.isVisible)
                binding.singleImage.isVisible = (it is FrcHomeSection.ImageMedia)
                binding.multiImage.isVisible = (it is FrcHomeSection.ImagesMedia)
                if (it != null) {
                    // Corner radius is converted from dp and set on singleImage for every media
                    // type.
                    binding.singleImage.radius = it.borderRadius.dp().toFloat()
                }
                if (it is FrcHomeSection.ImageMedia) {
                    imageLoader.forBitmap().load(it.image.url)
                        .into(
                            CampaignBoxImageTarget(
                                binding.singleImage,
                                it.scaling,
                                screenWidth
                            )
                        )
                } else if (it is FrcHomeSection.ImagesMedia) {
                    // The first image sizes the whole strip. Its height is capped at 340 dp: at
                    // density 3, a 1200 px image gives min(1200, 1020) = 1020. The page box is the
                    // screen width minus 144 dp. paging.first is used as the page width and
                    // paging.second as the page height.
                    if (it.images.isNotEmpty()) {
                        val image = it.images[0]
                        val imgMaxHeight = min(image.height, multiImageMaxHeight)
                        val paging = ImageSizeCalculator.setMaxSize(
                            ScreenUtils.getScreenWidth() - 144.dp(),
                            imgMaxHeight
                        )
                            .setImageOriginalSize(image.width, image.height).calculate()
                        val realHeight = min(paging.second, imgMaxHeight)
                        // Layout params are reassigned only on a real change, which avoids a
                        // needless layout request.
                        if (realHeight > 0 && binding.multiImage.height != realHeight) {
                            val lp = binding.multiImage.layoutParams
                            lp.height = realHeight
                            binding.multiImage.layoutParams = lp
                        }
                        // Setting the adapter again, even the same instance, makes RecyclerView
                        // recycle its current child views before the new images are pushed.
                        binding.multiImage.adapter = binding.multiImage.adapter
                        (binding.multiImage.adapter as? CampaignBoxImageAdapter)?.update(
                            it.images,
                            paging,
                            it.borderRadius.dp().toFloat()
                        )
                        // With 3000000 items, scrolling to the middle lets the strip scroll both
                        // ways. The offset centres a page: with a 1080 px screen, a 720 px page
                        // and density 3, it is 360 / 2 − 24 = 156. The scroll is posted so it runs
                        // after the height change above is laid out.
                        val layoutManager = binding.multiImage.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val adapter = binding.multiImage.adapter
                            // start in the middle of the looping image list
                            if (adapter?.itemCount == 3000000) {
                                binding.root.post {
                                    val offset =
                                        (screenWidth - paging.first) / 2 - 8.dp()
                                    layoutManager.scrollToPositionWithOffset(
                                        1500000,
                                        offset
                                    )
                                }
                            }
                        }
                    }
                } else if (it is FrcHomeSection.VideoMedia) {
                    // An empty URL leaves the player untouched. Otherwise the video starts muted
                    // and the icon shows the muted state to match.
                    if (it.videoUrl.isNotEmpty()) {
                        player.setMediaItem(arrayOf(it.videoUrl), true)
                        player.mute(true)
                        binding.muteButton.setImageResource(R.drawable.baseline_volume_off_black_24)
                    }
                }
            }


        }

        /**
         * toggleMute returns the new muted state, and the icon is set to mirror it.
         */
        fun onMuteButtonClick() {
            val isMute = player.toggleMute()
            binding.muteButton.setImageResource(
                if (isMute) {
                    R.drawable.baseline_volume_off_black_24
                } else {
                    R.drawable.baseline_volume_up_black_24
                }
            )
        }

        companion object {
            /**
             * Reads the holder's constructor properties, which are already set when init first
             * touches the lazy player.
             */
            private fun createPlayer(holder: CampaignBoxViewHolder): BellenorPlayer {
                return BellenorPlayer(
                    holder.context,
                    holder.lifecycleOwner.lifecycle,
                    holder.binding.playerView,
                    false,
                    false
                )
            }

            private fun createSnapHelper(): LinearSnapHelper {
                return LinearSnapHelper()
            }

            private fun defaultScreenWidth(): Int {
                return ScreenUtils.getScreenWidth()
            }

            /**
             * Upper bound for the image strip's height, used with the first image's own height.
             */
            private fun defaultMultiImageMaxHeight(): Int {
                return 340.dp()
            }
        }
    }

    /**
     * Blog row holder. Text presence decides between a big image layout and a small image layout,
     * and a play icon marks video posts.
     */
    class BlogPostViewHolder(
        binding: CampaignItemBlogPostBinding,
        override val imageLoader: ImageLoader
    ) : ViewHolder<CampaignItemBlogPostBinding>(binding), CampaignBoxAdapter.Binder {
        override fun bind(data: FrcHomeSection) {
            if (data is FrcBlogSection) {
                data.sectionText?.let {
                    binding.sectionTitle.let { title ->
                        title.isVisible = it.sectionTitle.isNotEmpty()
                        title.text = it.sectionTitle
                    }
                    binding.text1.let { title ->
                        title.isVisible = it.subTitle.isNotEmpty()
                        title.text = it.subTitle
                        title.setTextColor(it.subTitleColor ?: R.color.text_tertiary.idToColor())
                    }
                    binding.text2.let { title ->
                        title.text = it.boxTitle
                        title.isVisible = it.boxTitle.isNotEmpty()
                        title.setTextColor(it.boxTitleColor ?: R.color.text_primary.idToColor())
                    }
                    binding.text3.let { title ->
                        title.text = it.description
                        title.isVisible = it.description.isNotEmpty()
                        title.setTextColor(it.descriptionColor ?: R.color.text_secondary.idToColor())
                    }
                }

                // True when sectionText is null or its box title, description and subtitle are all
                // empty; the section title is not considered.
                val textEmpty = data.sectionText?.run {
                    boxTitle.isNullOrEmpty() && description.isNullOrEmpty() && subTitle.isNullOrEmpty()
                } ?: true
                val hasImage = (data.image != null)
                val hasVideo = (data.videoUrl.isNotEmpty())
                // With an image, exactly one image view shows: big without text, small with text.
                // A play icon appears only when there is both a video URL and an image, so a video
                // without an image shows neither.
                binding.smallImage.isVisible = hasImage && !textEmpty
                binding.bigImage.isVisible = hasImage && textEmpty
                binding.smallPlayIcon.isVisible = hasVideo && hasImage && !textEmpty
                binding.bigPlayIcon.isVisible = hasVideo && hasImage && textEmpty
                val imageView = if (textEmpty) binding.bigImage else binding.smallImage
                val playIcon = if (textEmpty) binding.bigPlayIcon else binding.smallPlayIcon
                if (hasImage) {
                    // The target receives the chosen view and its matching play icon, plus the
                    // scaling and layout flags.
                    imageLoader.forBitmap().load(data.image?.url)
                        .into(
                            BlogPostImageTarget(
                                imageView,
                                data.imageScaling,
                                textEmpty,
                                playIcon, hasVideo
                            )
                        )
                }
            }

        }
    }

    /**
     * Values only need to be distinct, since getItemViewType and onCreateViewHolder compare
     * against them.
     */
    companion object {
        private const val ITEM_TYPE_BLOG_POST = 1
        private const val ITEM_TYPE_CAMPAIGN_BOX = 2
    }
}
