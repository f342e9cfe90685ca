/*
 * Deletes a group's locally stored records table by table: activity summaries, the getBellenorDao
 * rows, posts, wall entries, series and finally the group itself. Each matching change event is
 * dispatched only when that deletion removed at least one row. The series deletion dispatches
 * nothing. The bonus-enabled group count is recomputed last, after the group row is gone, and
 * bySelf is passed unchanged into the group-deleted event.
 */
package com.bellenor.controller.business.commands.group;

import com.bellenor.controller.business.CompatSyncCommand;
import com.bellenor.controller.business.processes.SaveGroupsProcess;
import com.bellenor.controller.events.activities.ActivitySummariesChangedEvent;
import com.bellenor.controller.events.groups.GroupWallResetEvent;
import com.bellenor.controller.events.posts.PostsChangedEvent;
import com.bellenor.controller.events.sponds.SpondsChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent;

public class ClearLocalGroupCommand extends CompatSyncCommand {

    private final String groupGid;
    private final boolean bySelf;

    public ClearLocalGroupCommand(String groupGid, boolean bySelf) {
        this.groupGid = groupGid;
        this.bySelf = bySelf;
    }

    @Override
    public void execute() {
        // Note: dispatch changed event before group deleted event!!!
        if (DaoManager.getActivitySummaryDao().deleteByGroup(groupGid) > 0) {
            dispatchEvent(new ActivitySummariesChangedEvent(-1L));
        }
        if (DaoManager.getBellenorDao().deleteByGroup(groupGid) > 0) {
            dispatchEvent(new SpondsChangedEvent());
        }
        if (DaoManager.getPostDao().deleteByGroup(groupGid) > 0) {
            dispatchEvent(new PostsChangedEvent());
        }
        if (DaoManager.getGroupWallDao().deleteByGroup(groupGid) > 0) {
            dispatchEvent(new GroupWallResetEvent(groupGid));
        }
        DaoManager.getSeriesDao().deleteByGroup(groupGid, false);
        if (DaoManager.getGroupDao().delete(groupGid) > 0) {
            dispatchEvent(new GroupDeletedEvent(groupGid, bySelf));
        }
        SaveGroupsProcess.countBonusEnabledGroups();
    }
}
