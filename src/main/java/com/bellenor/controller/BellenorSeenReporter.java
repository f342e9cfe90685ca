/*
 * Provides the seen-status flavour of StatusReporter as a lazily created singleton. It builds a
 * MarkSpondsAsSeenCommand for the given gids as the local report, names "SyncSpondsSeenStatus" as
 * the remote sync id, and reads stored gid and status pairs back from the bellenor_seen table.
 */
package com.bellenor.controller;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.MainThread;

import com.bellenor.controller.business.commands.bellenor.MarkSpondsAsSeenCommand;
import com.bellenor.controller.engine.CoroutineWork;
import com.bellenor.db.schema.type.ReportStatus;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class BellenorSeenReporter extends StatusReporter {

    private static BellenorSeenReporter instance;

    /**
     * The null check and creation have no lock, so this relies on the main-thread contract the
     * annotation declares.
     */
    @MainThread
    public static BellenorSeenReporter getInstance() {
        if (instance == null) {
            instance = new BellenorSeenReporter();
        }
        return instance;
    }

    @Override
    public CoroutineWork<Unit> createLocalReportCommand(ArrayList<String> gids) {
        return new MarkSpondsAsSeenCommand(gids);
    }

    @Override
    public String getRemoteReportSyncId() {
        return "SyncSpondsSeenStatus";
    }

    @Override
    public Map<String, ReportStatus> loadReports(Context context) {
        Map<String, ReportStatus> map = new HashMap<>();
        try (Cursor cursor = CoreDatabase.query("bellenor_seen",
                new String[]{"gid", "seen_status"}, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String gid = cursor.getString(0);
                    ReportStatus status = ReportStatus.valueOf(cursor.getString(1));
                    map.put(gid, status);
                }
            }
        } catch (Exception e) {
            Logger.getDefault().loge(e);
        }
        return map;
    }
}
