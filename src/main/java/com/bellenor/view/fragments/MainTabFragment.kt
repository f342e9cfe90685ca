/*
 * Base fragment for the main tabs that shows the signed-in user's avatar as a circular toolbar
 * navigation icon and drives a floating widget layout from a view model shared across the
 * activity. The avatar is loaded through the ImageLoader into the inner ProfileImageTarget. That
 * target shows the placeholder when a load starts, fails or is cleared, and a cropped circular
 * drawable when the bitmap arrives. Each of these changes goes through
 * onProfileNavigationIconChanged. onCreate must run before any load, because it sets the image
 * size and the placeholder. onViewCreated wires the toolbar and widget clicks, then starts
 * coroutines tied to the view lifecycle that react to bus events, widget state and campaign
 * splashes.
 */
package com.bellenor.view.fragments

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.ui.FloatingWidgetItem
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent
import com.bellenor.sdk.domain.model.usertodo.CampaignSplash
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.bellenor.R
import com.bellenor.view.actions.HomeFloatingWidgetItemClickAction
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignSplashActivity
import com.bellenor.view.widgets.FloatingWidgetLayout
import com.bellenor.view.widgets.drawable.CircularBitmapDrawable
import com.bellenor.vm.FloatingWidgetViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class MainTabFragment : ToolbarFragment(true, true) {
    private val logger: Logger = Logger("float-widget-fragment")

    /**
     * Scoped to the activity, so fragments in the same activity share one widget and splash state.
     */
    val floatingWidgetViewModel: FloatingWidgetViewModel by activityViewModels()

    /**
     * Lazy, so the loader is only built on first use, which is after the fragment is created.
     */
    val imageLoader: ImageLoader by lazy { ImageLoader.from(this) }

    /**
     * Stays null when the view has no floating_widget_layout, and then no widget wiring or
     * observers are set up at all, including the event bus collection.
     */
    var floatingWidgetLayout: FloatingWidgetLayout? = null

    var profileNavigationIcon: Drawable? = null
        private set

    /**
     * Zero until onCreate reads the dimension. It sets both the drawable bounds and the size Glide
     * is asked to load.
     */
    private var profileImageSize = 0

    private var profilePlaceholderIcon: Drawable? = null

    /**
     * One target is reused, so each new avatar load stores its request on the same object through
     * setRequest.
     */
    private val profileImageTarget = ProfileImageTarget()

    var initialNavigationIcon: Drawable? = null
        private set

    /**
     * Subclasses can override this to show the icon somewhere else. The default does nothing when
     * there is no toolbar.
     */
    open fun onProfileNavigationIconChanged() {
        getToolbar()?.setNavigationIcon(profileNavigationIcon)
    }

    private fun createNavigationIcon(icon: Bitmap): CircularBitmapDrawable {
        val drawable = CircularBitmapDrawable(icon, profileImageSize)
        // Square bounds, for example 0, 0, N, N where N is profileImageSize.
        drawable.setBounds(0, 0, profileImageSize, profileImageSize)
        drawable.setScaleType(ImageView.ScaleType.CENTER_CROP)
        return drawable
    }

    private fun setProfileImage(icon: Bitmap?) {
        // A null bitmap falls back to the placeholder, which is itself null if the placeholder
        // resource could not be loaded.
        profileNavigationIcon = if (icon == null) profilePlaceholderIcon else createNavigationIcon(icon)
        onProfileNavigationIconChanged()
    }

    private fun loadProfileImage() {
        imageLoader.forBitmap()
            .load(ImageLoader.wrapProfileImageUrl(Me.avatarUrl))
            .into(profileImageTarget)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileImageSize =
            getResources().getDimensionPixelSize(R.dimen.profile_picture_size_micro)
        val context = requireContext()
        val placeholder = AppCompatResources.getDrawable(context, R.drawable.profile_placeholder_square)
        // A bitmap placeholder is made circular like a real avatar. Any other drawable type is
        // used as it is, with square bounds.
        if (placeholder is BitmapDrawable) {
            profilePlaceholderIcon = createNavigationIcon(placeholder.bitmap)
        } else if (placeholder != null) {
            placeholder.setBounds(0, 0, profileImageSize, profileImageSize)
            profilePlaceholderIcon = placeholder
        }
        // Until a load reports back, the navigation icon is the placeholder.
        profileNavigationIcon = profilePlaceholderIcon
    }

    open fun onNavigationClick() {
        ComposeHostActivity.start(requireContext())
    }

    open fun onFloatButtonClick() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatingWidgetLayout = view.findViewById(R.id.floating_widget_layout)

        getToolbar()?.let {
            it.setNavigationOnClickListener { v -> onNavigationClick() }
            // Read before loadProfileImage runs, so this holds the toolbar's own icon and not the
            // avatar.
            initialNavigationIcon = it.navigationIcon
        }

        loadProfileImage()

        floatingWidgetLayout?.let {
            it.setOnFabClickListener { v -> onFloatButtonClick() }
            it.setOnWidgetClickListener(object : FloatingWidgetLayout.OnWidgetClickListener {

                override fun onCollapseClick() {
                    logger.info("on collapse click")
                    floatingWidgetViewModel.collapseWidget()
                }

                override fun onExpansionClick() {
                    logger.info("on expansion click")
                    floatingWidgetViewModel.expandWidget()
                }

                override fun onItemClick(item: FloatingWidgetItem) {
                    logger.info { "on item click: ${item.action}" }
                    // FORWARD items collapse the widget before their action runs. Other directions
                    // leave it as it is.
                    if (item.direction == FloatingWidgetItem.Direction.FORWARD) {
                        floatingWidgetViewModel.collapseWidget()
                    }
                    HomeFloatingWidgetItemClickAction(requireContext(), item, viewLifecycleOwner).execute()
                }
            })

            it.setOnAnimationEndListener {
                floatingWidgetViewModel.reportAnimationEnd(it)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // This runs whenever the view exists, not only while resumed, and is cancelled
                // when the view is destroyed.
                EventBus.observe().collect {
                    onEvent(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops on pause and restarts on resume. collectLatest drops the
                // handling of an older emission when a newer one arrives.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    logger.info("observe on floating widget...")
                    floatingWidgetViewModel.widget.collectLatest { widget ->
                        logger.info { "floating widget updated, items: ${widget.items.size}, collapsed: ${widget.isCollapsed}" }
                        it.setWidget(widget, imageLoader)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    logger.info("observe on campaign splash...")
                    floatingWidgetViewModel.campaignSplash.collectLatest { splash ->
                        logger.info { "campaign splash: ${splash != null}" }
                        // A null splash means there is nothing to show.
                        splash?.let {
                            launchCampaignSplash(it)
                        }
                    }
                }
            }
        }
    }

    private fun launchCampaignSplash(splash: CampaignSplash) {
        CampaignSplashActivity.launchAfterAvatarsLoaded(requireContext(), splash)
        // The campaign id is recorded as shown right after the launch is requested.
        floatingWidgetViewModel.markCampaignSplashAsShown(splash.campaign.id)
    }

    /**
     * Subscribe UI event.
     *
     * @param event Event
     */
    @CallSuper
    open fun onEvent(event: EventBusEvent) {
        // Bus events of type Event are routed to onLegacyEvent. Of the others, only
        // ProfilesChangedEvent is handled. Because of @CallSuper, overrides must call super to
        // keep this routing.
        if (event is Event) {
            onLegacyEvent(event)
        } else {
            if (event is ProfilesChangedEvent) {
                // The avatar is reloaded only when the current user's profile id is among the
                // changed ones.
                if (event.profileIds.contains(Me.profileId)) {
                    // Refresh navigation icon.
                    loadProfileImage()
                }
            }
        }
    }

    /**
     * Hook for subclasses that does nothing by default.
     */
    open fun onLegacyEvent(event: Event) {}

    /**
     * Does nothing; resetting the floating action button margin bottom is decommissioned.
     *
     * @param widgetHeight  the widget height.
     * @param playAnimation Whether play the animation.
     * @param animationEnd  The runnable when the animation ends.
     */
    @Deprecated("decommissioned")
    fun resetFloatingButtonMarginBottom(widgetHeight: Int, playAnimation: Boolean, animationEnd: Runnable?) {
    }

    /**
     * Glide target that always asks for a square of profileImageSize. Its lifecycle callbacks do
     * nothing, so the load is not paused or resumed with the fragment.
     */
    inner class ProfileImageTarget : Target<Bitmap> {

        private var request: Request? = null

        override fun onLoadStarted(placeholderDrawable: Drawable?) {
            // The placeholder is shown while the new avatar loads.
            setProfileImage(null)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            setProfileImage(null)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
            setProfileImage(resource)
        }

        override fun onLoadCleared(placeholderDrawable: Drawable?) {
            setProfileImage(null)
        }

        override fun getSize(cb: SizeReadyCallback) {
            // The size is reported at once instead of waiting for a layout pass. If this is called
            // before onCreate, it is zero by zero.
            cb.onSizeReady(profileImageSize, profileImageSize)
        }

        override fun removeCallback(cb: SizeReadyCallback) {
        }

        override fun setRequest(request: Request?) {
            // The request is kept so Glide can find and replace it through getRequest on a later
            // load into this target.
            this.request = request
        }

        override fun getRequest(): Request? {
            return request
        }

        override fun onStart() {
        }

        override fun onStop() {
        }

        override fun onDestroy() {
        }

    }

}
