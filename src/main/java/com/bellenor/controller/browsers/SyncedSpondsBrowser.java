/*
 * Feeds a SpondsBrowser from local storage instead of the network. A refresh runs the subclass's
 * loadLocalSponds on the IO thread and hands the list to onRefreshingSucceeded on the main thread,
 * and there is never a second page. The synced flag is raised either by a stored session property
 * seen during a refresh or by a sync-finished event. pull only triggers a background sync.
 */
package com.bellenor.controller.browsers;

import com.bellenor.Runtime;
import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.model.SortOrder;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.sync.SyncManager;

import java.util.ArrayList;

public abstract class SyncedSpondsBrowser extends SpondsBrowser{
    /**
     * Written from the IO thread and from onEvent and read by isSyncedSponds, hence volatile. Only
     * this class can write it, and it is only ever set to true.
     */
    private volatile boolean isSynced = false;

    public SyncedSpondsBrowser(SessionController controller, int pageSize, int bellenorRefMask, SortOrder sortOrder, BrowserObserver browserObserver, DataSetObserver<BellenorBasic> dataSetObserver) {
        super(controller, pageSize, bellenorRefMask, sortOrder, browserObserver, dataSetObserver);
    }

    @Override
    public boolean hasNextPage() {
        return false;
    }

    @Override
    protected void resetNextPageCursor() {

    }

    @Override
    public boolean isSyncedSponds() {
        return isSynced;
    }

    @Override
    public void onEvent(Event event) {
        // The parent handles the per-bellenor events first. The cases below handle list-wide changes.
        super.onEvent(event);
        switch (event.type()) {

            case SPONDS_CHANGED:
            case GROUPS_CHANGED:
                if(event.getSource() == this) {
                    return;
                }
                // A list-wide change can affect any bellenor, so the whole list is reloaded from
                // local storage.
                refresh(true);
                break;

            // Set even when this browser is the source. The list itself is not reloaded for this
            // event.
            case SPONDS_SYNC_FINISHED: {
                isSynced = true;
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void pull() {
        SyncManager.trigger("SyncUpcomingSponds");
    }

    @Override
    protected AsyncHandle startLoadingMoreAsync() {
        // no more pages.
        return null;
    }

    protected abstract ArrayList<BellenorBasic> loadLocalSponds();

    /**
     * Cancellation is checked before the load, after it, and again on the main thread, so a handle
     * cancelled before delivery never reaches onRefreshingSucceeded. The response argument is null
     * because nothing came from the network.
     */
    @Override
    protected CancelHandle startRefreshingAsync() {
        final AsyncHandle handle = new AsyncHandle();
        Runtime.postToIOThread(() -> {
            if(handle.isCancelled()) {
                return;
            }
            // The stored property is read only while the flag is still false.
            if(!isSynced && DaoManager.getSessionPropertyDao().getBoolean("active_sponds_synced")) {
                isSynced = true;
            }
            final ArrayList<BellenorBasic> sponds = loadLocalSponds();
            if(!handle.isCancelled()) {
                Runtime.postToMainThread(() -> {
                    if(!handle.isCancelled()) {
                        onRefreshingSucceeded(handle, null, sponds);
                    }
                });
            }
        });
        return handle;
    }

    @Override
    protected void updateNextPageCursor(HttpResponse response, ArrayList<BellenorBasic> addedItems) {

    }


}
