/*
 * First step of the series flow: the user picks the top-level group to create a series for. A
 * group is selectable if its main group is selectable or it has subgroups. onGroupSelected routes
 * the choice to one of three flow screens, each with its own request code. A RESULT_OK from any of
 * them is forwarded with its data to this screen's caller, which then finishes.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;

import modules.common.view.items.GroupItem;

import java.util.ArrayList;

/**
 * Select a top-level group to compose for.
 */
public class CreateSeriesFlowSelectTopLevelGroupActivity extends BaseTopLevelGroupActivity {

    /** Key for parameter 'allow_creation'. */
    private static final String EXTRA_ALLOW_CREATION = "allow_creation";

    /**
     * The intent always carries the allow_creation extra set to false.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CreateSeriesFlowSelectTopLevelGroupActivity.class);
        intent.putExtra(EXTRA_ALLOW_CREATION, false);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.general_title_select_group);
    }

    @Override
    protected boolean isGroupSelectable(GroupItem group) {
        return group.isMainGroupSelectable() || group.hasSubgroups();
    }

    @Override
    protected String getEmptyStateDescription() {
        return getString(R.string.compose_repeating_event_empty_states_description);
    }

    @Override
    protected String getEmptyStateTitle() {
        return getString(R.string.compose_empty_state_no_groups);
    }

    @Override
    protected void onGroupSelected(GroupItem group) {
        // With subgroups, the user chooses between main group and subgroups (3001) when the main
        // group is selectable, and otherwise goes straight to subgroup selection (3003). Without
        // subgroups, member selection opens directly (3002).
        if (group.hasSubgroups()) {
            if (group.isMainGroupSelectable()) {
                Intent intent = CreateSeriesFlowSelectMainOrSubgroupsActivity.createIntent(
                        this, group.getGroupGid());
                ActivityAnimation.startFlowActivityForResult(this, intent, 3001);
            } else {
                Intent intent = CreateSeriesFlowSelectSubgroupsActivity.createIntent(
                        this, group.getGroupGid());
                ActivityAnimation.startFlowActivityForResult(this, intent, 3003);
            }
        } else {
            ArrayList<String> subgroupGids = null;
            // A group item that is itself a subgroup passes its single subgroup gid, so member
            // selection is limited to it; otherwise the subgroup list stays null.
            if (group.isSubgroup()) {
                subgroupGids = new ArrayList<>(1);
                subgroupGids.add(group.getSubgroupGid());
            }
            Intent intent = CreateSeriesFlowSelectGroupMembersActivity.createIntent(
                    this, group.getGroupGid(), subgroupGids);
            ActivityAnimation.startFlowActivityForResult(this, intent, 3002);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three request codes end the flow the same way: success finishes this screen and
        // forwards the data unchanged.
        if ((requestCode == 3001 ||
                requestCode == 3002 ||
                requestCode == 3003)
                && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
