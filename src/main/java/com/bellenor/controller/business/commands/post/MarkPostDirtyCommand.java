package com.bellenor.controller.business.commands.post;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.sdk.domain.sync.SyncManager;

/**
 * Mark a post as dirty and trigger the sync of dirty posts.
 */
public class MarkPostDirtyCommand extends BaseCommand<Void> {

    private final String mPostGid;

    public MarkPostDirtyCommand(SessionController session, String postGid) {
        super(session);
        mPostGid = postGid;
    }

    @Override
    protected void onExecute() {
        // Sync is triggered only when markAsDirty reports a change, but success is notified either
        // way.
        if (DaoManager.getPostDao().markAsDirty(mPostGid)) {
            SyncManager.trigger("SyncDirtyPosts");
        }
        notifySuccess();
    }
}
