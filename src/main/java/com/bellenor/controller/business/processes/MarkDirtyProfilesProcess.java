/*
 * Collects the profile gids referenced by bellenors, posts, payment receipts and chat threads, and
 * passes them to SyncMissingProfilesUseCase.cacheForSyncIfMissing. Each public entry point builds
 * a fresh HashSet, fills it through the private exportProfileGids overloads, and calls the use
 * case once. The set drops duplicates, such as a creator who is also a host, and every gather step
 * skips empty or null gids. markForChatThreads differs from the others: it creates its own use
 * case instance and returns a count.
 */
package com.bellenor.controller.business.processes;

import android.text.TextUtils;

import com.bellenor.model.entities.BaseComment;
import com.bellenor.model.entities.PaymentReceipt;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostComment;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorComment;
import com.bellenor.model.entities.BellenorHost;
import com.bellenor.model.entities.BellenorProfileRecipient;
import com.bellenor.model.entities.BellenorResponse;
import com.bellenor.model.entities.BellenorTask;
import com.bellenor.model.entities.BellenorTaskResponse;
import com.bellenor.model.entities.ChatParticipant;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MarkDirtyProfilesProcess {

    /**
     * Adds the creator, host, recipient, response and task-response gids, then the comment
     * authors. Null lists are skipped. The set only grows, so several calls on one set merge their
     * gids.
     */
    private static void exportProfileGids(Bellenor bellenor, Set<String> cacheForSyncGids) {
        String profileGid;
        // Add creator gid.
        profileGid = bellenor.getCreatorProfileGid();
        if (!TextUtils.isEmpty(profileGid)) {
            cacheForSyncGids.add(profileGid);
        }
        // Add host gids.
        if (bellenor.getHosts() != null) {
            for (BellenorHost bellenorHost : bellenor.getHosts()) {
                profileGid = bellenorHost.getProfileGid();
                if (!TextUtils.isEmpty(profileGid)) {
                    cacheForSyncGids.add(profileGid);
                }
            }
        }
        if (bellenor.getProfileRecipients() != null) {
            for (BellenorProfileRecipient bellenorProfileRecipient : bellenor.getProfileRecipients()) {
                profileGid = bellenorProfileRecipient.getProfileGid();
                if (!TextUtils.isEmpty(profileGid)) {
                    cacheForSyncGids.add(profileGid);
                }
            }
        }
        // Add response gids.
        if (bellenor.getResponses() != null) {
            for (BellenorResponse bellenorResponse : bellenor.getResponses()) {
                // Responses give their profile through getNestedProfileGid, not a direct profile
                // gid.
                profileGid = bellenorResponse.getNestedProfileGid();
                if (!TextUtils.isEmpty(profileGid)) {
                    cacheForSyncGids.add(profileGid);
                }
            }
        }
        // Add task response answerer gids.
        if (bellenor.getTasksCount() > 0) {
            for (BellenorTask bellenorTask : bellenor.getTasks()) {
                if (bellenorTask.getResponseCount() > 0) {
                    for (BellenorTaskResponse bellenorTaskResponse : bellenorTask.getResponses()) {
                        profileGid = bellenorTaskResponse.getNestedProfileGid();
                        if (!TextUtils.isEmpty(profileGid)) {
                            cacheForSyncGids.add(profileGid);
                        }
                    }
                }
            }
        }
        // Add comment gids.
        if (bellenor.getComments() != null) {
            for (BellenorComment bellenorComment : bellenor.getComments()) {
                // Resolves to the BaseComment overload, which adds only the comment's from-profile
                // gid.
                exportProfileGids(bellenorComment, cacheForSyncGids);
            }
        }
    }

    /**
     * A null bellenor is a no-op. Otherwise the use case is always called once, even with an empty
     * set.
     */
    public static void mark(SyncMissingProfilesUseCase syncMissingProfilesUseCase, Bellenor bellenor) {
        if (bellenor == null) {
            return;
        }
        // Reached with any non-null bellenor, so the use case also gets called when nothing was
        // found.
        Set<String> cacheForSyncGids = new HashSet<>();
        exportProfileGids(bellenor, cacheForSyncGids);
        syncMissingProfilesUseCase.cacheForSyncIfMissing(cacheForSyncGids);
    }

    /**
     * The post's creator and comment authors; a null post is a no-op.
     */
    public static void mark(SyncMissingProfilesUseCase syncMissingProfilesUseCase, Post post) {
        if (post == null) {
            return;
        }
        Set<String> cacheForSyncGids = new HashSet<>();
        // The getter is called twice; the gid added is the same one that was checked.
        if (!TextUtils.isEmpty(post.getCreatorProfileGid())) {
            cacheForSyncGids.add(post.getCreatorProfileGid());
        }
        if (post.getComments() != null) {
            for (PostComment comment : post.getComments()) {
                exportProfileGids(comment, cacheForSyncGids);
            }
        }
        syncMissingProfilesUseCase.cacheForSyncIfMissing(cacheForSyncGids);
    }

    /**
     * A null or empty list returns without calling the use case, unlike mark(Bellenor), which
     * calls it even with an empty set.
     */
    public static <T extends PaymentReceipt> void markForPaymentReceipts(SyncMissingProfilesUseCase syncMissingProfilesUseCase, List<T> receipts) {
        if (receipts == null || receipts.isEmpty()) {
            return;
        }
        Set<String> cacheForSyncGids = new HashSet<>();
        for (T paymentReceipt : receipts) {
            // Resolves to the PaymentReceipt overload, which takes only the behalf-of gid.
            exportProfileGids(paymentReceipt, cacheForSyncGids);
        }
        syncMissingProfilesUseCase.cacheForSyncIfMissing(cacheForSyncGids);
    }

    /**
     * Caches the participants of the threads for the missing-profile sync and returns how many
     * gids were handed over; the caller then runs the dirty-profile sync (workflow process 22).
     */
    public static int markForChatThreads(List<ChatThread> threads) {
        // threads must be non-null, because there is no guard before the loop. An empty list still
        // calls the use case with an empty set and returns 0.
        Set<String> cacheForSyncGids = new HashSet<>();
        for (ChatThread thread : threads) {
            if (thread.getParticipants() != null) {
                for (ChatParticipant participant : thread.getParticipants()) {
                    if (!TextUtils.isEmpty(participant.getProfileGid())) {
                        cacheForSyncGids.add(participant.getProfileGid());
                    }
                }
            }
        }
        // Uses a newly built use case instead of one passed in by the caller.
        new SyncMissingProfilesUseCase().cacheForSyncIfMissing(cacheForSyncGids);
        // Counts distinct gids. For example, two threads that both have participants A and B give
        // 2.
        return cacheForSyncGids.size();
    }

    private static void exportProfileGids(BaseComment comment, Set<String> cacheForSyncGids) {
        String fromProfileGid = comment.getFromProfileGid();
        if (!TextUtils.isEmpty(fromProfileGid)) {
            cacheForSyncGids.add(fromProfileGid);
        }
    }

    /**
     * Only the profile the payment was made on behalf of is collected from a receipt.
     */
    private static void exportProfileGids(PaymentReceipt paymentReceipt, Set<String> cacheForSyncGids) {
        String behalfOfProfileGid = paymentReceipt.getBehalfOfProfileGid();
        if (!TextUtils.isEmpty(behalfOfProfileGid)) {
            cacheForSyncGids.add(behalfOfProfileGid);
        }
    }
}
