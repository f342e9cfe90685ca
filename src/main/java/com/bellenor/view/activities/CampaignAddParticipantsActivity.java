/*
 * Selection screen for adding group members to a campaign, built on SelectionActivity.
 * createIntent stores the campaign id and the ids of existing participants. onSetup closes the
 * screen when no campaign id is present, and otherwise loads the ids into a set. getPreselection
 * uses that set to pre-tick those members. The save button sends the selected member ids to
 * AccountController.addCampaignParticipants while the screen is marked busy.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.controller.AccountController;
import com.bellenor.model.entities.Membership;
import com.bellenor.bellenor.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CampaignAddParticipantsActivity extends SelectionActivity {

    /**
     * Ids from the "participant_ids" extra. Each member whose gid is in this set starts out
     * selected.
     */
    private final Set<String> selectedParticipantIds = new HashSet<>();

    public static Intent createIntent(Context context, String campaignId, String groupId, Collection<String> participantIds) {
        // The group id is passed on to the base selection intent. The final argument is null here.
        Intent intent = SelectionActivity.createSelectionIntent(context, CampaignAddParticipantsActivity.class, groupId, null);

        intent.putExtra("campaign_gid", campaignId);
        if (participantIds != null) {
            // Intent extras need an ArrayList, so any Collection is copied into one. When
            // participantIds is null the extra is left out, and onSetup then reads null and
            // preselects nobody.
            intent.putStringArrayListExtra("participant_ids", new ArrayList<>(participantIds));
        }

        return intent;
    }

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        // Every later step, including the save request, needs a campaign id, so a missing or empty
        // one closes the screen at once.
        if (TextUtils.isEmpty(getCampaignGid())) {
            finish();
            return;
        }

        ArrayList<String> participantIds = getIntent().getStringArrayListExtra("participant_ids");
        if (participantIds != null) {
            selectedParticipantIds.addAll(participantIds);
        }

        setupActionButton();
    }

    @Override
    protected ExtendedFloatingActionButton createActionButton() {
        return inflateActionButton(R.layout.efab_save);
    }

    @Override
    protected void updateActionButton(ExtendedFloatingActionButton actionButton) {
        // The button stays disabled while a request is running or while nothing is selected.
        actionButton.setEnabled(!isBusy() &&
                getSelectedCount() > 0);
    }

    @Override
    protected void onNextClicked() {
        Set<String> memberIds = getSelectedIds();
        // An empty or null selection sends nothing. setBusy(true) comes before the request so that
        // the busy state is in effect while ActionCallback waits for the result.
        if (memberIds != null && !memberIds.isEmpty()) {
            setBusy(true);
            AccountController.getInstance().addCampaignParticipants(getCampaignGid(), memberIds, new ActionCallback());
        }
    }

    @Override
    protected CharSequence getNoteText(boolean moreLinkExpanded) {
        return formatGuardiansNote(R.string.fc_sales_link_members_with_guardians_note,
                R.plurals.fc_sales_link_members_with_x_guardians_note);
    }

    @Override
    protected boolean shouldIncludeGuardians() {
        return true;
    }

    /**
     * Returns true for existing participants and null for everyone else. A null result leaves the
     * member's selection state to the base class rather than forcing it off.
     */
    @Override
    protected Boolean getPreselection(Membership membership) {
        if (selectedParticipantIds.contains(membership.getGid())) {
            return true;
        }

        return null;
    }

    /**
     * Read from the intent on every call rather than cached. It is empty or null only when
     * createIntent was not used.
     */
    protected String getCampaignGid() {
        return getIntent().getStringExtra("campaign_gid");
    }
}
