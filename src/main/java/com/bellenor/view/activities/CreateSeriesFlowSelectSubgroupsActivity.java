/*
 * Subgroup-selection step of the series flow. A subgroup is selectable only when the group grants
 * PUBLISH_EVENTS in the scope matching whether the user has joined it. Next collects the gids of
 * the selected subgroups and opens member selection for them under request 1001. A RESULT_OK from
 * there is passed back to this screen's caller and the screen finishes.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.model.Permission;
import com.bellenor.model.entities.Group4;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;

import java.util.ArrayList;

public class CreateSeriesFlowSelectSubgroupsActivity extends SelectMultipleSubgroupsActivity {

    public static Intent createIntent(Context context, String groupGid) {
        return buildSubgroupsIntent(context, CreateSeriesFlowSelectSubgroupsActivity.class, groupGid, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.group_title_select_subgroups);

        initActionButton();
    }

    @Override
    protected ExtendedFloatingActionButton createActionButton() {
        return (ExtendedFloatingActionButton) inflateView(R.id.content_root_view, R.layout.efab_next);
    }

    @Override
    protected void onNextClicked() {
        ArrayList<Subgroup> selected = getSelectedSubgroups();
        // With nothing selected, Next does nothing and no screen opens.
        if (!selected.isEmpty()) {
            ArrayList<String> subgroups = new ArrayList<>(selected.size());
            for (Subgroup subgroup : selected) {
                subgroups.add(subgroup.getGid());
            }
            Intent intent = CreateSeriesFlowSelectGroupMembersActivity.createIntent(this, getParentGroupGid(), subgroups);
            ActivityAnimation.startFlowActivityForResult(this, intent, 1001);
        }
    }

    @Override
    protected boolean isSubgroupSelectable(Group4 group, Subgroup subgroup) {
        // Joined subgroups need the JOINED_SUBGROUPS scope and all others the OTHER_SUBGROUPS
        // scope. For example, a user allowed to publish only in joined subgroups cannot pick one
        // they have not joined.
        if (subgroup.isJoined()) {
            return group.hasPermission(Permission.PUBLISH_EVENTS, Permission.PermissionScope.JOINED_SUBGROUPS);
        } else {
            return group.hasPermission(Permission.PUBLISH_EVENTS, Permission.PermissionScope.OTHER_SUBGROUPS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only success from member selection ends this screen; a cancel returns here with the
        // selection intact.
        if (requestCode == 1001 &&
                resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}
