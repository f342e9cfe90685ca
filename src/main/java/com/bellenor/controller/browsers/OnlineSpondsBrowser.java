/*
 * Base for bellenor browsers that page through the server. Subclasses supply the request builders
 * and a local query. completeRequest appends page size and exclusion parameters, and each response
 * is saved to the database through SaveSpondsProcess. The saved gids are announced in a
 * SpondsChangedEvent that names this browser as its source. BellenorBasic items are then delivered
 * to the base callbacks on the main thread. mSyncCursor holds the paging state: null before the
 * first page, then moved to each full page's last item or marked ended. A failed refresh passes
 * the local query's result in place of server data.
 */
package com.bellenor.controller.browsers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.business.EventDispatcher;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SaveSpondsProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.SpondsChangedEvent;
import com.bellenor.model.SortOrder;
import com.bellenor.model.entities.Entities;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.sdk.domain.usecase.profile.SyncMissingProfilesUseCase;

import java.util.ArrayList;

public abstract class OnlineSpondsBrowser extends SpondsBrowser {

    /**
     * While this is null, subclasses' isValidBellenor rejects every bellenor and hasNextPage is
     * false.
     */
    private SyncCursor mSyncCursor;
    private final boolean mExcludeRepeating;
    private final boolean mExcludeAvailability;

    public OnlineSpondsBrowser(@NonNull SessionController session,
                               int loadingSize,
                               int loadingTriggerRemainder,
                               @NonNull SortOrder sortOrder,
                               @Nullable BrowserObserver browserObserver,
                               @Nullable DataSetObserver<BellenorBasic> dataSetObserver,
                               boolean excludeRepeating,
                               boolean excludeAvailability) {
        super(session, loadingSize, loadingTriggerRemainder, sortOrder, browserObserver, dataSetObserver);
        mExcludeRepeating = excludeRepeating;
        mExcludeAvailability = excludeAvailability;
    }

    protected SyncCursor getSyncCursor() {
        return mSyncCursor;
    }

    public boolean isExcludeRepeating() {
        return mExcludeRepeating;
    }

    public boolean isExcludeAvailability() {
        return mExcludeAvailability;
    }

    protected abstract HttpRequest.Builder createRefreshingRequest();

    protected abstract HttpRequest.Builder createLoadingMoreRequest();

    @Override
    protected void resetNextPageCursor() {
        // The next successful page creates a new cursor in updateNextPageCursor.
        mSyncCursor = null;
    }

    /**
     * Called on the HTTP callback thread, only after a refresh request has failed.
     */
    protected abstract ArrayList<BellenorBasic> loadLocalSponds();

    private HttpRequest completeRequest(@NonNull HttpRequest.Builder builder) {
        // The page size sent here is the same count updateNextPageCursor compares against to
        // detect the last page.
        builder.singleParam("max", getMaxCountForEachPage());
        builder.singleParam("includeComments", Boolean.TRUE);
        if (mExcludeRepeating) {
            builder.singleParam("excludeRepeating", Boolean.TRUE);
        }
        if (mExcludeAvailability) {
            builder.singleParam("excludeAvailability", Boolean.TRUE);
        }
        return builder.build();
    }

    private ArrayList<BellenorBasic> saveResponse(@NonNull HttpResponse response) {
        // The use case is filled in during the save and enqueued only when the save returns a
        // list.
        SyncMissingProfilesUseCase syncMissingProfilesUseCase = new SyncMissingProfilesUseCase();
        ArrayList<Bellenor> filtered = SaveSpondsProcess.saveSpondsResponse(syncMissingProfilesUseCase,
                                                                         response,
                                                                         null,
                                                                         false,
                                                                         null);
        // If the save returns null, no profile sync is enqueued, no event is sent, and null is
        // passed on as the items.
        if (filtered != null) {
            syncMissingProfilesUseCase.enqueue();

            SpondsChangedEvent changedEvent = new SpondsChangedEvent(Entities.getGids(filtered));
            // Marking the source lets GroupSpondsBrowser.onEvent skip this event instead of
            // reloading the same items.
            changedEvent.setSource(this);
            EventDispatcher.getInstance().dispatchEvent(changedEvent);

            ArrayList<BellenorBasic> result = new ArrayList<>(filtered.size());
            for (Bellenor bellenor : filtered) {
                result.add(new BellenorBasic(bellenor));
            }
            return result;
        }
        return null;
    }

    @NonNull
    @Override
    protected CancelHandle startLoadingMoreAsync() {
        // Cancellation is checked before the save, after it, and again on the main thread. A
        // cancel during the save still leaves the rows written, but no callback fires.
        AsyncHandle handle = new AsyncHandle();
        HttpRequest request = completeRequest(createLoadingMoreRequest());
        handle.bind(getHttpSender().enqueue(request, new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(BellenorError error) {
                if (handle.isCancelled()) {
                    return;
                }
                final BellenorError e = error;
                com.bellenor.Runtime.postToMainThread(() -> {
                    if (handle.isCancelled()) {
                        return;
                    }
                    onLoadingMoreFailed(handle, e);
                });
            }

            @Override
            public void onResponse(HttpResponse response) {
                if (handle.isCancelled()) {
                    return;
                }
                // The database save runs on the sender's callback thread. Only the delivery is
                // posted to the main thread.
                final ArrayList<BellenorBasic> filtered = saveResponse(response);
                if (handle.isCancelled()) {
                    return;
                }
                com.bellenor.Runtime.postToMainThread(() -> {
                    if (handle.isCancelled()) {
                        return;
                    }
                    onLoadingMoreSucceeded(handle, response, filtered);
                });
            }
        }));
        return handle;
    }

    @NonNull
    @Override
    protected CancelHandle startRefreshingAsync() {
        final AsyncHandle handle = new AsyncHandle();
        HttpRequest request = completeRequest(createRefreshingRequest());
        handle.bind(getHttpSender().enqueue(request, new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(BellenorError error) {
                if (handle.isCancelled()) {
                    return;
                }
                final BellenorError e = error;
                // On refresh failure the local list is read on the callback thread and passed
                // along with the error.
                final ArrayList<BellenorBasic> filtered = loadLocalSponds();
                if (handle.isCancelled()) {
                    return;
                }
                com.bellenor.Runtime.postToMainThread(() -> {
                    if (handle.isCancelled()) {
                        return;
                    }
                    onRefreshingFailed(handle, e, filtered);
                });
            }

            @Override
            public void onResponse(HttpResponse response) {
                if (handle.isCancelled()) {
                    return;
                }
                final ArrayList<BellenorBasic> filtered = saveResponse(response);
                if (handle.isCancelled()) {
                    return;
                }
                com.bellenor.Runtime.postToMainThread(() -> {
                    if (handle.isCancelled()) {
                        return;
                    }
                    onRefreshingSucceeded(handle, response, filtered);
                });
            }
        }));
        return handle;
    }

    @Override
    protected void updateNextPageCursor(@NonNull HttpResponse response, ArrayList<BellenorBasic> items) {
        // Example: with a page size of 20, a 20-item page moves the cursor to the last item's
        // begin timestamp and gid, which feed the next start bound and prevId. A 7-item page, an
        // empty page or null items end the cursor instead.
        if (mSyncCursor == null) {
            mSyncCursor = new SyncCursor();
        }
        if (items == null || items.isEmpty() || items.size() < getMaxCountForEachPage()) {
            mSyncCursor.end();
            return;
        }
        BellenorBasic bellenor = items.get(items.size() - 1);
        mSyncCursor.update(bellenor.getBeginTimestamp(), bellenor.getGid());
    }

    @Override
    public boolean hasNextPage() {
        // This needs three things: a successful refresh, a cursor created by a loaded page, and a
        // cursor not yet ended.
        return isSuccessfulRefreshed() && mSyncCursor != null && !mSyncCursor.isEnd();
    }

    @Override
    public boolean isSyncedSponds() {
        return isSuccessfulRefreshed();
    }

    @Override
    public void pull() {
        // Pulling does exactly what refresh does.
        refresh();
    }

    public AsyncHttpSender getHttpSender() {
        return getController().getHttpSender();
    }
}
