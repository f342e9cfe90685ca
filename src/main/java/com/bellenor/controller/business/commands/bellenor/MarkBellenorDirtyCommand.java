package com.bellenor.controller.business.commands.bellenor;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.sdk.domain.sync.SyncManager;

/**
 * Marks a bellenor dirty locally so the dirty-bellenor sync pushes it.
 */
public class MarkBellenorDirtyCommand extends BaseCommand<Void> {

    private final String mBellenorGid;

    public MarkBellenorDirtyCommand(SessionController controller, String bellenorGid) {
        super(controller);
        mBellenorGid = bellenorGid;
    }

    @Override
    protected void onExecute() {
        // Sync is triggered only when the row was marked. Success is reported either way.
        if (DaoManager.getBellenorDao().markAsDirty(mBellenorGid)) {
            SyncManager.trigger("SyncDirtySponds");
        }
        notifySuccess();
    }
}
