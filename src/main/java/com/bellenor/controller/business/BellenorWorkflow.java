/*
 * Registers the session's background processes with the Workflow engine, each under a fixed
 * integer ID, a display name, a boolean flag and a task built around the same SessionController.
 * Most registrations also pass arrays of other process IDs, which link the processes into a graph
 * rooted mostly at PROCESS_SYNC_INITIAL_ACTIVITIES. PROCESS_SYNC_GROUPS, PROCESS_SYNC_SPONDS and a
 * separate chat-thread chain form the next level. All wiring happens once, in the constructor, and
 * callers refer to processes only through the public ID constants.
 */
package com.bellenor.controller.business;

import com.bellenor.controller.business.tasks.AckActivitiesTask;
import com.bellenor.controller.business.tasks.HandleActivitiesTask;
import com.bellenor.controller.business.tasks.HandlePushMessagesTask;
import com.bellenor.controller.business.tasks.HandleUnsolvedChangesTask;
import com.bellenor.controller.business.tasks.PullChatThreadsTask;
import com.bellenor.controller.business.tasks.PullSyncedSpondsTask;
import com.bellenor.controller.business.tasks.ReportAdvertPromotionsDismissedTask;
import com.bellenor.controller.business.tasks.ReportChatThreadReadTask;
import com.bellenor.controller.business.tasks.ReportReadPostsTask;
import com.bellenor.controller.business.tasks.ReportSeenPostsTask;
import com.bellenor.controller.business.tasks.ReportSeenSpondsTask;
import com.bellenor.controller.business.tasks.RetrieveChatThreadsTask;
import com.bellenor.controller.business.tasks.RetrieveContactPointsTask;
import com.bellenor.controller.business.tasks.RetrieveDirtyChatThreadsTask;
import com.bellenor.controller.business.tasks.RetrieveDirtyGroupsTask;
import com.bellenor.controller.business.tasks.RetrieveDirtyPostCommentsTask;
import com.bellenor.controller.business.tasks.RetrieveDirtyPostsTask;
import com.bellenor.controller.business.tasks.RetrieveDirtyProfilesTask;
import com.bellenor.controller.business.tasks.RetrieveDirtySeriesTask;
import com.bellenor.controller.business.tasks.RetrieveDirtyBellenorCommentsTask;
import com.bellenor.controller.business.tasks.RetrieveDirtySpondsTask;
import com.bellenor.controller.business.tasks.RetrieveMoreChatThreadsTask;
import com.bellenor.controller.business.tasks.SyncActivitySummariesTask;
import com.bellenor.controller.business.tasks.SyncBonusPartnersTask;
import com.bellenor.controller.business.tasks.SyncBonusSourcesTask;
import com.bellenor.controller.business.tasks.SyncBonusSupportedGroupsTask;
import com.bellenor.controller.business.tasks.SyncGroupFavoritesTask;
import com.bellenor.controller.business.tasks.SyncGroupInvitationsTask;
import com.bellenor.controller.business.tasks.SyncGroupSignupRequestsTask;
import com.bellenor.controller.business.tasks.SyncGroupsTask;
import com.bellenor.controller.business.tasks.SyncNewProfilesTask;
import com.bellenor.controller.business.tasks.SyncNewerActivitiesTask;
import com.bellenor.controller.business.tasks.SyncOlderActivitiesTask;
import com.bellenor.controller.business.tasks.SyncPaymentAccountsTask;
import com.bellenor.controller.business.tasks.SyncPayoutAccountsTask;
import com.bellenor.controller.business.tasks.SyncPostBadgeTask;
import com.bellenor.controller.business.tasks.SyncSpondsTask;
import com.bellenor.controller.engine.Workflow;

/**
 * The ID constants are lookup keys, not an order: their 37 values are distinct but neither
 * contiguous nor sorted, and each is registered exactly once below, so a new process should take a
 * value not already used here.
 */
public class BellenorWorkflow extends Workflow {

    /** synchronize activities - retrieves the initial batch of activities. */
    public static final int PROCESS_SYNC_INITIAL_ACTIVITIES  = 2;

    /** synchronize Sponds data. */
    public static final int PROCESS_SYNC_SPONDS             = 3;

    /** pull synchronized Sponds data. */
    public static final int PROCESS_PULL_SYNCED_SPONDS      = 57;

    public static final int PROCESS_SYNC_POST_BADGE         = 60;

    /** synchronize user groups data. */
    public static final int PROCESS_SYNC_GROUPS             = 7;

    /**
     * Like the invitation process below, this names PROCESS_SYNC_INITIAL_ACTIVITIES rather than
     * PROCESS_SYNC_GROUPS, so it sits directly under the root of the graph.
     */
    public static final int PROCESS_SYNC_GROUP_SIGNUP_REQUESTS = 56;

    public static final int PROCESS_SYNC_GROUP_INVITATIONS  = 58;

    public static final int PROCESS_SYNC_PAYOUT_ACCOUNTS    = 35;

    public static final int PROCESS_SYNC_PAYMENT_ACCOUNTS   = 36;

    /** synchronize activities - retrieves the newer activities. */
    public static final int PROCESS_SYNC_NEWER_ACTIVITIES   = 10;

    /** process synchronized activities. */
    public static final int PROCESS_HANDLE_ACTIVITIES       = 18;

    /** synchronize activity summaries. */
    public static final int PROCESS_SYNC_ACTIVITY_SUMMARIES = 21;

    /** retrieve user profiles marked as dirty. */
    public static final int PROCESS_RETRIEVE_DIRTY_PROFILES  = 22;

    /** retrieve user groups marked as dirty. */
    public static final int PROCESS_RETRIEVE_DIRTY_GROUPS = 23;

    /**
     * Unlike the dirty profile, group and post processes, which name PROCESS_SYNC_GROUPS, this
     * dirty-data process names PROCESS_SYNC_INITIAL_ACTIVITIES.
     */
    public static final int PROCESS_RETRIEVE_DIRTY_SPONDS   = 24;

    /** acknowledge activities. */
    public static final int PROCESS_ACK_ACTIVITIES = 25;

    /**
     * Registered with a false flag and named against PROCESS_SYNC_INITIAL_ACTIVITIES, the same as
     * PROCESS_SYNC_NEW_PROFILES.
     */
    public static final int PROCESS_RETRIEVE_CONTACT_POINTS = 29;

    public static final int PROCESS_SYNC_NEW_PROFILES  = 30;

    public static final int PROCESS_RETRIEVE_DIRTY_POSTS = 31;

    public static final int PROCESS_RETRIEVE_DIRTY_SERIES = 33;

    public static final int PROCESS_SYNC_GROUP_FAVORITES = 34;

    /**
     * The seen, read and chat-read report processes are all registered without any ID arrays.
     */
    public static final int PROCESS_REPORT_SEEN_SPONDS = 39;

    public static final int PROCESS_REPORT_SEEN_POSTS = 40;

    public static final int PROCESS_RETRIEVE_DIRTY_CHAT_THREADS = 41;

    /**
     * Registered under the name ReportChatRead and backed by ReportChatThreadReadTask.
     */
    public static final int PROCESS_REPORT_CHAT_READ = 43;

    public static final int PROCESS_RETRIEVE_DIRTY_BELLENOR_COMMENTS = 44;

    public static final int PROCESS_RETRIEVE_DIRTY_POST_COMMENTS = 45;

    /**
     * Of the three bonus processes only PROCESS_SYNC_BONUS_PARTNERS has a false flag, and none of
     * them passes ID arrays.
     */
    public static final int PROCESS_SYNC_BONUS_SOURCES = 52;

    public static final int PROCESS_SYNC_BONUS_SUPPORTED_GROUPS = 53;

    public static final int PROCESS_SYNC_BONUS_PARTNERS = 54;

    public static final int PROCESS_REPORT_READ_POSTS = 59;

    /**
     * Named in the first array of both PROCESS_RETRIEVE_MORE_CHAT_THREADS and
     * PROCESS_RETRIEVE_DIRTY_CHAT_THREADS, so it is the middle link of the chat-thread chain.
     */
    public static final int PROCESS_PULL_CHAT_THREADS = 63;

    /**
     * Registered under the name LoadMoreChatThreads; it ends the chain that starts at
     * PROCESS_RETRIEVE_CHAT_THREADS.
     */
    public static final int PROCESS_RETRIEVE_MORE_CHAT_THREADS = 66;

    /**
     * Registered under the name InitializeChatThreads with no arrays of its own.
     */
    public static final int PROCESS_RETRIEVE_CHAT_THREADS = 62;

    /** process unsolved changes. */
    public static final int PROCESS_HANDLE_UNSOLVED_CHANGES = 64;

    /**
     * Registered under the shorter name ReportPromotionsDismissed.
     */
    public static final int PROCESS_REPORT_ADVERT_PROMOTIONS_DISMISSED = 65;

    public static final int PROCESS_HANDLE_PUSH_MESSAGES = 67;

    /**
     * Every task receives the same controller, and every ID named in an argument array belongs to
     * a process registered earlier in this constructor.
     */
    public BellenorWorkflow(SessionController controller) {
        // The base Workflow receives a factory from the session's work-thread dispatcher before
        // any process is added.
        super(controller.getWorkThreadDispatcher().newFactory());

        addProcess(PROCESS_HANDLE_UNSOLVED_CHANGES, "HandleUnsolvedChanges", true, new HandleUnsolvedChangesTask(controller));

        // The initial-activities process reuses SyncOlderActivitiesTask with a true second
        // argument instead of a class of its own; sixteen later registrations name this ID in
        // their first array.
        addProcess(PROCESS_SYNC_INITIAL_ACTIVITIES, "SyncInitialActivities", true, new SyncOlderActivitiesTask(controller, true));

        addProcess(PROCESS_SYNC_GROUP_FAVORITES, "SyncGroupFavorites", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new SyncGroupFavoritesTask(controller));

        addProcess(PROCESS_SYNC_SPONDS, "SyncSponds", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new SyncSpondsTask(controller));

        // The only process that names PROCESS_SYNC_SPONDS; its flag is false, as it is for seven
        // other registrations.
        addProcess(PROCESS_PULL_SYNCED_SPONDS, "PullSyncedSponds", false, new int[] { PROCESS_SYNC_SPONDS }, null, new PullSyncedSpondsTask(controller));

        addProcess(PROCESS_SYNC_POST_BADGE, "SyncPostBadge", false, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new SyncPostBadgeTask(controller));

        addProcess(PROCESS_SYNC_GROUPS, "SyncGroups", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new SyncGroupsTask(controller));

        addProcess(PROCESS_SYNC_GROUP_SIGNUP_REQUESTS, "SyncGroupSignupRequests", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new SyncGroupSignupRequestsTask(controller));

        addProcess(PROCESS_SYNC_GROUP_INVITATIONS, "SyncGroupInvitations", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new SyncGroupInvitationsTask(controller));

        addProcess(PROCESS_SYNC_PAYOUT_ACCOUNTS, "SyncPayoutAccounts", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new SyncPayoutAccountsTask(controller));

        addProcess(PROCESS_SYNC_PAYMENT_ACCOUNTS, "SyncPaymentAccounts", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new SyncPaymentAccountsTask(controller));

        // PROCESS_HANDLE_ACTIVITIES and PROCESS_SYNC_ACTIVITY_SUMMARIES later name this ID in
        // their second array, the only non-null uses of that array here.
        addProcess(PROCESS_SYNC_NEWER_ACTIVITIES, "SyncNewerActivities",false, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new SyncNewerActivitiesTask(controller));

        // This and the dirty profile and post processes name PROCESS_SYNC_GROUPS, placing them one
        // level below the initial sync.
        addProcess(PROCESS_RETRIEVE_DIRTY_GROUPS, "RetrieveDirtyGroups", true, new int[] { PROCESS_SYNC_GROUPS }, null, new RetrieveDirtyGroupsTask(controller));

        addProcess(PROCESS_RETRIEVE_DIRTY_PROFILES, "RetrieveDirtyProfiles", true, new int[] { PROCESS_SYNC_GROUPS }, null, new RetrieveDirtyProfilesTask(controller));

        addProcess(PROCESS_RETRIEVE_DIRTY_SPONDS, "RetrieveDirtySponds", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new RetrieveDirtySpondsTask(controller));

        addProcess(PROCESS_RETRIEVE_DIRTY_POSTS, "RetrieveDirtyPosts", true, new int[] { PROCESS_SYNC_GROUPS }, null, new RetrieveDirtyPostsTask(controller));

        addProcess(PROCESS_RETRIEVE_DIRTY_SERIES, "RetrieveDirtySeries", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new RetrieveDirtySeriesTask(controller));

        // Starts the chat-thread chain: it takes no ID arrays, and the next three registrations
        // all trace back to it.
        addProcess(PROCESS_RETRIEVE_CHAT_THREADS, "InitializeChatThreads", true, null, null, new RetrieveChatThreadsTask(controller));

        addProcess(PROCESS_RETRIEVE_DIRTY_BELLENOR_COMMENTS, "RetrieveDirtyBellenorComments", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new RetrieveDirtyBellenorCommentsTask(controller));

        addProcess(PROCESS_RETRIEVE_DIRTY_POST_COMMENTS, "RetrieveDirtyPostComments", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new RetrieveDirtyPostCommentsTask(controller));

        // Names PROCESS_RETRIEVE_CHAT_THREADS and is itself named by the two registrations that
        // follow.
        addProcess(PROCESS_PULL_CHAT_THREADS, "PullChatThreads", false, new int[] { PROCESS_RETRIEVE_CHAT_THREADS }, null, new PullChatThreadsTask(controller));

        addProcess(PROCESS_RETRIEVE_MORE_CHAT_THREADS, "LoadMoreChatThreads", false, new int[] { PROCESS_PULL_CHAT_THREADS }, null, new RetrieveMoreChatThreadsTask(controller));

        // The only registration whose first array holds two IDs, both from the chat-thread chain.
        addProcess(PROCESS_RETRIEVE_DIRTY_CHAT_THREADS, "RetrieveDirtyChatThreads", true, new int[] { PROCESS_RETRIEVE_CHAT_THREADS, PROCESS_PULL_CHAT_THREADS }, null, new RetrieveDirtyChatThreadsTask(controller));

        // Uses both arrays, the first naming PROCESS_SYNC_GROUPS and the second
        // PROCESS_SYNC_NEWER_ACTIVITIES; activity summaries below are wired the same way.
        addProcess(PROCESS_HANDLE_ACTIVITIES, "HandleActivities", true, new int[] { PROCESS_SYNC_GROUPS }, new int[] { PROCESS_SYNC_NEWER_ACTIVITIES }, new HandleActivitiesTask(controller));

        addProcess(PROCESS_SYNC_ACTIVITY_SUMMARIES, "SyncActivitySummaries", true, new int[] { PROCESS_SYNC_GROUPS }, new int[] { PROCESS_SYNC_NEWER_ACTIVITIES }, new SyncActivitySummariesTask(controller));

        addProcess(PROCESS_ACK_ACTIVITIES, "AckActivities", true, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new AckActivitiesTask(controller));

        addProcess(PROCESS_RETRIEVE_CONTACT_POINTS, "RetrieveContactPoints", false, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new RetrieveContactPointsTask(controller));

        addProcess(PROCESS_SYNC_NEW_PROFILES, "SyncNewProfiles", false, new int[] { PROCESS_SYNC_INITIAL_ACTIVITIES }, null, new SyncNewProfilesTask(controller));

        // From here on every registration passes null for both arrays.
        addProcess(PROCESS_REPORT_SEEN_SPONDS, "ReportSeenSponds", true, null, null, new ReportSeenSpondsTask(controller));

        addProcess(PROCESS_REPORT_SEEN_POSTS, "ReportSeenPosts", true, null, null, new ReportSeenPostsTask(controller));

        addProcess(PROCESS_REPORT_READ_POSTS, "ReportReadPosts", true, null, null, new ReportReadPostsTask(controller));

        addProcess(PROCESS_REPORT_CHAT_READ, "ReportChatRead", true, null, null, new ReportChatThreadReadTask(controller));

        addProcess(PROCESS_SYNC_BONUS_SOURCES, "SyncBonusSources", true, null, null, new SyncBonusSourcesTask(controller));

        addProcess(PROCESS_SYNC_BONUS_SUPPORTED_GROUPS, "SyncBonusSupportedGroups", true, null, null, new SyncBonusSupportedGroupsTask(controller));

        addProcess(PROCESS_SYNC_BONUS_PARTNERS, "SyncBonusPartners", false, null, null, new SyncBonusPartnersTask(controller));

        addProcess(PROCESS_REPORT_ADVERT_PROMOTIONS_DISMISSED, "ReportPromotionsDismissed", true, null, null, new ReportAdvertPromotionsDismissedTask(controller));

        // The extra true ahead of the null arrays selects a different addProcess overload from
        // every other registration.
        addProcess(PROCESS_HANDLE_PUSH_MESSAGES, "HandlePushMessages", true, true, null, null, new HandlePushMessagesTask(controller));
    }

}
