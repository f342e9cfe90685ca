/*
 * Starts the event-creation flow by listing groups and routing the tapped item to the next step.
 * The route depends on two facts about the item: whether it has subgroups, and whether the user
 * may publish to its main group. With both, the main-or-subgroups chooser opens; with subgroups
 * only, the subgroup picker opens; with no subgroups, the recipients screen opens directly. Every
 * child screen is started for a result. A RESULT_OK on any of the listed request codes is relayed
 * with its data to this screen's caller, and then this screen finishes.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;

import java.util.ArrayList;

import app.groups.selection.model.GroupSelectionItem;

public class CreateBellenorFlowSelectTopLevelGroupActivity extends BaseTopLevelGroupActivity {
    private static final int REQUEST_FOLLOWING = 3001;
    private static final int REQUEST_ALL_GROUPS = 3002;
    private static final int REQUEST_MEMBERS   = 3003;
    private static final int REQUEST_EVENTS    = 3004;
    private static final int REQUEST_CHAT      = 3005;

    public static Intent createIntent (Context context) {
        Intent intent = new Intent(context, CreateBellenorFlowSelectTopLevelGroupActivity.class);
        intent.putExtra("allow_creation", false);
        return intent;
    }

    /**
     * A group where the user may not publish to the main group but which has subgroups still
     * qualifies, because onGroupItemSelected then sends it to the subgroup picker instead.
     */
    @Override
    protected boolean isSelectable(GroupSelectionItem group) {
        // Selectable with publishing rights to the main group, or when subgroups can be offered instead.
        return group.canPublishToMainGroup() || group.hasSubgroups();
    }

    @Override
    protected void onGroupItemSelected(GroupSelectionItem group) {
        // Having subgroups is tested first, so an item with subgroups never goes straight to the
        // recipients screen, even when publishing to the main group is allowed.
        if (group.hasSubgroups()) {
            // Let the user choose between the main group and its subgroups only when the main group is allowed
            if (group.canPublishToMainGroup()) {
                Intent intent = CreateBellenorFlowSelectMainOrSubgroupsActivity.createIntent(this, group.getGroupGid());
                ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_FOLLOWING);
            } else {
                Intent intent = CreateBellenorFlowSelectSubgroupsActivity.createIntent(this, group.getGroupGid());
                ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_ALL_GROUPS);
            }

        } else {
            // Null means no subgroup scope. For a subgroup entry the list holds exactly its own
            // gid, so the recipients screen opens with that single subgroup id.
            ArrayList<String> selectedSubgroups = null;
            if (group.isSubgroup()) {
                selectedSubgroups = new ArrayList<>(1);
                selectedSubgroups.add(group.getSubgroupGid());
            }

            Intent intent = CreateBellenorFlowSelectGroupRecipientsActivity.createIntent(this, group.getGroupGid(), selectedSubgroups);
            ActivityAnimation.startFlowActivityForResult(this, intent, REQUEST_EVENTS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled child screen leaves this list open for another choice; only RESULT_OK closes
        // it.
        switch (requestCode) {
            case REQUEST_FOLLOWING:
            case REQUEST_ALL_GROUPS:
            case REQUEST_MEMBERS:
            case REQUEST_EVENTS:
            case REQUEST_CHAT:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, data);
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
        return getString(R.string.compose_event_empty_states_description);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleRes(R.string.select_groups);
    }
}
