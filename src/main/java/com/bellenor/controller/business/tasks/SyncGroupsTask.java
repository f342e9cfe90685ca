/*
 * Fetches the user's groups in one GET and saves them through SaveGroupsProcess. It runs only
 * until the "groups_synced" session flag is set. While saving, it also clears the groups' dirty
 * marks, passes the group ids to the feature toggle manager, and saves the contact person and
 * member profiles found in the groups. Start and finish events frame each run, and
 * GroupsChangedEvent reports the change.
 */
package com.bellenor.controller.business.tasks;

import com.bellenor.controller.business.json.JsonGroup;
import com.bellenor.controller.business.processes.SaveGroupsProcess;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.groups.GroupsSyncFinishedEvent;
import com.bellenor.controller.events.groups.GroupsSyncStartedEvent;
import com.bellenor.model.Self;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent;
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Http GET groups, merge to DB.
 */
public class SyncGroupsTask extends BaseSyncTask<Group>
{


    @Override
    protected boolean checkSyncRequired()
    {
        // Skips the run once a successful sync has set "groups_synced"; onFinishSyncing sets it.
        return !DaoManager.getSessionPropertyDao().getBoolean("groups_synced");
    }

    @Override
    protected void onStartSyncing()
    {
        // Paired with GroupsSyncFinishedEvent, which onFinishSyncing sends on success or failure.
        dispatchEvent(new GroupsSyncStartedEvent());
    }

    @Override
    protected BellenorError onFinishSyncing(BellenorError error)
    {
        // The flag is set only on success, so a failed sync is tried again next time; the finished
        // event is sent either way.
        if (error == null) {
            DaoManager.getSessionPropertyDao().save("groups_synced", true);
        }
        dispatchEvent(new GroupsSyncFinishedEvent());
        return error;
    }

    @Override
    protected SyncCursor getSyncCursor()
    {
        return null;
    }

    @Override
    protected SyncCursor onPrepareCursorForNextPage(HttpResponse response, SyncCursor cursor, List<Group> groups)
    {
        // Null ends paging, so one response holds all groups.
        return null;
    }

    @Override
    protected HttpRequest onPrepareRequest(SyncCursor syncCursor)
    {
        return httpGet("GetGroups", "core/v1/groups").build();
    }

    @Override
    protected List<Group> onSaveResponse(HttpResponse response)
    {
        ArrayList<Group> groups = JsonGroup.toEntityArray(response.json());
        if (groups == null) {
            groups = new ArrayList<>();
        }
        if (Logger.isEnabled()) {
            logi(groups.size() + " groups retrieved");
        }
        SaveGroupsProcess.saveGroups(groups);

        // Runs only after saveGroups, so the count covers the groups just stored.
        SaveGroupsProcess.countBonusEnabledGroups();


        // Merge group contact persons and members
        Map<String, Profile> profileMap = new HashMap<>();
        List<String> ids = new ArrayList<>();

        // For each group, in response order, this records its gid, clears its dirty mark and adds
        // its contact person and members' profiles to profileMap; the map's keys are later used as
        // profile gids.
        for (Group group : groups) {
            ids.add(group.getGid());
            DaoManager.getGroupDao().clearDirtyMark(group.getGid());
            Profile contactPerson = group.getContactPerson();
            if (contactPerson != null) contactPerson.join(profileMap);
            // With a count of 0 the memberships are never read.
            if (group.getMembershipsCount() > 0) {
                for (Membership m : group.getMemberships()) {
                    m.fillProfileMap(profileMap);
                }
            }
        }

        // Receives the gids of every group in this response, or an empty list when none came back.
        FeatureToggleManager.INSTANCE.updateGroupIds(ids);

        // The current user's own profile is removed, so this sync neither saves it nor clears its
        // dirty mark.
        profileMap.remove(Self.getProfileGid());
        if (!profileMap.isEmpty()) {
            logi("save group profiles count: " + profileMap.size());
            // Profiles are saved first and then their dirty marks are cleared by the same keys;
            // both steps are skipped when no other profiles were found.
            DaoManager.getProfileDao().save(profileMap.values());
            DaoManager.getProfileDao().clearDirtyMark(profileMap.keySet());
        }

        return groups;
    }

    @Override
    protected void onNotifyChanges(List<Group> groups, SyncCursor cursor)
    {
        dispatchEvent(new GroupsChangedEvent());
    }

}
