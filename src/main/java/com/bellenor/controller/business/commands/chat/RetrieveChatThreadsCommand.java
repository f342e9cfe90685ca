/*
 * Fetches chat thread lists from the chat service page by page and leaves paging decisions and
 * storage to subclasses. onExecute creates an empty PageRequest, lets the subclass set its bounds
 * in onRetrieveStarted, and then sends the first request. Each successful response may update the
 * chat badge count and tags the threads with an access flag before passing them to
 * onPageRetrieved. A non-null PageRequest returned from that hook triggers the next request, and
 * null ends the run with onRetrieveFinished and notifySuccess. A failed request ends the run with
 * onRetrieveFinished(error) and notifyFailure.
 */
package com.bellenor.controller.business.commands.chat;

import com.bellenor.app.AppConfig;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.json.JsonChatThread;
import com.bellenor.controller.business.processes.MarkDirtyProfilesProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.common.BadgeCountChangedEvent;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.model.persist.BadgePreferences;
import com.bellenor.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class RetrieveChatThreadsCommand extends ChatCommand<Void> {
    /**
     * Optional bounds for one request; a null bound is left out of the query.
     */
    protected static class PageRequest {
        Long minTimestamp;
        Long maxTimestamp;

        PageRequest() {
        }

        PageRequest(Long minTimestamp, Long maxTimestamp) {
            this.minTimestamp = minTimestamp;
            this.maxTimestamp = maxTimestamp;
        }
    }

    private final int pageSize;
    private final boolean guardianAccess;
    private final boolean groupChatsOnly;
    private final boolean careBadge;

    public RetrieveChatThreadsCommand(SessionController controller, boolean guardianAccess) {
        // Defaults are pages of 60 threads, all chats rather than group chats only, and badge
        // count syncing turned on.
        this(controller, 60, guardianAccess, false, true);
    }

    public RetrieveChatThreadsCommand(SessionController controller, int pageSize, boolean guardianAccess, boolean groupChatsOnly, boolean careBadge) {
        super(controller);
        this.pageSize = pageSize;
        this.guardianAccess = guardianAccess;
        this.careBadge = careBadge;
        this.groupChatsOnly = groupChatsOnly;
    }

    /**
     * Checks that threads come sorted by newest timestamp, descending, and does nothing in
     * production. Only the first break is logged: for 300, 200, 250 it logs "250 > 200" and stops.
     */
    private void assertOrder(List<ChatThread> threads) {
        if (threads == null || AppConfig.PRODUCTION) {
            return;
        }

        long cmp = Long.MAX_VALUE;
        for (ChatThread t : threads) {
            if (t.getNewestTimestamp() > cmp) {
                loge("chat threads are in unexpected order, " + t.getNewestTimestamp() + " > " + cmp);
                break;
            }
            cmp = t.getNewestTimestamp();
        }
    }

    protected static Long getMaxTimestamp(List<ChatThread> threads) {
        if (threads == null || threads.isEmpty()) {
            return null;
        }
        long maxTimestamp = Long.MIN_VALUE;
        for (ChatThread t : threads) {
            long ts = t.getNewestTimestamp();
            if (maxTimestamp < ts) {
                maxTimestamp = ts;
            }
        }
        return maxTimestamp;
    }

    /**
     * Returns 100 for threads with 100, 300 and 200. Unlike getMaxTimestamp, a null or empty list
     * gives 0 rather than null.
     */
    protected static long getMinTimestamp(List<ChatThread> threads) {
        if (threads == null || threads.isEmpty()) {
            return 0;
        }
        long minTimestamp = Long.MAX_VALUE;
        for (ChatThread t : threads) {
            long ts = t.getNewestTimestamp();
            if (minTimestamp > ts) {
                minTimestamp = ts;
            }
        }
        return minTimestamp;
    }

    protected abstract void onRetrieveStarted(PageRequest pageRequest);

    /**
     * Runs for every successful page, even an empty or null list. Return a PageRequest to fetch
     * another page, or null to finish.
     */
    protected abstract PageRequest onPageRetrieved(PageRequest pageRequest, ArrayList<ChatThread> threads);

    protected abstract void onRetrieveFinished(BellenorError error);

    private void onRetrieveFailure(BellenorError error) {
        onRetrieveFinished(error);
        notifyFailure(error);
    }

    private void onRetrieveSuccess(String sessionUrl, String sessionAuth, PageRequest pageRequest, HttpResponse resp) {
        // parseInt throws on a missing or non-numeric header, and the catch logs it. So the sync
        // timestamp is refreshed only for a valid count, and the page is still processed.
        if (careBadge) {
            String headerVal = resp.header("X-Bellenor-ChatBadgeCount");
            try {
                int newVal = Integer.parseInt(headerVal);
                BadgePreferences pref = BadgePreferences.getInstance();
                pref.setChatBadgeSyncTimestamp(System.currentTimeMillis());
                // The event fires only on a real change: a stored 3 and a header of 3 dispatch
                // nothing.
                if (newVal != pref.getChatBadgeCount()) {
                    pref.setChatBadgeCount(newVal);
                    this.dispatchEvent(new BadgeCountChangedEvent(BadgeCountChangedEvent.BadgeType.CHAT));
                }
            } catch (Exception e) {
                loge("invalid badge count header : " + headerVal, e);
            }
        }

        ArrayList<ChatThread> threads = JsonChatThread.toEntityArray(resp.json());
        if (threads != null && !threads.isEmpty()) {
            assertOrder(threads);

            // Flags are set before onPageRetrieved, so anything the subclass saves already carries
            // them.
            for (ChatThread t : threads) {
                if (guardianAccess) {
                    t.setGuardianAccess(true);
                } else {
                    t.setSelfAccess(true);
                }
            }
        }

        PageRequest newPageRequest = onPageRetrieved(pageRequest, threads);

        if (threads != null && !threads.isEmpty()) {
            // Runs after the subclass has handled the page, so it happens once for each page.
            if (MarkDirtyProfilesProcess.markForChatThreads(threads) > 0) {
                getController().activateWorkflowProcess(22);
            }
        }

        // The finished hook fires before the command reports success.
        if (newPageRequest == null) {
            onRetrieveFinished(null);
            notifySuccess();
            return;
        }

        // Each page is requested only after the previous response is handled, so pages are fetched
        // one at a time with the same session URL and auth.
        retrieve(sessionUrl, sessionAuth, newPageRequest);
    }

    private void retrieve(final String sessionUrl, final String sessionAuth, final PageRequest pageRequest) {
        Long minTimestamp = pageRequest.minTimestamp;
        Long maxTimestamp = pageRequest.maxTimestamp;

        HttpRequest.Builder requestBuilder = this.chatGet("GetChatThreads", "chats");

        // Bounds are sent as UTC strings, and only when they are set.
        if (minTimestamp != null)
            requestBuilder.param("minTimestamp", DateUtils.utcTimestampToUtcString(minTimestamp, true));

        if (maxTimestamp != null)
            requestBuilder.param("maxTimestamp", DateUtils.utcTimestampToUtcString(maxTimestamp, true));

        if (guardianAccess)
            requestBuilder.param("guardianChats", true);

        if (groupChatsOnly)
            requestBuilder.param("groupChatsOnly", true);

        requestBuilder.param("max", pageSize);

        if (careBadge)
            requestBuilder.expectResponseHeader("X-Bellenor-ChatBadgeCount");

        this.sendChatRequest(requestBuilder, sessionUrl, sessionAuth, new RequestCallback() {
            @Override
            public void onSuccess(HttpResponse resp) {
                onRetrieveSuccess(sessionUrl, sessionAuth, pageRequest, resp);
            }

            @Override
            public void onFailure(BellenorError error) {
                onRetrieveFailure(error);
            }
        });
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isGuardianAccess() {
        return guardianAccess;
    }

    @Override
    protected void onExecute(String sessionUrl, final String sessionAuth) {
        // A new PageRequest for each execution, so bounds from an earlier run never carry over.
        PageRequest pageRequest = new PageRequest();
        onRetrieveStarted(pageRequest);
        retrieve(sessionUrl, sessionAuth, pageRequest);
    }
}
