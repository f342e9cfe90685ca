package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.eventhandler.ChatEventHandler
import com.bellenor.sdk.data.service.CalendarSyncServiceImpl
import com.bellenor.sdk.data.service.ChatServiceImpl
import com.bellenor.sdk.data.service.ChatSessionFactoryImpl
import com.bellenor.sdk.data.service.GroupDataConsistencyServiceImpl
import com.bellenor.sdk.domain.service.CalendarSyncService
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.service.ChatSessionFactory
import com.bellenor.sdk.domain.service.GroupDataConsistencyService
import com.bellenor.sdk.domain.service.background.AdService
import com.bellenor.sdk.domain.service.background.AppReviewService
import com.bellenor.sdk.domain.service.background.CalendarService
import com.bellenor.sdk.domain.service.background.VideoService
import org.koin.core.module.Module
import org.koin.dsl.module

// Service module — registers the SDK service implementations.
fun serviceModule(): Module = module {
    // ChatSessionFactory implementation factory.
    single<ChatSessionFactory> {
        // chatService = get() resolves ChatService, which is the same ChatServiceImpl instance
        // that ChatEventHandler returns.
        ChatSessionFactoryImpl(
            chatService = get(),
            pagingRepositoryFactory = get()
        )
    }
    // ChatServiceImpl implementation backing ChatService APIs.
    single<ChatServiceImpl> {
        // Registered under its concrete type so that ChatService and ChatEventHandler below both
        // resolve this one instance and share its state; building it separately for each would
        // split chat state between them.
        ChatServiceImpl(
            context = get(),
            storageRepository = get(),
            messageRepository = get(),
            threadRepository = get(),
            eligibilityRepository = get()
        )
    }
    // ChatService surface backed by the ChatServiceImpl singleton.
    single<ChatService> { get<ChatServiceImpl>() }
    // ChatEventHandler surface backed by the same ChatServiceImpl singleton.
    single<ChatEventHandler> { get<ChatServiceImpl>() }
    // GroupDataConsistencyService built from the post, bellenor and series event handlers.
    single<GroupDataConsistencyService> {
        // Koin creates a single lazily, on first get, and fails then if any of these three
        // handlers has no definition in a loaded module.
        GroupDataConsistencyServiceImpl(
            postEventHandler = get(),
            bellenorEventHandler = get(),
            seriesEventHandler = get()
        )
    }
    // AppReviewService backed by AppReviewRepository.
    single<AppReviewService> { AppReviewService(appReviewRepository = get()) }
    // VideoService backed by VideoRepository.
    single<VideoService> { VideoService(videoRepository = get()) }
    // AdService. Takes AdConsentRepository for consent coordination.
    single<AdService> {
        AdService(
            context = get(),
            adConsentRepository = get()
        )
    }
    // CalendarService, created without dependencies.
    single<CalendarService> { CalendarService() }
    /*
     * Calendar sync to the platform calendar.
     */
    single<CalendarSyncService> {
        // The three dependencies are resolved once, when this single is first requested.
        CalendarSyncServiceImpl(
            calendarRepository = get(),
            bellenorRepository = get(),
            gateway = get()
        )
    }
}
