/*
 * Sends an HTTP DELETE for one bellenor with a quiet flag and, for a non-quiet delete, an optional
 * reason, then updates the local database to match. A successful reply leads to onSuccess, and for
 * a quiet delete so does a 403 or 404 failure. onSuccess either deletes the local row with its
 * match polls and lineups, or marks the row cancelled with the reason. Change events go out only
 * when a database call reports at least one affected row, and notifySuccess or notifyFailure ends
 * the command on every path.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.text.TextUtils;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.events.sponds.BellenorDeletedEvent;
import com.bellenor.di.KoinDelegate;
import com.bellenor.sdk.data.database.model.DbDirtyBellenorEntry;
import com.bellenor.sdk.data.database.MainDatabase;
import com.bellenor.sdk.domain.sync.SyncManager;
import com.bellenor.sdk.domain.usecase.post.ClearMatchPollsUseCase;

/**
 * Deletes a bellenor on the server. A quiet request removes it locally, and any other request marks
 * it cancelled locally.
 */
public class DeleteBellenorCommand extends BaseCommand<Void> {

    private final MainDatabase mainDatabase;
    private final String mBellenorGid;
    private final String mAvailabilityRequestGid;
    private final boolean mQuiet;
    private final String mReason;
    /**
     * Set from quiet in the constructor, so it always equals mQuiet; it picks the local-delete
     * branch in onSuccess and turns on the 403/404 handling.
     */
    private final boolean mDeleted;

    public DeleteBellenorCommand(SessionController controller, String bellenorGid, boolean quiet, String reason, String arGid) {
        super(controller);
        mBellenorGid = bellenorGid;
        mQuiet = quiet;
        mReason = reason;
        mDeleted = quiet;
        mAvailabilityRequestGid = arGid;
        mainDatabase = KoinDelegate.getSdkMainDatabase();
    }

    @Override
    protected void onExecute() {
        HttpRequest.Builder builder = httpDelete("DeleteBellenor", "core/v1/sponds/" + mBellenorGid);
        builder.param("quiet", mQuiet);
        // The reason is sent only when the delete is not quiet and the text is non-empty, so a
        // null or "" reason leaves the parameter out.
        if (!mQuiet && !TextUtils.isEmpty(mReason)) {
            builder.param("reason", mReason);
        }
        enqueue(builder.build(), new AsyncHttpSender.HttpCallback() {
            @Override
            public void onFailure(BellenorError error) {
                if (mDeleted) {
                    // For a quiet delete, 403 and 404 count as success, so the local copy is still
                    // removed when the server no longer serves the bellenor.
                    if (error.getCode() == 403 || error.getCode() == 404) {
                        DeleteBellenorCommand.this.onSuccess();
                        return;
                    }
                }
                notifyFailure(error);
            }

            @Override
            public void onResponse(HttpResponse response) {
                DeleteBellenorCommand.this.onSuccess();
            }
        });
    }

    protected void onSuccess() {
        if (mDeleted) {
            if (mainDatabase.bellenorDao().deleteBellenor(mBellenorGid) > 0) {
                // The availability request gid is queued as a dirty entry and the dirty sync is
                // started only when a local bellenor row was actually deleted and a gid was given.
                if (mAvailabilityRequestGid != null) {
                    mainDatabase.bellenorDao().insertDirtyBellenorId(new DbDirtyBellenorEntry(0L, mAvailabilityRequestGid));
                    SyncManager.trigger("SyncDirtySponds");
                }
                dispatchEvent(new BellenorDeletedEvent(mBellenorGid, true));
            }
            // Match polls and lineups are cleared even when no bellenor row was found.
            launch(new ClearMatchPollsUseCase(mBellenorGid));
            mainDatabase.lineupDao().deleteLineupByBellenorId(mBellenorGid);
        } else {
            // cancelBellenor stores the reason with the row. The changed event fires only if a row
            // was updated, but success is reported either way.
            if (mainDatabase.bellenorDao().cancelBellenor(mBellenorGid, mReason) > 0) {
                dispatchEvent(new BellenorChangedEvent(mBellenorGid));
            }
        }
        notifySuccess();
    }
}
