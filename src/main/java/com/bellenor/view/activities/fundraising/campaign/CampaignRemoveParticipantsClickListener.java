/*
 * Forwards a click on a participant row of the remove-participants screen to the members adapter.
 * It passes along the activity, adapter and row holder captured when the listener was built.
 */
package com.bellenor.view.activities.fundraising.campaign;

import android.view.View;

public final class CampaignRemoveParticipantsClickListener implements View.OnClickListener {
    public final CampaignRemoveParticipantsActivity activity;
    public final CampaignRemoveParticipantsActivity.MembersAdapter adapter;
    public final CampaignRemoveParticipantsActivity.ViewHolder holder;
    public final int type;

    public CampaignRemoveParticipantsClickListener(CampaignRemoveParticipantsActivity activity, CampaignRemoveParticipantsActivity.MembersAdapter membersAdapter, CampaignRemoveParticipantsActivity.ViewHolder viewHolder, int type) {
        this.type = type;
        this.activity = activity;
        this.adapter = membersAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CampaignRemoveParticipantsActivity.ViewHolder viewHolder = this.holder;
        CampaignRemoveParticipantsActivity.MembersAdapter membersAdapter = this.adapter;
        CampaignRemoveParticipantsActivity campaignRemoveParticipantsActivity = this.activity;
        // Type 0 goes to onMemberClick and every other value goes to onMemberSelectClick. Both
        // receive the same captured objects plus the clicked view, so one class serves two click
        // targets in a row, told apart only by the type passed to the constructor.
        switch (type) {
            case 0:
                CampaignRemoveParticipantsActivity.MembersAdapter.onMemberClick(campaignRemoveParticipantsActivity, membersAdapter, viewHolder, view);
                return;
            default:
                CampaignRemoveParticipantsActivity.MembersAdapter.onMemberSelectClick(campaignRemoveParticipantsActivity, membersAdapter, viewHolder, view);
                return;
        }
    }
}
