/*
 * Floating campaign widget that slides horizontally between three states: EXPAND (fully on screen
 * at translationX 0), COLLAPSED (shifted right by collapsedTranslationX) and HIDDEN (gone). Hosts
 * set an ImageLoader and a Callback, then pass a WidgetData to setCampaignWidgetData, which picks
 * the starting status, the avatars and the group label. Every state change goes through setStatus.
 * It records pendingStatus, cancels any running translation animator, and commits status through
 * markStatusUpdated only when the animation or the immediate jump finishes. Taps on the widget,
 * the mask and the close button drive the transitions, and each COLLAPSED-to-EXPAND change rotates
 * the title message.
 */
package com.bellenor.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CampaignWidgetViewBinding
import com.bellenor.utils.ScreenUtils
import com.bellenor.utils.dp
import com.bellenor.vm.fundraising.campaign.WidgetData

class CampaignWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Callback {
        /**
         * widget button has been clicked
         */
        fun onActionButtonClick(campaign: Campaign?)

        /**
         * status changed
         */
        fun onStatusChanged(campaigns: List<Campaign>?, oldStatus: Status, newStatus: Status)
    }

    enum class Status {
        EXPAND, COLLAPSED, HIDDEN
    }

    // ===========================================================================================
    // Variables
    // ===========================================================================================

    private val binding: CampaignWidgetViewBinding = run {
        LayoutInflater.from(context).inflate(R.layout.campaign_widget_view, this, true)
        CampaignWidgetViewBinding.bind(this)
    }

    /**
     * Must be set through setImageLoader before setAvatars receives a non-empty list; otherwise
     * the lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var imageLoader: ImageLoader

    /**
     * current widget status
     */
    @Volatile
    var status: Status = Status.HIDDEN
        private set

    /**
     * Target of a setStatus call that has not been committed yet; markStatusUpdated resets it to
     * null. setStatus uses it to ignore repeated requests for the same target.
     */
    @Volatile
    private var pendingStatus: Status? = null

    /**
     * translation animator of the current setStatus call, if any
     */
    private var runningAnimator: Animator? = null

    /**
     * callback
     */
    private var callback: Callback? = null

    /**
     * collapsed status translation x
     */
    private var collapsedTranslationX = 0f

    /**
     * avatars
     */
    private val avatars = ArrayList<CampaignSplashAvatarView>()

    // widget text stuff
    private var messageIndex = -1

    // Index of the fundraising start string in messageArray
    private val fundraisingStartStringIndex = 3

    /**
     * Rotated through by updateMessageText. messageIndex starts at -1, so the first call starts
     * from fundraisingStartStringIndex.
     */
    private val messageArray: List<Int> = listOf(
        R.string.fc_campaign_widget_message_1,
        R.string.fc_campaign_widget_message_2,
        R.string.fc_campaign_widget_message_3,
        R.string.fc_campaign_widget_message_4,
        R.string.fc_campaign_widget_message_5,
        R.string.fc_campaign_widget_message_6,
        R.string.fc_campaign_widget_message_7,
        R.string.fc_campaign_widget_message_8,
        R.string.fc_campaign_widget_message_9,
        R.string.fc_campaign_widget_message_10
    )

    /**
     * widget data
     */
    private var widgetData: WidgetData? = null

    // ===========================================================================================
    // Init
    // ===========================================================================================

    init {
        // The close button only collapses, and setStatus makes it visible only in EXPAND.
        binding.close.setOnClickListener { setStatus(Status.COLLAPSED) }
        // Decisions use the committed status, so a tap during an animation acts on the state from
        // before that animation. Taps while HIDDEN do nothing.
        binding.widgetView.setOnClickListener {
            when (status) {
                Status.EXPAND -> {
                    goToDetails()
                }

                Status.COLLAPSED -> {
                    setStatus(Status.EXPAND)
                }

                else -> {}
            }
        }
        binding.mask.setOnClickListener {
            if (status == Status.COLLAPSED)
                setStatus(Status.EXPAND)
        }
        avatars.add(binding.avatar1)
        avatars.add(binding.avatar2)
        avatars.add(binding.avatar3)

        // setup widget text
        updateMessageText()

        // An empty listener makes the root clickable, so taps on it are consumed instead of
        // reaching views underneath.
        setOnClickListener {}
        // collapsedTranslationX is measured at construction and again once the posted task runs.
        measureTranslationX()
        // The re-measured offset is not applied to translationX until the next setStatus call.
        post { measureTranslationX() }
    }

    // ===========================================================================================
    // Private
    // ===========================================================================================

    private fun animateToCollapsed(animEnd: (() -> Unit)? = null) {
        // Starts from 0 whatever the current translation is, so a collapse that interrupts an
        // expand jumps to fully expanded first. animEnd runs only if setStatus has not removed
        // this listener.
        val translationX = ObjectAnimator.ofFloat(this, "translationX", 0f, collapsedTranslationX)
        translationX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animEnd?.invoke()
            }
        })
        translationX.duration = 300L
        runningAnimator = translationX
        translationX.start()
    }

    private fun animateToExpanded(animEnd: (() -> Unit)? = null) {
        // Moves past 0 to -30 px before settling at 0, which gives a small bounce. It starts from
        // the collapsed offset even when coming from HIDDEN.
        val translationX = ObjectAnimator.ofFloat(this, "translationX", collapsedTranslationX, -30f, 0f)
        translationX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animEnd?.invoke()
            }
        })
        translationX.duration = 300L
        runningAnimator = translationX
        translationX.start()
    }

    /**
     * go to details page
     */
    private fun goToDetails() {
        // A campaign is passed only when exactly one exists; with zero or several campaigns the
        // callback gets null.
        val campaign = if (widgetData?.campaigns?.size == 1) widgetData?.campaigns?.get(0) else null
        setStatus(Status.COLLAPSED)
        // Wait for the collapse animation before notifying the callback
        postDelayed({ callback?.onActionButtonClick(campaign) }, 300L)
    }

    /**
     * Called only when a transition completes, so status lags behind pendingStatus while an
     * animation runs.
     */
    private fun markStatusUpdated(newStatus: Status) {
        status = newStatus
        pendingStatus = null
    }

    /**
     * initialize translation X
     */
    private fun measureTranslationX() {
        // Example: if the screen is 1080 px wide and 102.dp() gives 306 px, the collapsed offset
        // is 774 px, leaving 306 px of the widget on screen.
        collapsedTranslationX = (ScreenUtils.getScreenWidth() - 102.dp()).toFloat()
    }

    /**
     * notify status changed
     */
    private fun onStatusChanged(oldStatus: Status, newStatus: Status) {
        // Setup message text everytime the status is changed from COLLAPSED to EXPAND
        if (oldStatus == Status.COLLAPSED && newStatus == Status.EXPAND) {
            updateMessageText()
        }
        // An empty campaign list is reported as null.
        callback?.onStatusChanged(widgetData?.campaigns?.takeIf {
            it.isNotEmpty()
        }, oldStatus, newStatus)
    }

    /**
     * update message text
     */
    private fun updateMessageText() {
        // Trace: the first call goes from -1 to 3 and is then bumped to 4. Later calls add one,
        // and 10 wraps to 0 through the modulo.
        if (messageIndex < 0) {
            messageIndex = fundraisingStartStringIndex
        } else {
            messageIndex++
            if (messageIndex < 0 || messageIndex >= messageArray.size) {
                messageIndex %= messageArray.size
            }
        }

        // Index 3 is stepped over on every path, so messageArray[3] is never displayed; for
        // example, 2 goes to 3 and then straight to 4.
        if (messageIndex == fundraisingStartStringIndex) {
            messageIndex++
        }

        binding.widgetTitle.text = context.getString(messageArray[messageIndex])
    }

    // ===========================================================================================
    // Public
    // ===========================================================================================

    /**
     * get widget string
     */
    fun getWidgetString(): String {
        return binding.widgetTitle.text.toString()
    }

    /**
     * set avatars
     */
    fun setAvatars(urls: List<String>?) {
        // show available avatars
        var index = 0
        // Each of the three avatar views takes the URL at its own position. Views beyond the list
        // length, or all views when urls is null or empty, show an emoji instead. URLs past the
        // third are ignored.
        for (view in avatars) {
            if (!urls.isNullOrEmpty()) {
                if (index < urls.size) {
                    imageLoader.load(urls[index]).into(CampaignSplashAvatarView.Target(view))
                } else {
                    view.setDisplayEmoji(true)
                }
            } else {
                view.setDisplayEmoji(true)
            }
            index++
        }
    }

    /**
     * set callback
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * imageLoader for loading avatars
     */
    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }

    /**
     * set widget data
     */
    fun setCampaignWidgetData(data: WidgetData) {
        widgetData = data
        // isShowInFullScreen selects EXPAND, otherwise COLLAPSED, and both transitions animate.
        // The status change is reported to the callback before the avatars and group name are
        // updated.
        setStatus(if (data.isShowInFullScreen) Status.EXPAND else Status.COLLAPSED)
        setAvatars(data.avatars)
        val size = data.campaigns.size
        if (size == 1) {
            setGroupName(data.campaigns[0].groupName)
        } else if (size > 1) {
            // With several campaigns the label is the plural count string with the size
            // substituted, for example 3 for three campaigns. With no campaigns the label is
            // empty.
            setGroupName(context.resources.getQuantityString(R.plurals.fc_campaign_widget_active_fundraisers, size, size))
        } else {
            setGroupName("")
        }
    }

    /**
     * set group name
     */
    fun setGroupName(groupName: String) {
        binding.groupName.text = groupName
    }

    /**
     * set widget status
     * @param newStatus target status
     * @param playAnimation show animation
     */
    @JvmOverloads
    fun setStatus(newStatus: Status, playAnimation: Boolean = true) {
        // Only a repeat of the pending target is ignored. When nothing is pending, a request equal
        // to the committed status still runs: it snaps the translation but sends no notification,
        // because old and new are equal.
        if (newStatus == pendingStatus) {
            return
        }

        // This is the status still being animated to, if any, else the last completed status.
        val oldStatus = pendingStatus ?: status
        pendingStatus = newStatus

        // Listeners are removed before cancel. Otherwise the superseded animation's end callback
        // would run markStatusUpdated with the old target and overwrite this request.
        runningAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
        runningAnimator = null

        // close button
        binding.close.visibility = if (newStatus == Status.EXPAND) VISIBLE else GONE

        if (newStatus == Status.HIDDEN) {
            // Only a start from EXPAND animates out. From COLLAPSED or HIDDEN the view jumps to
            // the collapsed offset and hides at once.
            if (oldStatus == Status.EXPAND && playAnimation) {
                animateToCollapsed {
                    visibility = View.GONE
                    markStatusUpdated(newStatus)
                }
            } else {
                translationX = collapsedTranslationX
                visibility = View.GONE
                markStatusUpdated(newStatus)
            }
        } else if (newStatus == Status.EXPAND) {
            // The view is made visible before animating, so the slide-in from HIDDEN can be seen.
            visibility = View.VISIBLE

            if (playAnimation) {
                animateToExpanded {
                    markStatusUpdated(newStatus)
                }
            } else {
                translationX = 0f
                markStatusUpdated(newStatus)
            }
        } else if (newStatus == Status.COLLAPSED) {
            visibility = View.VISIBLE

            if (oldStatus == Status.EXPAND && playAnimation) {
                animateToCollapsed {
                    markStatusUpdated(newStatus)
                }
            } else {
                translationX = collapsedTranslationX
                markStatusUpdated(newStatus)
            }
        }

        // notify if status changed
        if (oldStatus != newStatus) {
            onStatusChanged(oldStatus, newStatus)
        }
    }
}
