/*
 * Records which ids have been reported and passes new ones in batches to a subclass-made local
 * report work, then triggers a remote sync. The subclass supplies the id used for that sync. The
 * first report, or a reset, loads stored statuses in a background task. Until that load finishes,
 * new ids only wait in the pending set. All scheduling goes through a Handler on the main looper.
 * The delayed start messages coalesce repeated reports, and completion of the work is posted back
 * to the main thread. The sets and flags are meant to be touched only from main-thread methods.
 */
package com.bellenor.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.bellenor.controller.engine.CoroutineWork;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.db.schema.type.ReportStatus;
import com.bellenor.sdk.domain.sync.SyncManager;
import com.bellenor.utils.AsyncTaskCompat;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import kotlin.Unit;

public abstract class StatusReporter {

    private static final int MSG_START_LOCAL_REPORT = 1;
    private static final int MSG_LOCAL_REPORT_FINISHED = MSG_START_LOCAL_REPORT + 1;
    private static final int MSG_START_REMOTE_REPORT = MSG_LOCAL_REPORT_FINISHED + 1;

    /**
     * Set once stored statuses have loaded. Before that, report() queues ids without scheduling a
     * local report.
     */
    private boolean initialized;
    private boolean loadingRecords;
    private boolean localReporting;

    @MainThread
    public void startRemoteReport() {
        SyncManager.trigger(getRemoteReportSyncId());
    }

    private final HashSet<String> reportedSet = new HashSet<>();
    private final HashSet<String> pendingSet = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });

    // completion may arrive on any thread; it is forwarded to the main-thread handler
    private final CompletionListener localReportListener = this::postLocalReportFinished;

    /**
     * The error, or null on success, rides in msg.obj so the main-thread handler can pass it to
     * onLocalReportFinished.
     */
    private void postLocalReportFinished(final BellenorError error) {
        Message msg = Message.obtain(handler, MSG_LOCAL_REPORT_FINISHED, error);
        msg.sendToTarget();
    }

    @MainThread
    private void onLocalReportFinished(final BellenorError error) {
        log("local report finished");
        localReporting = false;
        // Ids reported while the work ran were left in pendingSet, so another batch is queued 500
        // ms later. A remote report follows in 2000 ms whether or not an error came back.
        if (!pendingSet.isEmpty()) {
            scheduleLocalReport(500);
        }
        scheduleRemoteReport(2000);
    }

    private void scheduleLocalReport(int delay) {
        // While a report is running or a start is already queued, this does nothing. Several
        // report() calls within one second therefore end up in a single batch.
        if (!localReporting && !handler.hasMessages(MSG_START_LOCAL_REPORT)) {
            log("schedule local report in millis: " + delay);
            handler.sendEmptyMessageDelayed(MSG_START_LOCAL_REPORT, delay);
        }
    }

    private void scheduleRemoteReport(int delay) {
        if (!handler.hasMessages(MSG_START_REMOTE_REPORT)) {
            log("schedule remote report in millis: " + delay);
            handler.sendEmptyMessageDelayed(MSG_START_REMOTE_REPORT, delay);
        }
    }

    @MainThread
    private void startLocalReport() {
        if (localReporting || pendingSet.isEmpty()) {
            log("ignore to start local report");
            return;
        }
        // The ids are copied before pendingSet is cleared, so the work keeps its own list.
        CoroutineWork<Unit> work = createLocalReportCommand(new ArrayList<>(pendingSet));
        // A null work leaves pendingSet unchanged, so those ids go out with a later scheduled
        // report.
        if (work == null) {
            log("ignore to start local report since session not ready");
            return;
        }

        log("start local report, count: " + pendingSet.size());
        localReporting = true;
        pendingSet.clear();
        ServiceCore.getInstance().getController().getWorkExecutor().execute(work, new CompletionCallback<Unit>() {
            @Override
            public void onFailure(@NonNull BellenorError error) {
                localReportListener.onCompleted(error);
            }

            @Override
            public void onSuccess(Unit unit) {
                localReportListener.onCompleted(null);
            }
        }, false);
    }

    private void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START_LOCAL_REPORT:
                startLocalReport();
                break;
            case MSG_LOCAL_REPORT_FINISHED:
                onLocalReportFinished((BellenorError) msg.obj);
                break;
            case MSG_START_REMOTE_REPORT:
                startRemoteReport();
                break;
        }
    }

    public void log(String log) {
        Logger.logd(getClass().getSimpleName(), log);
    }

    @MainThread
    public boolean isReported(String id) {
        return reportedSet.contains(id);
    }

    @MainThread
    public void report(String id) {
        // Duplicates are ignored through reportedSet. An id is reported again only after reset(id)
        // or reset().
        if (!reportedSet.contains(id)) {
            reportedSet.add(id);
            pendingSet.add(id);
            if (initialized) {
                scheduleLocalReport(1000);
            } else if (!loadingRecords) {
                // The loadingRecords flag keeps a second load task from starting while one is
                // already running.
                new LoadReportsTask().execute();
            }
        }
    }

    @MainThread
    public void reset(String id) {
        // Clears only the reported mark, so a later report(id) queues the id again.
        reportedSet.remove(id);
    }

    @MainThread
    public void reset() {
        log("reset...");
        reportedSet.clear();
        pendingSet.clear();
        // Stored statuses are reloaded so that persisted reports rebuild reportedSet. If a load is
        // already running, its result is used instead.
        if (!loadingRecords) {
            new LoadReportsTask().execute();
        }
    }

    public class LoadReportsTask extends AsyncTaskCompat<Map<String, ReportStatus>> {
        @Override
        public void onPreExecute() {
            loadingRecords = true;
        }

        @Override
        public Map<String, ReportStatus> doInBackground() {
            return loadReports(com.bellenor.Runtime.getApplicationContext());
        }

        @Override
        public void onPostExecute(Map<String, ReportStatus> reportStatusMap) {
            initialized = true;
            loadingRecords = false;
            for (Map.Entry<String, ReportStatus> entry : reportStatusMap.entrySet()) {
                String id = entry.getKey();
                ReportStatus status = entry.getValue();
                // Any status except NOT_REPORTED marks an id as reported. Only REPORTED_SYNCED
                // removes it from the ids queued before the load finished.
                if (status != ReportStatus.NOT_REPORTED) {
                    reportedSet.add(id);
                }
                if (status == ReportStatus.REPORTED_SYNCED) {
                    pendingSet.remove(id);
                }
            }
            if (!pendingSet.isEmpty()) {
                // Ids that arrived before initialization are sent without delay once loading
                // completes.
                scheduleLocalReport(0);
            }
        }
    }

    public abstract Map<String, ReportStatus> loadReports(Context context);

    public abstract String getRemoteReportSyncId();

    public abstract CoroutineWork<Unit> createLocalReportCommand(ArrayList<String> idList);

}
