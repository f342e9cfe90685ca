/*
 * Acts as the dependency container's factory for sync tasks. The container calls invoke with its
 * Scope and a ParametersHolder, and the id fixed at construction picks which of thirty provider
 * functions in SyncModuleKt builds the task. Every case casts both arguments the same way, so all
 * providers share one signature, and a wrong argument type fails on the cast before any provider
 * runs. Each invoke calls the provider again, and this class caches nothing.
 */
package unnamed;

import com.bellenor.sdk.di.module.SyncModuleKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SyncModuleFactory implements Function2 {
    /**
     * The only value that differs between instances; each sync task is reached by its own id.
     */
    public final int id;

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Cases 0 to 28 each have their own provider, and the default adds a thirtieth.
        switch (this.id) {
            case 0: {
                // The Koin scope is always the first argument and the parameters holder the
                // second; swapping them fails the casts.
                return SyncModuleKt.provideHandleActivitiesTask((Scope)p0, (ParametersHolder)p1);
            }
            case 1: {
                return SyncModuleKt.provideCheckExpiredPostsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 2: {
                return SyncModuleKt.provideSyncPushTokenTask((Scope)p0, (ParametersHolder)p1);
            }
            case 3: {
                return SyncModuleKt.provideCheckWonMatchPollTask((Scope)p0, (ParametersHolder)p1);
            }
            case 4: {
                return SyncModuleKt.provideSyncActivityACKsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 5: {
                return SyncModuleKt.provideSyncActivitySummariesTask((Scope)p0, (ParametersHolder)p1);
            }
            case 6: {
                return SyncModuleKt.provideSyncContactPointsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 7: {
                // Ids 7, 8, 9 and 11 are the four dirty-data tasks, for groups, posts, profiles
                // and the last entity type.
                return SyncModuleKt.provideSyncDirtyGroupsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 8: {
                return SyncModuleKt.provideSyncDirtyPostsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 9: {
                return SyncModuleKt.provideSyncDirtyProfilesTask((Scope)p0, (ParametersHolder)p1);
            }
            case 10: {
                // Ids follow no grouping by name: server time sits between the dirty profile and
                // dirty bellenor tasks.
                return SyncModuleKt.provideSyncServerTimeTask((Scope)p0, (ParametersHolder)p1);
            }
            case 11: {
                return SyncModuleKt.provideSyncDirtySpondsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 12: {
                return SyncModuleKt.provideSyncFundraisingAvailabilityTask((Scope)p0, (ParametersHolder)p1);
            }
            case 13: {
                return SyncModuleKt.provideSyncPostBadgeCountsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 14: {
                return SyncModuleKt.provideSyncRemoteConfigTask((Scope)p0, (ParametersHolder)p1);
            }
            case 15: {
                return SyncModuleKt.provideSyncProfileGroupCountsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 16: {
                return SyncModuleKt.provideSyncUpcomingSpondsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 17: {
                return SyncModuleKt.provideSyncStorageConfigTask((Scope)p0, (ParametersHolder)p1);
            }
            case 18: {
                // Ids 18, 19, 27 and 28 concern chats, and ids 19 and 20 are the two mark-as-seen
                // tasks.
                return SyncModuleKt.provideSyncChatMyLastReadTask((Scope)p0, (ParametersHolder)p1);
            }
            case 19: {
                return SyncModuleKt.provideMarkChatsAsSeenTask((Scope)p0, (ParametersHolder)p1);
            }
            case 20: {
                return SyncModuleKt.provideMarkActivitiesAsSeenTask((Scope)p0, (ParametersHolder)p1);
            }
            case 21: {
                // Ids 21 to 24 are the group syncs, and ids 25 and 26 cover payout accounts and
                // countries.
                return SyncModuleKt.provideSyncGroupSignupsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 22: {
                return SyncModuleKt.provideSyncGroupsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 23: {
                return SyncModuleKt.provideSyncGroupFavoritesTask((Scope)p0, (ParametersHolder)p1);
            }
            case 24: {
                return SyncModuleKt.provideSyncGroupInvitesTask((Scope)p0, (ParametersHolder)p1);
            }
            case 25: {
                return SyncModuleKt.provideSyncPayoutAccountsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 26: {
                return SyncModuleKt.provideSyncPayoutCountriesTask((Scope)p0, (ParametersHolder)p1);
            }
            case 27: {
                return SyncModuleKt.provideSyncInitialChatsTask((Scope)p0, (ParametersHolder)p1);
            }
            case 28: {
                return SyncModuleKt.provideSyncPinnedChatsTask((Scope)p0, (ParametersHolder)p1);
            }
            // Id 29 and every id outside 0 to 28 get the unanswered payments task. A wrong id
            // therefore yields that task and raises no error.
            default: {
                return SyncModuleKt.provideSyncUnansweredPaymentsTask((Scope)p0, (ParametersHolder)p1);
            }
        }
    }

    public SyncModuleFactory(int id) {
        this.id = id;
    }
}
