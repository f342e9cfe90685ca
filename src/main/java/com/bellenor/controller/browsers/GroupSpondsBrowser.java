/*
 * Base for group-scoped bellenor browsers. It builds the common GetGroupSponds request, and
 * createLoadingMoreRequest adds the cursor's prevId before the subclass hook onPrepareRequest adds
 * order and time bounds. It also keeps the shown list in step with the local database. When a
 * SPONDS_CHANGED event arrives from another source, it records the gid and updated timestamp of
 * each shown item. ReloadSpondsTask then reads the rows that changed or vanished on a background
 * thread, and onSpondsLoaded applies the result. The results are re-added or removed according to
 * the subclass's isValidBellenor. mReloadSpondsTask tracks the latest reload, and a new reload
 * cancels the earlier one.
 */
package com.bellenor.controller.browsers;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.model.SortOrder;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.BellenorBasic;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.utils.AsyncTaskCompat;
import com.bellenor.utils.Logger;
import com.bellenor.utils.WeakAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class GroupSpondsBrowser extends OnlineSpondsBrowser {

    /**
     * Always sent as groupId, and passed to isVisibleInGroup and the local queries by subclasses.
     */
    protected final @NonNull String mGroupGid;
    /**
     * When null or empty, no subGroupId parameter is sent.
     */
    protected final @Nullable String mSubgroupGid;

    /**
     * Set when a reload starts and cleared in onSpondsLoaded when results are applied.
     */
    private @Nullable ReloadSpondsTask mReloadSpondsTask;

    public GroupSpondsBrowser(@NonNull SessionController session,
                              int loadingSize,
                              int loadingTriggerRemainder,
                              @NonNull SortOrder sortOrder,
                              @Nullable BrowserObserver browserObserver,
                              @Nullable DataSetObserver<BellenorBasic> dataSetObserver,
                              boolean excludeRepeating,
                              boolean excludeAvailability,
                              @NonNull String groupGid,
                              @Nullable String subgroupGid) {
        super(session,
              loadingSize,
              loadingTriggerRemainder,
              sortOrder,
              browserObserver,
              dataSetObserver,
              excludeRepeating,
              excludeAvailability);
        mGroupGid = groupGid;
        mSubgroupGid = subgroupGid;
    }

    private @NonNull HttpRequest.Builder createRequest() {
        HttpRequest.Builder builder = getController().getHttpSender().httpGet("GetGroupSponds", "core/v1/sponds");
        builder.param("groupId", mGroupGid);
        if (!TextUtils.isEmpty(mSubgroupGid)) {
            builder.param("subGroupId", mSubgroupGid);
        }
        // includeHidden is always true here. Subclasses then decide through isVisibleInGroup which
        // returned bellenors stay in the list.
        builder.param("includeHidden", Boolean.TRUE);
        return builder;
    }

    /**
     * Called after the shared parameters are set. cursor is null for a refresh and the current
     * SyncCursor for load-more, so implementations add their start bound only when it is non-null.
     */
    protected abstract void onPrepareRequest(@NonNull HttpRequest.Builder builder,
                                             @Nullable SyncCursor cursor);

    @Override
    protected HttpRequest.Builder createLoadingMoreRequest() {
        HttpRequest.Builder builder = createRequest();
        SyncCursor cursor = getSyncCursor();
        // prevId is sent only when a cursor exists and carries a non-empty id. Before the first
        // page, or after resetNextPageCursor, the load-more request has no prevId.
        if (cursor != null && !TextUtils.isEmpty(cursor.getPrevId())) {
            builder.param("prevId", cursor.getPrevId());
        }
        onPrepareRequest(builder, cursor);
        return builder;
    }

    @Override
    protected HttpRequest.Builder createRefreshingRequest() {
        HttpRequest.Builder builder = createRequest();
        // Passing null keeps subclasses from adding a start bound, so a refresh always begins at
        // the first page.
        onPrepareRequest(builder, null);
        return builder;
    }

    /**
     * Entries with a null value, meaning the bellenor is gone from the database, are removed by gid,
     * and so are sponds that fail isValidBellenor. All other entries are added to the sorted data set
     * or replace the existing item.
     */
    private void onSpondsLoaded(@NonNull Map<String, Bellenor> sponds) {
        // Cleared first, so a later reloadSponds does not try to cancel a task that has already
        // finished.
        mReloadSpondsTask = null;
        for (Map.Entry<String, Bellenor> entry : sponds.entrySet()) {
            Bellenor bellenor = entry.getValue();
            if (bellenor != null && isValidBellenor(bellenor)) {
                if (Logger.isEnabled()) {
                    logd("bellenor updated: " + bellenor);
                }
                getDataSet().asSorted().add(new BellenorBasic(bellenor));
            } else {
                if (Logger.isEnabled()) {
                    logd("bellenor removed: " + entry.getKey());
                }
                getDataSet().asSorted().remove(entry.getKey());
            }
        }
    }

    private void reloadSponds() {
        // This snapshot of shown items is what the reload compares against. An empty list returns
        // early, and no task is started.
        ArrayList<BellenorBasic> locals = getDataSet().getItems();
        if (locals.isEmpty()) {
            return;
        }
        // Keyed by gid, so if a gid appears twice only the last timestamp seen is kept.
        Map<String, Long> ids = new HashMap<>(locals.size());
        for (BellenorBasic s : locals) {
            ids.put(s.getGid(), s.getUpdatedTimestamp());
        }
        if (ids.isEmpty()) {
            return;
        }
        logd("reload sponds...");
        if (mReloadSpondsTask != null) {
            // doInBackground checks isCancelled before each gid and returns null when cancelled.
            // This stops an older snapshot's work once a newer reload begins.
            mReloadSpondsTask.cancel();
        }
        // getBellenorRefMask is passed to the DAO get call for each bellenor that has changed.
        mReloadSpondsTask = new ReloadSpondsTask(this, ids, getBellenorRefMask());
        mReloadSpondsTask.execute();
    }

    @Override
    public void onEvent(@NonNull Event event) {
        super.onEvent(event);
        // saveResponse in OnlineSpondsBrowser sets this browser as the source of the
        // SpondsChangedEvent it dispatches. This check therefore skips the browser's own saves,
        // which are already in the list.
        if (event.getSource() == this) {
            return;
        }
        // Only SPONDS_CHANGED starts a reload; every other event type is handled only by
        // super.onEvent.
        switch (event.type()) {
            case SPONDS_CHANGED: {
                reloadSponds();
                break;
            }
        }
    }

    // Hands the reload results from the background task back to the browser.
    static void deliverSpondsLoaded(@NonNull GroupSpondsBrowser holder,
                                    @Nullable Map<String, Bellenor> result) {
        holder.onSpondsLoaded(result);
    }

    /**
     * Runs the database comparison in doInBackground. onPostExecute receives the holder browser
     * together with the result and passes both to deliverSpondsLoaded.
     */
    private static class ReloadSpondsTask extends WeakAsyncTask<Map<String, Bellenor>, GroupSpondsBrowser> {

        /**
         * Maps each gid to the updated timestamp the list was showing when the reload started.
         */
        private final @NonNull Map<String, Long> updatedMap;
        private final int bellenorRefMask;

        public ReloadSpondsTask(@NonNull GroupSpondsBrowser holder,
                                @NonNull Map<String, Long> updatedMap,
                                int bellenorRefMask) {
            super(holder);
            this.updatedMap = updatedMap;
            this.bellenorRefMask = bellenorRefMask;
        }

        @Nullable
        @Override
        protected Map<String, Bellenor> doInBackground() {
            // Example: shown {a:100, b:200, c:300}, database a=100, b=250, c absent, gives {b:
            // fresh Bellenor, c: null}. Unchanged gids are left out, so their items are not touched.
            Map<String, Bellenor> result = new HashMap<>(updatedMap.size());
            for (Map.Entry<String, Long> entry : updatedMap.entrySet()) {
                if (isCancelled()) {
                    return null;
                }
                // A null value means the row no longer exists. That gid is put with a null value,
                // so onSpondsLoaded removes it.
                Long local = DaoManager.getBellenorDao().getUpdatedTimestamp(entry.getKey());
                if (local == null) {
                    result.put(entry.getKey(), null);
                    continue;
                }
                // equals compares the boxed Long values; != would compare object references and
                // could mark unchanged rows as changed.
                if (!local.equals(entry.getValue())) {
                    // Only changed rows are fully loaded, so gids whose timestamps still match
                    // cost one timestamp lookup and nothing more.
                    Bellenor bellenor = DaoManager.getBellenorDao().get(entry.getKey(), bellenorRefMask);
                    result.put(entry.getKey(), bellenor);
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(@NonNull GroupSpondsBrowser holder,
                                     @Nullable Map<String, Bellenor> result) {
            deliverSpondsLoaded(holder, result);
        }
    }
}
