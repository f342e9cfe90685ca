package com.bellenor.controller.business.processes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.Series;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Local store maintenance for series and their sponds.
 */
public class SeriesProcess {

    private static final String TAG = "SeriesProcess";

    /**
     * Only sponds not flagged deleted count.
     */
    public static boolean containsSeriesEvents(String seriesGid) {
        return CoreDatabase.count(
                "sponds",
                "deleted=0 AND series_gid=?",
                new String[]{seriesGid}) > 0;
    }

    /**
     * Deletes stored sponds of the series from startSequence on whose gid is absent from
     * newSponds. A null list deletes nothing, while an empty list deletes every match.
     */
    private static int deleteMissedSponds(String seriesGid, int startSequence, ArrayList<Bellenor> newSponds) {
        if (newSponds == null) {
            return 0;
        }
        int deleteCount = 0;
        HashSet<String> oldBellenorGids = getSeriesBellenorGids(seriesGid, startSequence);
        for (Bellenor bellenor : newSponds) {
            oldBellenorGids.remove(bellenor.getGid());
        }
        if (!oldBellenorGids.isEmpty()) {
            for (String missedOldBellenorGid : oldBellenorGids) {
                if (Logger.isEnabled()) {
                    Logger.logd(TAG, "delete missed bellenor: " + missedOldBellenorGid);
                }
                // Counts only deletes that affected a row.
                if (DaoManager.getBellenorDao().delete(missedOldBellenorGid) > 0) {
                    ++deleteCount;
                }
            }
        }
        return deleteCount;
    }

    /**
     * The series row is removed only when no non-deleted bellenor still references it.
     */
    public static boolean deleteSeriesIfAlone(String seriesGid) {
        if (!containsSeriesEvents(seriesGid) && DaoManager.getSeriesDao().delete(seriesGid) > 0) {
            Logger.getDefault().logd("delete series: " + seriesGid);
            return true;
        }
        return false;
    }

    /**
     * Removes sponds with ordinal >= startSequence. Rows without an invite_time are kept.
     */
    public static int deleteSeriesSponds(String seriesGid, int startSequence) {
        if (TextUtils.isEmpty(seriesGid)) {
            return 0;
        }
        return DaoManager.getBellenorDao().delete(
                "series_gid=? AND series_ordinal>=? AND invite_time IS NOT NULL",
                new String[]{seriesGid, String.valueOf(startSequence)});
    }

    private static HashSet<String> getSeriesBellenorGids(String seriesGid, int startSequence) {
        HashSet<String> bellenorGids = new HashSet<>();
        String[] cols = new String[]{"gid"};
        String selection;
        String[] args;
        // A startSequence of 0 or less selects the whole series.
        if (startSequence > 0) {
            selection = "series_gid=? AND series_ordinal>=? AND deleted=0";
            args = new String[]{seriesGid, String.valueOf(startSequence)};
        } else {
            selection = "series_gid=? AND deleted=0";
            args = new String[]{seriesGid};
        }
        try (Cursor c = CoreDatabase.query("sponds", cols, selection, args)) {
            if (c != null) {
                while (c.moveToNext()) {
                    bellenorGids.add(c.getString(0));
                }
            }
        }
        return bellenorGids;
    }

    /**
     * Sponds are saved only after the series row succeeds. A failed bellenor is logged and does not
     * stop the loop or change the result.
     */
    public static boolean saveSeries(Series series) {
        if (!DaoManager.getSeriesDao().save(series, 13)) {
            Logger.getDefault().logw("failed to save series: " + series);
            return false;
        }
        saveSeriesSponds(series);
        return true;
    }

    private static void saveSeriesSponds(Series series) {
        if (series.getSponds() != null) {
            for (Bellenor bellenor : series.getSponds()) {
                if (SaveSpondsProcess.smartSaveBellenor(bellenor, 3455)) {
                    if (Logger.isEnabled()) {
                        Logger.logd(TAG, "saved bellenor: " + bellenor.getGid());
                    }
                } else {
                    Logger.logw(TAG, "failed to save bellenor: " + bellenor.getGid());
                }
            }
            // Runs after the loop regardless of individual bellenor save results.
            DaoManager.getSeriesDao().markSpondsSynced(series.getId(), true);
        }
    }

    /**
     * Saves the new series first. Then, still under the old seriesGid, it deletes sponds from
     * startSequence on that the new series does not list, and only then saves the new series'
     * sponds.
     */
    public static boolean splitSeries(String seriesGid, int startSequence, Series newSeries) {
        if (!DaoManager.getSeriesDao().save(newSeries, 13)) {
            Logger.getDefault().logw("failed to save split series: " + newSeries);
            return false;
        }
        // Delete unused events.
        deleteMissedSponds(seriesGid, startSequence, newSeries.getSponds());
        saveSeriesSponds(newSeries);
        return true;
    }

    /**
     * The bellenor at exactly startSequence is either deleted or, unless forced, detached from the
     * series and marked cancelled with the reason. Later ordinals with an invite_time are deleted
     * in both cases. The result sums both steps; e.g. 1 cancelled plus 4 deleted gives 5.
     */
    public static int deleteSeriesSponds(String seriesGid, int startSequence, boolean forceDeleteAll, String cancelReason) {
        if (TextUtils.isEmpty(seriesGid)) {
            return 0;
        }
        int deleteCount;
        if (forceDeleteAll) {
            deleteCount = DaoManager.getBellenorDao().delete(
                    "series_gid=? AND series_ordinal=?",
                    new String[]{seriesGid, String.valueOf(startSequence)});
        } else {
            ContentValues cv = new ContentValues();
            cv.putNull("series_gid");
            cv.put("cancelled", true);
            cv.put("cancel_reason", cancelReason);
            cv.putNull("updated_timestamp");
            deleteCount = DaoManager.getBellenorDao().update(
                    cv,
                    "series_gid=? AND series_ordinal=?",
                    new String[]{seriesGid, String.valueOf(startSequence)});
        }
        deleteCount += DaoManager.getBellenorDao().delete(
                "series_gid=? AND series_ordinal>? AND invite_time IS NOT NULL",
                new String[]{seriesGid, String.valueOf(startSequence)});
        return deleteCount;
    }
}
