/*
 * Builds a Koin module that binds each sync task interface from the domain layer to its
 * implementation in the data layer, so code that asks for a task sees only the interface. Every
 * binding is a single definition. Koin builds the instance the first time that interface is
 * requested and returns the same instance on every later request. Constructor arguments come from
 * get(), which Koin resolves by each parameter's declared type from all modules loaded together
 * with this one. The module keeps no state of its own, and the order of the definitions inside it
 * does not change how they resolve.
 */
package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.sync.CheckExpiredPostsTaskImpl
import com.bellenor.sdk.data.sync.CheckWonMatchPollTaskImpl
import com.bellenor.sdk.data.sync.HandleActivitiesTaskImpl
import com.bellenor.sdk.data.sync.MarkActivitiesAsSeenTaskImpl
import com.bellenor.sdk.data.sync.MarkChatsAsSeenTaskImpl
import com.bellenor.sdk.data.sync.SyncActivityACKsTaskImpl
import com.bellenor.sdk.data.sync.SyncActivitySummariesTaskImpl
import com.bellenor.sdk.data.sync.SyncChatMyLastReadTaskImpl
import com.bellenor.sdk.data.sync.SyncContactPointsTaskImpl
import com.bellenor.sdk.data.sync.SyncDirtyGroupsTaskImpl
import com.bellenor.sdk.data.sync.SyncDirtyPostsTaskImpl
import com.bellenor.sdk.data.sync.SyncDirtyProfilesTaskImpl
import com.bellenor.sdk.data.sync.SyncDirtySpondsTaskImpl
import com.bellenor.sdk.data.sync.SyncFundraisingAvailabilityTaskImpl
import com.bellenor.sdk.data.sync.SyncGroupFavoritesTaskImpl
import com.bellenor.sdk.data.sync.SyncGroupInvitesTaskImpl
import com.bellenor.sdk.data.sync.SyncGroupSignupsTaskImpl
import com.bellenor.sdk.data.sync.SyncGroupsTaskImpl
import com.bellenor.sdk.data.sync.SyncInitialActivitiesTaskImpl
import com.bellenor.sdk.data.sync.SyncInitialChatsTaskImpl
import com.bellenor.sdk.data.sync.SyncNewActivitiesTaskImpl
import com.bellenor.sdk.data.sync.SyncPayoutAccountsTaskImpl
import com.bellenor.sdk.data.sync.SyncPayoutCountriesTaskImpl
import com.bellenor.sdk.data.sync.SyncPinnedChatsTaskImpl
import com.bellenor.sdk.data.sync.SyncPostBadgeCountsTaskImpl
import com.bellenor.sdk.data.sync.SyncProfileGroupCountsTaskImpl
import com.bellenor.sdk.data.sync.SyncPushTokenTaskImpl
import com.bellenor.sdk.data.sync.SyncRemoteConfigTaskImpl
import com.bellenor.sdk.data.sync.SyncServerTimeTaskImpl
import com.bellenor.sdk.data.sync.SyncStorageConfigTaskImpl
import com.bellenor.sdk.data.sync.SyncUnansweredPaymentsTaskImpl
import com.bellenor.sdk.data.sync.SyncUpcomingSpondsTaskImpl
import com.bellenor.sdk.domain.sync.CheckExpiredPostsTask
import com.bellenor.sdk.domain.sync.CheckWonMatchPollTask
import com.bellenor.sdk.domain.sync.HandleActivitiesTask
import com.bellenor.sdk.domain.sync.MarkActivitiesAsSeenTask
import com.bellenor.sdk.domain.sync.MarkChatsAsSeenTask
import com.bellenor.sdk.domain.sync.SyncActivityACKsTask
import com.bellenor.sdk.domain.sync.SyncActivitySummariesTask
import com.bellenor.sdk.domain.sync.SyncChatMyLastReadTask
import com.bellenor.sdk.domain.sync.SyncContactPointsTask
import com.bellenor.sdk.domain.sync.SyncDirtyGroupsTask
import com.bellenor.sdk.domain.sync.SyncDirtyPostsTask
import com.bellenor.sdk.domain.sync.SyncDirtyProfilesTask
import com.bellenor.sdk.domain.sync.SyncDirtySpondsTask
import com.bellenor.sdk.domain.sync.SyncFundraisingAvailabilityTask
import com.bellenor.sdk.domain.sync.SyncGroupFavoritesTask
import com.bellenor.sdk.domain.sync.SyncGroupInvitesTask
import com.bellenor.sdk.domain.sync.SyncGroupSignupsTask
import com.bellenor.sdk.domain.sync.SyncGroupsTask
import com.bellenor.sdk.domain.sync.SyncInitialActivitiesTask
import com.bellenor.sdk.domain.sync.SyncInitialChatsTask
import com.bellenor.sdk.domain.sync.SyncNewActivitiesTask
import com.bellenor.sdk.domain.sync.SyncPayoutAccountsTask
import com.bellenor.sdk.domain.sync.SyncPayoutCountriesTask
import com.bellenor.sdk.domain.sync.SyncPinnedChatsTask
import com.bellenor.sdk.domain.sync.SyncPostBadgeCountsTask
import com.bellenor.sdk.domain.sync.SyncProfileGroupCountsTask
import com.bellenor.sdk.domain.sync.SyncPushTokenTask
import com.bellenor.sdk.domain.sync.SyncRemoteConfigTask
import com.bellenor.sdk.domain.sync.SyncServerTimeTask
import com.bellenor.sdk.domain.sync.SyncStorageConfigTask
import com.bellenor.sdk.domain.sync.SyncUnansweredPaymentsTask
import com.bellenor.sdk.domain.sync.SyncUpcomingSpondsTask

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers all SyncTask implementations as singletons.
 */
fun syncModule(): Module = module {
    // Because Koin creates the instance only on first request, a dependency with no registration
    // fails then, not when the module is loaded.
    single<SyncDirtySpondsTask> {
        SyncDirtySpondsTaskImpl(repository = get())
    }

    // The named argument links get() to the configApi parameter, so Koin looks up that parameter's
    // type.
    single<SyncRemoteConfigTask> {
        SyncRemoteConfigTaskImpl(configApi = get())
    }

    single<SyncChatMyLastReadTask> {
        SyncChatMyLastReadTaskImpl(get())
    }

    // Each "repository = get()" in this module resolves on its own, from the type of its own
    // constructor's repository parameter. The same name does not mean one shared instance.
    single<CheckExpiredPostsTask> {
        CheckExpiredPostsTaskImpl(repository = get())
    }

    // The seven positional get() calls follow the constructor's parameter order, and each takes
    // its type from its position. If a parameter is added or removed, this count must change to
    // match, or the call will not compile.
    single<HandleActivitiesTask> {
        HandleActivitiesTaskImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The two positional arguments resolve by parameter type. If both parameters share a type,
    // they receive the same registered instance.
    single<SyncUnansweredPaymentsTask> {
        SyncUnansweredPaymentsTaskImpl(
            get(),
            get(),
        )
    }
    single<SyncFundraisingAvailabilityTask> {
        SyncFundraisingAvailabilityTaskImpl(repository = get())
    }

    single<SyncDirtyProfilesTask> {
        SyncDirtyProfilesTaskImpl(repository = get())
    }

    // The arguments are positional, so reordering the constructor's parameters needs no change
    // here as long as each type is still registered somewhere.
    single<MarkChatsAsSeenTask> {
        MarkChatsAsSeenTaskImpl(
            get(),
            get(),
        )
    }

    single<SyncStorageConfigTask> {
        SyncStorageConfigTaskImpl(configApi = get())
    }

    single<SyncServerTimeTask> {
        SyncServerTimeTaskImpl(clockApi = get())
    }

    single<SyncActivitySummariesTask> {
        SyncActivitySummariesTaskImpl(repository = get())
    }

    single<SyncPinnedChatsTask> {
        SyncPinnedChatsTaskImpl(
            get(),
            get(),
        )
    }

    single<SyncPayoutCountriesTask> {
        SyncPayoutCountriesTaskImpl(
            get(),
            get(),
        )
    }

    // There is a single positional dependency, resolved from the constructor's only parameter
    // type.
    single<SyncActivityACKsTask> {
        SyncActivityACKsTaskImpl(get())
    }

    // The fully qualified name refers to the same interface as the SyncUpcomingSpondsTask import,
    // and the binding behaves like the others.
    single<com.bellenor.sdk.domain.sync.SyncUpcomingSpondsTask> {
        SyncUpcomingSpondsTaskImpl(repository = get())
    }

    single<SyncGroupFavoritesTask> {
        SyncGroupFavoritesTaskImpl(
            get(),
            get(),
        )
    }

    single<SyncGroupInvitesTask> {
        SyncGroupInvitesTaskImpl(
            get(),
            get(),
        )
    }

    single<SyncGroupSignupsTask> {
        SyncGroupSignupsTaskImpl(
            get(),
            get(),
        )
    }

    single<SyncPayoutAccountsTask> {
        SyncPayoutAccountsTaskImpl(
            get(),
            get(),
        )
    }

    // The named arguments keep this call valid if the constructor's parameter order changes,
    // provided the names stay the same.
    single<SyncInitialChatsTask> {
        SyncInitialChatsTaskImpl(
            chatThreadRepository = get(),
            sessionPropertyDao = get(),
        )
    }

    single<SyncInitialActivitiesTask> {
        SyncInitialActivitiesTaskImpl(activityRepository = get())
    }

    single<SyncNewActivitiesTask> {
        SyncNewActivitiesTaskImpl(activityRepository = get())
    }

    // Three separate collaborators must all be registered in loaded modules before this task can
    // first be requested.
    single<SyncPushTokenTask> {
        SyncPushTokenTaskImpl(
            pushAvailability = get(),
            pushTokenRetriever = get(),
            deviceApi = get(),
        )
    }

    single<MarkActivitiesAsSeenTask> {
        MarkActivitiesAsSeenTaskImpl(
            get(),
            get(),
        )
    }

    // Both positional arguments are resolved when the SyncGroupsTask singleton is first created,
    // and the results are reused from then on.
    single<SyncGroupsTask> {
        SyncGroupsTaskImpl(
            get(),
            get(),
        )
    }

    single<SyncContactPointsTask> {
        SyncContactPointsTaskImpl(get())
    }
    // Each interface here has exactly one definition, and a second definition for the same type
    // would clash with it.
    single<SyncDirtyGroupsTask> {
        SyncDirtyGroupsTaskImpl(repository = get())
    }

    single<SyncDirtyPostsTask> {
        SyncDirtyPostsTaskImpl(repository = get())
    }

    single<SyncProfileGroupCountsTask> {
        SyncProfileGroupCountsTaskImpl(repository = get())
    }

    single<SyncPostBadgeCountsTask> {
        SyncPostBadgeCountsTaskImpl(repository = get())
    }

    // As with the bindings above, one instance serves every caller that requests
    // CheckWonMatchPollTask.
    single<CheckWonMatchPollTask> {
        CheckWonMatchPollTaskImpl(get())
    }
}
