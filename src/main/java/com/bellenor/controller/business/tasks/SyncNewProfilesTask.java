/*
 * A SyncProfilesTask variant for contact profiles. The sync counts as required while the boolean
 * session property new_profiles_required is set. It requests core/v1/profiles with
 * onlyContacts=true, does nothing at start and supplies no sync cursor.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.pojo.SyncCursor;

public class SyncNewProfilesTask extends SyncProfilesTask {
    public SyncNewProfilesTask(SessionController controller) {
        super(controller);
    }

    @Override
    protected void onStartSyncing() {
    }

    @Override
    protected boolean checkSyncRequired() {
        return DaoManager.getSessionPropertyDao().getBoolean("new_profiles_required");
    }

    @Override
    protected HttpRequest.Builder createRequestBuilder() {
        return httpGet("GetProfiles", "core/v1/profiles?onlyContacts=true");
    }

    @Override
    protected BellenorError onFinishSyncing(BellenorError error) {
        // The flag is cleared only after a sync without error, so after a failure
        // checkSyncRequired still returns true. The error is returned unchanged.
        if (error == null) {
            DaoManager.getSessionPropertyDao().save("new_profiles_required", false);
        }
        return error;
    }

    @Override
    protected SyncCursor getSyncCursor() {
        return null;
    }
}
