/*
 * Pages chat threads fetched by RetrieveOutOfSyncChatThreadsCommand into the inherited data set
 * and keeps the listed threads current. Refresh and load-more each start a command, drop its
 * result if the handle was cancelled, and post success or failure to the main thread. A failed
 * refresh falls back to the subclass's local list. The paging cursor is the smallest
 * newest-timestamp of the last full page. Change events for listed threads trigger a local reload,
 * and its result updates or removes the matching row.
 */
package com.bellenor.controller.browsers;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.SessionWork;
import com.bellenor.controller.business.commands.chat.RetrieveOutOfSyncChatThreadsCommand;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.events.chat.ChatThreadChangedEvent;
import com.bellenor.controller.loaders.LocalChatThreadLoader;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.utils.Predicate;

import java.util.ArrayList;

/**
 * The guardian-access and group-only flags are fixed at construction and passed to every retrieve
 * command, so each subclass picks which threads the server returns.
 */
public abstract class ChatThreadsBrowser extends DataSetBrowser<ChatThread> implements EventListener {

    private final SessionController mController;
    private final boolean mGuardianAccess;
    private final boolean mGroupChatsOnly;
    /**
     * Results of the reload started by onEvent arrive in onChatThreadLoaded.
     */
    private final LocalChatThreadLoader mThreadLoader = new LocalChatThreadLoader(-1, this::onChatThreadLoaded);

    /**
     * Positive values are a usable cursor. Zero, set by a reset, and Long.MIN_VALUE, set after a
     * short page, both end paging.
     */
    private long mNextPageTimestamp;

    @MainThread
    public ChatThreadsBrowser(BrowserObserver observer, SessionController controller, boolean guardianAccess, boolean groupChatsOnly) {
        super(50, observer, null);
        mController = controller;
        mGuardianAccess = guardianAccess;
        mGroupChatsOnly = groupChatsOnly;
    }

    @Override
    public boolean hasNextPage() {
        // A cursor of zero or below means there is no next page. This also holds when the smallest
        // timestamp on a full page was itself zero or negative.
        return mNextPageTimestamp > 0L;
    }

    /**
     * A null thread means it no longer loads, so its row is removed. A loaded thread only replaces
     * a row already present and is never inserted, so a thread that left the list while loading
     * stays out.
     */
    protected void onChatThreadLoaded(@NonNull String threadGid, @Nullable ChatThread chatThread) {
        DataSet<ChatThread> dataSet = getDataSet();
        Predicate<ChatThread> predicate = t -> TextUtils.equals(threadGid, t.getGid());
        if (null == chatThread) {
            dataSet.remove(predicate);
        } else {
            int position = dataSet.find(predicate);
            if (position >= 0) {
                dataSet.update(position, chatThread);
            }
        }
    }

    @Override
    @MainThread
    public void onEvent(Event event) {
        if (event.type() == Event.EventType.CHAT_THREAD_CHANGED) {
            String threadGid = ((ChatThreadChangedEvent) event).threadGid;
            Predicate<ChatThread> predicate = t -> TextUtils.equals(threadGid, t.getGid());
            // Only threads already shown are reloaded. Changes to other threads are ignored here.
            if (getDataSet().find(predicate) >= 0) {
                mThreadLoader.load(threadGid);
            }
        }
    }

    @Override
    protected void resetNextPageCursor() {
        mNextPageTimestamp = 0L;
    }

    @Override
    @MainThread
    protected CancelHandle startLoadingMoreAsync() {
        AsyncHandle handle = new AsyncHandle();
        // The current cursor asks the server for threads older than the last full page.
        SessionWork<Void> work = new RetrieveOutOfSyncChatThreadsCommand(mController, getMaxCountForEachPage(), mGuardianAccess, mGroupChatsOnly, mNextPageTimestamp) {
            @Override
            protected void onRetrieveFinished(BellenorError error) {
                // The check runs on the thread that reports the result, so a cancelled load never
                // reaches the data set.
                if (handle.isCancelled()) {
                    return;
                }
                Runnable runnable;
                if (error != null) {
                    runnable = () -> onLoadingMoreFailed(handle, error);
                } else {
                    runnable = () -> onLoadingMoreSucceeded(handle, null, getResults());
                }
                com.bellenor.Runtime.postToMainThread(runnable);
            }
        };
        // The handle is bound before execute() so it is linked to the work by the time the work
        // can report back.
        handle.bind(work);
        work.execute();
        return handle;
    }

    @Override
    @MainThread
    protected CancelHandle startRefreshingAsync() {
        AsyncHandle handle = new AsyncHandle();
        // A null cursor asks for the first page.
        SessionWork<Void> work = new RetrieveOutOfSyncChatThreadsCommand(mController, getMaxCountForEachPage(), mGuardianAccess, mGroupChatsOnly, null) {
            @Override
            protected void onRetrieveFinished(BellenorError error) {
                if (handle.isCancelled()) {
                    return;
                }
                Runnable runnable;
                if (error != null) {
                    // The local fallback is queried here, before the hop, rather than inside the
                    // main-thread runnable.
                    ArrayList<ChatThread> items = loadLocalChatThreads();
                    runnable = () -> onRefreshingFailed(handle, error, items);
                } else {
                    runnable = () -> onRefreshingSucceeded(handle, null, getResults());
                }
                com.bellenor.Runtime.postToMainThread(runnable);
            }
        };
        handle.bind(work);
        work.execute();
        return handle;
    }

    @Override
    @MainThread
    protected void updateNextPageCursor(HttpResponse response, ArrayList<ChatThread> items) {
        // Only a full page suggests more data. For example, with newest timestamps 300, 200 and
        // 150 on a full page, the cursor becomes 150; a shorter page sets Long.MIN_VALUE, so
        // hasNextPage returns false.
        if (null != items && items.size() >= getMaxCountForEachPage()) {
            long timestamp = Long.MAX_VALUE;
            for (ChatThread chatThread : items) {
                long newestTimestamp = chatThread.getNewestTimestamp();
                if (timestamp > newestTimestamp) {
                    timestamp = newestTimestamp;
                }
            }
            mNextPageTimestamp = timestamp;
        } else {
            mNextPageTimestamp = Long.MIN_VALUE;
        }
    }

    /**
     * Supplies the rows shown when a refresh fails.
     */
    protected abstract ArrayList<ChatThread> loadLocalChatThreads();
}
