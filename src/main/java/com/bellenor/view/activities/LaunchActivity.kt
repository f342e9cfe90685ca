/*
 * Decides where the app goes after a cold start. When the launch did not come from the
 * notification bar, a timed splash-ad load starts first, and on API 31+ the system splash screen
 * is installed. The activity then collects the session state flow: terminal states pick exactly
 * one destination (terms acceptance, direct routing, home with or without the ad, the upgrade
 * screen, or the welcome flow), while intermediate states only update the progress text. Every
 * destination passes through beginNavigation, so only the first one wins, and the activity
 * finishes itself through finishAsync, either right away or in onStop when a splash transition is
 * still playing.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bellenor.ad.AdManager
import com.bellenor.ad.CustomAd
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.controller.engine.BellenorError
import com.bellenor.router.Router
import com.bellenor.sdk.config.AutoTestConfig
import com.bellenor.sdk.data.datastore.SplashPreferenceStore
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityLaunchBinding
import com.bellenor.utils.Logger
import com.bellenor.vm.AdViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class LaunchActivity : AbstractBellenorActivity() {

    override val needToAdaptEdgeToEdge: Boolean = false

    internal val logger = Logger("LaunchActivity")

    private lateinit var binding: ActivityLaunchBinding

    private val imageLoader: ImageLoader by lazy {
        ImageLoader.from(this)
    }

    private val adViewModel: AdViewModel by viewModels()

    /**
     * Pending splash ad load, created in onCreate; stays null for notification-bar launches, in
     * which case home opens without an ad.
     */
    private var adDeferred: Deferred<CustomAd?>? = null

    /**
     * Set once by beginNavigation; after that, LOGGED_IN and LOGGED_OUT updates are ignored and
     * each goto method returns early.
     */
    @Volatile
    private var hasStartedNavigation = false

    /**
     * Set only when home was started with the shared-element transition while this activity was at
     * least STARTED; onStop then finishes it instead of finishing immediately.
     */
    @Volatile
    private var needFinishOnStop = false

    /**
     * Returns true only on the first call. Later calls log the rejected destination and return
     * false, which callers use to skip a second startActivity.
     */
    private fun beginNavigation(destination: String): Boolean {
        if (hasStartedNavigation) {
            logger.logw {
                "ignore duplicate launch navigation to $destination"
            }
            return false
        }
        hasStartedNavigation = true
        return true
    }

    /**
     * Requires the activity to be neither finishing nor destroyed and its lifecycle to be at least
     * CREATED.
     */
    private fun canStartActivitySafely(): Boolean {
        return !isFinishing
            && !isDestroyed
            && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    /**
     * The isFinishing check inside the posted block makes repeated calls harmless: once one finish
     * has run, later ones are skipped.
     */
    private fun finishAsync() {
        com.bellenor.Runtime.postToMainThread {
            if (!isFinishing) {
                finish()
            }
        }
    }

    override fun careAppReview(): Boolean {
        return false
    }

    /**
     * Theme and splash-screen setup happen before super.onCreate. The ad load also starts here,
     * bounded by maxDelayTime, so it runs while session state is still being resolved.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Android 12 (API 31/32) 上跳过系统 SplashScreen
        val bypassDueToAndroid12Bug =
            Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2
        // On API 31 and 32 (S and S_V2) the bypass theme is applied and the system splash screen
        // is never installed.
        if (bypassDueToAndroid12Bug) {
            setTheme(R.style.Bellenor_Theme_SplashScreenBypassAndroid12)
        }

        if (isNotLaunchedFromNotification()) {
            adDeferred = adViewModel.loadSplashWithTimeout(maxDelayTime, imageLoader)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !bypassDueToAndroid12Bug) {
            val splashScreen = installSplashScreen()
            // The splash view is removed on the UI thread only while the activity is alive;
            // runCatching swallows any exception that remove throws.
            splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
                logger.logi("exit splash")
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        runCatching {
                            splashScreenViewProvider.remove()
                        }
                    }
                }
            }
        }
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Logging only. The coroutine reads the splash-ad toggle just so it can be logged.
        if (Logger.isEnabled) {
            Logger.logi(TAG, "onCreate: $intent")
            lifecycleScope.launch {
                val isSplashAdEnabled = SplashPreferenceStore.getIsSplashAdEnabled()
                logger.logi("toggles: isSplashAdEnabled = $isSplashAdEnabled")
            }
            logger.logi("for ui test: skipSplashOnTimePerDay = ${AutoTestConfig.skipSplashOnTimePerDay}")
            logger.logi("for ui test: skipSplashDoNotDisplayWhileFirstInstall = ${AutoTestConfig.skipSplashDoNotDisplayWhileFirstInstall}")
            logger.logi("for ui test: enableSplashForUiTest = ${AutoTestConfig.enableSplashForUiTest}")
        }

        if (intent.getBooleanExtra("from_notification_bar", false)) {
            val type: String? = intent.getStringExtra("notification_swipe_type")
            BellenorAnalytics.getInstance().showedPushNotificationSwipe(type)
        }

        // Back finishes only when the session state is idle, with null treated as LOGGED_OUT.
        // While signing in or out, the press is consumed and does nothing.
        onBackPressedDispatcher.addCallback {
            if ((SessionManager.sessionState.value ?: SessionState.LOGGED_OUT).isIdle) {
                finish()
            } else {
                //session is pending
            }
        }

        adViewModel.recordFirstLaunchTime()

        // Called last, after the binding exists, because handleSessionState touches binding views.
        navigate()
    }

    override fun onSessionExit() {
    }

    override fun onStop() {
        super.onStop()
        // Finishing is delayed to this point so the launch screen stays alive during the
        // shared-element transition to home.
        if (needFinishOnStop) {
            finishAsync()
        }
    }

    private fun isNotLaunchedFromNotification(): Boolean {
        return !intent.getBooleanExtra("from_notification_bar", false)
    }

    private fun gotoWelcomeScreen() {
        if (!beginNavigation("welcome")) return
        // Broadcasts the exit-profile-submission action before opening onboarding.
        LocalBroadcastManager.getInstance(this@LaunchActivity)
            .sendBroadcast(Intent("com.bellenor.bellenor.broadcast.exit_profile_submission"))
        // 跳转登录页面
        val openIntent = OnboardingFlowActivity.createIntent(this)
        startActivity(openIntent)
        finishAsync()
    }

    internal fun gotoHomeScreen(
        advert: CustomAd? = null,
        displaySplash: Boolean = false
    ) {
        if (!beginNavigation("home")) return
        // A launcher intent (ACTION_MAIN with no data or type) opens a fresh MainActivity. Any
        // other intent is copied, so its action, data and extras reach MainActivity; it is
        // retargeted by component, and its flags are replaced with only CLEAR_TOP.
        val intent = if (isLauncher(intent)) {
            Intent(this, MainActivity::class.java)
        } else {
            with(Intent(intent)) {
                component = ComponentName(this@LaunchActivity, MainActivity::class.java)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                this
            }
        }

        logger.logi {
            "go to home screen, displaySplash: $displaySplash, hasAdvert: ${advert != null}"
        }
        // The ad reaches home both through AdManager.splashAd and the display_advert extra. The
        // actual start is posted to the root view, so state is rechecked before startActivity
        // runs.
        if (displaySplash) {
            intent.putExtra("display_advert", true)
            advert?.let {
                AdManager.splashAd = it
            }
            binding.root.post {
                // 激活主页之间继续显示开屏广告
                if (!canStartActivitySafely()) {
                    logger.logw("skip starting home with splash transition because launch activity is finishing")
                    finishAsync()
                    return@post
                }
                // Success while STARTED defers finishing to onStop. A failed start, or success
                // while not yet started, finishes right away.
                if (startHomeActivity(intent, true)) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        needFinishOnStop = true
                    } else {
                        finishAsync()
                    }
                } else {
                    finishAsync()
                }
            }
        } else {
            // The result is ignored here: the activity finishes even if starting home failed.
            startHomeActivity(intent)
            finishAsync()
        }
    }

    /**
     * The transition path pairs binding.logo with the shared transition name. If that throws, it
     * falls back to the plain path and returns that path's result. The plain path uses fade
     * animations and returns false on any Throwable.
     */
    private fun startHomeActivity(
        homeIntent: Intent,
        useSharedElementTransition: Boolean = false
    ): Boolean {
        return if (useSharedElementTransition) {
            try {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    binding.logo,
                    getString(R.string.launch_splash_share_element)
                )
                startActivity(homeIntent, options.toBundle())
                // Zero animations disable the default window animation, leaving only the scene
                // transition.
                overridePendingTransition(0, 0)
                true
            } catch (e: Throwable) {
                logger.logw {
                    "failed to start home with splash transition, fallback to default transition: $e"
                }
                startHomeActivity(homeIntent)
            }
        } else {
            try {
                startActivity(homeIntent)
                overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast)
                true
            } catch (error: Throwable) {
                logger.loge(error) {
                    "failed to start home activity"
                }
                false
            }
        }
    }

    /**
     * The progress indicator is shown for every non-idle state.
     */
    private fun handleSessionState(state: SessionState) {
        binding.loginProgress.isVisible = !state.isIdle
        // Only the terminal states are ignored after navigation has started; intermediate states
        // still update the message text.
        if (hasStartedNavigation &&
            (state == SessionState.LOGGED_IN || state == SessionState.LOGGED_OUT)
        ) {
            return
        }
        when {
            state == SessionState.LOGGED_IN -> {
                val myProfile = SessionManager.myProfile
                // A tosVersion below 4 sends the user to the terms screen before anything else.
                if (myProfile.tosVersion < 4) {
                    // 未同意最新版本的隐私保护政策，前往同意页面
                    gotoNewTermsScreen()
                } else {
                    // 已同意，跳转至主页
                    val intent = getIntent()
                    // A positive code means Router handled the intent in the "direct" group.
                    // beginNavigation's result is not checked here, so this branch finishes even
                    // if another destination already claimed navigation.
                    val code = Router.route(this, intent, group = "direct")
                    if (code > 0) {
                        // 成功处理了跳转
                        beginNavigation("direct_route")
                        finishAsync()
                    } else if (AppConfig.FOR_AUTO_TEST && !AutoTestConfig.enableSplashForUiTest) {
                        logger.logi("the splash advert is disabled for ui test by default! skip it.")
                        gotoHomeScreen()
                    } else {
                        // 去主页，在后台尝试加载启动页广告素材
                        // 在启动页上显示广告
                        tryLoadAdvertAndGoToHome()
                    }
                }
            }

            state == SessionState.LOGGED_OUT -> {
                val lastSessionError = SessionManager.lastError?.let { BellenorError.from(it) }
                // A last session error with code 9 opens AppUpgradeActivity; any other or missing
                // error leads to the welcome flow.
                if (lastSessionError?.code == 9) {
                    if (beginNavigation("app_upgrade")) {
                        AppUpgradeActivity.launch(this)
                        finishAsync()
                    }
                } else {
                    // 前往登录页面
                    gotoWelcomeScreen()
                }
            }

            else -> {
                // Any other state counts as in progress: LOGGING_OUT shows the signing-out text,
                // and everything else shows signing in.
                binding.loginStatusMessage.setText(
                    if (state == SessionState.LOGGING_OUT) {
                        R.string.login_progress_signing_out
                    } else {
                        R.string.login_progress_signing_in
                    }
                )
            }
        }
    }

    private fun navigate() {
        lifecycleScope.launch {
            // collectLatest cancels an unfinished handler when a newer state arrives.
            // handleSessionState does not suspend, so each state is handled in order; null states
            // are skipped.
            SessionManager.sessionState.collectLatest { state ->
                state?.let { handleSessionState(it) }
            }
        }
    }

    private fun gotoNewTermsScreen() {
        if (!beginNavigation("new_terms")) return
        startActivity(
            OnboardingFlowActivity.createIntent(this, BellenorRoute.AcceptTerms()),
        )
        finishAsync()
    }

    private fun isLauncher(intent: Intent): Boolean {
        return (intent.type.isNullOrEmpty()
            && intent.data == null
            && intent.action == Intent.ACTION_MAIN)
    }

    /**
     * A non-null ad goes home with the splash transition. A null ad, a missing deferred or a
     * failed load goes home plainly.
     */
    private fun tryLoadAdvertAndGoToHome() {
        val adDeferred = adDeferred
        if (adDeferred == null) {
            logger.logi("skip the splash advert.")
            gotoHomeScreen()
        } else {
            lifecycleScope.launch {
                try {
                    adDeferred.await().apply {
                        logger.logi {
                            "get advert ${this?.unit?.id}, link: ${this?.deeplink}"
                        }
                    }?.let { ad ->
                        gotoHomeScreen(ad, true)
                    } ?: run {
                        gotoHomeScreen()
                    }
                } catch (e: Throwable) {
                    // ensureActive rethrows if the lifecycle scope was cancelled, so a destroyed
                    // activity never navigates. Only other failures fall through to the plain home
                    // screen.
                    ensureActive()
                    logger.logw {
                        "failed to get ad: $e"
                    }
                    gotoHomeScreen()
                }
            }
        }
    }

    companion object {
        private const val TAG = "LaunchActivity"

        /**
         * The timeout for the splash-ad load: 10 000 ms in auto-test builds, 3 000 ms otherwise.
         */
        internal val maxDelayTime: Long = if (AppConfig.FOR_AUTO_TEST) {
            10 * 1000L
        } else {
            3 * 1000L
        }
    }
}
