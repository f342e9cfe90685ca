/*
 * Registers with Koin every repository the SDK exposes, each as a singleton that is built the
 * first time it is requested. Each `get()` argument is resolved by the type of the constructor
 * parameter it fills, so the data sources, APIs and stores these repositories need must be defined
 * in modules loaded alongside this one. If a definition is missing, that repository fails when it
 * is first resolved, not when the module loads. Four implementations are registered under their
 * concrete class, and their interface and event-handler bindings fetch that one object. Events
 * pushed through a handler therefore change the same state that readers of the matching repository
 * see.
 */
package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.eventhandler.ProfileEventHandler
import com.bellenor.sdk.data.eventhandler.SeriesEventHandler
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.repository.ActivityRepositoryImpl
import com.bellenor.sdk.data.repository.AdConsentRepositoryImpl
import com.bellenor.sdk.data.repository.AdFrequencyRepositoryImpl
import com.bellenor.sdk.data.repository.AppReviewRepositoryImpl
import com.bellenor.sdk.data.repository.AuthRepositoryImpl
import com.bellenor.sdk.data.repository.BadgeRepositoryImpl
import com.bellenor.sdk.data.repository.CalendarRepositoryImpl
import com.bellenor.sdk.data.repository.CampaignRepositoryImpl
import com.bellenor.sdk.data.repository.CampaignTemplateRepositoryImpl
import com.bellenor.sdk.data.repository.CampaignThemeRepositoryImpl
import com.bellenor.sdk.data.repository.CampaignTodoRepositoryImpl
import com.bellenor.sdk.data.repository.ChatEligibilityRepositoryImpl
import com.bellenor.sdk.data.repository.ChatLastMsgRepositoryImpl
import com.bellenor.sdk.data.repository.ChatMessageCoreRepositoryImpl
import com.bellenor.sdk.data.repository.ChatMessagePagingRepositoryFactoryImpl
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl
import com.bellenor.sdk.data.repository.CurrencyRepositoryImpl
import com.bellenor.sdk.data.repository.DebugRecordsRepositoryImpl
import com.bellenor.sdk.data.repository.FrcHomeSectionRepositoryImpl
import com.bellenor.sdk.data.repository.FrcPermissionRepositoryImpl
import com.bellenor.sdk.data.repository.FundraisingAvailabilityRepositoryImpl
import com.bellenor.sdk.data.repository.GroupRepositoryImpl
import com.bellenor.sdk.data.repository.GroupTodoRepositoryImpl
import com.bellenor.sdk.data.repository.ImageColorRepositoryImpl
import com.bellenor.sdk.data.repository.LineupRepositoryImpl
import com.bellenor.sdk.data.repository.LocationRepositoryImpl
import com.bellenor.sdk.data.repository.MatchConfirmationRequestRepositoryImpl
import com.bellenor.sdk.data.repository.MatchPollRepository
import com.bellenor.sdk.data.repository.PaymentReceiptRepositoryImpl
import com.bellenor.sdk.data.repository.PaymentSubscriptionRepositoryImpl
import com.bellenor.sdk.data.repository.PaymentTodoRepositoryImpl
import com.bellenor.sdk.data.repository.PayoutRepositoryImpl
import com.bellenor.sdk.data.repository.PostRepositoryImpl
import com.bellenor.sdk.data.repository.ProfileRepositoryImpl
import com.bellenor.sdk.data.repository.ProfileSyncRepositoryImpl
import com.bellenor.sdk.data.repository.SeriesRepositoryImpl
import com.bellenor.sdk.data.repository.ServerRepositoryImpl
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl
import com.bellenor.sdk.data.repository.SpotlightPlayersRepositoryImpl
import com.bellenor.sdk.data.repository.StorageRepositoryImpl
import com.bellenor.sdk.data.repository.UsageRepository
import com.bellenor.sdk.data.repository.UsageRepositoryImpl
import com.bellenor.sdk.data.repository.VideoRepositoryImpl
import com.bellenor.sdk.domain.repository.ActivityRepository
import com.bellenor.sdk.domain.repository.AdConsentRepository
import com.bellenor.sdk.domain.repository.AdFrequencyRepository
import com.bellenor.sdk.domain.repository.AppReviewRepository
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.repository.CalendarRepository
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.repository.CampaignTemplateRepository
import com.bellenor.sdk.domain.repository.CampaignThemeRepository
import com.bellenor.sdk.domain.repository.CampaignTodoRepository
import com.bellenor.sdk.domain.repository.ChatEligibilityRepository
import com.bellenor.sdk.domain.repository.ChatLastMsgRepository
import com.bellenor.sdk.domain.repository.ChatMessageCoreRepository
import com.bellenor.sdk.domain.repository.ChatMessagePagingRepositoryFactory
import com.bellenor.sdk.domain.repository.ChatThreadRepository
import com.bellenor.sdk.domain.repository.CurrencyRepository
import com.bellenor.sdk.domain.repository.DebugRecordsRepository
import com.bellenor.sdk.domain.repository.FrcHomeSectionRepository
import com.bellenor.sdk.domain.repository.FrcPermissionRepository
import com.bellenor.sdk.domain.repository.FundraisingAvailabilityRepository
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.repository.ImageColorRepository
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.repository.LocationRepository
import com.bellenor.sdk.domain.repository.MatchConfirmationRequestRepository
import com.bellenor.sdk.domain.repository.PaymentReceiptRepository
import com.bellenor.sdk.domain.repository.PaymentSubscriptionRepository
import com.bellenor.sdk.domain.repository.PaymentTodoRepository
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.repository.ProfileSyncRepository
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.repository.ServerRepository
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.repository.SpotlightPlayersRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.repository.VideoRepository

import org.koin.dsl.module

/**
 * Each call builds a new Koin `Module` holding these definitions. Nothing is constructed until a
 * definition is first requested, so the order of the blocks below does not matter to resolution.
 */
fun repositoryModule() = module {
    // The `get()` calls are positional. Each one takes its type from the matching constructor
    // parameter, so adding, removing or reordering a parameter of `AuthRepositoryImpl` needs the
    // same change here.
    single<AuthRepository> {
        AuthRepositoryImpl(
            get(), get(), get(), get()
        )
    }

    single<ActivityRepository> {
        ActivityRepositoryImpl(
            get(), get(), get(), get(), get(), get(), get()
        )
    }

    single<ProfileRepository> {
        ProfileRepositoryImpl(
            get(), get(), get(), get()
        )
    }

    // Registered under the concrete type so that the next two bindings can share it. Writing
    // `ProfileSyncRepositoryImpl(...)` again in either of them would create a second, separate
    // instance.
    single<ProfileSyncRepositoryImpl> {
        ProfileSyncRepositoryImpl(get(), get(), get())
    }
    // Resolves the singleton above, so `ProfileSyncRepository` and `ProfileEventHandler` are the
    // same object. For example, a profile event handled through the handler is visible to the next
    // read through the repository.
    single<ProfileSyncRepository> {
        get<ProfileSyncRepositoryImpl>()
    }
    single<ProfileEventHandler> {
        get<ProfileSyncRepositoryImpl>()
    }

    // A single instance, so every consumer of receipts shares whatever this implementation keeps
    // in memory.
    single<PaymentReceiptRepository> {
        PaymentReceiptRepositoryImpl(get(), get(), get())
    }

    single<CurrencyRepository> {
        CurrencyRepositoryImpl(get(), get())
    }

    single<CampaignTemplateRepository> {
        CampaignTemplateRepositoryImpl(get())
    }

    single<CampaignThemeRepository> {
        CampaignThemeRepositoryImpl(get())
    }

    single<CampaignRepository> {
        CampaignRepositoryImpl(get(), get(), get(), get(), get())
    }

    single<FrcHomeSectionRepository> {
        FrcHomeSectionRepositoryImpl(get())
    }

    single<FundraisingAvailabilityRepository> {
        FundraisingAvailabilityRepositoryImpl(get())
    }

    single<DebugRecordsRepository> {
        DebugRecordsRepositoryImpl(get())
    }

    // Takes no constructor arguments, so it resolves even when no other module is loaded.
    single<ServerRepository> {
        ServerRepositoryImpl()
    }

    single<LineupRepository> {
        LineupRepositoryImpl(get(), get(), get(), get())
    }

    single<FrcPermissionRepository> {
        FrcPermissionRepositoryImpl(get())
    }

    single<StorageRepository> {
        // The third argument uses `getOrNull()`, so it is optional. If no definition of that
        // parameter type is loaded, `null` is passed instead of resolution failing. The
        // constructor must therefore accept a nullable value there.
        StorageRepositoryImpl(get(), get(), getOrNull())
    }

    // Built with no dependencies from the container.
    single<AppReviewRepository> {
        AppReviewRepositoryImpl()
    }

    single<MatchConfirmationRequestRepository> {
        MatchConfirmationRequestRepositoryImpl(get(), get())
    }

    // The concrete group implementation, with eight injected dependencies, is the shared instance
    // behind both bindings below.
    single<GroupRepositoryImpl> {
        GroupRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get())
    }
    // `get<GroupRepositoryImpl>()` returns the singleton above rather than building a new one. A
    // caller injecting `GroupEventHandler` therefore updates the same group state that
    // `GroupRepository` readers observe.
    single<GroupRepository> { get<GroupRepositoryImpl>() }
    single<GroupEventHandler> { get<GroupRepositoryImpl>() }

    // BellenorRepository and BellenorEventHandler both resolve to this one instance, so events and reads
    // act on the same state.
    single<BellenorRepositoryImpl> {
        BellenorRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    single<BellenorRepository> { get<BellenorRepositoryImpl>() }
    single<BellenorEventHandler> { get<BellenorRepositoryImpl>() }

    // Shared by `SeriesRepository` and `SeriesEventHandler` in the same way as the group bindings
    // above.
    single<SeriesRepositoryImpl> {
        SeriesRepositoryImpl(get(), get(), get(), get(), get(), get(), get())
    }
    single<SeriesRepository> { get<SeriesRepositoryImpl>() }
    single<SeriesEventHandler> { get<SeriesRepositoryImpl>() }

    // One `PostRepositoryImpl` serves three roles below: post reads, post events and match polls.
    // Changing how it is constructed affects all three.
    single<PostRepositoryImpl> {
        PostRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    single<PostRepository> { get<PostRepositoryImpl>() }
    single<PostEventHandler> { get<PostRepositoryImpl>() }
    // `MatchPollRepository` comes from the data package, not the domain one. It still resolves to
    // the same post singleton, so poll operations act on the same instance that handles post
    // events.
    single<MatchPollRepository> { get<PostRepositoryImpl>() }

    single<AdFrequencyRepository> {
        AdFrequencyRepositoryImpl(get())
    }

    single<LocationRepository> {
        LocationRepositoryImpl(get(), get())
    }

    // `UsageRepository` is bound by its data-package interface, so consumers must inject that type
    // to receive this singleton.
    single<UsageRepository> {
        UsageRepositoryImpl(get())
    }

    // Chat state is split across the last-message, message-core, thread, paging-factory and
    // eligibility repositories. Each is its own singleton with its own injected dependencies.
    single<ChatLastMsgRepository> {
        ChatLastMsgRepositoryImpl(get(), get(), get(), get(), get())
    }

    single<ChatMessageCoreRepository> {
        ChatMessageCoreRepositoryImpl(get(), get(), get(), get(), get())
    }

    // Twelve dependencies are passed positionally, which makes this the widest constructor in the
    // module. A mismatch in count or type only shows up when the thread repository is first
    // resolved.
    single<ChatThreadRepository> {
        ChatThreadRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    // The factory itself is one shared singleton. Anything it produces is created by its own code,
    // not by a definition in this module.
    single<ChatMessagePagingRepositoryFactory> {
        ChatMessagePagingRepositoryFactoryImpl(get(), get(), get(), get())
    }

    single<ChatEligibilityRepository> {
        ChatEligibilityRepositoryImpl(get(), get())
    }

    single<BadgeRepository> {
        BadgeRepositoryImpl(get())
    }

    single<PayoutRepository> {
        PayoutRepositoryImpl(get(), get(), get(), get())
    }

    single<GroupTodoRepository> {
        GroupTodoRepositoryImpl(get(), get())
    }

    single<PaymentTodoRepository> {
        PaymentTodoRepositoryImpl(get(), get(), get(), get(), get())
    }

    single<CampaignTodoRepository> {
        CampaignTodoRepositoryImpl(get(), get())
    }

    // Four injected dependencies. The video repository is shared across the app like every other
    // definition here.
    single<VideoRepository> {
        VideoRepositoryImpl(get(), get(), get(), get())
    }

    single<PaymentSubscriptionRepository> {
        PaymentSubscriptionRepositoryImpl(get(), get(), get())
    }

    single<SpotlightPlayersRepository> {
        SpotlightPlayersRepositoryImpl(get(), get(), get())
    }

    // Ad consent is a singleton, so a consent state kept by the implementation is seen by every
    // consumer, including code that reads ad frequency.
    single<AdConsentRepository> {
        AdConsentRepositoryImpl(get())
    }

    single<ImageColorRepository> {
        ImageColorRepositoryImpl(get())
    }

    // Closes the module with the calendar repository, which needs one dependency from the
    // container.
    single<CalendarRepository> {
        CalendarRepositoryImpl(get())
    }
}
