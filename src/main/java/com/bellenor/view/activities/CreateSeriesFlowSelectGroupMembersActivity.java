/*
 * Member-selection step of the series flow. It shows a Next button that passes the group gid, the
 * subgroup gids and the selected member gids to CreateSeriesActivity under request 1001. When that
 * activity returns RESULT_OK, the same result and data go back to this screen's caller and the
 * screen finishes.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ActivityAnimation;

import java.util.ArrayList;
import java.util.HashSet;

public class CreateSeriesFlowSelectGroupMembersActivity extends SelectionActivity {

    public static Intent createIntent(Context context, String groupGid, ArrayList<String> subgroupGids) {
        return SelectionActivity.buildSelectionIntent(context, CreateSeriesFlowSelectGroupMembersActivity.class, groupGid, subgroupGids);
    }

    @Override
    protected boolean hasNextButton() {
        return true;
    }

    @Override
    protected ExtendedFloatingActionButton createActionButton() {
        return inflateActionButton(R.layout.efab_next);
    }

    @Override
    protected void onNextClicked() {
        openCreateSeries();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        initActionButton();
    }

    private void openCreateSeries() {
        HashSet<String> selected = getSelectedMemberGids();
        // The selected member gids are copied into a list because
        // CreateSeriesActivity.createIntent takes an ArrayList. The null argument leaves that
        // parameter unset.
        ArrayList<String> member = new ArrayList<>(selected);
        Intent intent = CreateSeriesActivity.createIntent(this, getGroupGid(), getSubgroupGids(), null, member);
        ActivityAnimation.startFlowActivityForResult(this, intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result leaves this screen open so the selection
        // can be changed.
        if (requestCode == 1001 &&
                resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}
