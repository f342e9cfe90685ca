/*
 * Fetches one group from the server by its gid and stores it locally, then works out what the save
 * changed and refreshes the data that depends on it. onExecute enqueues the request, and its
 * callback does one of two things: on 404 or 403 it clears local state, otherwise it parses and
 * saves the group together with its member profiles. Before saving it records the user's child
 * flag, the adult group type and the user's own roles, and it reads them again after saving. Any
 * difference clears stored timestamps, triggers re-syncs, reloads posts and resets the group wall.
 * An optional runnable given at construction runs just before the save.
 */
package com.bellenor.controller.business.commands.group;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bellenor.controller.business.commands.BaseFetcherCommand;
import com.bellenor.controller.business.commands.post.ReloadPostsCommand;
import com.bellenor.controller.business.json.JsonGroup;
import com.bellenor.controller.business.processes.SaveGroupProfilesProcess;
import com.bellenor.controller.business.processes.SaveGroupsProcess;
import com.bellenor.controller.business.processes.SubmitUnsolvedChangesProcess;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.groups.GroupInvitationsChangedEvent;
import com.bellenor.controller.events.groups.GroupWallResetEvent;
import com.bellenor.db.schema.type.GroupPermission;
import com.bellenor.db.schema.type.GroupRoleType;
import com.bellenor.db.schema.type.GroupType;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.dao.GroupDao;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.GroupRole;
import com.bellenor.model.entities.UnsolvedChange;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.domain.sync.SyncManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Retrieves a group and saves it to the database.
 */
public class RetrieveGroupCommand extends BaseFetcherCommand<Group> {
    /**
     * Server id of the group; a null or empty value makes the command fail without sending any
     * request.
     */
    private final String mGroupGid;
    /**
     * Optional hook run right before the fetched data is written; it stays null when the
     * one-argument constructor is used.
     */
    private final Runnable onPreSave;

    public RetrieveGroupCommand(String groupGid) {
        this.mGroupGid = groupGid;
        this.onPreSave = null;
    }

    /**
     * Use this form when the caller must act after the response is parsed but before any profile
     * or group row is written.
     */
    public RetrieveGroupCommand(String groupGid, Runnable onPreSave) {
        this.mGroupGid = groupGid;
        this.onPreSave = onPreSave;
    }

    /**
     * Runs the base notification first, then the hook; onResponse calls this after the pre-save
     * snapshot and before the first write.
     */
    @Override
    protected void notifyBeforeSave() {
        super.notifyBeforeSave();
        if (onPreSave != null) {
            onPreSave.run();
        }
    }

    @Override
    protected void onExecute() {
        // Fails with code 12 before any network call; TextUtils.isEmpty treats null and a
        // zero-length string alike.
        if (TextUtils.isEmpty(mGroupGid)) {
            notifyFailure(12, "groupGid is empty");
            return;
        }
        // GET on core/v1/group/ plus the gid; all later work happens in the callback, after the
        // response or error arrives.
        enqueue(httpGet("GetGroup", "core/v1/group/" + mGroupGid)
                        .build(),
                new AsyncHttpSender.HttpCallback() {
                    @Override
                    public void onFailure(@NonNull BellenorError error) {
                        // Not found or forbidden means the group is gone for this user, so its
                        // local data is dropped, its dirty mark is cleared and the posts badge is
                        // re-synced. Any other code, including the 8 and 400 raised below, only
                        // reports the failure.
                        if (error.getCode() == 404 || error.getCode() == 403) {
                            (new ClearLocalGroupCommand(mGroupGid, false)).execute();
                            DaoManager.getGroupDao().clearDirtyMark(mGroupGid);
                            SyncManager.trigger("SyncPostsBadge");
                        }
                        notifyFailure(error);
                    }

                    @Override
                    public void onResponse(@NonNull HttpResponse response) {
                        // A null entity means the body could not be mapped; it goes through
                        // onFailure with code 8, which skips the 404/403 cleanup.
                        final Group group = JsonGroup.toEntity(response.json());
                        if (group == null) {
                            onFailure(new BellenorError(8, "server response invalid group"));
                            return;
                        }
                        final GroupDao groupDao = DaoManager.getGroupDao();
                        // An invisible group is rejected only when no local row exists for it; a
                        // group that is already stored is still saved so that its local copy
                        // follows the server.
                        if (!group.isVisible() && groupDao.findExistedId(mGroupGid) < 1) {
                            onFailure(new BellenorError(400, "group is invisible"));
                            return;
                        }
                        // These reads must come before any save, because the after-values below
                        // are read from the same tables and the checks compare the two.
                        final boolean amChild = groupDao.amChild(mGroupGid);
                        final boolean wasAdults = (groupDao.getGroupType(mGroupGid) == GroupType.ADULTS);
                        final List<GroupRole> rolesBefore = DaoManager.getGroupRoleDao().getMine(mGroupGid);
                        final boolean roleExists = (rolesBefore != null && !rolesBefore.isEmpty());
                        // The hook runs here, after the snapshot and before profiles and the group
                        // are written.
                        notifyBeforeSave();
                        final ArrayList<String> changedProfileGids = new ArrayList<>();
                        // Collects the gids of changed profiles; the event is sent only when the
                        // returned count is above zero.
                        final boolean isProfileChanged = (SaveGroupProfilesProcess.saveMemberProfiles(group, changedProfileGids) > 0);
                        if (isProfileChanged) {
                            dispatchEvent(new ProfilesChangedEvent(changedProfileGids));
                        }
                        // A failed save reports code 8 and stops, so no callback, event or success
                        // follows.
                        if (!SaveGroupsProcess.saveGroup(group)) {
                            onFailure(new BellenorError(8, "failed to save group: " + group));
                            return;
                        }
                        SaveGroupsProcess.countBonusEnabledGroups();
                        final boolean amChildAfter = DaoManager.getGroupDao().amChild(mGroupGid);
                        final boolean isAdults = (group.getType() == GroupType.ADULTS);
                        final List<GroupRole> rolesAfter = DaoManager.getGroupRoleDao().getMine(mGroupGid);
                        final boolean roleExistsAfter = (rolesAfter != null && !rolesAfter.isEmpty());
                        // Reached only after a successful save; the dirty mark is cleared and the
                        // group is registered with the feature toggle manager.
                        DaoManager.getGroupDao().clearDirtyMark(mGroupGid);
                        FeatureToggleManager.INSTANCE.addGroupId(group.getGid());

                        // The callback and the change event go out before the role-based cleanup
                        // below.
                        notifyCallback(group);
                        dispatchGroupChangedEvent(group);

                        // If the user holds a role now but held none before, the pending
                        // invitation to this group is deleted; the event is sent only when a row
                        // was actually removed.
                        if (roleExistsAfter && !roleExists) {
                            if (DaoManager.getGroupInvitationDao().delete(group.getGid()) > 0) {
                                dispatchEvent(new GroupInvitationsChangedEvent());
                            }
                        }
                        // Queued on every successful save, whether or not anything below counts as
                        // changed.
                        SubmitUnsolvedChangesProcess.submit(new UnsolvedChange.GroupChanged(mGroupGid));
                        // Any change in role types, in VIEW_ALL_CONTENT, in the child flag or in
                        // the adult type counts. Example: no roles before and one role after gives
                        // an empty set against a one-element set, so the group's cached content is
                        // reset.
                        if (isRoleChanged(rolesBefore, rolesAfter) || isViewPermissionChanged(rolesBefore, rolesAfter)
                                || amChild != amChildAfter || wasAdults != isAdults) {
                            logw("clear bellenor 'updated' timestamps:" + mGroupGid);
                            // Nulls updated_timestamp on the rows whose group_gid matches; the
                            // steps after it re-sync, reload posts asynchronously and reset the
                            // wall.
                            ContentValues values = new ContentValues(1);
                            values.putNull("updated_timestamp");
                            DaoManager.getBellenorDao().update(values, "group_gid=?", new String[]{mGroupGid});
                            logw("re-sync group:" + mGroupGid);
                            SyncManager.trigger(new String[]{"SyncUpcomingSponds", "SyncPostsBadge"});
                            new ReloadPostsCommand()
                                    .asyncExecute(SessionManager.INSTANCE.getCoroutineScope());
                            // Sets both sync values of this group's wall to null; the returned row
                            // count decides whether listeners are told of a wall reset.
                            final int updateCount = DaoManager.getGroupWallDao()
                                    .updateSyncVersion(mGroupGid, null, null);
                            if (updateCount > 0) {
                                logw("reset group wall: " + mGroupGid);
                                dispatchEvent(new GroupWallResetEvent(mGroupGid));
                            }
                        }
                        // Success is reported last, after every save, event and trigger above.
                        notifySuccess(group);
                    }
                });
    }

    private void dispatchGroupChangedEvent(Group group) {
        dispatchEvent(new GroupChangedEvent(group.getGid()));
    }

    /**
     * Null or empty input gives an empty set; repeated types collapse, so two roles of the same
     * type count as one.
     */
    private static Set<GroupRoleType> getRoleTypes(List<GroupRole> roles) {
        Set<GroupRoleType> types = new HashSet<>();
        if (roles != null) {
            for (GroupRole role : roles) {
                types.add(role.getType());
            }
        }
        return types;
    }

    /**
     * True as soon as any role grants the permission; null or empty input gives false.
     */
    private static boolean hasPermission(List<GroupRole> roles, GroupPermission queryPermission) {
        if (roles != null) {
            for (GroupRole role : roles) {
                if (role.hasPermission(queryPermission)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares role types as sets, so order and repeats are ignored; a change of permissions
     * within the same types is not caught here.
     */
    private boolean isRoleChanged(List<GroupRole> beforeRoles, List<GroupRole> afterRoles) {
        final Set<GroupRoleType> typesBefore = getRoleTypes(beforeRoles);
        final Set<GroupRoleType> typesAfter = getRoleTypes(afterRoles);
        return !typesBefore.equals(typesAfter);
    }

    /**
     * Only VIEW_ALL_CONTENT is compared, and the result is true when exactly one side has a role
     * that grants it.
     */
    private boolean isViewPermissionChanged(List<GroupRole> beforeRoles, List<GroupRole> afterRoles) {
        final GroupPermission queryPermission = GroupPermission.VIEW_ALL_CONTENT;
        return hasPermission(beforeRoles, queryPermission) != hasPermission(afterRoles, queryPermission);
    }
}
