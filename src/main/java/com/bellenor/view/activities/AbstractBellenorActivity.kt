/*
 * Base activity that the app's screens extend. It sets up edge-to-edge insets, an optional toolbar
 * with a progress bar, an optional extended floating action button, and a local broadcast receiver
 * that finishes the screen on session, upgrade or close actions. A single isInModalProgress flag
 * ties much of it together: the withModalProgress helpers, modalProgress and ModalProgressCallback
 * set it, and while it is true the dispatchers swallow all input, the toolbar progress shows and
 * the FAB is prepared again. initializeBaseViews may run once, and centerTitle needs the toolbar
 * it finds. While resumed, app-review events from the EventBus can start the Play in-app review
 * flow, with one flag shared by all instances.
 */
package com.bellenor.view.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.bellenor.Runtime
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.CompletionCallback
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.data.network.HttpTrafficMonitor
import com.bellenor.sdk.domain.eventbus.AppRatingEvent
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.UserRatedAppEvent
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.ui.navigation.LargeDataHolder
import com.bellenor.sdk.ui.navigation.LargeDataHolderHelper
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.bellenor.R
import com.bellenor.utils.ActionProgressContainer
import com.bellenor.utils.CatchingHandle
import com.bellenor.utils.Delayer
import com.bellenor.utils.ResourceUtils
import com.bellenor.utils.startCatching
import com.bellenor.view.dialogs.SimpleProgressDialog
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.ToastHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Screens get progress handling through ActionProgressContainer and intent-scoped large-data
 * storage through LargeDataHolder, which is forwarded to largeDataHolder.
 */
abstract class AbstractBellenorActivity : AppCompatActivity(), ActionProgressContainer, LargeDataHolder {

    /**
     * Created in onCreate only when the filter has at least one action; reset to null in onDestroy
     * after unregistering.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Guards initializeBaseViews so that a second call throws instead of adding a second progress
     * bar.
     */
    private var isBaseViewsInitialized: Boolean = false
    /**
     * Set by initializeBaseViews; it stays null before that call or when the layout has no
     * R.id.toolbar.
     */
    var toolbar: Toolbar? = null
        private set

    private var toolbarProgressBar: ProgressBar? = null
    /**
     * The title and subtitle views are set only by centerTitle; until then setTitle and
     * setSubtitle update only the action bar.
     */
    private var toolbarTitleView: TextView? = null
    private var toolbarSubtitleView: TextView? = null

    @JvmOverloads
    fun inflateExtendedFab(
        parentId: Int,
        layoutId: Int,
        text: CharSequence? = null
    ): ExtendedFloatingActionButton {
        // The !! throws when parentId is not in the layout. A non-null text becomes both the label
        // and the content description, so accessibility reads the same words; a null text keeps
        // what the layout defines.
        return inflateView<ExtendedFloatingActionButton>(parentId, layoutId)!!.apply {
            if (text != null) {
                setText(text)
                contentDescription = text
            }
        }
    }

    /**
     * Returns null when the parent is not found. The view is inflated with the parent's layout
     * params, then appended last. The cast is unchecked, so a wrong T fails where the caller uses
     * the result.
     */
    // The screens take a view they look up as present, as the platform's unannotated
    // findViewById lets them; the android-all jar built against marks it nullable.
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id) as T

    /**
     * The view is inflated with attachToRoot false and then added, because inflating with true
     * would return the parent rather than the new view.
     */
    fun <T : View> inflateView(parentId: Int, layoutId: Int): T? {
        val layout = findViewById<ViewGroup>(parentId) ?: return null
        val view: View = LayoutInflater.from(this).inflate(layoutId, layout, false)
        layout.addView(view)
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    /**
     * The intent is passed as a lambda because property initializers run during construction,
     * before the activity has an intent to read.
     */
    private val largeDataHolder: LargeDataHolderHelper =
        LargeDataHolderHelper.forIntent { intent }

    /**
     * This and the following LargeDataHolder overrides forward unchanged to largeDataHolder.
     */
    override fun <T : Any> putLargeData(key: String, data: T?) {
        largeDataHolder.putLargeData(key, data)
    }

    override fun <T : Any> getLargeData(key: String): T? {
        return largeDataHolder.getLargeData(key)
    }

    override fun putStringList(key: String, list: List<String>?) {
        largeDataHolder.putStringList(key, list)
    }

    override fun getStringList(key: String): List<String>? {
        return largeDataHolder.getStringList(key)
    }

    override fun hasLargeData(key: String): Boolean {
        return largeDataHolder.hasLargeData(key)
    }

    override fun hasStringList(key: String): Boolean {
        return largeDataHolder.hasStringList(key)
    }

    @Deprecated("this property has been deprecated, use ViewModel instead")
    val delayerRegistry: Delayer.Registry by lazy {
        // The registry posts on the main looper and is bound to this activity; onDestroy clears
        // it.
        Delayer.Registry(Handler(Looper.getMainLooper()), this)
    }

    private val reviewManager: ReviewManager by lazy {
        // Created lazily, so a ReviewManager exists only once a review has been triggered.
        ReviewManagerFactory.create(this)
    }

    /**
     * Each SessionCallback adds itself when constructed and removes itself on success or failure;
     * onDestroy clears the list, dropping any still pending.
     */
    private val sessionListeners = ArrayList<SessionCallback<*>>()

    /**
     * For code that reports start and stop itself; it has the same effect as withModalProgress.
     */
    val modalProgress: StartStopCallback =
        object : StartStopCallback {
            override fun onStart() {
                isInModalProgress = true
            }

            override fun onStop() {
                isInModalProgress = false
            }
        }

    // Extended FAB onClickListener
    protected open fun onExtendedFabClick() {}

    // Override to update the state of the extended FAB
    protected open fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Overrides that keep the FAB usable during modal progress must still disable it here,
        // since input is swallowed anyway.
        fab.isEnabled = !isInModalProgress
    }

    /**
     * Read in onCreate and by pauseEdgeToEdge and resumeEdgeToEdge; an override returning false
     * leaves inset handling to the subclass.
     */
    open val needToAdaptEdgeToEdge: Boolean = true

    /**
     * Non-null means insets are paused: the listener stores new insets here instead of applying
     * them, for resumeEdgeToEdge to apply later.
     */
    private var pausedEdgeToEdgeInsets: Insets? = null

    open fun adaptEdgeToEdge() {
        // System bar and keyboard insets are combined, so each side gets the larger value; with a
        // 48 px navigation bar and a 300 px keyboard shown, the bottom padding is 300.
        findViewById<View>(android.R.id.content)?.let { contentView ->
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, windowInsets ->
                val insets =
                    windowInsets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.ime()
                    )
                if (pausedEdgeToEdgeInsets != null) {
                    pausedEdgeToEdgeInsets = insets
                } else {
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                }
                // Consuming the insets stops child views from padding themselves a second time.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Works only on a real change, so repeated true or false assignments do not repeat the
     * keyboard hide or FAB refresh. Entering progress hides the keyboard first, then the toolbar
     * progress, FAB and subclass hook follow the new value.
     */
    var isInModalProgress: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    hideKeyboard()
                }
                setToolbarProgressVisible(value)
                invalidateExtendedFab()
                onModalProgressStateChanged(value)
            }
        }

    fun <R> launchUseCase(useCase: ActionUseCase<R>): CatchingHandle<R> {
        // Same as the progress variants, but with no-op start and stop hooks, so no progress is
        // shown.
        return startCatching({}, {}) { useCase() }
    }

    override fun <R> withModalProgress(useCase: ActionUseCase<R>): CatchingHandle<R> {
        return withModalProgress { useCase() }
    }

    override fun <R> withSimpleProgress(useCase: ActionUseCase<R>): CatchingHandle<R> {
        return withSimpleProgress { useCase() }
    }

    /**
     * The flag setter is passed as the start and stop hooks of startCatching; the block itself
     * runs with no change to the UI.
     */
    override fun <R> withModalProgress(block: suspend () -> R): CatchingHandle<R> {
        return startCatching(
            {
                isInModalProgress = true
            },
            {
                isInModalProgress = false
            }) {
                block()
            }
    }

    override fun <R> withSimpleProgress(block: suspend () -> R): CatchingHandle<R> {
        // A new dialog is made per call, so overlapping calls each show and dismiss their own
        // dialog.
        val dialog = SimpleProgressDialog<Any>(this)
        return startCatching(
            {
                dialog.show()
            },
            {
                dialog.dismiss()
            }) {
                block()
            }
    }

    @Deprecated("This callback is deprecated, use callInSimpleProgress() instead")
    open inner class SessionCallback<T> : UiCompletionCallback<T>, CompletionCallback.WeakReferencable {
        /**
         * Being an inner class, each instance registers in the list of the activity that created
         * it.
         */
        init {
            sessionListeners.add(this)
        }

        @CallSuper
        override fun onFailure(error: BellenorError) {
            sessionListeners.remove(this)
        }

        @CallSuper
        override fun onSuccess(result: T) {
            sessionListeners.remove(this)
        }
    }

    /** This callback is set to show a modal progress after calling session. */
    @Deprecated("This callback is deprecated, use callInModalProgress() instead")
    open inner class ModalProgressCallback<T>
        @JvmOverloads
        constructor(private val silentOnSuccess: Boolean = false, private val silentOnError: Boolean = false) :
        SessionCallback<T>() {

        /**
         * The base removes the callback first; the error toast shows even while finishing, but
         * flag and handleError are skipped once the activity is finishing.
         */
        override fun onFailure(error: BellenorError) {
            super.onFailure(error)
            if (!silentOnError) {
                toastError(error)
            }
            if (!isFinishing) {
                isInModalProgress = false
                handleError(error)
            }
        }

        override fun onSuccess(result: T) {
            super.onSuccess(result)
            if (!silentOnSuccess) {
                toastSuccess(result)
            }
            if (!isFinishing) {
                // When handleResult returns true the activity finishes with the flag still set, so
                // input stays blocked until it is gone; false clears the flag and keeps the
                // screen.
                if (handleResult(result)) {
                    finish()
                } else {
                    isInModalProgress = false
                }
            }
        }

        open fun toastError(error: BellenorError) {
            ToastHelper.toastError(error)
        }

        open fun toastSuccess(result: T) {
            ToastHelper.toastCheckmark()
        }

        open fun handleError(error: BellenorError) {}

        /**
         * Handle the API call result and potentially mutate UI.
         * @return If `true` is returned, the activity is finished. You can return `false` to prevent dismissing
         * activity.
         */
        open fun handleResult(result: T): Boolean {
            // The default reports RESULT_OK to the caller and asks for the activity to finish.
            setResult(RESULT_OK)
            return true
        }
    }

    companion object {
        /**
         * Shared by all activities, so only one review runs at a time; rateApp sets it and each
         * terminal callback clears it.
         */
        @Volatile
        private var inAppReviewing: Boolean = false

        private val inAppReviewLogger = Logger("inAppReview")
    }

    internal fun onReviewApp(trigger: EventBusEvent) {
        // Events that are not AppRatingEvent, or that arrive during a review, are ignored; the
        // event's own trigger is passed on for analytics.
        if (!inAppReviewing && trigger is AppRatingEvent) {
            rateApp(trigger.trigger)
        }
    }

    private fun rateApp(trigger: EventBusEvent) {
        inAppReviewing = true
        inAppReviewLogger.info("trigger the in-app review.")
        // Two steps: request a ReviewInfo, then launch the flow with it; if the request fails the
        // error is logged and the flag cleared so a later event can retry.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val flow = reviewManager.launchReviewFlow(this, task.result)
                // The complete listener fires on any outcome, so the flag is cleared even when no
                // success, failure or cancel listener runs.
                flow
                    .addOnCanceledListener { onReviewCancelled() }
                    .addOnSuccessListener { handleReviewSuccess(trigger) }
                    .addOnFailureListener(this::onReviewFailed)
                    .addOnCompleteListener(this::onReviewFlowCompleted)
            } else {
                task.exception?.let { e -> inAppReviewLogger.error("failed to launch in-app review", e) }
                inAppReviewing = false
            }
        }
    }

    private fun onReviewCancelled() {
        inAppReviewing = false
        inAppReviewLogger.warn("in-app review is cancelled.")
    }

    private fun handleReviewSuccess(trigger: EventBusEvent) {
        inAppReviewing = false
        inAppReviewLogger.info("in-app review is successful.")
        // A success posts UserRatedAppEvent and reports the original trigger to analytics.
        EventBus.post(UserRatedAppEvent())
        BellenorAnalytics.getInstance().showRateBellenorPrompt(trigger)
    }

    private fun onReviewFailed(e: Exception) {
        inAppReviewing = false
        inAppReviewLogger.info("in-app review is failed.")
    }

    private fun onReviewFlowCompleted(task: Task<Void?>) {
        inAppReviewing = false
        inAppReviewLogger.info("in-app review is completed.")
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // The title goes to the window, the action bar and, after centerTitle, the custom title
        // view.
        supportActionBar?.title = title
        (toolbarTitleView)?.text = title
    }

    open fun setToolbarProgressVisible(visible: Boolean) {
        // Under the auto-test config the bar is never toggled. INVISIBLE keeps its space, so the
        // toolbar layout does not shift.
        if (!AppConfig.FOR_AUTO_TEST) {
            toolbarProgressBar?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun invalidateExtendedFabNow() {
        extendedFab?.let { onPrepareExtendedFab(it) }
        // Clearing the flag lets the next invalidateExtendedFab post again.
        invalidatingExtendedFab = false
    }

    /**
     * Stays null until setHasExtendedFab runs setupExtendedFab and onCreateExtendedFab finds a
     * button.
     */
    private var extendedFab: ExtendedFloatingActionButton? = null
    private fun setupExtendedFab() {
        // If onCreateExtendedFab returns null, the field stays null and a later setHasExtendedFab
        // tries again.
        if (extendedFab == null) {
            extendedFab = onCreateExtendedFab()
            extendedFab?.let {
                it.setOnClickListener { onExtendedFabClick() }
                onPrepareExtendedFab(it)
            }
        }
    }

    /**
     * Coalesces requests: calls to invalidateExtendedFab before the posted task runs post only one
     * preparation.
     */
    private var invalidatingExtendedFab: Boolean = false

    open fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        // The default looks up R.id.efab_button in the layout; override to supply a button from
        // elsewhere.
        return findViewById<ExtendedFloatingActionButton>(R.id.efab_button)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Returning true reports the event as handled and skips super, so no key, back press
        // included, reaches the views during modal progress.
        return isInModalProgress || super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return isInModalProgress || super.dispatchTouchEvent(ev)
    }

    override fun dispatchTrackballEvent(ev: MotionEvent): Boolean {
        return isInModalProgress || super.dispatchTrackballEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate so the window is drawn behind the system
        // bars from the start.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // The open animation runs on creation; the close animation extra is applied here and read
        // again in finish.
        intent.getParcelableExtra<ActivityAnimation>("open_animation")
            ?.overrideTransition(this)

        intent.getParcelableExtra<ActivityAnimation>("close_animation")
            ?.overrideTransition(this)

        val filter = getBroadcastIntentFilter()
        // The close action exists only under the auto-test config, so it finishes screens only in
        // those builds.
        if (AppConfig.FOR_AUTO_TEST) {
            filter.addAction("com.bellenor.bellenor.broadcast.close")
        }
        // A subclass whose getBroadcastIntentFilter returns no actions gets no receiver at all.
        if (filter.countActions() > 0) {
            broadcastReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // Broadcasts arriving while finishing are dropped so the finish handlers
                        // do not run twice.
                        if (!isFinishing) {
                            onReceiveBroadcast(intent)
                        }
                    }
                }
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver!!, filter)
        }

        if (careAppReview()) {
            lifecycleScope.launch {
                // RESUMED means only the foreground activity collects review events; collection
                // stops on pause and starts again on resume.
                repeatOnLifecycle(State.RESUMED) {
                    EventBus.observe(EventBusEvent.Origin.SYSTEM, EventCategories.AppReview)
                        .collect { this@AbstractBellenorActivity.onReviewApp(it) }
                }
            }
        }
        // The listener goes on the content frame, so padding applies around whatever layout the
        // subclass sets.
        if (needToAdaptEdgeToEdge) adaptEdgeToEdge()
    }

    @CallSuper
    override fun onDestroy() {
        // Cached large data is dropped only when finishing, not when the activity is recreated, so
        // a recreated instance can still read it.
        if (isFinishing) {
            largeDataHolder.clearCacheAndRemoveTokens()
        }
        super.onDestroy()
        delayerRegistry.clear()
        sessionListeners.clear()
        // Unregistering is wrapped so that a failure is logged rather than thrown from onDestroy.
        if (broadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver!!)
            } catch (ex: Exception) {
                com.bellenor.utils.Logger.default.loge(this.javaClass.simpleName, ex)
            }
        }
        broadcastReceiver = null
    }

    /**
     * Subclasses override to change the actions; calling super keeps these four.
     */
    open fun getBroadcastIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction("com.bellenor.bellenor.broadcast.app_upgrade")
        filter.addAction("com.bellenor.bellenor.broadcast.session_exit")
        filter.addAction("com.bellenor.bellenor.broadcast.session_reset")
        filter.addAction("com.bellenor.bellenor.broadcast.timezone_changed")
        return filter
    }

    open fun onReceiveBroadcast(intent: Intent) {
        // Actions without a branch are ignored; onTimezoneChanged does nothing by default.
        when (intent.action) {
            "com.bellenor.bellenor.broadcast.session_exit" -> onSessionExit()
            "com.bellenor.bellenor.broadcast.session_reset" -> onSessionReset()
            "com.bellenor.bellenor.broadcast.app_upgrade" -> onAppUpgrade()
            "com.bellenor.bellenor.broadcast.timezone_changed" -> onTimezoneChanged()
            "com.bellenor.bellenor.broadcast.close" -> onClose()
        }
    }

    open fun onClose() {
        com.bellenor.utils.Logger.logw(this::class.java.simpleName, "finish on close broadcast")
        finish()
    }

    open fun onSessionExit() {
        com.bellenor.utils.Logger.logw(this::class.java.simpleName, "finish on exit session broadcast")
        finish()
    }

    open fun onSessionReset() {
        com.bellenor.utils.Logger.logw(this::class.java.simpleName, "finish on session reset broadcast")
        finish()
    }

    open fun onAppUpgrade() {
        com.bellenor.utils.Logger.logw(this::class.java.simpleName, "finish on upgrade app broadcast")
        finish()
    }

    open fun onTimezoneChanged() {}

    /**
     * Return false to skip observing app-review events in onCreate.
     */
    open fun careAppReview(): Boolean {
        return true
    }

    open fun onModalProgressStateChanged(inProgress: Boolean) {}

    override fun onPause() {
        super.onPause()
        // Runtime is told on pause and on resume whether this activity is the active one.
        Runtime.registerActiveActivity(this, false)
    }

    override fun onResume() {
        super.onResume()
        Runtime.registerActiveActivity(this, true)
    }

    override fun finish() {
        // The extra is read before super.finish, and the transition is set after it, so it applies
        // to the closing transition.
        val closeAnimation =
            intent.getParcelableExtra<ActivityAnimation>("close_animation")
        super.finish()
        if (closeAnimation != null) {
            ActivityAnimation.overridePendingTransition(
                this,
                closeAnimation.enterAnim,
                closeAnimation.exitAnim
            )
        }
    }

    open fun getToolbarProgressColor(): Int {
        return ResourceUtils.getReferencedColor(this, R.attr.colorToolbarAccent)
    }

    @JvmOverloads
    open fun initializeBaseViews(
        homeAsUp: Boolean = true,
        toolbarProgressEnabled: Boolean = true,
        listenOnWorkState: Boolean = false
    ) {
        // error() throws IllegalStateException on a second call.
        if (isBaseViewsInitialized) error("Base views already initialized")

        isBaseViewsInitialized = true

        // ————————————————————————————————————————————————————————————————————————————————————————
        // application bar
        val toolbar: Toolbar? = findViewById<Toolbar?>(R.id.toolbar)?.also { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(homeAsUp)
                setHomeButtonEnabled(homeAsUp)
            }
            // A progress bar already in the toolbar layout is used; otherwise the
            // bellenor_toolbar_progress layout is inflated and added.
            val progressBar = if (toolbarProgressEnabled) {
                // A progress bar already in the toolbar layout is reused. Otherwise
                // bellenor_toolbar_progress is inflated and appended to the toolbar.
                toolbar.findViewById<ProgressBar?>(R.id.toolbar_progress)
                    ?: LayoutInflater
                        .from(this)
                        .inflate(
                            R.layout.bellenor_toolbar_progress,
                            toolbar,
                            false
                        ).also { view ->
                            if (view is ProgressBar) {
                                toolbar.addView(view)
                            }
                        } as ProgressBar?
            } else {
                null
            }

            progressBar?.apply {
                // The drawable is mutated first so the tint does not spread to other progress bars
                // that share its state.
                val drawable = indeterminateDrawable.mutate()
                drawable.setColorFilter(getToolbarProgressColor(), PorterDuff.Mode.SRC_IN)
                indeterminateDrawable = drawable
            }

            toolbarProgressBar = progressBar
        }
        // Null when the layout has no R.id.toolbar; centerTitle then does nothing.
        this.toolbar = toolbar

        // When asked, HTTP traffic drives onWorkStateChanged while at least started; collectLatest
        // keeps only the newest state.
        if (listenOnWorkState) {
            lifecycleScope.launch {
                repeatOnLifecycle(State.STARTED) {
                    HttpTrafficMonitor.trafficState
                        .collectLatest { isWorking: HttpTrafficMonitor.TrafficState ->
                            onWorkStateChanged(isWorking == HttpTrafficMonitor.TrafficState.BUSY)
                        }
                }
            }
        }
        // ————————————————————————————————————————————————————————————————————————————————————————
    }

    open fun onWorkStateChanged(busy: Boolean) {
        // This and isInModalProgress drive the same progress bar, so whichever calls last decides
        // whether it shows.
        setToolbarProgressVisible(busy)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home button is consumed here and routed to onHomePressed, which acts as back
                // by default.
                onHomePressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    open fun onHomePressed() {
        onBackPressed()
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener?) {
        findViewById<View?>(viewId)?.setOnClickListener(listener)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        supportActionBar?.setSubtitle(subtitle)
        // An empty or null subtitle hides the centered subtitle view rather than showing a blank
        // line.
        toolbarSubtitleView?.let { view ->
            if (TextUtils.isEmpty(subtitle)) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.text = subtitle
            }
        }
    }

    fun setSubtitle(subtitleId: Int) {
        setSubtitle(getText(subtitleId))
    }

    fun hideExtendedFab() {
        extendedFab?.hide()
    }

    fun showExtendedFab() {
        extendedFab?.show()
    }

    fun invalidateExtendedFab() {
        extendedFab?.let {
            if (!invalidatingExtendedFab) {
                invalidatingExtendedFab = true
                // Only one preparation is posted through Runtime.postToMainThread until it runs;
                // nothing happens while no FAB exists.
                Runtime.postToMainThread { invalidateExtendedFabNow() }
            }
        }
    }

    fun setHasExtendedFab() {
        if (extendedFab == null) {
            // setupExtendedFab checks the field again, so several posts create the button at most
            // once.
            Runtime.postToMainThread { setupExtendedFab() }
        }
    }

    fun hideKeyboard() {
        currentFocus?.let { view ->
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun pauseEdgeToEdge() {
        // Does nothing below API 29 or when edge-to-edge adaptation is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && needToAdaptEdgeToEdge) {
            findViewById<View>(android.R.id.content)?.let {
                // The current padding is saved and zeroed; while paused, the listener keeps this
                // value up to date with new insets.
                pausedEdgeToEdgeInsets =
                    Insets.of(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom)
                it.setPadding(0, 0, 0, 0)
            }
        }
    }

    fun resumeEdgeToEdge() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && needToAdaptEdgeToEdge) {
            pausedEdgeToEdgeInsets?.let {
                    insets ->
                findViewById<View>(android.R.id.content)?.let {
                    it.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    // The paused state ends only when the content view is found and the saved
                    // padding is applied.
                    pausedEdgeToEdgeInsets = null
                }
            }
        }
    }

    /**
     * Inflates a custom title into the toolbar, copies the current action bar title and subtitle
     * into it and hides the built-in title. It needs initializeBaseViews to have found a toolbar,
     * and each call inflates another title.
     */
    fun centerTitle() {
        toolbar?.let { toolbar: Toolbar? ->
            LayoutInflater.from(this).inflate(R.layout.bellenor_toolbar_title, toolbar, true)

            val titleView = toolbar!!.findViewById<TextView>(R.id.toolbar_title)
            toolbarTitleView = titleView
            val subtitleView = toolbar!!.findViewById<TextView>(R.id.toolbar_subtitle)
            toolbarSubtitleView = subtitleView

            supportActionBar?.let { actionBar ->
                titleView?.text = actionBar.title
                subtitleView?.let {
                    if (actionBar.subtitle.isNullOrEmpty()) {
                        it.visibility = View.GONE
                    } else {
                        it.visibility = View.VISIBLE
                        it.text = actionBar.subtitle
                    }
                }
                actionBar.setDisplayShowTitleEnabled(false)
            }
        }
    }

    val simpleProgress: StartStopCallback
        get() {
            // Each read makes a new dialog and callback, so the caller must keep one instance for
            // both onStart and onStop.
            val dialog = SimpleProgressDialog<Unit>(this)
            return object : StartStopCallback {
                override fun onStart() = dialog.show()

                override fun onStop() = dialog.dismiss()
            }
        }

    @JvmOverloads
    fun <T> observeFlow(flow: Flow<T?>, repeatOnState: State? = State.STARTED, observer: Observer<T?>) {
        lifecycleScope.launch {
            if (repeatOnState == null) {
                flow.collectLatest { observer.onChanged(it) }
            } else {
                repeatOnLifecycle(repeatOnState) {
                    flow.collectLatest { item -> observer.onChanged(item) }
                }
            }
        }
    }
}
