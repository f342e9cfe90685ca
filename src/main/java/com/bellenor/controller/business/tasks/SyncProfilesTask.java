/*
 * Downloads all profiles page by page and saves each page, until the "profiles_synced" session
 * flag records a successful run. Each request after the first sends prevId, the gid of the
 * previous page's last profile. Paging continues while onPrepareCursorForNextPage returns a
 * cursor. Each saved page has its dirty marks cleared. onNotifyChanges dispatches
 * ProfilesChangedEvent with the gids it is given.
 */
package com.bellenor.controller.business.tasks;

import android.text.TextUtils;

import com.bellenor.controller.business.json.JsonProfile;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Entities;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Merge profiles from server to Db
 */
public class SyncProfilesTask extends BaseSyncTask<Profile>
{


    @Override
    protected boolean checkSyncRequired()
    {
        // Runs until a successful sync has set "profiles_synced" in onFinishSyncing.
        return !DaoManager.getSessionPropertyDao().getBoolean("profiles_synced");
    }

    @Override
    protected void onStartSyncing()
    {
    }

    @Override
    protected BellenorError onFinishSyncing(BellenorError error)
    {
        if (error == null) {
            // A run that ends with an error leaves the flag unset, so the next run downloads all
            // pages again from the first.
            DaoManager.getSessionPropertyDao().save("profiles_synced", true);
        }
        return error;
    }

    @Override
    protected SyncCursor getSyncCursor()
    {
        return null;
    }

    @Override
    protected SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor cursor, List<Profile> profiles)
    {
        // Paging goes on only when the server sets X-Bellenor-Continued to "true" and the page was
        // not empty; an empty page leaves no gid to resume after.
        if (profiles.isEmpty() || !"true".equals(response.header("X-Bellenor-Continued"))) {
            return null;
        }
        logi("continue retrieving more profiles");
        String nextGid = profiles.get(profiles.size() - 1).getGid();
        // A page ending with a profile whose gid is "p42" yields a cursor whose prevId "p42" the
        // next request sends; the timestamp is the current time.
        return new SyncCursor(System.currentTimeMillis(), nextGid);
    }

    @Override
    protected HttpRequest onPrepareRequest(SyncCursor cursor)
    {
        HttpRequest.Builder builder = createRequestBuilder();
        // Requests the header that onPrepareCursorForNextPage reads to decide whether to go on.
        builder.expectResponseHeader("X-Bellenor-Continued");
        // The first request, with no cursor or an empty prevId, sends no prevId and starts from
        // the beginning.
        if (cursor != null && !TextUtils.isEmpty(cursor.getPrevId())) {
            builder.param("prevId", cursor.getPrevId());
        }
        return builder.build();
    }

    /**
     * Protected and overridable, so a subclass can change the endpoint while keeping the paging
     * above.
     */
    protected HttpRequest.Builder createRequestBuilder()
    {
        return httpGet("GetProfiles", "core/v1/profiles");
    }

    @Override
    protected List<Profile> onSaveResponse(HttpResponse response)
    {
        List<Profile> profiles = JsonProfile.toEntityArray(response.json());
        if (profiles == null) {
            profiles = new ArrayList<>();
        }
        if (Logger.isEnabled()) {
            logi(profiles.size() + " profiles retrieved");
        }
        // An empty page skips both DAO calls but is still returned, which ends paging.
        if (!profiles.isEmpty()) {
            DaoManager.getProfileDao().save(profiles);
            DaoManager.getProfileDao().clearDirtyMark(Entities.getGids(profiles));
        }
        return profiles;
    }

    @Override
    protected void onNotifyChanges(List<Profile> profiles, SyncCursor cursor)
    {
        Set<String> gids = Entities.getGids(profiles);
        // The event is dispatched only when there are gids, so an empty result sends nothing.
        if (gids != null && !gids.isEmpty()) {
            dispatchEvent(new ProfilesChangedEvent(gids));
        }
    }

}
