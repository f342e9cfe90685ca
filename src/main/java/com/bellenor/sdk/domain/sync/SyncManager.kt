/*
 * Runs one background sync flow per session and routes app events and caller requests into it.
 * start() registers a session observer. A session being created or opened builds a SyncFlow of the
 * many sync tasks, stores it in the SessionContext under the MainSyncFlow key, starts it with the
 * current network and foreground state, and subscribes to network and app-state changes. A session
 * being closed or destroyed undoes those steps. The public trigger, reset and query methods look
 * up the flow of the current session each time they are called, and they do nothing when no flow
 * exists.
 */
package com.bellenor.sdk.domain.sync

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.session.SessionContext
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionObserver
import com.bellenor.sdk.domain.session.SessionSetupMethod
import com.bellenor.sdk.platform.AppStateMonitor
import com.bellenor.sdk.platform.NetworkMonitor
import com.bellenor.sdk.util.Logger
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

public object SyncManager {

    private val logger = Logger("SyncManager")

    /**
     * A typed key, so that getOrNull, put, remove and contains on a SessionContext hand back a
     * SyncFlow without a cast.
     */
    private val MainSyncFlow = SessionContext.Key<SyncFlow>("MainSyncFlow")

    /**
     * Pairs start() with stop(). compareAndSet lets only one of two racing start() calls through,
     * and the other one throws.
     */
    private val started = atomic(false)
    /**
     * Set by initializeSession and cleared by uninitializeSession. A second create or open without
     * a close in between therefore throws instead of building a second flow.
     */
    private val sessionInitialized = atomic(false)
    /**
     * Set in start() and read by createSyncFlow, so every flow built while started gets the
     * polling settings passed to start(). It is null while the manager is stopped.
     */
    private val pollingConfig = atomic<PollingConfig?>(null)

    /**
     * Maps session lifecycle events onto the flow. Created and opened both initialize, and closed
     * and destroyed both uninitialize.
     */
    private val sessionObserver = object : SessionObserver {

        override suspend fun onSessionClosed(context: SessionContext) {
            // If destroy follows close, the second call to uninitializeSession finds the flag
            // already false and returns without doing anything.
            uninitializeSession(context)
        }

        override suspend fun onSessionCreated(context: SessionContext, setupMethod: SessionSetupMethod, myProfile: MyProfile) {
            // The setup method and profile are not used. Only the context matters, because it
            // provides the scope and storage for the flow.
            initializeSession(context)
        }

        override suspend fun onSessionDestroyed(context: SessionContext) {
            uninitializeSession(context)
        }

        override suspend fun onSessionOpened(context: SessionContext, myProfile: MyProfile) {
            initializeSession(context)
        }

        override suspend fun onSessionReset(context: SessionContext) {
            // Restarts only the contact points task, on the flow stored in this context. Nothing
            // happens if no flow has been stored yet.
            context.getOrNull(MainSyncFlow)?.restart(TaskIds.SYNC_CONTACT_POINTS)
        }

    }

    /**
     * Forwards connectivity changes to the flow of the current session. Between sessions the safe
     * call makes these callbacks log only.
     */
    private val networkObserver = object : NetworkMonitor.NetworkObserver {

        override fun onNetworkAvailable() {
            logger.info("Network is available")

            syncFlow?.setOnline(true)
        }

        override fun onNetworkUnavailable() {
            logger.info("Network is unavailable")

            syncFlow?.setOnline(false)
        }

    }

    /**
     * Forwards foreground and background changes the same way the network observer does, and logs
     * only when no session flow exists.
     */
    private val appStateObserver = object : AppStateMonitor.AppStateObserver {

        override fun onBackground() {
            logger.info("App is in background")

            syncFlow?.setForeground(false)
        }

        override fun onForeground() {
            logger.info("App is in foreground")

            syncFlow?.setForeground(true)
        }

    }

    /**
     * Resolved again on every read from SessionManager's current context, so callers never hold on
     * to the flow of a closed session. It returns null when there is no session or no stored flow.
     */
    private val syncFlow: SyncFlow?
        get() = SessionManager.sessionContext?.getOrNull(MainSyncFlow)

    private fun createSyncFlow(taskScope: CoroutineScope): SyncFlow {
        // inject returns a Lazy, so no task is resolved from Koin until its factory or reset
        // block first reads it. Kotlin's Lazy caches its value, so reset() in reset acts on the
        // same instance the factory returns.
        val syncServerTimeTaskLazy = SdkKoin.inject<SyncServerTimeTask>()
        val syncPushTokenTaskLazy = SdkKoin.inject<SyncPushTokenTask>()
        val syncRemoteConfigTaskLazy = SdkKoin.inject<SyncRemoteConfigTask>()
        val syncStorageConfigTaskLazy = SdkKoin.inject<SyncStorageConfigTask>()
        val syncChatMyLastReadTaskLazy = SdkKoin.inject<SyncChatMyLastReadTask>()
        val markChatsAsSeenTaskLazy = SdkKoin.inject<MarkChatsAsSeenTask>()
        val markActivitiesAsSeenTaskLazy = SdkKoin.inject<MarkActivitiesAsSeenTask>()
        val syncGroupsTaskLazy = SdkKoin.inject<SyncGroupsTask>()
        val syncGroupFavoritesTaskLazy = SdkKoin.inject<SyncGroupFavoritesTask>()
        val syncGroupInvitesTaskLazy = SdkKoin.inject<SyncGroupInvitesTask>()
        val syncGroupSignupsTaskLazy = SdkKoin.inject<SyncGroupSignupsTask>()
        val syncPayoutAccountsTaskLazy = SdkKoin.inject<SyncPayoutAccountsTask>()
        val syncPayoutCountriesTaskLazy = SdkKoin.inject<SyncPayoutCountriesTask>()
        val syncInitialChatsTaskLazy = SdkKoin.inject<SyncInitialChatsTask>()
        val syncPinnedChatsTaskLazy = SdkKoin.inject<SyncPinnedChatsTask>()
        val syncUnansweredPaymentsTaskLazy = SdkKoin.inject<SyncUnansweredPaymentsTask>()
        val syncInitialActivitiesTaskLazy = SdkKoin.inject<SyncInitialActivitiesTask>()
        val syncNewActivitiesTaskLazy = SdkKoin.inject<SyncNewActivitiesTask>()
        val handleActivitiesTaskLazy = SdkKoin.inject<HandleActivitiesTask>()
        val checkExpiredPostsTaskLazy = SdkKoin.inject<CheckExpiredPostsTask>()
        val checkWonMatchPollTaskLazy = SdkKoin.inject<CheckWonMatchPollTask>()
        val syncActivityACKsTaskLazy = SdkKoin.inject<SyncActivityACKsTask>()
        val syncActivitySummariesTaskLazy = SdkKoin.inject<SyncActivitySummariesTask>()
        val syncContactPointsTaskLazy = SdkKoin.inject<SyncContactPointsTask>()
        val syncDirtyGroupsTaskLazy = SdkKoin.inject<SyncDirtyGroupsTask>()
        val syncDirtyPostsTaskLazy = SdkKoin.inject<SyncDirtyPostsTask>()
        val syncDirtyProfilesTaskLazy = SdkKoin.inject<SyncDirtyProfilesTask>()
        val syncDirtySpondsTaskLazy = SdkKoin.inject<SyncDirtySpondsTask>()
        val syncFundraisingAvailabilityTaskLazy = SdkKoin.inject<SyncFundraisingAvailabilityTask>()
        val syncPostBadgeCountsTaskLazy = SdkKoin.inject<SyncPostBadgeCountsTask>()
        val syncProfileGroupCountsTaskLazy = SdkKoin.inject<SyncProfileGroupCountsTask>()
        val syncUpcomingSpondsTaskLazy = SdkKoin.inject<SyncUpcomingSpondsTask>()
        val compatSyncTaskFactoryLazy = SdkKoin.inject<CompatSyncTaskFactory>()

        // Dependencies and triggers may name tasks registered further down this
        // chain, for example MARK_ACTIVITIES_AS_SEEN and HANDLE_ACTIVITIES.
        return SyncFlow.Builder()
                .name("MainSyncFlow")
                .taskScope(taskScope)
                .syncScheduler(SyncWorkScheduler)
                .pollingConfig(pollingConfig.value)
                .task(TaskIds.SYNC_FUNDRAISING_AVAILABILITY, arrayOf(AutoSyncCondition.STARTED, AutoSyncCondition.FOREGROUND)) {
                    // The only task given two auto-sync conditions, STARTED and FOREGROUND, in one
                    // array. The others pass a single condition or none.
                    val instance by syncFundraisingAvailabilityTaskLazy
                    instance()
                }
                .task(TaskIds.SYNC_PROFILE_GROUP_COUNTS) {
                    // No AutoSyncCondition is passed here. The same is true for upcoming sponds,
                    // contact points, payout countries, new activities, won match poll and both
                    // mark-as-seen tasks.
                    val instance by syncProfileGroupCountsTaskLazy
                    instance()
                }
                .task(TaskIds.SYNC_SERVER_TIME, AutoSyncCondition.STARTED) {
                    val instance by syncServerTimeTaskLazy
                    instance()
                }
                .task(TaskIds.SYNC_PUSH_TOKEN, AutoSyncCondition.STARTED) {
                    val instance by syncPushTokenTaskLazy
                    instance()
                }
                .task(TaskIds.SYNC_REMOTE_CONFIG, AutoSyncCondition.STARTED) {
                    val instance by syncRemoteConfigTaskLazy
                    instance()
                }
                .task(TaskIds.SYNC_STORAGE_CONFIG, AutoSyncCondition.STARTED) {
                    val instance by syncStorageConfigTaskLazy
                    instance()
                }
                .task(TaskIds.SYNC_INITIAL_ACTIVITIES, AutoSyncCondition.STARTED, redundantSyncPolicy = RedundantSyncPolicy.IGNORE) {
                    // RedundantSyncPolicy.IGNORE is also passed for new activities, activity
                    // summaries, unanswered payments, groups and contact points. It tells SyncFlow
                    // how to handle a request for this task while that task is involved in a sync.
                    val instance by syncInitialActivitiesTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_NEW_ACTIVITIES,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES),
                    triggers = arrayOf(TaskIds.HANDLE_ACTIVITIES),
                    redundantSyncPolicy = RedundantSyncPolicy.IGNORE
                ) {
                    // Waits on SYNC_INITIAL_ACTIVITIES and lists HANDLE_ACTIVITIES as a trigger.
                    // HANDLE_ACTIVITIES is registered near the end of the chain, and SyncFlow
                    // resolves the id.
                    val instance by syncNewActivitiesTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_ACTIVITY_SUMMARIES,
                    AutoSyncCondition.STARTED,
                    redundantSyncPolicy = RedundantSyncPolicy.IGNORE,
                    dependencies = arrayOf(TaskIds.MARK_ACTIVITIES_AS_SEEN)
                ) {
                    // Depends on MARK_ACTIVITIES_AS_SEEN, which is registered after it. That
                    // dependency is the only link between this task and the mark-as-seen step.
                    val instance by syncActivitySummariesTaskLazy
                    instance()
                }
                .task(TaskIds.SYNC_INITIAL_CHATS, AutoSyncCondition.STARTED) {
                    val instance by syncInitialChatsTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_PINNED_CHATS,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_CHATS)
                ) {
                    val instance by syncPinnedChatsTaskLazy
                    instance()
                }
                .task(TaskIds.SYNC_UPCOMING_SPONDS) {
                    val instance by syncUpcomingSpondsTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_UNANSWERED_PAYMENTS,
                    AutoSyncCondition.STARTED,
                    redundantSyncPolicy = RedundantSyncPolicy.IGNORE,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES),
                    reset = {
                        val instance by syncUnansweredPaymentsTaskLazy
                        instance.reset()
                    }
                ) {
                    // Both the reset lambda and this run lambda delegate to the same Lazy.
                    // Whichever runs first resolves the task from Koin, and the other one reuses
                    // that instance.
                    val instance by syncUnansweredPaymentsTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_GROUPS,
                    AutoSyncCondition.STARTED,
                    redundantSyncPolicy = RedundantSyncPolicy.IGNORE,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES),
                    reset = {
                        val instance by syncGroupsTaskLazy
                        instance.reset()
                    }
                ) {
                    // SYNC_DIRTY_PROFILES and SYNC_DIRTY_GROUPS below list this task as their
                    // dependency. Most of the other dependent tasks wait on
                    // SYNC_INITIAL_ACTIVITIES instead.
                    val instance by syncGroupsTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_DIRTY_PROFILES,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_GROUPS)
                ) {
                    val instance by syncDirtyProfilesTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_DIRTY_GROUPS,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_GROUPS)
                ) {
                    val instance by syncDirtyGroupsTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_DIRTY_SPONDS,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES)
                ) {
                    val instance by syncDirtySpondsTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_DIRTY_POSTS,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES)
                ) {
                    val instance by syncDirtyPostsTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_ACTIVITY_ACKS,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES)
                ) {
                    val instance by syncActivityACKsTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_CONTACT_POINTS,
                    redundantSyncPolicy = RedundantSyncPolicy.IGNORE,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES)
                ) {
                    val instance by syncContactPointsTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_PAYMENT_ACCOUNTS,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES),
                    reset = {
                        val instance by compatSyncTaskFactoryLazy
                        instance.createSyncPaymentAccountsTask().reset()
                    }
                ) {
                    val instance by compatSyncTaskFactoryLazy
                    // The task object comes from CompatSyncTaskFactory on every run, and the
                    // trailing () invokes it. The reset lambda calls the factory again, so whether
                    // reset and run act on one object depends on the factory.
                    instance.createSyncPaymentAccountsTask()()
                }
                .task(
                    TaskIds.SYNC_PAYOUT_ACCOUNTS,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES),
                    reset = {
                        val instance by syncPayoutAccountsTaskLazy
                        instance.reset()
                    }
                ) {
                    val instance by syncPayoutAccountsTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_PAYOUT_COUNTRIES,
                    reset = {
                        val instance by syncPayoutCountriesTaskLazy
                        instance.reset()
                    }
                ) {
                    val instance by syncPayoutCountriesTaskLazy
                    instance()
                }
                .task(TaskIds.SYNC_CHAT_MY_LAST_READ, AutoSyncCondition.STARTED) {
                    val instance by syncChatMyLastReadTaskLazy
                    instance()
                }
                .task(TaskIds.SYNC_ADVERT_PROMOTION_DISMISSION, AutoSyncCondition.STARTED) {
                    val instance by compatSyncTaskFactoryLazy
                    // Built through the compat factory each run, like the payment accounts task,
                    // with no reset lambda.
                    instance.createSyncAdvertPromotionDismissionTask()()
                }
                .task(
                    TaskIds.SYNC_GROUP_SIGNUPS,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES),
                    reset = {
                        val instance by syncGroupSignupsTaskLazy
                        instance.reset()
                    }
                ) {
                    val instance by syncGroupSignupsTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_GROUP_INVITES,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES),
                    reset = {
                        val instance by syncGroupInvitesTaskLazy
                        instance.reset()
                    }
                ) {
                    val instance by syncGroupInvitesTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_GROUP_FAVORITES,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES),
                    reset = {
                        val instance by syncGroupFavoritesTaskLazy
                        instance.reset()
                    }
                ) {
                    val instance by syncGroupFavoritesTaskLazy
                    instance()
                }
                .task(
                    TaskIds.SYNC_POST_BADGE_COUNTS,
                    AutoSyncCondition.STARTED,
                    dependencies = arrayOf(TaskIds.SYNC_INITIAL_ACTIVITIES)
                ) {
                    val instance by syncPostBadgeCountsTaskLazy
                    instance()
                }
                .task(TaskIds.HANDLE_ACTIVITIES, AutoSyncCondition.STARTED) {
                    val instance by handleActivitiesTaskLazy
                    instance()
                }
                .task(
                    TaskIds.CHECK_EXPIRED_POSTS,
                    AutoSyncCondition.FOREGROUND
                ) {
                    val instance by checkExpiredPostsTaskLazy
                    // Runs on the FOREGROUND condition only, and CHECK_WON_MATCH_POLL below
                    // depends on it.
                    instance()
                }
                .task(
                    TaskIds.CHECK_WON_MATCH_POLL,
                    dependencies = arrayOf(TaskIds.CHECK_EXPIRED_POSTS, TaskIds.SYNC_DIRTY_POSTS)
                ) {
                    // Has two dependencies, expired posts and dirty posts, and no auto-sync
                    // condition.
                    val instance by checkWonMatchPollTaskLazy
                    instance()
                }
                .task(TaskIds.MARK_CHATS_AS_SEEN) {
                    val instance by markChatsAsSeenTaskLazy
                    instance()
                }
                .task(TaskIds.MARK_ACTIVITIES_AS_SEEN) {
                    val instance by markActivitiesAsSeenTaskLazy
                    instance()
                }
                .build()
    }

    /**
     * Called from the session observer. It throws IllegalStateException if this manager already
     * initialized a session, or if the context already holds a flow under MainSyncFlow.
     */
    private fun initializeSession(context: SessionContext) {
        // compareAndSet makes the flag flip and the check one atomic step. Of two overlapping
        // create or open callbacks, only one builds a flow.
        if (sessionInitialized.compareAndSet(false, true)) {
            if (!context.contains(MainSyncFlow)) {
                logger.info("initialize session")

                // The tasks launch in the session's own scope, so their coroutines live in the
                // session scope rather than in this object.
                val syncFlow = createSyncFlow(context.sessionScope)

                // Storing the flow before starting it means it is already registered under
                // MainSyncFlow when it begins running.
                context.put(MainSyncFlow, syncFlow)

                // Seeds the flow with the state as it is now. The observers added below only
                // report later changes.
                syncFlow.start(
                    online = NetworkMonitor.isNetworkAvailable(),
                    foreground = AppStateMonitor.isInForeground()
                )

                // Registered after start(). A change that lands between the state reads and this
                // registration reaches no observer.
                AppStateMonitor.addObserver(appStateObserver)
                NetworkMonitor.addObserver(networkObserver)
            } else {
                error("MainSyncFlow is already initialized")
            }
        } else {
            error("Session is already initialized")
        }
    }

    /**
     * Returns false when there is no session flow as well as when the task is idle.
     */
    @JvmStatic
    public fun isSyncing(taskId: String): Boolean {
        return syncFlow?.isSyncing(taskId) ?: false
    }

    @JvmStatic
    public fun reset(vararg taskIds: String) {
        // setOf removes duplicate ids. For example, reset("A", "A", "B") passes the set {A, B}.
        // With no ids at all, an empty set is passed on.
        syncFlow?.reset(setOf(*taskIds))
    }

    @JvmStatic
    public fun trigger(vararg taskIds: String) {
        // Returns early on an empty argument list, so no empty set reaches activate.
        if (taskIds.size == 0) return

        // activate returns how many of the ids it activated. trigger runs only if that count is
        // above zero. For example, trigger("A", "B") with neither activated does not call
        // trigger().
        syncFlow
            ?.takeIf { it.activate(setOf(*taskIds)) > 0 }
            ?.trigger()
    }

    /**
     * Reverses initializeSession. It is silent when no session is initialized, which is what makes
     * a close followed by a destroy harmless.
     */
    private fun uninitializeSession(context: SessionContext) {
        if (sessionInitialized.compareAndSet(true, false)) {
            logger.info("uninitialize session")

            // The observers are removed before the flow stops, so no state change is sent to a
            // flow that is shutting down.
            AppStateMonitor.removeObserver(appStateObserver)
            NetworkMonitor.removeObserver(networkObserver)

            // Uses the context passed to it, not the current session context, so it stops the flow
            // that belongs to the session being closed.
            context.getOrNull(MainSyncFlow)
                ?.let {
                    it.stop()

                    // Removed only after stop() returns. A later open on the same context then
                    // passes the contains check in initializeSession.
                    context.remove(MainSyncFlow)
                }
        }
    }

    /**
     * Returns null when there is no session flow. A caller that collects from the returned
     * StateFlow keeps that session's flow after the session ends.
     */
    public fun getSyncingStateFlow(): StateFlow<Boolean>? {
        return syncFlow?.syncingStateFlow
    }

    /**
     * Must be called before any session event can build a flow. It throws IllegalStateException if
     * the manager is already started.
     */
    internal fun start(pollingConfig: PollingConfig?) {
        if (started.compareAndSet(false, true)) {
            logger.info("start")

            // Stored before the observer is registered, so a session created right after
            // registration already sees the new polling config in createSyncFlow.
            this.pollingConfig.value = pollingConfig

            // After this call, sessions created or opened from now on get a flow.
            SessionManager.addSessionObserver(sessionObserver)
        } else {
            error("SyncManager is already started")
        }
    }

    /**
     * Throws IllegalStateException if the manager is not started. It unregisters the session
     * observer and clears the polling config, but does not stop or remove a flow that is already
     * running.
     */
    internal fun stop() {
        if (started.compareAndSet(true, false)) {
            logger.info("stop")

            // With the observer gone, a later session close does not call uninitializeSession.
            SessionManager.removeSessionObserver(sessionObserver)

            pollingConfig.value = null
        } else {
            error("SyncManager is already stopped")
        }
    }

    /**
     * The single-id form of reset. It does nothing without a session flow.
     */
    @JvmStatic
    public fun reset(taskId: String) {
        syncFlow?.reset(taskId)
    }

    @JvmStatic
    public fun trigger(taskId: String) {
        // activate returns a Boolean in this single-id form, and the flow is triggered only when
        // it is true.
        syncFlow?.let {
            if (it.activate(taskId)) {
                it.trigger()
            }
        }
    }

    @JvmStatic
    public fun trigger(delayMillis: Long, taskId: String) {
        // Launches in the scope of the current session and does nothing when there is no session.
        // trigger looks up the flow again after the delay, so it acts on whatever flow exists at
        // that moment.
        SessionManager.sessionContext?.sessionScope?.launch {
            delay(delayMillis)

            trigger(taskId)
        }
    }

    /**
     * These strings are the ids passed to SyncFlow and to the public trigger and reset methods.
     * Some constant names differ from their values, for example SYNC_GROUP_INVITES, so callers
     * should use the constants rather than literals.
     */
    public object TaskIds {
        public const val CHECK_EXPIRED_POSTS: String = "CheckExpiredPosts"

        public const val CHECK_WON_MATCH_POLL: String = "CheckWonMatchPoll"

        public const val HANDLE_ACTIVITIES: String = "HandleActivities"

        public const val MARK_ACTIVITIES_AS_SEEN: String = "MarkActivitiesAsSeen"

        public const val MARK_CHATS_AS_SEEN: String = "MarkChatsAsSeen"

        public const val SYNC_ACTIVITY_ACKS: String = "SyncActivityACKs"

        public const val SYNC_ACTIVITY_SUMMARIES: String = "SyncActivitySummaries"

        public const val SYNC_ADVERT_PROMOTION_DISMISSION: String = "SyncAdvertPromotionDismission"

        public const val SYNC_CHAT_MY_LAST_READ: String = "SyncChatMyLastRead"

        public const val SYNC_CONTACT_POINTS: String = "SyncContactPoints"

        public const val SYNC_DIRTY_GROUPS: String = "SyncDirtyGroups"

        public const val SYNC_DIRTY_POSTS: String = "SyncDirtyPosts"

        public const val SYNC_DIRTY_PROFILES: String = "SyncDirtyProfiles"

        public const val SYNC_DIRTY_SPONDS: String = "SyncDirtySponds"

        public const val SYNC_FUNDRAISING_AVAILABILITY: String = "SyncFundraisingAvailability"

        public const val SYNC_GROUPS: String = "SyncGroups"

        public const val SYNC_GROUP_FAVORITES: String = "SyncGroupFavorites"

        public const val SYNC_GROUP_INVITES: String = "SyncGroupInvitations"

        public const val SYNC_GROUP_SIGNUPS: String = "SyncGroupSignupRequests"

        public const val SYNC_INITIAL_ACTIVITIES: String = "SyncInitialActivities"

        public const val SYNC_INITIAL_CHATS: String = "SyncInitialChats"

        public const val SYNC_NEW_ACTIVITIES: String = "SyncNewActivities"

        public const val SYNC_PAYMENT_ACCOUNTS: String = "SyncPaymentAccounts"

        public const val SYNC_PAYOUT_ACCOUNTS: String = "SyncPayoutAccounts"

        public const val SYNC_PAYOUT_COUNTRIES: String = "SyncPayoutCountries"

        public const val SYNC_PINNED_CHATS: String = "SyncPinnedChats"

        public const val SYNC_POST_BADGE_COUNTS: String = "SyncPostBadgeCounts"

        public const val SYNC_PROFILE_GROUP_COUNTS: String = "SyncProfileGroupCounts"

        public const val SYNC_PUSH_TOKEN: String = "SyncPushToken"

        public const val SYNC_REMOTE_CONFIG: String = "SyncRemoteConfig"

        public const val SYNC_SERVER_TIME: String = "SyncServerTime"

        public const val SYNC_STORAGE_CONFIG: String = "SyncStorageConfig"

        public const val SYNC_UNANSWERED_PAYMENTS: String = "SyncUnansweredPayments"

        public const val SYNC_UPCOMING_SPONDS: String = "SyncUpcomingSponds"

    }

}
