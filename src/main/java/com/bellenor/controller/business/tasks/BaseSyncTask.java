/*
 * Runs a paged sync over HTTP. onExecute first asks the subclass whether a sync is needed and
 * whether its stored cursor already marks the end; either case reports success without touching
 * the network. Otherwise it calls onStartSyncing and then sync, which builds a request from the
 * cursor, enqueues it and handles the response by saving it, deriving the next cursor and
 * notifying changes. It then calls itself with that next cursor. Each page is requested only after
 * the previous response arrives, and the chain ends in finish.
 */
package com.bellenor.controller.business.tasks;

import androidx.annotation.NonNull;

import com.bellenor.controller.business.CompatAsyncTask;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.utils.Logger;

import java.util.List;

public abstract class BaseSyncTask<T> extends CompatAsyncTask {
    protected abstract boolean checkSyncRequired();

    protected abstract void onNotifyChanges(List<T> list, SyncCursor cursor);

    protected abstract SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor current,
            List<T> list);

    protected abstract HttpRequest onPrepareRequest(SyncCursor cursor);

    protected abstract BellenorError onFinishSyncing(BellenorError error);

    protected abstract List<T> onSaveResponse(HttpResponse response);

    protected abstract void onStartSyncing();

    protected abstract SyncCursor getSyncCursor();

    /**
     * Checks whether the cursor is still valid when a response arrives.
     * If the sync cursor is not valid, the task stops and finishes directly.
     * @return true - the current sync cursor is valid, continue to sync
     * false - the current sync task is not valid, stop syncing
     */
    public boolean checkSyncCursorValid(SyncCursor syncCursor) {
        // The default accepts every cursor; subclasses override it to abandon a sync whose cursor
        // has been superseded.
        return true;
    }

    public boolean isEndCursor(SyncCursor cursor) {
        return SyncCursor.isEnd(cursor);
    }

    public void finish(BellenorError error) {
        if (Logger.isEnabled()) {
            logi("finish syncing");
        }
        // onFinishSyncing may replace or clear the error, so a subclass can turn a failure into
        // success or the reverse; a null result reports success.
        BellenorError result = onFinishSyncing(error);
        if (result != null) {
            notifyFailure(result);
            return;
        }
        notifySuccess();
    }

    @Override
    public void onExecute() {
        if (!checkSyncRequired()) {
            if (Logger.isEnabled()) {
                logi("sync is not required, ignore syncing");
            }
            // This skip path reports success without calling onStartSyncing or onFinishSyncing.
            notifySuccess();
        } else {
            SyncCursor cursor = getSyncCursor();
            if (isEndCursor(cursor)) {
                if (Logger.isEnabled()) {
                    logi("sync to the end, ignore syncing");
                }
                notifySuccess();
            } else {
                if (Logger.isEnabled()) {
                    logi("start syncing...");
                }
                onStartSyncing();
                sync(cursor);
            }
        }
    }

    /**
     * Synchronize from a certain position.
     */
    public void sync(final SyncCursor cursor) {
        if (Logger.isEnabled()) {
            logi("page cursor: " + cursor);
        }
        HttpRequest request = onPrepareRequest(cursor);
        enqueue(request, new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                finish(error);
            }

            @Override
            public void onResponse(@NonNull HttpResponse response) {
                // Stop if the sync cursor is no longer valid.
                if (!checkSyncCursorValid(cursor)) {
                    // The check runs before onSaveResponse, so a page for an outdated cursor is
                    // never saved.
                    finish(new BellenorError(15, "sync cursor outdated"));
                    return;
                }

                List<T> list = onSaveResponse(response);
                // Null means the response could not be turned into entities; an empty list is
                // still a valid page and continues normally.
                if (list == null) {
                    finish(new BellenorError(8, "invalid response retrieved"));
                    return;
                }

                SyncCursor next = onPrepareCursorForNextPage(response, cursor, list);
                // Listeners receive the cursor for the next page, not the one just used.
                onNotifyChanges(list, next);

                // This uses next.isEnd() directly, while the first check in onExecute goes through
                // isEndCursor, so overriding isEndCursor affects only the starting cursor.
                if (next != null && !next.isEnd()) {
                    sync(next);
                } else {
                    finish(null);
                }
            }
        });
    }
}
