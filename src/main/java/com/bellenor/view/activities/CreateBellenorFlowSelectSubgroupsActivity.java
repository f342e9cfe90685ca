/*
 * Lets the user pick one or more subgroups of a group for a new event, then hands their ids to the
 * recipients screen. The selection list, its loading and getSelectedSubgroups() come from
 * SelectMultipleSubgroupsActivity. This class decides which subgroups may be ticked, swaps in a
 * "next" floating button and reacts when the selection is confirmed. When the recipients screen
 * returns RESULT_OK, its data is forwarded unchanged to this screen's caller and the screen
 * finishes.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.model.Permission;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.entities.UserGroup;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;

import java.util.ArrayList;

public class CreateBellenorFlowSelectSubgroupsActivity extends SelectMultipleSubgroupsActivity {
    private static final int REQUEST_SELECT_RECIPIENTS = 1001;

    public static Intent createIntent(Context context, String groupGid) {
        return ActivityIntents.createIntent(context, CreateBellenorFlowSelectSubgroupsActivity.class, groupGid, null);
    }

    @Override
    protected ExtendedFloatingActionButton createFloatingButton() {
        return (ExtendedFloatingActionButton)
                inflateFab(R.id.content_root_view, R.layout.efab_next);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleRes(R.string.group_title_select_subgroups);

        // loadData() runs last in onCreate, after the base class setup and the title.
        loadData();
    }

    @Override
    protected boolean canSelectSubgroup(UserGroup mainGroup, Subgroup subgroup) {
        // Joined subgroups need event-publishing rights with the JOINED_SUBGROUPS scope, and all
        // other subgroups need the OTHER_SUBGROUPS scope. For example, a user who has only the
        // joined scope can tick the subgroups they belong to but none of the rest.
        if (subgroup.isJoined()) {
            return mainGroup.hasPermission(Permission.PUBLISH_EVENTS, Permission.PermissionScope.JOINED_SUBGROUPS);
        } else {
            return mainGroup.hasPermission(Permission.PUBLISH_EVENTS, Permission.PermissionScope.OTHER_SUBGROUPS);
        }
    }

    @Override
    protected void onSubgroupsSelected() {
        ArrayList<Subgroup> subgroups = getSelectedSubgroups();
        // An empty selection does nothing, so the recipients screen never opens without at least
        // one subgroup id.
        if (!subgroups.isEmpty()){
            // Only the gids are sent on: a selection of two subgroups becomes a two-element list
            // of their gid strings.
            ArrayList<String> selectedSubgroups = new ArrayList<>(subgroups.size());
            for (Subgroup subgroup : subgroups) {
                selectedSubgroups.add(subgroup.getGid());
            }

            ActivityAnimation.startFlowActivityForResult(this,
                    CreateBellenorFlowSelectGroupRecipientsActivity.createIntent(this, getGroupGid(), selectedSubgroups),
                    REQUEST_SELECT_RECIPIENTS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than an OK from the recipients screen keeps this screen open.
        if (requestCode == REQUEST_SELECT_RECIPIENTS && resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}
