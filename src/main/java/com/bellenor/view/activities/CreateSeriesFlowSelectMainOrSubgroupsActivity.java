/*
 * Lets the user choose between the main group and its subgroups when creating a series. The main
 * group goes straight to member selection with no subgroup gids under request 1002. Subgroups go
 * to subgroup selection under request 1001. A RESULT_OK from either path is forwarded unchanged to
 * this screen's caller and the screen finishes; onCreate only sets the toolbar, prompt and
 * description texts.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;

/**
 * Select the main group or the subgroups (to compose series for).
 */
public class CreateSeriesFlowSelectMainOrSubgroupsActivity extends BaseGroupSelectActivity {

    public static Intent createIntent(Context context, String groupGid) {
        Intent intent = new Intent(context, CreateSeriesFlowSelectMainOrSubgroupsActivity.class);
        intent.putExtra("group_gid", groupGid);
        return intent;
    }

    @Override
    protected void onSelectMainGroup() {
        Intent intent = CreateSeriesFlowSelectGroupMembersActivity.createIntent(
                this, getSelectedGroupGid(), null);
        ActivityAnimation.startFlowActivityForResult(this, intent, 1002);
    }

    @Override
    protected void onSelectSubgroups() {
        Intent intent = CreateSeriesFlowSelectSubgroupsActivity.createIntent(this, getSelectedGroupGid());
        ActivityAnimation.startFlowActivityForResult(this, intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes keep the two paths apart, but both are treated the same way: only
        // success ends this screen.
        if ((requestCode == 1002 ||
                requestCode == 1001)
                && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.general_title_select_group);

        setPromptText(getString(R.string.bellenor_invite_create_event_in));
        setMainGroupDescription(getString(R.string.bellenor_invite_to_event_main_group_description));
        setSubgroupsDescription(getString(R.string.bellenor_invite_to_event_subgroups_description));
    }
}
