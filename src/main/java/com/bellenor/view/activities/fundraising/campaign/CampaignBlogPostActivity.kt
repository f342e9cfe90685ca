/*
 * Shows a fundraising blog post that arrives as an intent extra. The screen has a header image or
 * an inline video, a title block, up to two server-configured buttons and an HTML body drawn in
 * the inherited web view. onCreate reads the lazily parsed extras and finishes at once if the post
 * is missing; otherwise it starts collecting campaign templates into templateMap, binds the views
 * and sets up the player. Button taps go through onServerControlledButtonClick, which resolves a
 * promotion effect, looks up a matching template and navigates with the template and group gid as
 * arguments. The video controller is shown by a tap and hidden again by a coroutine job three
 * seconds later.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.media.ui.player.BellenorPlayer
import com.bellenor.model.pojo.PromotionEffect
import com.bellenor.router.Promotion
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.FrcBlogSection
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.viewmodel.fundraising.CampaignTemplatesViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignBlogPostBinding
import com.bellenor.utils.isDarkMode
import com.bellenor.view.activities.WebPageActivity
import com.bellenor.view.helper.CampaignBoxButtonLayoutHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@UnstableApi
class CampaignBlogPostActivity : WebPageActivity() {

    /**
     * Parsed once, on first access, from the launching intent. It is null when the extra is absent
     * or is not a FrcBlogSection, and in that case onCreate finishes the activity.
     */
    private val blogPost: FrcBlogSection? by lazy {
        parseBlogPostExtra()
    }
    /**
     * Optional group id, forwarded unchanged in the navigation arguments built for button clicks.
     */
    private val groupGid: String? by lazy {
        parseGroupGidExtra()
    }
    override val needToAdaptEdgeToEdge: Boolean = false

    private val campaignTemplatesViewModel: CampaignTemplatesViewModel by viewModels()
    private lateinit var binding: ActivityCampaignBlogPostBinding
    /**
     * Created in initVideoPlayer for every post, including posts whose video container stays
     * hidden.
     */
    private var player: BellenorPlayer? = null
    /**
     * Pending auto-hide of the controller; it is cancelled and replaced each time the controller
     * is shown, so only the latest timer fires.
     */
    private var hideControllerJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignBlogPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, false)

        if (blogPost == null) {
            finish()
            return
        }
        // Local non-null copy, so the rest of onCreate can use the post without safe calls.
        val blogPost = blogPost ?: run {
            finish()
            return
        }
        // collectLatest replaces templateMap on each emission, so a click before the first
        // emission finds no template and navigates without one.
        lifecycleScope.launch {
            campaignTemplatesViewModel.getTemplates(Me.iso3CountryCode.orEmpty())
                .collectLatest { templates ->
                    templateMap = templates.associateBy { it.id }
                }
        }
        ImageLoader.from(this)
            .load(blogPost.image?.url)
            .into(binding.image)
        // Hidden when there are no buttons or the layout is NONE.
        binding.buttonLayout.isVisible =
            blogPost.buttons.isNotEmpty() && blogPost.buttonLayout != FrcHomeSection.ButtonLayout.NONE
        CampaignBoxButtonLayoutHelper.setButtonsLayout(
            blogPost.buttonLayout,
            blogPost.buttons,
            binding.buttonLayout,
            binding.button1,
            binding.button2
        )
        val isDarkMode = isDarkMode(this)
        // Only indices 0 and 1 have views, so with three buttons the third is never bound or
        // shown.
        blogPost.buttons.forEachIndexed { index, button ->
            when (index) {
                0 -> {
                    CampaignBoxButtonLayoutHelper.bindButton(
                        binding.button1,
                        button,
                        isDarkMode
                    )
                }

                1 -> {
                    CampaignBoxButtonLayoutHelper.bindButton(
                        binding.button2,
                        button,
                        isDarkMode
                    )
                }
            }
        }
        binding.button1.setOnClickListener {
            onButton1Click()
        }
        binding.button2.setOnClickListener {
            onButton2Click()
        }
        binding.title.text = blogPost.sectionText?.boxTitle
        binding.title.isVisible = !blogPost.sectionText?.boxTitle.isNullOrEmpty()
        binding.subtitle.text = blogPost.sectionText?.subTitle
        binding.subtitle.isVisible = !blogPost.sectionText?.subTitle.isNullOrEmpty()
        // The container collapses only when both the title and the subtitle are null or empty.
        binding.titleContainer.isGone =
            binding.subtitle.isGone
                    && binding.title.isGone
        // Supplies the fullscreen container and the normal content root to the base activity's
        // video handling for the web body.
        initializeWebView(
            binding.body,
            object : WebPageActivity.VideoSupport {
                override fun getVideoRootView(): ViewGroup {
                        return binding.fullscreen
                    }
                override fun getNonVideoRootView(): View {
                        return binding.coordinator
                    }
            })
        loadWebBody(blogPost.body)
        initVideoPlayer(blogPost)
        // A non-empty videoUrl swaps the header image for the player, and the app bar starts
        // expanded only when the image is shown.
        binding.image.isVisible = blogPost.videoUrl.isEmpty()
        binding.videoContainer.isVisible = blogPost.videoUrl.isNotEmpty()
        binding.appBar.setExpanded(binding.image.isVisible)
        if (blogPost.videoUrl.isNotEmpty()) {
            // With a video there is no image behind the toolbar, so the navigation icon is tinted
            // with icon_primary and the toolbar padding is removed.
            binding.toolbar.navigationIcon?.setTint(getResources().getColor(R.color.icon_primary))
            binding.paddedToolbar.setPadding(0, 0, 0, 0)
        } else {
            // Let the header image draw behind a transparent status bar
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun initVideoPlayer(
        data: FrcBlogSection,
    ) {
        val relativePath = !data.videoUrl.startsWith("http")
        player = BellenorPlayer(this, lifecycle, binding.player, relativePath).apply {
            // The player's loading state drives the progress bar.
            loadingListener = {
                updateProgressVisibility(it)
            }
        }
        binding.player.apply {
            useController = true
            // The controller never auto-shows, and the Int.MAX_VALUE timeout keeps it from
            // auto-hiding, so visibility is managed only by toggleControllerVisibility and
            // hideControllerJob.
            controllerHideOnTouch = false
            controllerAutoShow = false
            controllerShowTimeoutMs = Int.MAX_VALUE
            setShowVrButton(false)
            setShowShuffleButton(false)
            setShowSubtitleButton(false)
            setShowRewindButton(false)
            setShowNextButton(false)
            setShowFastForwardButton(false)
            setShowPreviousButton(false)
        }
        binding.player.setOnClickListener {
            toggleControllerVisibility(it)
        }
        player?.setMediaItem(
            arrayOf(data.videoUrl),
            false
        )
        // Starts with the controller hidden.
        showHideController(false)
    }

    private fun onButton1Click() {
        val blogPost = blogPost ?: return
        val buttons = blogPost.buttons ?: return
        if (buttons.isEmpty()) {
            return
        }
        val button = buttons[0]
        onServerControlledButtonClick(button.effect, null)
    }

    private fun onButton2Click() {
        val blogPost = blogPost ?: return
        val buttons = blogPost.buttons ?: return
        // A second button must exist before index 1 is read.
        if (buttons.isEmpty() || buttons.size < 2) {
            return
        }
        val button = buttons[1]
        onServerControlledButtonClick(button.effect, null)
    }

    private fun onServerControlledButtonClick(
        effectStr: String?,
        templateOnItem: CampaignTemplate?,
    ) {
        // A null or unparseable effect string falls back to a create-campaign effect whose params
        // are "create_frc", and that value then becomes the template lookup key.
        val effect = PromotionEffect.parse(effectStr)
            ?: PromotionEffect("action:create_frc", PromotionEffect.Type.CREATE_FRC, "create_frc", null)
        // A template passed by the caller takes precedence; both click handlers pass null, so the
        // template comes from templateMap keyed by the effect params. A miss leaves the template
        // out of the bundle.
        val template = templateOnItem ?: templateMap[effect.params.orEmpty()]
        val params = bundleOf().apply {
            template?.let {
                putLargeData("serializable_campaign_template", it)
            }
            groupGid?.let {
                putString("group_gid", it)
            }
        }
        Promotion.navigate(this, effect, params)
    }

    private fun updateProgressVisibility(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
    }

    private fun toggleControllerVisibility(view: View) {
        // A tap shows the controller when it is not fully visible and hides it otherwise.
        val needShow = !binding.player.isControllerFullyVisible
        showHideController(needShow)
    }

    private fun showHideController(needShow: Boolean) {
        if (needShow) {
            binding.player.showController()
        } else {
            binding.player.hideController()
        }
        // Each show restarts the 3000 ms timer; the job then calls back with false, which starts
        // no new job.
        if (needShow) {
            // Hide the controller again after three seconds
            hideControllerJob?.cancel()
            hideControllerJob = lifecycleScope.launch {
                delay(3000)
                showHideController(false)
            }
        }
    }

    private fun parseGroupGidExtra(): String? {
        return intent.getStringExtra("group_gid")
    }

    private fun parseBlogPostExtra(): FrcBlogSection? {
        // The safe cast turns an extra of another Parcelable type into null instead of throwing.
        return intent.getParcelableExtra<Parcelable>(EXTRA_BLOG_POST) as? FrcBlogSection
    }

    companion object {
        private const val EXTRA_BLOG_POST = "blog_post"

        /**
         * Builds the launch intent; the group gid extra is added only when it is non-null, so
         * parseGroupGidExtra returns null otherwise.
         */
        fun createIntent(
            context: Context,
            blogPost: FrcBlogSection,
            groupGid: String?,
        ): Intent {
            return Intent(context, CampaignBlogPostActivity::class.java).apply {
                putExtra(EXTRA_BLOG_POST, blogPost)
                groupGid?.let {
                    putExtra("group_gid", it)
                }
            }
        }
    }

    /**
     * Starts empty and is filled by the template collector started in onCreate.
     */
    private var templateMap: Map<String, CampaignTemplate> = mapOf()
}
