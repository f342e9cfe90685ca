/*
 * Singleton that, once started, listens to event bus categories on the main thread and turns
 * session, server and time zone events into local broadcasts, analytics calls and an upgrade
 * screen. start runs its setup at most once per process and throws in test mode. It also registers
 * a feature toggle listener that copies the brand partner ads flag into the splash preference
 * store, and opens the address book synchronizer.
 */
package com.bellenor.app

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bellenor.Runtime
import com.bellenor.ad.gamLogger
import com.bellenor.controller.AddressBookSynchronizer
import com.bellenor.controller.AdvertPromotionManager
import com.bellenor.sdk.data.datastore.SplashPreferenceStore
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.ServerUnavailableEvent
import com.bellenor.sdk.domain.eventbus.ServerUpgradeRequiredEvent
import com.bellenor.sdk.domain.eventbus.SessionCreatedEvent
import com.bellenor.sdk.domain.eventbus.SessionDestroyedEvent
import com.bellenor.sdk.domain.eventbus.SessionOpenedEvent
import com.bellenor.sdk.domain.eventbus.SessionResetEvent
import com.bellenor.sdk.domain.eventbus.TimeZoneChangedEvent
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.session.SessionSetupMethod
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.utils.appContext
import com.bellenor.view.activities.AppUpgradeActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Legacy event handler, forwards event bus events to local broadcasts and related managers.
 */
object LegacyService {

    /**
     * compareAndSet lets only the first caller, from any thread, register listeners; it is never
     * reset, so later start calls do nothing.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * SupervisorJob stops one failing coroutine from cancelling the others; the scope is never
     * cancelled, so it lives as long as the process.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Advert promotion state is reset first; identify receives true only when the session came
     * from REGISTER.
     */
    private fun onSessionCreated(setupMethod: SessionSetupMethod) {
        AdvertPromotionManager.reset()

        BellenorAnalytics.getInstance().identify(setupMethod == SessionSetupMethod.REGISTER)
        Medietall.track()
    }

    /**
     * An opened existing session is always reported as not newly registered.
     */
    private fun onSessionOpened() {
        BellenorAnalytics.getInstance().identify(false)
        Medietall.track()
    }

    /**
     * Analytics identity is cleared before the session_exit broadcast goes out to local receivers.
     */
    private fun onSessionDestroyed() {
        BellenorAnalytics.getInstance().reset()

        LocalBroadcastManager.getInstance(Runtime.applicationContext)
                .sendBroadcast(Intent("com.bellenor.bellenor.broadcast.session_exit"))
    }

    private fun onSessionReset() {
        val intent = Intent("com.bellenor.bellenor.broadcast.session_reset")
        LocalBroadcastManager.getInstance(Runtime.applicationContext).sendBroadcast(intent)
    }

    /**
     * Sends a broadcast and also opens AppUpgradeActivity; FLAG_ACTIVITY_NEW_TASK is required
     * because the start comes from the application context, not an Activity.
     */
    private fun onServerUpgradeRequired() {
        val localIntent = Intent("com.bellenor.bellenor.broadcast.app_upgrade")
        LocalBroadcastManager.getInstance(Runtime.applicationContext).sendBroadcast(localIntent)

        val intent = Intent(appContext(), AppUpgradeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Runtime.applicationContext.startActivity(intent)
    }

    private fun onServerUnavailable() {
        val localIntent = Intent("com.bellenor.bellenor.broadcast.server_unavailable")
        LocalBroadcastManager.getInstance(Runtime.applicationContext).sendBroadcast(localIntent)
    }

    private fun onTimeZoneChanged() {
        LocalBroadcastManager.getInstance(Runtime.applicationContext)
                .sendBroadcast(Intent("com.bellenor.bellenor.broadcast.timezone_changed"))
    }

    /**
     * Events of any other type from the observed categories fall to the else branch and are
     * ignored.
     */
    private fun handleEvent(event: EventBusEvent) {
        when (event) {
            is SessionCreatedEvent -> onSessionCreated(event.setupMethod)
            is SessionOpenedEvent -> onSessionOpened()
            is SessionDestroyedEvent -> onSessionDestroyed()
            is SessionResetEvent -> onSessionReset()
            is ServerUnavailableEvent -> onServerUnavailable()
            is ServerUpgradeRequiredEvent -> onServerUpgradeRequired()
            is TimeZoneChangedEvent -> onTimeZoneChanged()
            else -> Unit
        }
    }

    fun start() {
        if (!Runtime.isInTestMode()) {
            if (initialized.compareAndSet(false, true)) {
                // Keep the splash ad preference in sync with the feature toggle
                com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager.addStateListener {
                    // The flag is read when the listener fires; the store write is launched on
                    // mainScope, so the listener returns without waiting for it.
                    val enabled = FeatureToggles.isBrandPartnerAdsEnabled
                    mainScope.launch {
                        SplashPreferenceStore.setIsSplashAdEnabled(enabled)
                        gamLogger.logi { "Splash AD toggle changed: $enabled" }
                    }
                }
                AddressBookSynchronizer.getInstance().open()
                mainScope.launch {
                    // collect runs for the scope's lifetime, handling events one at a time in
                    // arrival order on the main thread.
                    EventBus.observe(
                        categories = arrayOf(
                            EventCategories.Session, EventCategories.Server,
                            EventCategories.Settings,
                            EventCategories.Bellenor,
                            EventCategories.Profile,
                        )
                    ).collect {
                        handleEvent(it)
                    }
                }
            }
        } else {
            // Test mode is rejected outright rather than silently skipped.
            throw RuntimeException("LegacyService cannot work in test mode")
        }
    }
}
