package com.bellenor.controller.business.commands.post;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.processes.SavePostsProcess;
import com.bellenor.sdk.data.database.model.DbDirtyPostId;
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
        // Marking a post that is already dirty changes nothing; the sync is triggered either way.
        SavePostsProcess.getPostDao().insertDirtyPostId(new DbDirtyPostId(mPostGid));
        SyncManager.trigger("SyncDirtyPosts");
        notifySuccess();
    }
}
