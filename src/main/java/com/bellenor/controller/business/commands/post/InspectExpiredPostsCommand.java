/*
 * Finds posts whose due time has passed but which are not yet marked expired, and flags each one
 * as dirty in the post DAO. When at least one was flagged it starts workflow process 31; success
 * is reported either way.
 */
package com.bellenor.controller.business.commands.post;

import android.database.Cursor;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.utils.Logger;

public class InspectExpiredPostsCommand extends BaseCommand<Void> {

    /**
     * A row matches only if it is not yet expired, not mandatory, and has a due time at or before
     * the bound parameter. A null due time never matches.
     */
    private static final String EXPIRED_SELECTION = "act_expired=0 AND NOT act_mandatory AND act_due_by IS NOT NULL AND act_due_by<=?";

    public InspectExpiredPostsCommand(SessionController sessionController) {
        super(sessionController);
    }

    @Override
    protected void onExecute() {
        int detected = 0;
        try (Cursor cursor = CoreDatabase.query("view_post_summaries",
                new String[] { "gid" }, EXPIRED_SELECTION,
                new String[] { String.valueOf(com.bellenor.Runtime.serverTimeMillis()) })) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String postGid = cursor.getString(0);
                    Logger.logd("InspectExpiredPostsCommand", "detect post expired: " + postGid);
                    DaoManager.getPostDao().markAsDirty(postGid);
                    detected++;
                }
            }
        }
        // With no matching rows, no workflow is started, but success is still notified.
        if (detected > 0) {
            getController().activateWorkflowProcess(31);
        }
        notifySuccess();
    }
}
