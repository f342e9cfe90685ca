/*
 * Stores and removes series, and the bellenors (sponds) that belong to them, in the SDK database
 * reached through KoinDelegate. Saving decodes the raw series JSON with the SDK's serializer into
 * rows for the series, its hosts and its location, then passes each spond's own JSON to
 * SaveSpondsProcess.smartSaveBellenor. splitSeries also deletes stored sponds, from the start
 * sequence on, that the new series no longer contains. getSeries rebuilds a Series entity from the
 * stored rows, and the delete methods cancel or remove sponds by series ordinal and drop a series
 * row that has no bellenors left.
 */
package com.bellenor.controller.business.processes;

import android.text.TextUtils;

import com.bellenor.di.KoinDelegate;
import com.bellenor.db.schema.type.AutoReminderType;
import com.bellenor.model.entities.Series;
import com.bellenor.model.entities.SeriesHost;
import com.bellenor.model.entities.SeriesLocation;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.sdk.data.database.dao.BellenorDao;
import com.bellenor.sdk.data.database.dao.SeriesDao;
import com.bellenor.sdk.data.database.model.DbSeries;
import com.bellenor.sdk.data.database.model.DbSeriesLocation;
import com.bellenor.sdk.data.database.model.DbSeriesWithRelations;
import com.bellenor.sdk.data.mapper.SeriesMapperKt;
import com.bellenor.sdk.data.network.model.series.ApiSeries;
import com.bellenor.sdk.util.json.JsonKtKt;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class SeriesProcess {

    private static final String TAG = "SeriesProcess";

    // Series and their sponds are stored in the SDK's database.
    private static SeriesDao seriesDao() {
        return KoinDelegate.getSdkMainDatabase().seriesDao();
    }

    private static BellenorDao bellenorDao() {
        return KoinDelegate.getSdkMainDatabase().bellenorDao();
    }

    /**
     * True when the DAO counts at least one bellenor for the gid.
     */
    public static boolean containsSeriesEvents(String seriesGid) {
        return bellenorDao().getSeriesBellenorCount(seriesGid) > 0;
    }

    /**
     * Takes the stored gids (from startSequence on, or all of them when startSequence is 0 or
     * less), removes those present in newSponds, and deletes each one left, counting those the DAO
     * reports as deleted. For example, stored {a,b,c} and new {b,c,d} delete a and return 1. A
     * null list returns 0 and deletes nothing, whereas an empty list deletes every stored gid in
     * range.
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
                if (bellenorDao().deleteBellenor(missedOldBellenorGid) > 0) {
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
        if (!containsSeriesEvents(seriesGid) && seriesDao().deleteSeries(seriesGid) > 0) {
            Logger.getDefault().logd("delete series: " + seriesGid);
            return true;
        }
        return false;
    }

    /**
     * An empty or null gid returns 0 without touching the DAO; otherwise the DAO's delete count is
     * returned.
     */
    public static int deleteSeriesSponds(String seriesGid, int startSequence) {
        if (TextUtils.isEmpty(seriesGid)) {
            return 0;
        }
        return bellenorDao().deleteSeriesSponds(seriesGid, startSequence);
    }

    private static HashSet<String> getSeriesBellenorGids(String seriesGid, int startSequence) {
        // A startSequence of 0 or below selects all of the series' bellenor ids instead of those
        // from an ordinal on.
        if (startSequence > 0) {
            return new HashSet<>(bellenorDao().getSeriesBellenorIds(seriesGid, startSequence));
        } else {
            return new HashSet<>(bellenorDao().getSeriesBellenorIds(seriesGid));
        }
    }

    /**
     * The stored series with its hosts and location, or null when none is stored. Holds the
     * fields an edit is compared against (see SplitSeriesCommand).
     */
    public static Series getSeries(String seriesGid) {
        DbSeries dbSeries = seriesDao().getSeries(seriesGid);
        if (dbSeries == null) {
            return null;
        }
        Series series = new Series();
        series.setGid(dbSeries.getId());
        series.setHeading(dbSeries.getHeading());
        series.setDescription(dbSeries.getDescription());
        series.setImageUrl(dbSeries.getImageUrl());
        // A null last start timestamp is stored as 0, and a null payment total below is treated
        // the same way.
        series.setLastStartTimestamp(dbSeries.getLastStartTimestamp() != null ? dbSeries.getLastStartTimestamp() : 0L);
        series.setDuration(dbSeries.getDuration());
        series.setInviteOffset(dbSeries.getInviteOffset());
        series.setDeadlineOffset(dbSeries.getDeadlineOffset());
        series.setMaxJoinCount(dbSeries.getMaxJoin());
        series.setMeetPriorMinutes(dbSeries.getMeetPriorMinutes());
        series.setParticipantsHidden(dbSeries.getParticipantsHidden());
        series.setCommentsDisabled(dbSeries.getCommentsDisabled());
        series.setVisibility(dbSeries.getVisibility());
        if (dbSeries.getAutoReminderType() != null) {
            // Maps the database enum to AutoReminderType by constant name, so both enums need
            // matching names or valueOf throws IllegalArgumentException. A null type leaves the
            // entity's value unset.
            series.setAutoReminderType(AutoReminderType.valueOf(dbSeries.getAutoReminderType().name()));
        }
        series.setPaymentTotal(dbSeries.getPaymentTotal() != null ? dbSeries.getPaymentTotal() : 0L);
        ArrayList<SeriesHost> hosts = new ArrayList<>();
        // One SeriesHost per stored host profile id, in DAO order, holding only the series and
        // profile gids.
        for (String profileGid : seriesDao().getHostProfileIds(seriesGid)) {
            SeriesHost host = new SeriesHost();
            host.setSeriesGid(seriesGid);
            host.setProfileGid(profileGid);
            hosts.add(host);
        }
        series.setHosts(hosts);
        DbSeriesLocation dbLocation = seriesDao().getSeriesLocation(seriesGid);
        // With no stored location, the entity's location stays unset.
        if (dbLocation != null) {
            SeriesLocation location = new SeriesLocation();
            location.setSeriesGid(seriesGid);
            location.setGid(dbLocation.getId());
            location.setFeatureName(dbLocation.getFeature());
            location.setAddressLine(dbLocation.getAddress());
            location.setPostalCode(dbLocation.getPostalCode());
            location.setCountry(dbLocation.getCountry());
            location.setAdministrativeAreaLevel1(dbLocation.getAdministrativeAreaLevel1());
            location.setAdministrativeAreaLevel2(dbLocation.getAdministrativeAreaLevel2());
            location.setLocality(dbLocation.getLocality());
            location.setLongitude(dbLocation.getLongitude());
            location.setLatitude(dbLocation.getLatitude());
            series.setLocation(location);
        }
        return series;
    }

    /**
     * Sponds are saved only after the series row succeeds. A failed bellenor is logged and does not
     * stop the loop or change the result.
     */
    public static boolean saveSeries(Series series, JsonElement json) {
        if (!saveApiSeries(json)) {
            Logger.getDefault().logw("failed to save series: " + series);
            return false;
        }
        saveSeriesSponds(series, json);
        return true;
    }

    /**
     * The series row, its hosts and its location as the server sent them (json is the series the
     * entity was parsed from).
     */
    private static boolean saveApiSeries(JsonElement json) {
        // The Gson element is turned back into a string and decoded with the SDK's Json into
        // ApiSeries before mapping to rows; decoding errors propagate as exceptions.
        DbSeriesWithRelations dbSeries = SeriesMapperKt.toDbSeriesWithRelations(
                JsonKtKt.getJSON().decodeFromString(ApiSeries.Companion.serializer(), json.toString()));
        String seriesId = dbSeries.getSeries().getId();
        // The dirty marker for this id is removed as the server copy is written.
        seriesDao().deleteDirtySeriesId(seriesId);
        seriesDao().upsertSeries(dbSeries.getSeries());
        // Hosts and location are deleted before upserting, so the stored set matches the JSON
        // exactly and any host or location the server dropped is removed.
        seriesDao().deleteSeriesHosts(seriesId);
        seriesDao().upsertSeriesHosts(dbSeries.getHosts());
        seriesDao().deleteSeriesLocation(seriesId);
        if (dbSeries.getLocation() != null) {
            seriesDao().upsertSeriesLocation(dbSeries.getLocation());
        }
        return true;
    }

    private static void saveSeriesSponds(Series series, JsonElement json) {
        if (series.getSponds() != null) {
            // The entity's sponds are parsed one to one, in order, from the json's sponds.
            JsonArray spondsJson = json.getAsJsonObject().getAsJsonArray("sponds");
            int i = 0;
            for (Bellenor bellenor : series.getSponds()) {
                // Each spond is saved from its raw JSON element; the Bellenor entity is used only
                // for its gid in the logs.
                if (SaveSpondsProcess.smartSaveBellenor(spondsJson.get(i++))) {
                    if (Logger.isEnabled()) {
                        Logger.logd(TAG, "saved bellenor: " + bellenor.getGid());
                    }
                } else {
                    Logger.logw(TAG, "failed to save bellenor: " + bellenor.getGid());
                }
            }
        }
    }

    /**
     * Writes the new series rows first, then deletes stored sponds of seriesGid at or after
     * startSequence that newSeries no longer lists, and finally saves the new sponds. Any spond
     * kept in newSeries has its gid removed from the leftover set, so it is not deleted.
     */
    public static boolean splitSeries(String seriesGid, int startSequence, Series newSeries, JsonElement json) {
        if (!saveApiSeries(json)) {
            Logger.getDefault().logw("failed to save split series: " + newSeries);
            return false;
        }
        // Delete unused events.
        deleteMissedSponds(seriesGid, startSequence, newSeries.getSponds());
        saveSeriesSponds(newSeries, json);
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
            deleteCount = bellenorDao().deleteSeriesBellenorAtOrdinal(seriesGid, startSequence);
        } else {
            deleteCount = bellenorDao().cancelSeriesBellenorAtOrdinal(seriesGid, startSequence, cancelReason);
        }
        // Bellenors after the ordinal that already have an invite_time are left in place.
        deleteCount += bellenorDao().deleteUninvitedSeriesSpondsAfterOrdinal(seriesGid, startSequence);
        return deleteCount;
    }
}
