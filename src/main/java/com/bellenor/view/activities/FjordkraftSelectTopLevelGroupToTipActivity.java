/*
 * Lists groups for starting a tip and opens the member picker for the chosen one. An entry can be
 * picked only if it is a main group, the user has settings-management rights on that main group,
 * and the group reports the feature as enabled. The picker is started for a result, and its
 * RESULT_OK with data is passed back to this screen's caller before this screen closes.
 */
package com.bellenor.view.activities;

import android.content.Intent;

import com.bellenor.model.Permission;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;

import app.groups.selection.model.GroupSelectionItem;

public class FjordkraftSelectTopLevelGroupToTipActivity extends BaseTopLevelGroupActivity {
    private static final int REQUEST_SELECT_TIP_RECIPIENTS = 1001;

    @Override
    protected boolean isSelectable(GroupSelectionItem group) {
        // Subgroup entries are ruled out first, so the permission and feature checks run only for
        // main-group items.
        return !group.isSubgroup() && group.getGroup().hasPermission(Permission.MANAGE_SETTINGS, Permission.PermissionScope.MAIN_GROUP) && group.getGroup().isFjordkraftEnabled();
    }

    @Override
    protected void onGroupItemSelected(GroupSelectionItem group) {
        // getSubgroupGid() is passed as given. An empty or null value there makes the picker list
        // the whole main group.
        ActivityAnimation.startFlowActivityForResult(
                this,
                FjordkraftGroupSelectMembersToTipActivity.createIntent(this, group.getGroupGid(), group.getSubgroupGid()),
                REQUEST_SELECT_TIP_RECIPIENTS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_SELECT_TIP_RECIPIENTS:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;

        }
    }

    @Override
    protected String getEmptyTitle() {
        return getString(R.string.compose_empty_state_no_groups);
    }

    @Override
    protected String getEmptyDescription() {
        return null;
    }
}
