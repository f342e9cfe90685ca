/*
 * Sends pending chat read numbers to the server, one thread per request. onExecute clears
 * lastReportId and starts reportReadRecursively. Each round picks the single thread with the
 * oldest newest_timestamp whose non-negative read number is not yet reported, PUTs it through
 * ReportChatReadCommand, marks it reported and then starts the next round from the completion
 * callback. The task succeeds when no such thread is left. lastReportId carries across rounds to
 * catch the same thread being picked twice in a row.
 */
package com.bellenor.controller.business.tasks;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.business.SessionWork;
import com.bellenor.controller.business.WorkflowTask;
import com.bellenor.controller.business.commands.chat.ChatCommand;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.utils.Logger;

public class ReportChatThreadReadTask extends WorkflowTask {
    /**
     * Column indexes into PROJECTION, so they must follow its order.
     */
    private static final int IDX_THREAD_GID = 0;
    private static final int IDX_THREAD_READ_NUM = 1;

    /**
     * Threads with a negative read number are never selected, and so are never reported.
     */
    private static final String SELECTION = "read_msg_num_reported=0 AND read_msg_num>=0";
    private static final String[] PROJECTION = new String[]{
            "gid",
            "read_msg_num",
    };
    private static final String ORDER = "newest_timestamp ASC";

    public ReportChatThreadReadTask(SessionController controller) {
        super(controller);
    }

    /**
     * Gid of the thread reported in the previous round. It is null at the start of a run and after
     * markAsReported finds that the stored number has moved.
     */
    private String lastReportId;

    private void reportReadRecursively() {
        Pair<String, Integer> value = queryOneThreadToReport();
        if (value == null) {
            notifySuccess();
            return;
        }

        final String threadGid = value.first;
        final int readMsgNum = value.second;

        // the same thread came back again, so it could not be marked as reported
        if (TextUtils.equals(threadGid, lastReportId)) {
            notifyFailure(11, "deadlock detected");
            return;
        } else {
            lastReportId = threadGid;
        }

        if (Logger.isEnabled()) {
            logd("report thread: " + threadGid + ", readNum: " + readMsgNum);
        }

        final SessionWork<Void> work = new ReportChatReadCommand(getController(), threadGid, readMsgNum);
        // Rounds run strictly one after another. A failed request ends the task, and the remaining
        // threads stay unreported with their flags unchanged.
        work.setCompletionListener(e -> {
            if (e == null) {
                markAsReported(threadGid, readMsgNum);
                reportReadRecursively();
            } else {
                notifyFailure(e);
            }
        });
        work.execute();
    }

    /**
     * Returns null when the cursor is null or empty. The limit "1" with ORDER gives the oldest
     * candidate, and the cursor is closed even when a row is returned.
     */
    protected Pair<String, Integer> queryOneThreadToReport() {
        Cursor cursor = CoreDatabase.query("chat_threads", PROJECTION, SELECTION,
                null, ORDER, null, "1");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return new Pair<>(cursor.getString(IDX_THREAD_GID), cursor.getInt(IDX_THREAD_READ_NUM));
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    static class ReportChatReadCommand extends ChatCommand<Void> {
        private final String mThreadGid;
        private final int mReadMsgNum;

        public ReportChatReadCommand(SessionController controller, String threadGid, int readMsgNum) {
            super(controller);

            mThreadGid = threadGid;
            mReadMsgNum = readMsgNum;
        }

        @Override
        protected void onExecute(String ssoCookie, String csrfToken) {
            // The path carries both the thread gid and the read number, for example
            // chats/<gid>/4/read, and the body is an empty JSON object.
            final HttpRequest.Builder builder = httpPut("ReadChat", "chats/" + mThreadGid + "/" + mReadMsgNum + "/read");
            builder.body(new JsonObject());
            sendChatRequest(builder, ssoCookie, csrfToken, new RequestCallback() {
                @Override
                public void onFailure(BellenorError error) {
                    ReportChatReadCommand.this.notifyFailure(error);
                }

                @Override
                public void onSuccess(HttpResponse response) {
                    ReportChatReadCommand.this.notifySuccess();
                }
            });
        }
    }

    /**
     * The reported flag is set only if the number sent is at least the stored one. If the stored
     * number has risen, for example 4 sent and 6 now stored, the flag stays off and lastReportId
     * is cleared, so the next round sends 6 for the same thread without the repeat check failing.
     */
    protected boolean markAsReported(String gid, int readMsgNum) {
        if (readMsgNum >= DaoManager.getChatThreadDao().getReadMsgNum(gid)) {
            return DaoManager.getChatThreadDao().markReadMsgNumReported(gid, true);
        } else {
            lastReportId = null;
            return DaoManager.getChatThreadDao().isReadMsgNumReported(gid);
        }
    }

    @Override
    protected void onExecute() {
        lastReportId = null;
        reportReadRecursively();
    }
}
