/*
 * Reports which posts have been seen. It reads the stored seen statuses from the post_seen table,
 * creates the command that marks a batch of gids as seen locally, and gives the fixed name of the
 * remote sync job for those statuses.
 */
package com.bellenor.controller;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.MainThread;

import com.bellenor.controller.business.commands.post.MarkPostsAsSeenCommand;
import com.bellenor.controller.engine.CoroutineWork;
import com.bellenor.db.schema.type.ReportStatus;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class PostSeenReporter extends StatusReporter {
    private static PostSeenReporter instance;

    /**
     * Creates one shared instance lazily and without locking, so calls are expected on the main
     * thread only.
     */
    @MainThread
    public static PostSeenReporter getInstance() {
        if (instance == null) {
            instance = new PostSeenReporter();
        }
        return instance;
    }

    @Override
    public Map<String, ReportStatus> loadReports(Context context) {
        Map<String, ReportStatus> postsSeen = new HashMap<>();

        try (Cursor data = CoreDatabase.query("post_seen", new String[]{"gid", "seen_status"}, null)) {
            if (data != null) {
                while (data.moveToNext()) {
                    // ReportStatus.valueOf throws on an unknown status name, which ends the loop
                    // and returns the entries read before that row.
                    postsSeen.put(data.getString(0), ReportStatus.valueOf(data.getString(1)));
                }
            }
        } catch (Exception pe) {
            Logger.getDefault().loge(pe);
        }

        return postsSeen;
    }

    @Override
    public CoroutineWork<Unit> createLocalReportCommand(ArrayList<String> gids) {
        return new MarkPostsAsSeenCommand(gids);
    }

    @Override
    public String getRemoteReportSyncId() {
        return "SyncPostsSeenStatus";
    }
}
