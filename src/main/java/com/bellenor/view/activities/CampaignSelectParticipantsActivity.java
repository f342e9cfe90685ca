/*
 * Multi-select picker over a group's members for a campaign that returns the chosen membership
 * gids. newIntent passes a preselection under "membership_gids", and readIntentExtras keeps it as
 * pending. onDataLoaded applies the preselection, or selects every member when none was given, and
 * later loads leave the user's choices alone. onFinishRequested hands back the current selection
 * under the same key.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bellenor.model.entities.Group;
import com.bellenor.bellenor.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class CampaignSelectParticipantsActivity extends SelectionActivity {

    private Collection<String> pendingGids;
    private boolean membersLoaded;

    public static Intent newIntent(Context context, String groupGid, Collection<String> selectedMembershipGids) {
        Intent intent = createBaseIntent(context, CampaignSelectParticipantsActivity.class, groupGid, null);
        if (selectedMembershipGids != null) {
            ArrayList<String> selectedGids = new ArrayList<>(selectedMembershipGids);
            intent.putStringArrayListExtra("membership_gids", selectedGids);
        }
        return intent;
    }

    public static ArrayList<String> getMembershipGids(Intent intent) {
        return intent != null ? intent.getStringArrayListExtra("membership_gids") : null;
    }

    @Override
    protected void readIntentExtras(Bundle savedInstanceState) {
        super.readIntentExtras(savedInstanceState);
        if (getIntent().hasExtra("membership_gids")) {
            pendingGids = getIntent().getStringArrayListExtra("membership_gids");
        }
    }

    @Override
    protected CharSequence getEmptyNote(boolean filtered) {
        return buildNote(R.string.fc_sales_link_members_with_guardians_note, R.plurals.fc_sales_link_members_with_x_guardians_note);
    }

    @Override
    protected boolean isMultiSelect() {
        return true;
    }

    @Override
    protected void onDataLoaded(Group groupData) {
        super.onDataLoaded(groupData);
        // The preselection takes priority over select-all and is cleared after use, so a later
        // data load does not overwrite the user's changes. Without a preselection, select-all
        // happens only on the first load because membersLoaded then becomes true.
        if (pendingGids != null) {
            selectGids(pendingGids);
            pendingGids = null;
        } else if (!membersLoaded) {
            selectAll();
        }
        membersLoaded = true;
    }

    @Override
    protected boolean onFinishRequested() {
        // When the base class already handled finishing, no result is set here. Otherwise the
        // result is always RESULT_OK; the gid extra is absent when the selection is null, and
        // getMembershipGids then returns null.
        if (super.onFinishRequested()) {
            return true;
        }
        Intent resultIntent = new Intent();
        HashSet<String> selectedGids = getSelectedIds();
        if (selectedGids != null) {
            ArrayList<String> resultGids = new ArrayList<>(selectedGids);
            resultIntent.putStringArrayListExtra("membership_gids", resultGids);
        }
        setResult(RESULT_OK, resultIntent);
        return true;
    }
}
