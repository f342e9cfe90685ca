/*
 * Starts and stops four background services taken lazily from SdkKoin and links cache handling to
 * the session lifecycle through an observer registered with SessionManager. When a session is
 * created or destroyed, it clears the video cache and, if one is registered, the chat service
 * cache. When a session is opened, it restores the video cache. The start method starts the
 * services before registering the observer, and stop removes the observer before stopping them.
 */
package com.bellenor.sdk.domain.service

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.service.background.AdService
import com.bellenor.sdk.domain.service.background.AppReviewService
import com.bellenor.sdk.domain.service.background.CalendarService
import com.bellenor.sdk.domain.service.background.VideoService
import com.bellenor.sdk.domain.session.SessionContext
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionObserver
import com.bellenor.sdk.domain.session.SessionSetupMethod
import org.koin.core.component.get

internal object ServiceManager {

    /**
     * Each service is resolved from SdkKoin on first use, which is the first start, stop or
     * observer callback that touches it.
     */
    private val appReviewService: AppReviewService by lazy {
        SdkKoin.get()
    }

    private val videoService: VideoService by lazy {
        SdkKoin.get()
    }

    private val adService: AdService by lazy {
        SdkKoin.get()
    }

    private val calendarService: CalendarService by lazy {
        SdkKoin.get()
    }

    private val sessionObserver = object: SessionObserver {
        override suspend fun onSessionCreated(
            context: SessionContext,
            setupMethod: SessionSetupMethod,
            myProfile: MyProfile
        ) {
            chatService?.clearCache()
            videoService.clearCache()
        }

        override suspend fun onSessionOpened(context: SessionContext, myProfile: MyProfile) {
            videoService.restoreCache()
        }

        // Closed and reset events only run the interface's default handling.
        override suspend fun onSessionClosed(context: SessionContext) {
            super.onSessionClosed(context)
        }

        override suspend fun onSessionDestroyed(context: SessionContext) {
            chatService?.clearCache()
            videoService.clearCache()
        }

        override suspend fun onSessionReset(context: SessionContext) {
            super.onSessionReset(context)
        }
    }

    // Chat service is optional and may not be registered in the root scope
    private val chatService: ChatService?
        get() = SdkKoin.getKoin().getOrNull()

    fun start() {
        appReviewService.start()
        videoService.start()
        adService.start()
        calendarService.start()
        // Registered last, so session callbacks arrive only after every service has been started.
        SessionManager.addSessionObserver(sessionObserver)
    }

    fun stop() {
        // Removed first, so this observer gets no new session callbacks while the services are
        // being stopped.
        SessionManager.removeSessionObserver(sessionObserver)
        adService.stop()
        videoService.stop()
        appReviewService.stop()
        calendarService.stop()
    }
}
