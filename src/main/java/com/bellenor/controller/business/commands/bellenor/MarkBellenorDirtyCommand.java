package com.bellenor.controller.business.commands.bellenor;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.di.KoinDelegate;
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry;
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
        // The SDK's dirty list takes the mark, then the sync runs. Success is reported either way.
        KoinDelegate.getSdkMainDatabase().bellenorDao().insertDirtyBellenorId(new DbDirtyBellenorEntry(0L, mBellenorGid));
        SyncManager.trigger("SyncDirtySponds");
        notifySuccess();
    }
}
