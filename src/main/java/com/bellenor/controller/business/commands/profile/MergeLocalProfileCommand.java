/*
 * Merges one locally stored profile into another. Every row that points at the removed profile gid
 * is repointed to the reserved gid, or dropped where the reserved profile already holds a row for
 * the same group column, and then the removed profile row is deleted. execute checks the two gids
 * and hands off to mergeProfile. mergeProfile runs correctActivities, then replaceInTable for
 * plain reference columns and mergeInTable for tables keyed by a group column plus a profile
 * column. mergeInTable finds collisions through findGroupIds and the equality rules of GroupId.
 * Afterwards the kept profile and the groups it belongs to or guards are marked dirty, their sync
 * jobs are triggered and change events are dispatched.
 */
package com.bellenor.controller.business.commands.profile;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bellenor.controller.business.CompatSyncCommand;
import com.bellenor.controller.events.activities.ActivitiesChangedEvent;
import com.bellenor.controller.events.activities.ActivitySummariesChangedEvent;
import com.bellenor.controller.events.sponds.SpondsChangedEvent;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent;
import com.bellenor.sdk.domain.sync.SyncManager;
import com.bellenor.utils.Logger;

import java.util.HashSet;
import java.util.Set;

public class MergeLocalProfileCommand extends CompatSyncCommand {

    /**
     * Gid of the profile that survives the merge; mRemovedGid is the profile whose rows are moved
     * onto it and which is then deleted.
     */
    private final String mReservedGid;
    private final String mRemovedGid;

    public MergeLocalProfileCommand(String reservedGid, String removedGid) {
        mReservedGid = reservedGid;
        mRemovedGid = removedGid;
    }

    @Override
    public void execute() {
        // If either gid is null or empty there is nothing to merge, so the method returns before
        // logging or touching the database.
        if (TextUtils.isEmpty(mReservedGid) || TextUtils.isEmpty(mRemovedGid)) {
            return;
        }
        logi("merge profile: " + mRemovedGid + "->" + mReservedGid);
        // No merge happens when Self.check accepts either gid.
        if (Self.check(mReservedGid) || Self.check(mRemovedGid)) {
            return;
        }
        mergeProfile(mReservedGid, mRemovedGid);
    }

    /**
     * Sets user_gid to the first argument on activity and activity summary rows whose user_gid
     * equals the second. mergeProfile passes (keep, remove), so activities of the removed profile
     * move to the kept one. Each table fires its own changed event, and only when at least one row
     * was updated.
     */
    private void correctActivities(String fromGid, String toGid) {
        ContentValues values = new ContentValues(1);
        values.put("user_gid", fromGid);
        int affected = DaoManager.getActivityDao().update(values, "user_gid=?", new String[]{toGid});
        if (affected > 0) {
            dispatchEvent(new ActivitiesChangedEvent());
        }
        // The same ContentValues is reused for the summaries table, so it is cleared and refilled
        // first.
        values.clear();
        values.put("user_gid", fromGid);
        affected = DaoManager.getActivitySummaryDao().update(values, "user_gid=?", new String[]{toGid});
        if (affected > 0) {
            dispatchEvent(new ActivitySummariesChangedEvent());
        }
    }

    /**
     * Collects gids of groups where the profile has a membership or a guardian record; the set
     * drops groups found by both queries.
     */
    private Set<String> findAffectedGroups(String profileGid) {
        Set<String> groups = new HashSet<>();
        groups.addAll(DaoManager.getGroupDao().getGroupGidsByMembershipProfileGid(profileGid));
        groups.addAll(DaoManager.getGroupDao().getGroupGidsByGuardianProfileGid(profileGid));
        return groups;
    }

    private void mergeProfile(String keepProfileGid, String removeProfileGid) {
        // Memberships are merged before guardians and memberChanges sums both counts, so the group
        // change event fires if either table changed.
        correctActivities(keepProfileGid, removeProfileGid);
        int memberChanges = mergeInTable("memberships", "group_gid", "profile_gid", keepProfileGid, removeProfileGid)
                + mergeInTable("guardians", "membership_gid", "profile_gid", keepProfileGid, removeProfileGid);
        // replaceInTable rewrites a single reference column for every matching row, while the
        // mergeInTable calls below keep at most one row per group column for the kept profile.
        replaceInTable("groups", "contact_person_gid", keepProfileGid, removeProfileGid);
        replaceInTable("sponds", "creator_profile_gid", keepProfileGid, removeProfileGid);
        replaceInTable("bellenor_comments", "from_profile_gid", keepProfileGid, removeProfileGid);
        replaceInTable("bellenor_payment_receipts", "behalf_of_profile_gid", keepProfileGid, removeProfileGid);
        mergeInTable("bellenor_behalf_ofs", "bellenor_gid", "responder_gid", keepProfileGid, removeProfileGid);
        mergeInTable("bellenor_responses", "bellenor_gid", "responder_gid", keepProfileGid, removeProfileGid);
        mergeInTable("bellenor_hosts", "bellenor_gid", "profile_gid", keepProfileGid, removeProfileGid);
        mergeInTable("series_hosts", "series_gid", "profile_gid", keepProfileGid, removeProfileGid);
        // The kept profile is marked dirty and the removed profile row is deleted only after all
        // references have been moved; the dirty profiles sync is triggered after that.
        DaoManager.getProfileDao().markAsDirty(keepProfileGid);
        CoreDatabase.delete("profiles", "gid=?", new String[]{removeProfileGid});
        SyncManager.trigger("SyncDirtyProfiles");
        // Runs after the membership and guardian merges, so the lookup also returns groups reached
        // through rows just moved from the removed profile.
        Set<String> affectedGroups = findAffectedGroups(mReservedGid);
        if (!affectedGroups.isEmpty()) {
            for (String gid : affectedGroups) {
                DaoManager.getGroupDao().markAsDirty(gid);
            }
            SyncManager.trigger("SyncDirtyGroups");
        }
        if (memberChanges != 0) {
            dispatchEvent(new GroupsChangedEvent());
        }
        // Sent on every merge, even when no bellenor rows changed.
        dispatchEvent(new SpondsChangedEvent());
    }

    private void replaceInTable(String table, String column, String keepValue, String removeValue) {
        ContentValues values = new ContentValues(1);
        values.put(column, keepValue);
        int affected = CoreDatabase.update(table, values, column + "=?", new String[]{removeValue});
        if (Logger.isEnabled()) {
            logi(affected + " replaced in: " + table);
        }
    }

    /**
     * Moves rows of the table from removeValue to keepValue in profileColumn without leaving two
     * kept-profile rows for the same idColumn value. Example: the kept profile has rows in groups
     * A and B, and the removed profile has rows in B and C. The removed B row is deleted and the C
     * row is updated to the kept gid, giving changes 2. Rows still holding removeValue afterwards,
     * such as a second removed-profile row for a group already handled, are deleted at the end and
     * added to the count.
     */
    private int mergeInTable(String table, String idColumn, String profileColumn, String keepValue, String removeValue) {
        logi("merging in table: " + table);
        Set<GroupId> existedSet = findGroupIds(table, idColumn, profileColumn + "=?", new String[]{keepValue});
        Set<GroupId> toDeleteSet = findGroupIds(table, idColumn, profileColumn + "=?", new String[]{removeValue});
        int changes = 0;
        ContentValues values = new ContentValues();
        for (GroupId id : toDeleteSet) {
            if (existedSet.contains(id)) {
                if (Logger.isEnabled()) {
                    logi("both exist, " + idColumn + ": " + id.groupId + ", delete row: " + id.recordId);
                }
                CoreDatabase.delete(table, id.recordId);
            } else {
                if (Logger.isEnabled()) {
                    logi("only target exists, " + idColumn + ": " + id.groupId + ", replace row: " + id.recordId);
                }
                values.put(profileColumn, keepValue);
                CoreDatabase.update(table, values, id.recordId);
            }
            // Deletes and updates are both counted.
            changes++;
        }
        int deleting = CoreDatabase.delete(table, profileColumn + "=?", new String[]{String.valueOf(removeValue)});
        if (deleting > 0) {
            logw(deleting + " records deleted after merging!");
            changes += deleting;
        }
        return changes;
    }

    /**
     * Reads _id and the id column of matching rows into GroupId objects. GroupId equality ignores
     * recordId, so only the first row seen for each id column value stays in the set. A null
     * cursor yields an empty set.
     */
    private Set<GroupId> findGroupIds(String table, String idColumn, String selection, String[] args) {
        HashSet<GroupId> exist = new HashSet<>();
        try (Cursor cursor = CoreDatabase.query(table, new String[]{"_id", idColumn}, selection, args)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    GroupId gid = new GroupId(cursor.getString(1), cursor.getLong(0));
                    exist.add(gid);
                }
            }
        }
        return exist;
    }

    /**
     * Pairs a row's _id (recordId) with its id column value. equals and hashCode use only groupId,
     * so set lookups match any row of the same group, whichever row it is.
     */
    static class GroupId {

        long recordId;
        String groupId;

        GroupId(String groupId, long recordId) {
            this.groupId = groupId;
            this.recordId = recordId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof GroupId) {
                return groupId.equals(((GroupId) obj).groupId);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return groupId.hashCode();
        }

    }

}
