/*
 * Maps recurring event series between the Series entity and its JSON form, in both directions.
 * Incoming JSON is parsed by Gson into JsonSeries, and toEntity builds a Series with its
 * subgroups, hosts, location, payment and nested events. Outgoing data uses toJson to fill a
 * JsonSeries from an entity, then toJsonObject to build a request body. toJsonObject leaves out
 * some fields when they are unset, and fills in a default time zone when none is set. Enum-like
 * values travel as their names or protocol strings, and timestamps travel as UTC strings.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.db.schema.type.AutoReminderType;
import com.bellenor.model.Self;
import com.bellenor.model.entities.Location;
import com.bellenor.model.entities.Series;
import com.bellenor.model.entities.SeriesHost;
import com.bellenor.model.entities.SeriesLocation;
import com.bellenor.model.entities.SeriesSubgroup;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.bellenor.series.RepeatInterval;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonSeries {

    private static final String TAG = "JsonSeries";

    public String id;
    public String groupId;
    public String heading;
    public String description;
    /**
     * Subgroup gids; each becomes a SeriesSubgroup linked to this series id.
     */
    public String[] subGroupIds;
    /**
     * Host profile gids; each becomes a SeriesHost and can mark the series as hosted.
     */
    public String[] ownerIds;
    public JsonLocation location;
    public String picture;
    public JsonPayment payment;
    /**
     * Nested event records, converted one by one with JsonBellenor.toEntity.
     */
    public JsonBellenor[] sponds;

    /**
     * Name of a RepeatInterval constant; toEntity resolves it with valueOf.
     */
    public String interval;
    public String startTime;
    /**
     * Optional last start as a UTC string; absent when the series has no end start time.
     */
    public String lastStart;
    public String timeZone;

    public int duration;
    public int maxAccepted;
    public int meetupPrior;
    public int inviteOffset;
    public int rsvpOffset;
    public boolean autoAccept;
    public boolean inviteMuted;
    public boolean participantsHidden;
    public boolean commentsDisabled;
    /**
     * Protocol string for EventVisibility, produced by toProtocol and read back with fromProtocol.
     */
    public String visibility;

    /**
     * Name of an AutoReminderType constant, or null when none is set.
     */
    public String autoReminderType;

    /**
     * Parsing or conversion failures, including an unknown interval name, are logged and give
     * null.
     */
    public static Series toEntity(JsonElement json) {
        if (json == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        Series entity = null;
        try {
            JsonSeries series = JsonUtils.gson().fromJson(json, JsonSeries.class);
            entity = toEntity(series);

        } catch (Throwable ignored) {
            Logger.loge(TAG, "invalid json", ignored);
        }

        return entity;
    }

    /**
     * On failure the catch returns the series built so far, or null if the list was never created.
     */
    public static ArrayList<Series> toEntityArray(JsonElement json) {
        if (json == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        ArrayList<Series> entityArray = null;
        try {
            JsonSeries[] jsonArray = JsonUtils.gson().fromJson(json, JsonSeries[].class);
            entityArray = new ArrayList<>(jsonArray.length);
            for (JsonSeries series : jsonArray) {
                Series entity = toEntity(series);
                entityArray.add(entity);
            }
        } catch (Throwable ignored) {
            Logger.loge(TAG, "invalid json", ignored);
        }
        return entityArray;
    }

    /**
     * The entity's interval and visibility must be non-null, since their name and protocol string
     * are read directly. Counts come from the entity's own count getters and are used to index the
     * lists.
     */
    public static JsonSeries toJson(Series entity) {
        JsonSeries json = new JsonSeries();
        json.id = entity.getGid();
        json.groupId = entity.getGroupGid();
        json.heading = entity.getHeading();
        json.description = entity.getDescription();
        json.maxAccepted = entity.getMaxJoinCount();
        json.meetupPrior = entity.getMeetPriorMinutes();

        String[] subGroupIds = null;
        int n = entity.getSubgroupsCount();
        // With no subgroups, subGroupIds stays null rather than becoming an empty array.
        if (n > 0) {
            int m = 0;
            subGroupIds = new String[n];
            ArrayList<SeriesSubgroup> series = entity.getSubgroups();
            for (int i = 0; i < n; i++) {
                String subGroupId = series.get(i).getSubgroupGid();
                subGroupIds[m++] = subGroupId;
            }
        }
        json.subGroupIds = subGroupIds;

        String[] ownerIds = null;
        n = entity.getHostsCount();
        if (n > 0) {
            ownerIds = new String[n];
            ArrayList<SeriesHost> hosts = entity.getHosts();
            for (int i = 0; i < n; i++) {
                String hostProfileId = hosts.get(i).getProfileGid();
                ownerIds[i] = hostProfileId;
            }
        }
        json.ownerIds = ownerIds;

        if (entity.getLocation() != null) {
            Location entityLocation = entity.getLocation();
            JsonLocation location = new JsonLocation();
            location.id = entityLocation.getGid();
            location.feature = entityLocation.getFeatureName();
            location.address = entityLocation.getAddressLine();
            location.country = entityLocation.getCountry();
            location.locality = entityLocation.getLocality();
            location.postalCode = entityLocation.getPostalCode();
            location.administrativeAreaLevel1 = entityLocation.getAdministrativeAreaLevel1();
            location.administrativeAreaLevel2 = entityLocation.getAdministrativeAreaLevel2();
            // Coordinates are copied only when the entity has both; otherwise the Double fields
            // stay null.
            if (entityLocation.hasLatLon()) {
                location.latitude = entityLocation.getLatitude();
                location.longitude = entityLocation.getLongitude();
            }
            json.location = location;
        }
        json.description = entity.getDescription();
        json.picture = entity.getImageUrl();
        json.interval = entity.getInterval().name();
        json.startTime = DateUtils.utcTimestampToUtcString(entity.getFirstStartTimestamp());
        // A last start of zero or less means none, so lastStart stays null. For example, 0L leaves
        // the field out.
        if (entity.getLastStartTimestamp() > 0L) {
            json.lastStart = DateUtils.utcTimestampToUtcString(entity.getLastStartTimestamp());
        }
        json.timeZone = entity.getTimezone();
        json.duration = entity.getDuration();
        json.inviteOffset = entity.getInviteOffset();
        json.rsvpOffset = entity.getDeadlineOffset();
        json.autoAccept = entity.isAutoAccept();
        json.inviteMuted = entity.isMuted();
        json.participantsHidden = entity.isParticipantsHidden();
        json.commentsDisabled = entity.isCommentsDisabled();
        json.visibility = entity.getVisibility().toProtocol();

        // The reminder type is written as the enum constant's name, which toEntity reads back with
        // valueOf.
        if (entity.getAutoReminderType() != null) {
            json.autoReminderType = entity.getAutoReminderType().name();
        }

        return json;
    }

    /**
     * The json must be non-null. RepeatInterval.valueOf throws on a null or unknown interval; the
     * JsonElement callers catch and log that.
     */
    public static Series toEntity(JsonSeries json) {

        Series entity = new Series();
        entity.setGroupGid(json.groupId);
        entity.setGid(json.id);
        entity.setHeading(json.heading);
        entity.setDescription(json.description);
        entity.setImageUrl(json.picture);
        entity.setInterval(RepeatInterval.valueOf(json.interval));
        entity.setTimezone(json.timeZone);
        entity.setDuration(json.duration);
        entity.setMaxJoinCount(json.maxAccepted);
        entity.setInviteOffset(json.inviteOffset);
        entity.setDeadlineOffset(json.rsvpOffset);
        entity.setAutoAccept(json.autoAccept);
        entity.setMuted(json.inviteMuted);
        entity.setParticipantsHidden(json.participantsHidden);
        entity.setCommentsDisabled(json.commentsDisabled);
        entity.setVisibility(EventVisibility.fromProtocol(json.visibility));
        entity.setMeetPriorMinutes(json.meetupPrior);

        // Empty or missing time strings are skipped, so the entity keeps its default timestamps.
        if (!TextUtils.isEmpty(json.startTime)) {
            entity.setFirstStartTimestamp(DateUtils.utcStringToUtcTimestamp(json.startTime));
        }
        if (!TextUtils.isEmpty(json.lastStart)) {
            entity.setLastStartTimestamp(DateUtils.utcStringToUtcTimestamp(json.lastStart));
        }
        if (!TextUtils.isEmpty(json.autoReminderType)) {
            entity.setAutoReminderType(AutoReminderType.valueOf(json.autoReminderType));
        }

        // Without a payment object the entity's payment total and currency are left untouched.
        if (json.payment != null) {
            entity.setPaymentTotal(json.payment.total);
            entity.setPaymentCurrency(json.payment.currency);
        }

        // Always set, even as an empty list when the JSON has no subgroup ids.
        ArrayList<SeriesSubgroup> series = new ArrayList<>();
        if (json.subGroupIds != null) {
            for (String subgroupId : json.subGroupIds) {
                SeriesSubgroup group = new SeriesSubgroup();
                group.setSeriesGid(json.id);
                group.setSubgroupGid(subgroupId);
                series.add(group);
            }
        }
        entity.setSubgroups(series);

        if (json.location != null) {
            SeriesLocation location = new SeriesLocation();
            location.setSeriesGid(json.id);
            location.setGid(json.location.id);
            location.setFeatureName(json.location.feature);
            location.setAddressLine(json.location.address);
            location.setCountry(json.location.country);
            location.setLocality(json.location.locality);
            location.setPostalCode(json.location.postalCode);
            location.setAdministrativeAreaLevel1(json.location.administrativeAreaLevel1);
            location.setAdministrativeAreaLevel2(json.location.administrativeAreaLevel2);
            location.setLatitude(json.location.latitude);
            location.setLongitude(json.location.longitude);
            entity.setLocation(location);
        }

        // Nested events are set only when present; otherwise the entity's events are not touched.
        if (json.sponds != null) {
            ArrayList<Bellenor> sponds = new ArrayList<>(json.sponds.length);
            for (int i = 0; i < json.sponds.length; i++) {
                Bellenor bellenor = JsonBellenor.toEntity(json.sponds[i]);
                sponds.add(bellenor);
            }
            entity.setSponds(sponds);
        }

        ArrayList<SeriesHost> hosts = new ArrayList<>();
        if (json.ownerIds != null) {
            // Hosts are always set, empty when there are no owners. The host flag is only ever
            // raised here, when Self.check accepts at least one owner id; it is never cleared.
            boolean isHost = false;
            for (String profileId : json.ownerIds) {
                SeriesHost host = new SeriesHost();
                host.setProfileGid(profileId);
                host.setSeriesGid(json.id);
                hosts.add(host);
                if (Self.check(profileId)) {
                    isHost = true;
                }
            }
            if (isHost) {
                entity.setHost(true);
            }
        }
        entity.setHosts(hosts);

        return entity;
    }

    /**
     * Builds the request body by hand. The id and nested events are never written.
     */
    public JsonObject toJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("heading", heading);
        json.addProperty("description", description);
        json.addProperty("groupId", groupId);
        JsonArray array = new JsonArray();
        // subGroupIds is always sent, as an empty array when there are none.
        if (subGroupIds != null) {
            for (String subGroupId : subGroupIds) {
                array.add(subGroupId);
            }
        }
        json.add("subGroupIds", array);
        // A null location or a null string value becomes a JSON null entry in the tree.
        json.add("location", location != null ? JsonUtils.gson().toJsonTree(location) : null);

        json.addProperty("picture", picture);
        json.addProperty("interval", interval);
        json.addProperty("startTime", startTime);
        json.addProperty("lastStart", lastStart);
        json.addProperty("duration", duration);
        json.addProperty("maxAccepted", maxAccepted);
        json.addProperty("inviteOffset", inviteOffset);
        json.addProperty("autoAccept", autoAccept);
        json.addProperty("inviteMuted", inviteMuted);
        json.addProperty("participantsHidden", participantsHidden);
        json.addProperty("commentsDisabled", commentsDisabled);

        // Zero or negative values are left out. For example, meetupPrior 0 writes no key, while 30
        // writes 30.
        if (meetupPrior > 0) {
            json.addProperty("meetupPrior", meetupPrior);
        }
        if (rsvpOffset > 0) {
            json.addProperty("rsvpOffset", rsvpOffset);
        }

        if (visibility != null) {
            json.addProperty("visibility", visibility);
        }

        // An empty or missing time zone falls back to the ID of Me.getTimeZone(), so the body
        // always carries a time zone.
        String tzDescription = timeZone;
        if (TextUtils.isEmpty(tzDescription)) {
            json.addProperty("timeZone", Me.getTimeZone().getID());
        } else {
            json.addProperty("timeZone", timeZone);
        }

        if (autoReminderType != null) {
            json.addProperty("autoReminderType", autoReminderType);
        }

        // Unlike subgroups, ownerIds is left out entirely when null.
        if (ownerIds != null) {
            array = new JsonArray();
            for (String id : ownerIds) {
                array.add(id);
            }
            json.add("ownerIds", array);
        }

        return json;
    }

    @Keep
    public static class JsonLocation {
        public String id;
        public String feature;
        public String address;
        public String country;
        public String administrativeAreaLevel1;
        public String administrativeAreaLevel2;
        public String locality;
        public String postalCode;
        /**
         * Boxed so that missing coordinates stay null instead of becoming 0.0.
         */
        public Double latitude;
        public Double longitude;
    }

    @Keep
    public static class JsonPayment {

        public String currency;
        /**
         * Copied to the entity's payment total unchanged, next to its currency.
         */
        public long total;
    }
}
