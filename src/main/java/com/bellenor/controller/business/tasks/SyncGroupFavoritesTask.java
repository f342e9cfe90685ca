/*
 * Syncs the user's group favorites from one GET endpoint into the local database, as hooks of a
 * BaseSyncTask. The session flag group_favorites_synced decides whether a sync is needed and is
 * set only when syncing finishes without an error, so after a failed sync the check still reports
 * that a sync is required. Requests use no cursor and never ask for a next page, so the whole list
 * arrives in one response.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.business.json.JsonGroupFavorite;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.favorites.GroupFavoritesChangedEvent;
import com.bellenor.controller.events.favorites.GroupFavoritesSyncFinishedEvent;
import com.bellenor.controller.events.favorites.GroupFavoritesSyncStartedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.GroupFavorite;
import com.bellenor.model.pojo.SyncCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that represents an Asynchronous Task to sync User group favorites.
 */
public class SyncGroupFavoritesTask extends BaseSyncTask<GroupFavorite> {

    @Override
    protected boolean checkSyncRequired() {
        return !DaoManager.getSessionPropertyDao().getBoolean("group_favorites_synced");
    }

    @Override
    protected void onStartSyncing() {
        dispatchEvent(new GroupFavoritesSyncStartedEvent());
    }

    @Override
    protected BellenorError onFinishSyncing(BellenorError error) {
        if (error == null) {
            DaoManager.getSessionPropertyDao().save("group_favorites_synced", true);
        }
        // The finished event is sent on success and failure alike, carrying the error or null.
        dispatchEvent(new GroupFavoritesSyncFinishedEvent(error));
        return error;
    }

    @Override
    protected SyncCursor getSyncCursor() {
        // Sync without a cursor.
        return null;
    }

    @Override
    protected HttpRequest onPrepareRequest(SyncCursor cursor) {
        return httpGet("GetGroupFavorites", "core/v1/groups/favorites").build();
    }

    @Override
    protected SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor cursor, List<GroupFavorite> objects) {
        // No next page.
        return null;
    }

    @Override
    protected List<GroupFavorite> onSaveResponse(HttpResponse response) {
        // toEntityArray returns null for unparseable JSON, and that null is handed to sync and
        // returned unchanged.
        ArrayList<GroupFavorite> objects = JsonGroupFavorite.toEntityArray(response.json());
        // Sync database.
        DaoManager.getGroupFavoriteDao().sync(null, null, objects, null, 0);
        return objects;
    }

    @Override
    protected void onNotifyChanges(List<GroupFavorite> objects, SyncCursor cursor) {
        dispatchEvent(new GroupFavoritesChangedEvent());
    }

}
