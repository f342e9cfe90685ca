/*
 * Mutes or unmutes a bellenor. onExecute records the wanted value in the in-memory changes,
 * dispatches a change event and hands the gid to the executor, which later builds a
 * DelegateCommand. The delegate reads whatever value is pending at that moment, PUTs it, writes it
 * to the local row, and repeats if the pending value changed while the request ran. Finishing
 * clears the pending value and dispatches another change event, on success and on failure alike.
 */
package com.bellenor.controller.business.commands.bellenor;

import android.content.ContentValues;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.ExecutorCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.memory.MuteMemoryChanges;
import com.bellenor.model.memory.BellenorMemoryChanges;
import com.bellenor.utils.JsonUtils;

/**
 * Mutes or unmutes a bellenor. The in-memory value is set at once, and the server call runs later
 * through the executor.
 */
public class MuteBellenorCommand extends ExecutorCommand<String, Void> {

    private final String mBellenorGid;
    private final boolean mMuted;

    public MuteBellenorCommand(SessionController controller, String bellenorGid, boolean muted) {
        super(controller);
        mBellenorGid = bellenorGid;
        mMuted = muted;
    }

    @Override
    protected void onExecute() {
        MuteMemoryChanges memoryChanges = DaoManager.getBellenorDao().getMemoryChanges();
        Boolean muted = memoryChanges.getMuting(mBellenorGid);
        // If the same value is already pending, nothing is queued and success is reported at once.
        // A different pending value is overwritten.
        if (muted != null && muted == mMuted) {
            notifySuccess();
            return;
        }
        memoryChanges.mute(mBellenorGid, mMuted);
        dispatchEvent(new BellenorChangedEvent(mBellenorGid));
        runInExecutor(mBellenorGid);
    }

    @Override
    protected BaseCommand<Void> createDelegateCommand(String bellenorGid, Void key) {
        return new DelegateCommand(getController(), bellenorGid);
    }

    private static class DelegateCommand extends BaseCommand<Void> {

        private final String mBellenorGid;
        private final BellenorMemoryChanges mMemoryChanges;

        public DelegateCommand(SessionController controller, String bellenorGid) {
            super(controller);
            mBellenorGid = bellenorGid;
            mMemoryChanges = DaoManager.getBellenorDao().getMemoryChanges();
        }

        @Override
        protected void onExecute() {
            // The pending value is read when the delegate runs, not when it was queued, so several
            // toggles made in between collapse into one request. Null means nothing is pending.
            Boolean muted = mMemoryChanges.getMuting(mBellenorGid);
            if (muted != null) {
                postChange(muted);
            } else {
                notifySuccess();
            }
        }

        private void postChange(final boolean muted) {
            HttpRequest request = httpPut("MuteBellenor", "core/v1/sponds/" + mBellenorGid + "/muted")
                    .body(JsonUtils.toJsonObject("value", muted))
                    .build();
            new SessionTransaction(request) {
                @Override
                protected void onResponseError(BellenorError error) {
                    finish(error);
                }

                @Override
                protected void onResponseOk(HttpResponse response) {
                    saveMute(muted);
                    Boolean curMuted = mMemoryChanges.getMuting(mBellenorGid);
                    // Example: the request sent true and the user switched to false meanwhile, so
                    // curMuted is false and postChange(!muted) sends false next. If the value is
                    // unchanged or cleared, the delegate finishes.
                    if (curMuted != null && curMuted != muted) {
                        postChange(!muted);
                    } else {
                        finish(null);
                    }
                }
            }.deliver();
        }

        private void finish(BellenorError error) {
            // The pending value for this gid is cleared also after an error, so nothing stays
            // pending once the delegate ends.
            mMemoryChanges.mute(mBellenorGid, null);
            dispatchEvent(new BellenorChangedEvent(mBellenorGid));
            if (error != null) {
                notifyFailure(error);
            } else {
                notifySuccess();
            }
        }

        private boolean saveMute(boolean muted) {
            ContentValues values = new ContentValues(1);
            values.put("muted", muted);
            // Returns true when at least one local row was updated; postChange does not use the
            // result.
            return DaoManager.getBellenorDao().update(mBellenorGid, values) > 0;
        }
    }
}
