/*
 * Tracks, on the main thread, the highest chat message number read per thread id. New reads go
 * first to a local command and then to a remote workflow process. readMap holds every known read
 * and is seeded from the database by LoadReadMapTask; pendingMap holds reads not yet handed to a
 * local command. Once the map has loaded, reportRead schedules a local report. Each finished local
 * report reschedules itself if more reads arrived and always schedules a remote report. All
 * scheduling goes through a main-looper Handler whose hasMessages checks collapse repeat requests
 * into one queued message.
 */
package com.bellenor.controller;

import com.bellenor.controller.business.commands.chat.ChatDaos;
import com.bellenor.sdk.data.database.model.DbChatMyLastRead;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.bellenor.controller.business.BaseCommand;
import com.bellenor.controller.business.SessionWork;
import com.bellenor.controller.business.commands.chat.MarkChatThreadReadCommand;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.utils.AsyncTaskCompat;
import com.bellenor.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ChatReadReporter {

    private static final String TAG = "ChatReadReporter";

    private static final int MSG_START_LOCAL_REPORT = 1;
    private static final int MSG_LOCAL_REPORT_FINISHED = 2;
    private static final int MSG_START_REMOTE_REPORT = 3;

    /**
     * Lazily created without locking; this holds only because every caller of getInstance is on
     * the main thread.
     */
    private static ChatReadReporter instance;

    /**
     * Thread id mapped to the highest message number known to be read.
     */
    private final Map<String, Integer> readMap = new HashMap<>();
    private final Map<String, Integer> pendingMap = new HashMap<>();

    private final Handler handler;

    /**
     * True from the start of a local command until its finished message is handled, which stops a
     * second command from running at the same time.
     */
    private boolean localReporting;
    /**
     * Set once the first database load completes; reset does not clear it.
     */
    private boolean initialized;
    private boolean loadingRecords;

    @MainThread
    protected ChatReadReporter() {
        // Returning true marks each message as handled by this callback.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            handleMessage(msg);
            return true;
        });
    }

    @MainThread
    public static ChatReadReporter getInstance() {
        if (instance == null) {
            instance = new ChatReadReporter();
        }
        return instance;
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

    @MainThread
    private void onLocalReportFinished(@SuppressWarnings("unused") BellenorError error) {
        log("local report finished");
        localReporting = false;
        // Reads that arrived while the command was running sit in pendingMap and get their own
        // run.
        if (!pendingMap.isEmpty()) {
            scheduleLocalReport();
        }
        // The remote report is triggered whether the local report succeeded or not.
        scheduleRemoteReport();
    }

    private void scheduleLocalReport() {
        // Skipped while a command runs or a start message is already queued; onLocalReportFinished
        // picks up anything left over.
        if (!localReporting && !handler.hasMessages(MSG_START_LOCAL_REPORT)) {
            handler.sendEmptyMessage(MSG_START_LOCAL_REPORT);
        }
    }

    private void scheduleRemoteReport() {
        if (!handler.hasMessages(MSG_START_REMOTE_REPORT)) {
            handler.sendEmptyMessage(MSG_START_REMOTE_REPORT);
        }
    }

    // Local report. ===============================================================================

    @MainThread
    private void startLocalReport() {
        if (localReporting || pendingMap.isEmpty()) {
            log("ignore to start local report");
            return;
        }

        BaseCommand<Void> work = createLocalReportCommand(pendingMap);
        // A null command leaves pendingMap and localReporting untouched, so those reads wait for
        // the next scheduleLocalReport.
        if (work != null) {
            log("start local report, count: " + pendingMap.size());
            localReporting = true;
            pendingMap.clear();
            work.setCompletionCallback(new CompletionCallback<Void>() {
                @Override
                public void onFailure(BellenorError error) {
                    // Completion is posted back to the main-looper handler so localReporting and
                    // pendingMap are only changed on the main thread.
                    Message.obtain(handler, MSG_LOCAL_REPORT_FINISHED, error).sendToTarget();
                }

                @Override
                public void onSuccess(Void value) {
                    Message.obtain(handler, MSG_LOCAL_REPORT_FINISHED, null).sendToTarget();
                }
            });
            work.asyncExecute();
        } else {
            log("ignore to start local report since session not ready");
        }
    }

    protected BaseCommand<Void> createLocalReportCommand(Map<String, Integer> readMap) {
        return new MarkChatThreadReadCommand(ServiceCore.getInstance().getController(), readMap);
    }

    @MainThread
    public boolean hasRead(String gid, int messageNumber) {
        Integer readMessageNumber = readMap.get(gid);
        // With readMap holding gid → 5, messages 3 and 5 count as read and 6 does not; an unknown
        // gid is never read.
        return readMessageNumber != null && messageNumber <= readMessageNumber;
    }

    protected Map<String, Integer> loadReadMap(Context context) {
        Map<String, Integer> result = new HashMap<>();
        // Only rows with a read number >= 0 are loaded.
        for (DbChatMyLastRead lastRead : ChatDaos.getMyLastReadDao().getAll()) {
            // Only rows with a read number of zero or more are loaded.
            if (lastRead.getReadNum() >= 0) {
                result.put(lastRead.getThreadId(), lastRead.getReadNum());
            }
        }
        return result;
    }

    protected void log(String message) {
        Logger.logd(TAG, message);
    }

    @MainThread
    public void markAsUnread(Set<String> gids) {
        for (String gid : gids) {
            // Also dropped from pendingMap so a read not yet handed to a command is not reported.
            readMap.remove(gid);
            pendingMap.remove(gid);
        }
    }

    @MainThread
    public void reportRead(String gid, int messageNumber) {
        // Per thread, the stored number only grows: with 7 stored, reportRead(gid, 4) or (gid, 7)
        // returns at once and (gid, 9) replaces it.
        if (hasRead(gid, messageNumber)) {
            return;
        }
        readMap.put(gid, messageNumber);
        pendingMap.put(gid, messageNumber);
        // Before the first load, reads wait in pendingMap and onPostExecute schedules them; while
        // a load runs no second task starts.
        if (initialized) {
            scheduleLocalReport();
        } else if (!loadingRecords) {
            //
            // Schedule to initialize read map.
            //
            new LoadReadMapTask().execute();
        }
    }

    @MainThread
    public void reset() {
        log("reset...");
        // initialized stays true, so reads reported while the reload runs are scheduled right
        // away.
        readMap.clear();
        pendingMap.clear();
        if (!loadingRecords) {
            new LoadReadMapTask().execute();
        }
    }

    @MainThread
    protected void startRemoteReport() {
        // The remote step carries no per-thread data; it only activates the workflow process with
        // this id.
        ServiceCore.getInstance().getController().activateWorkflowProcess(getRemoteReportProcessId());
    }

    protected int getRemoteReportProcessId() {
        return 43;
    }

    class LoadReadMapTask extends AsyncTaskCompat<Map<String, Integer>> {

        @Override
        public void onPreExecute() {
            // Set before the background load so reportRead and reset do not start a second task.
            loadingRecords = true;
        }

        @WorkerThread
        @Override
        public Map<String, Integer> doInBackground() {
            return loadReadMap(com.bellenor.Runtime.getApplicationContext());
        }

        @MainThread
        @Override
        public void onPostExecute(Map<String, Integer> value) {
            initialized = true;

            loadingRecords = false;
            // For a thread id found both in memory and in the loaded rows, the loaded value
            // replaces the in-memory one.
            readMap.putAll(value);
            if (!pendingMap.isEmpty()) {
                scheduleLocalReport();
            }
        }
    }
}
