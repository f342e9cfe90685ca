/*
 * Mutes or unmutes a series invite with an optimistic in-memory state. onExecute records the
 * wanted value in the shared SeriesMemoryChanges, dispatches a change event and hands the series
 * gid to a background delegate. The delegate reads the pending value, sends a PUT to mute or a
 * DELETE to unmute, and stores the confirmed value in the database. If the pending value changed
 * while the request was in flight, it sends the opposite request. At the end it clears the pending
 * value, dispatches another change event and reports the result.
 */
package com.bellenor.controller.business.commands.series;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.commands.ExecutorCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.series.SeriesChangedEvent;
import com.bellenor.di.KoinDelegate;
import com.bellenor.model.memory.SeriesMemoryChanges;

/**
 * Mute series.
 *
 * <pre>
 * PUT core/v1/series/{id}/muteInvite
 *     Mutes series invite
 *
 * DELETE core/v1/series/{id}/muteInvite
 *     Removes mute for series invite
 * </pre>
 */
public class MuteSeriesCommand extends ExecutorCommand<String, Void> {

    private final String mSeriesGid;
    private final boolean mMuted;

    public MuteSeriesCommand(@NonNull SessionController controller, @NonNull String seriesGid, boolean muted) {
        super(controller);
        mSeriesGid = seriesGid;
        mMuted = muted;
    }

    @Override
    protected BaseCommand<Void> createDelegateCommand(String input0, Void input1) {
        // input1 is not used; the delegate reads the wanted state from SeriesMemoryChanges instead
        // of taking it as a parameter.
        return new DelegateCommand(getController(), input0);
    }

    @Override
    protected void onExecute() {
        final SeriesMemoryChanges changes = SeriesMemoryChanges.getInstance();
        // Null means no change is pending for this series.
        final Boolean muting = changes.getMuting(mSeriesGid);
        if (muting != null) {
            // If the same value is already pending, for example after two mute taps in a row, the
            // second call succeeds at once without another request. With nothing pending, the
            // request is always sent, even if the database already holds that value.
            if (muting.booleanValue() == mMuted) {
                notifySuccess();
                return;
            }
        }

        // The pending value is recorded before the event, so listeners that read memory see the
        // new state.
        changes.mute(mSeriesGid, mMuted);
        dispatchEvent(new SeriesChangedEvent(mSeriesGid));

        runInExecutor(mSeriesGid);
    }

    /**
     * Background task
     */
    private static class DelegateCommand extends BaseCommand<Void> {

        private final String mSeriesGid;
        private final SeriesMemoryChanges mMemoryChanges;

        public DelegateCommand(@NonNull SessionController controller, @NonNull String seriesGid) {
            super(controller);
            mSeriesGid = seriesGid;
            // The same singleton the outer command writes to, which is how the two share the
            // pending state.
            mMemoryChanges = SeriesMemoryChanges.getInstance();
        }

        private void finish(@Nullable BellenorError error) {
            // Passes null as the pending value on both success and failure, so a failed request
            // does not leave the optimistic state behind. The event lets listeners re-read it.
            mMemoryChanges.mute(mSeriesGid, null);
            dispatchEvent(new SeriesChangedEvent(mSeriesGid));
            if (error != null) {
                notifyFailure(error);
            } else {
                notifySuccess();
            }
        }

        private boolean saveMute(boolean muted) {
            return KoinDelegate.getSdkMainDatabase().seriesDao().updateMuted(mSeriesGid, muted) > 0;
        }

        private void postChange(final boolean muted) {
            final String path = "core/v1/series/" + mSeriesGid + "/muteInvite";
            final HttpRequest.Builder builder;
            if (muted) {
                builder = httpPut("MuteSeries", path);
                // PUT carries an empty JSON object as its body; DELETE is sent without one.
                builder.body(new JsonObject());
            } else {
                builder = httpDelete("MuteSeries", path);
            }

            new SessionTransaction(builder.build()) {

                @Override
                protected void onResponseError(@NonNull BellenorError error) {
                    DelegateCommand.this.finish(error);
                }

                @Override
                protected void onResponseOk(@NonNull HttpResponse response) {
                    // The database is written only after the server has confirmed the change.
                    DelegateCommand.this.saveMute(muted);

                    // Re-checks the pending value in case the user toggled again mid-request. For
                    // example, a mute is sent, then the user unmutes, so pending is false and
                    // differs from true, and postChange(false) sends a DELETE. This repeats until
                    // the confirmed value matches the pending one.
                    final Boolean muting = mMemoryChanges.getMuting(mSeriesGid);
                    if (muting != null) {
                        if (muting.booleanValue() != muted) {
                            // Another pending request
                            DelegateCommand.this.postChange(!muted);
                            return;
                        }
                    }

                    DelegateCommand.this.finish(null);
                }
            }.deliver();
        }

        @Override
        protected void onExecute() {

            // With nothing pending there is no request to send, and success is reported without
            // clearing state or dispatching an event.
            final Boolean muting = mMemoryChanges.getMuting(mSeriesGid);
            if (muting != null) {
                postChange(muting.booleanValue());
                return;
            }

            notifySuccess();
        }
    }
}
